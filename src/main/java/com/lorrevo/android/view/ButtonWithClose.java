/*
 * A row holding a title text and a close image. `setOnClick` wires the close image so that each
 * tap posts a `ButtonWithButtonOnClickEvent`, carrying the given type and id, on the
 * application-wide event bus. Listeners react to that event rather than to a callback on this
 * view.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ButtonWithButtonOnClickEvent;
import com.lorrevo.vn.android.R;

public class ButtonWithClose extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_close)
    ImageView img_close;

    /**
     * `buttonID` is only set through `setOnClick` and is null until then.
     */
    String title, buttonID;

    Context mContext;

    public ButtonWithClose(Context context) {
        this(context, null);
    }

    public ButtonWithClose(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonWithClose(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_button_with_close, this);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
    }

    public String getButtonID() {
        return buttonID;
    }

    /**
     * The single argument becomes the event type, and the event id is the empty string.
     */
    public void setOnClick(String buttonID) {
        setOnClick(buttonID, "");
    }

    /**
     * The listener captures `type` and `buttonID` at call time. Calling again replaces the
     * listener, so only the latest pair is posted.
     */
    public void setOnClick(final String type, final String buttonID) {
        this.buttonID = buttonID;
        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonWithButtonOnClickEvent event = new ButtonWithButtonOnClickEvent();
                event.setType(type);
                event.setId(buttonID);
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    /**
     * Keeps the title in a field as well as showing it. Nothing in this class reads the field
     * back.
     */
    public void setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
    }
}
