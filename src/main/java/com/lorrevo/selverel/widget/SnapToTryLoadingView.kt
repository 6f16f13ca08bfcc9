/*
 * Draws a square circular progress indicator: a dashed full ring with a solid arc over it, both in
 * the bar colour. Colour, stroke width and dash sizes are read once from XML attributes into two
 * paints. onMeasure fixes the ring bounds, and onDraw sweeps the arc from progress, min and max,
 * each setter requesting a redraw.
 */
package com.lorrevo.selverel.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lorrevo.vn.android.R.styleable as StyleableIds

class SnapToTryLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var barColor = 0
    private var barWidth = 0F
    private var dashWidth = 0F
    private var dashGap = 0F

    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val startAngle = -90F
    private val arcBounds = RectF()

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    var min = 0
        set(value) {
            field = value
            invalidate()
        }

    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Missing attributes default to 0; the typed array is recycled once all four are read.
        context.obtainStyledAttributes(attrs, StyleableIds.SnapToTryLoadingView).apply {
            barColor = getColor(StyleableIds.SnapToTryLoadingView_barColor, 0)
            barWidth = getDimension(StyleableIds.SnapToTryLoadingView_barWidth, 0F)
            dashWidth = getDimension(StyleableIds.SnapToTryLoadingView_dashWidth, 0F)
            dashGap = getDimension(StyleableIds.SnapToTryLoadingView_dashGap, 0F)
        }.recycle()

        dashPaint.apply {
            color = barColor
            style = Paint.Style.STROKE
            strokeWidth = barWidth
            pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0F)
            strokeCap = Paint.Cap.ROUND
        }

        progressPaint.apply {
            color = barColor
            style = Paint.Style.STROKE
            strokeWidth = barWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(arcBounds, dashPaint)
        // The arc starts at the top and runs clockwise for progress clamped to min..max, taken as
        // a share of max. Progress 25 with max 100 gives 90 degrees; min 20 lifts progress 10 to
        // 72 degrees.
        canvas.drawArc(arcBounds, startAngle, 360F * progress.coerceIn(min, max) / max, false, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val size = minOf(w, h)
        setMeasuredDimension(size, size)
        // The stroke is centred on its path, so the bounds are inset by half its width to keep it
        // inside the view: size 100 and width 10 give 5..95. Before the first measure the bounds
        // are empty.
        arcBounds.set(barWidth / 2, barWidth / 2, size - barWidth / 2, size - barWidth / 2)
    }
}
