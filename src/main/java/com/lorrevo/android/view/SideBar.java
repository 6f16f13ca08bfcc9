/*
 * Splits the height into equal bands, one letter per band. onTouchEvent turns the touch y into a
 * band index, and choose holds the highlighted index for onDraw, with -1 meaning none. The
 * listener and the dialog change only when the index changes, and both are reset when the finger
 * lifts or the gesture is cancelled.
 */
package com.lorrevo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the brand list: its letters stand one under another; touching or
 * sliding over one reports that letter and shows it large in the dialog text view until the finger
 * lifts.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /** The letters shown, top to bottom; the list screen sets the prefixes it has. */
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.DKGRAY;
    private int selectedTextColor = Color.rgb(0, 150, 136);
    private int choose = -1;
    private TextView dialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The colours of the letters and of the letter being touched. */
    public void setTextColor(int color, int selectedColor) {
        textColor = color;
        selectedTextColor = selectedColor;
        invalidate();
    }

    public void setTextView(TextView dialog) {
        this.dialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty array draws nothing.
        if (letters == null || letters.length == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Example: 27 letters in 540 px give bands of 20 px each.
        float singleHeight = height / (float) letters.length;
        // Text takes 80% of a band but never more than 12 sp, so a tall bar does not make the
        // letters huge.
        paint.setTextSize(Math.min(singleHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? selectedTextColor : textColor);
            float x = width / 2f - paint.measureText(letters[i]) / 2f;
            // Since ascent is negative, subtracting half of descent plus ascent moves the baseline
            // down until the glyph's middle sits at the band's centre.
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Also keeps the division below from running on a zero height.
        if (letters == null || letters.length == 0 || getHeight() == 0) {
            return false;
        }
        // The same band arithmetic as onDraw: y 250 of 540 with 27 letters gives index 12. A y
        // less than one band above the top truncates toward zero to index 0, and a y past the
        // bottom gives an index of at least the length, which the default branch ignores.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // INVISIBLE hides the dialog but keeps its space in the layout.
                choose = -1;
                if (dialog != null) {
                    dialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                return true;
            default:
                // Moving within one band reports nothing, so each letter entered is reported once;
                // true is still returned so the bar keeps the gesture.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    if (dialog != null) {
                        dialog.setText(letters[index]);
                        dialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                return true;
        }
    }
}
