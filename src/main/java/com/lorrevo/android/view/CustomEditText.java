/*
 * Reports a back-key release to an optional listener, passing the current text, before the input
 * method handles the key. Default handling still runs afterwards.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 继承的EditText
 */
public class CustomEditText extends AppCompatEditText {
    private EditTextWithHeader.EditTextImeListener listener;

    public CustomEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme runs before the soft keyboard consumes the key, so a back press that only
        // closes the keyboard is still seen here.
        if (listener != null) {
            //返回键抬起时通知监听器
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                listener.onImeBack(getText().toString());
            }
        }
        // Deferring to super keeps the normal back handling, so the listener only observes the key
        // and never consumes it.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setImeListener(EditTextWithHeader.EditTextImeListener listener) {
        this.listener = listener;
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
