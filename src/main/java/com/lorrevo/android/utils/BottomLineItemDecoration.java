/*
 * Draws a filled line of fixed pixel thickness under each list row except the last. getItemOffsets
 * reserves that thickness as bottom space under a row, and onDraw paints a rectangle into that
 * space, spanning the list's width inside its padding. Both ask hasLine, so the reserved space and
 * the drawn line always go to the same rows.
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
 * A line of the given colour and thickness (in dp) under every row of a list but the last.
 */
public class BottomLineItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int thicknessPx;

    public BottomLineItemDecoration(Context context, int color, float thickness) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Converts dp to pixels and rounds, but keeps at least 1 pixel, so 0.3 dp on a density-1
        // screen (0.3 rounds to 0) still gives a line.
        thicknessPx = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                thickness, context.getResources().getDisplayMetrics())));
    }

    private boolean hasLine(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row without an adapter position gets no line. With 5 items, positions 0 to 3 get a
        // line and position 4 does not.
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasLine(view, parent, state)) {
            outRect.set(0, 0, 0, thicknessPx);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adds the bottom margin and translationY so the line moves with a row that is
            // shifted.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + thicknessPx, paint);
        }
    }
}
