package com.lorrevo.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Name: LineItemDecoration
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    public boolean shortenLines = false;

    private final Paint linePaint = new Paint();

    /**
     * thickness is in dp, and applyDimension converts it to pixels: 1 dp at density 2.0 becomes a
     * 2 px stroke.
     */
    public LineItemDecoration(Context context, int color, float thickness) {
        linePaint.setColor(color);
        float thicknessPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                thickness, context.getResources().getDisplayMetrics());
        linePaint.setStrokeWidth(thicknessPx);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Only items whose layout position is below the item count get a right inset. The inset equals the
        // stroke width cut to an int, so 2.5 px gives 2. All other items get no inset.
        if (lp.getViewLayoutPosition() < state.getItemCount()) {
            outRect.set(0, 0, (int) linePaint.getStrokeWidth(), 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // This is truncated like the inset, so a 3 px stroke gives 1.
        int halfThickness = (int) (linePaint.getStrokeWidth() / 2f);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Same test as in getItemOffsets, so lines are drawn only where the inset was
            // reserved.
            if (lp.getViewLayoutPosition() < state.getItemCount()) {
                if (shortenLines) {
                    // Both ends are computed from the item height: with top
                    // 100 and bottom 200, the line runs from y 110 to 190.
                    c.drawLine(view.getRight(), (float) (view.getTop() + view.getHeight() * .10),
                            view.getRight(), (float) (view.getBottom() - view.getHeight() * .10),
                            linePaint);
                } else {
                    c.drawLine(view.getRight(), view.getTop() + halfThickness,
                            view.getRight(), view.getBottom(),
                            linePaint);
                }
            }
        }
    }
}
