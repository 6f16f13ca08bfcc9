/*
 * Single-letter view that shows a string in an inflated text view. On touch, it posts an
 * AlphabetEvent with that text and the stored success code to the application's event bus, so
 * subscribers receive both values.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.AlphabetEvent;
import com.lorrevo.vn.android.R;

public class AlphabetView extends LinearLayout {

    @BindView(R.id.alphabet)
    TextView alphabetTextView;
    /**
     * Copied into every posted event; stays 0 until setSuccessCode is called.
     */
    int sucessCode;

    public AlphabetView(Context context) {
        this(context, null);
    }


    public void setAlphabetTextView(String alpha) {
        this.alphabetTextView.setText(alpha);
    }

    public void setSuccessCode(int successCode) {
        this.sucessCode = successCode;
    }

    public AlphabetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphabetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.alphabet_layout, this);
        ButterKnife.bind(this);
        // Runs for every touch event, not just a tap, so a press and its release post separate
        // events; returning true consumes them all.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AlphabetEvent alphaBetEvent = new AlphabetEvent();
                alphaBetEvent.setAlpha(alphabetTextView.getText().toString());
                alphaBetEvent.setSuccessCode(sucessCode);
                MyApplication.getInstance().eventBus.post(alphaBetEvent);
                return true;
            }
        });
    }


}
