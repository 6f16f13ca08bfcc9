/*
 * Paints a bitmap at the bottom of each video frame over a full-width band of solid colour, as an
 * mp4compose overlay filter. The bitmap is scaled to two-thirds of the canvas width, keeping its
 * aspect ratio, and centred. `release` recycles it, after which `drawCanvas` draws nothing.
 */
package e.k.a.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.daasuu.mp4compose.filter.GlOverlayFilter

class BitmapBottomOverlay constructor(private val bitmap: Bitmap, private val color: Int) : GlOverlayFilter() {

    override fun drawCanvas(canvas: Canvas) {
        if (!this.bitmap.isRecycled) {
            val canvasWidth = canvas.getWidth().toFloat()
            val canvasHeight = canvas.getHeight().toFloat()
            // For example, a 1080-wide canvas and a 360x120 bitmap give a scale of 2, a band 240
            // high, and a bitmap rectangle from x=180 to x=900.
            val scale = 2 * canvasWidth / 3 / bitmap.width
            val contentHeight = bitmap.height * scale
            val contentHeightStart = canvasHeight - contentHeight

            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            bgPaint.color = color
            canvas.drawRect(0f, contentHeightStart, canvasWidth, canvasHeight, bgPaint)

            val bm = bitmap
            val bitmapWidth = 2 * canvasWidth / 3
            val rect = RectF((canvasWidth - bitmapWidth) / 2, contentHeightStart, (canvasWidth + bitmapWidth) / 2, canvasHeight)
            canvas.drawBitmap(bm, null, rect, Paint(Paint.ANTI_ALIAS_FLAG))
        }
    }

    override fun release() {
        super.release()
        val bm = if (bitmap.isRecycled) null else bitmap
        // Only recycles if not already recycled, so calling release() twice does nothing more.
        bm?.recycle()
    }

}
