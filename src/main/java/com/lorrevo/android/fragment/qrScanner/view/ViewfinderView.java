/*
 * Draws the scanner overlay: a dark mask outside the camera framing rectangle, corner markers, a
 * pulsing middle line and dots for candidate points, or a translucent result bitmap inside the
 * frame once one is set. Points arrive through addPossiblePoint into possiblePoints. Each onDraw
 * swaps that list for a fresh one, draws the swapped points at full size, and keeps them as
 * previousPoints to draw faintly on the next frame. The frame comes from the CameraManager
 * singleton, and nothing is drawn until it exists. While no result bitmap is set, every draw
 * schedules another redraw of the frame area 80 ms later, which keeps the line and dots animating.
 */
package com.lorrevo.android.fragment.qrScanner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevo.android.fragment.qrScanner.camera.CameraManager;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.vn.android.R;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View {


    /**
     * 文字提示
     */
    TextView tipTextView;

    /**
     * 画笔
     */
    private final Paint paint;

    // 扫描线颜色
    private final int scanLineColor;

    /**
     * 范围边框颜色
     */
    private final int frameColor;

    private final int pointColor;
    private final int resultMaskColor;


    /**
     * 识别图像
     */
    private Bitmap resultBitmap;



    private GradientDrawable gradientDrawable;
    private Drawable lineDrawable;


    private final int maskColor;
    /**
     * Eight alpha steps rise from 0 to 255 and fall back again. pulseIndex advances one step per
     * draw, so the scan line fades in and out over eight frames, about 640 ms at the 80 ms repaint
     * rate.
     */
    private static final int[] alphaPulse = {0, 64, 128, 192, 255, 192, 128, 64};

    private int pulseIndex;
    /**
     * Points gathered since the last draw. onDraw replaces this list rather than clearing it, so
     * writers synchronize on the list object they actually hold.
     */
    private List<ResultPoint> possiblePoints;
    /**
     * Points drawn on the previous frame, redrawn faintly; null when that frame had no points.
     */
    private List<ResultPoint> previousPoints;

    Context context;



    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.transparent_black_50);
        resultMaskColor = resources.getColor(R.color.transparent_black_50);
        frameColor = resources.getColor(android.R.color.holo_blue_light);
        scanLineColor = resources.getColor(android.R.color.holo_red_light);
        pointColor = resources.getColor(R.color.star_yellow);
        pulseIndex = 0;
        possiblePoints = new ArrayList<>(5);
        previousPoints = null;

        //边框
        final Rect frame = new Rect();

        int middleColor = getResources().getColor(R.color.txt_blue);
        int orangeColor = getResources().getColor(R.color.app_green);
        int startColor = getResources().getColor(R.color.txt_blue);

        lineDrawable = getResources().getDrawable(R.mipmap.blue_line);
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                startColor,
                startColor,
                orangeColor,
                middleColor,
                middleColor
        });

        pulseIndex = 0;
        possiblePoints = new ArrayList<>(5);

        this.context = context;
    }

    /**
     * Has an empty body. onDraw reads the framing rectangles from CameraManager.getInstance()
     * instead of from a manager passed in here.
     */
    public void setCameraManager(CameraManager cameraManager) {
    }

    @SuppressWarnings("unused")
    public void clearResultBitmap() {
        // The field is detached before the bitmap is recycled, so onDraw cannot draw a recycled
        // bitmap. The invalidate brings back the scanning overlay on the next draw.
        Bitmap lastBitmap = resultBitmap;
        resultBitmap = null;
        if (lastBitmap != null) {
            lastBitmap.recycle();
        }
        invalidate();
    }

    /**
     * Sets the callback of the two drawables to null; the null checks cover a drawable that was
     * never loaded.
     */
    public void clearDrawableCallbacks() {
        if (gradientDrawable != null) {
            gradientDrawable.setCallback(null);
        }

        if (lineDrawable != null) {
            lineDrawable.setCallback(null);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The overlay depends on the framing rectangle, so until the camera manager can supply
        // one, the view draws nothing.
        Rect frame = CameraManager.getInstance().getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int right = getRight();

        int left = getLeft();

        int bottom = getBottom();

        int top = getTop();

        paint.setAntiAlias(false);
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
        // Four bands cover everything outside the frame: above, left, right and below. The +1
        // keeps the frame's right and bottom edge rows unmasked. For a frame (100,200,400,500) on
        // a 720-wide canvas: top band y 0..200, left strip x 0..100 for y 200..501, right strip x
        // 401..720, bottom band from y 501 down.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {

            // Draw the corner markers of the frame
            paint.setColor(frameColor);

            //左侧
            canvas.drawRect(frame.left, frame.top + 2, frame.left + 5, frame.top + 2 + AndroidUtils.dpToPx(30, context), paint);//竖、左上
            // Each corner gets two 5-px bars, 30 dp long, one vertical and one horizontal. The
            // right-hand vertical bars and the bottom horizontal bars start at frame.right or
            // frame.bottom, so they sit just outside the frame edge.
            canvas.drawRect(frame.left, frame.top, frame.left + AndroidUtils.dpToPx(30, context), frame.top + 5, paint);//横、左上
            canvas.drawRect(frame.left, frame.bottom - AndroidUtils.dpToPx(30, context), frame.left + 5, frame.bottom, paint);//竖、左下
            canvas.drawRect(frame.left, frame.bottom , frame.left + AndroidUtils.dpToPx(30, context), frame.bottom + 5, paint);//横、左下

            //右侧
            canvas.drawRect(frame.right, frame.top + 2, frame.right + 5,frame.top + 2 + AndroidUtils.dpToPx(30, context), paint);//竖、右上
            canvas.drawRect(frame.right - AndroidUtils.dpToPx(30, context), frame.top, frame.right,frame.top + 5, paint);//横、右上
            canvas.drawRect(frame.right, frame.bottom - AndroidUtils.dpToPx(30, context), frame.right + 5, frame.bottom, paint);//竖、右下
            canvas.drawRect(frame.right - AndroidUtils.dpToPx(30, context), frame.bottom, frame.right + 5, frame.bottom + 5, paint);//横、右下

            //扫描那条线
            paint.setColor(scanLineColor);
            // The alpha is read before the index advances. From index 7 (alpha 64), the next index
            // is (7 + 1) % 8 = 0, so the line turns fully transparent on the next frame.
            paint.setAlpha(alphaPulse[pulseIndex]);
            pulseIndex = (pulseIndex + 1) % alphaPulse.length;
            // For a frame with top 200 and height 300, middle = 350, and the line covers y
            // 349..352 (three rows, since drawRect's bottom is exclusive), from just inside the
            // left edge to just inside the right edge.
            int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);


            // Maps point coordinates from the preview's framing rectangle to the on-screen frame.
            // If the frame is 300 wide and the preview rectangle is 600 wide, scaleX is 0.5, so a
            // point at x = 120 is drawn at frame.left + 60.
            Rect previewFrame = CameraManager.getInstance().getFramingRectInPreview();
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();

            List<ResultPoint> currentPossible = possiblePoints;
            List<ResultPoint> currentLast = previousPoints;
            // With no new points, previousPoints becomes null, so the next frame draws no faint
            // dots. Otherwise a fresh list starts collecting new points, and the current list is
            // drawn and kept as the previous set.
            if (currentPossible.isEmpty()) {
                previousPoints = null;
            } else {
                possiblePoints = new ArrayList<>(5);
                previousPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(pointColor);
                // addPossiblePoint may have picked up this list just before the swap and still be
                // adding to it, so iteration locks the same list object.
                synchronized (currentPossible) {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(frame.left + (int) (point.getX() * scaleX),
                                frame.top + (int) (point.getY() * scaleY),
                                6.0f, paint);
                    }
                }
            }
            // Last frame's points are drawn at alpha 80 with a 3-px radius, leaving a fading trail
            // behind the brighter current dots.
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(pointColor);
                synchronized (currentLast) {
                    float radius = 3.0f;
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frame.left + (int) (point.getX() * scaleX),
                                frame.top + (int) (point.getY() * scaleY),
                                radius, paint);
                    }
                }
            }
            // Only the frame area is repainted. This call sits in the branch without a result
            // bitmap, so the animation loop stops once a result bitmap is set and resumes after
            // clearResultBitmap invalidates.
            postInvalidateDelayed(80, frame.left, frame.top, frame.right, frame.bottom);
        }

        // The tip layout and its TextView are rebuilt on every draw. They are measured and laid
        // out to the canvas size, then drawn through the canvas below the frame.
        LinearLayout linearLayout = new LinearLayout(context);

        //文字提示
        tipTextView = new TextView(context);

        tipTextView.setVisibility(View.VISIBLE);
        tipTextView.setTextColor(getResources().getColor(android.R.color.white));

        // 加载布局
        linearLayout.addView(tipTextView);

        // 设置宽高
        linearLayout.measure(canvas.getWidth(), canvas.getHeight());

        // 设置布局显示
        linearLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());

        // x = half the screen width minus half the text view's laid-out width; y = one pixel below
        // the frame.
        canvas.translate( AndroidUtils.getScreenWidth(context) / 2 - tipTextView.getWidth() / 2, frame.bottom + 1);// 平移

        linearLayout.draw(canvas);// 绘制

    }

    /**
     * 添加图像可能点
     */
    public void addPossiblePoint(ResultPoint point) {
        // The current list is read once into a local and that list is locked. If onDraw swaps
        // lists in the meantime, the point lands in the list being drawn, which onDraw also locks.
        // Past 20 entries only the newest 10 are kept: at 21 points, the first 11 are cleared.
        List<ResultPoint> points = possiblePoints;
        synchronized (points) {
            points.add(point);
            int size = points.size();
            if (size > 20) {
                // trim it
                points.subList(0, size - 10).clear();
            }
        }
    }




}
