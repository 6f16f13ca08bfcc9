/*
 * Reserves room beside and under grid cells through item offsets, then paints the dividers into
 * that room in onDraw. Both steps decide by adapter position with the same two rules, so the space
 * and the lines agree. The column is position % spanCount, which assumes cells fill rows in
 * adapter order.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of a grid with spanCount columns: a line between neighbouring cells of a row and a
 * line under each row. With includeLastRow the last row gets its line too.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int thicknessPx;
    private final int spanCount;
    private final boolean includeLastRow;

    public ListDividerDecoration(Context context, int color, float thickness, int spanCount, boolean includeLastRow) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The thickness is given in dp and converted to pixels, with a floor of one pixel so a
        // very thin divider still shows.
        thicknessPx = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                thickness, context.getResources().getDisplayMetrics())));
        this.spanCount = Math.max(1, spanCount);
        this.includeLastRow = includeLastRow;
    }

    private boolean hasRightLine(int position, int itemCount) {
        // A cell gets a right line only when it is not in the last column and is not the last
        // item. For example, with spanCount 3 and itemCount 5, positions 0, 1 and 3 get one, while
        // 2 and 4 do not.
        return position % spanCount < spanCount - 1 && position < itemCount - 1;
    }

    private boolean hasBottomLine(int position, int itemCount) {
        // This finds the start of the last row. With itemCount 5 and spanCount 3 it is (4/3)*3 =
        // 3, so positions 3 and 4 get no bottom line unless includeLastRow is set.
        int lastRowStart = ((itemCount - 1) / spanCount) * spanCount;
        return includeLastRow || position < lastRowStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position fits no rule, so it gets no space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        int itemCount = state.getItemCount();
        outRect.set(0, 0, hasRightLine(position, itemCount) ? thicknessPx : 0,
                hasBottomLine(position, itemCount) ? thicknessPx : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (hasRightLine(position, itemCount)) {
                // Both rectangles run thicknessPx past the cell's bottom-right, which fills the
                // corner where a right line meets a bottom line.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + thicknessPx,
                        child.getBottom() + thicknessPx, paint);
            }
            if (hasBottomLine(position, itemCount)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + thicknessPx,
                        child.getBottom() + thicknessPx, paint);
            }
        }
    }
}
