/*
 * Builds a reusable list row by inflating coupon_list_item into itself, binding its child views,
 * then filling title, description, right-hand text and arrow visibility from XML attributes. The
 * constructors chain down to the three-argument one, which must inflate before binding so the
 * children exist when ButterKnife looks them up. Each public setter makes its view visible and
 * then fills it, so a text view only appears once it has been given a value.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.vn.android.R;

public class CouponListItem extends LinearLayout {

    @BindView(R.id.title)
    public TextView tv_title; // 标题

    @BindView(R.id.desc)
    public TextView tv_desc; // 描述

    @BindView(R.id.rightText)
    public TextView tv_rightText; // 右侧文本

    @BindView(R.id.icon)
    ImageView icon; // 左侧图标

    @BindView(R.id.arrow)
    ImageView arrow; // 右侧箭头

    @BindView(R.id.bg)
    RelativeLayout bg;

    @BindView(R.id.line)
    View line;

    public CouponListItem(Context context) {
        this(context, null);
    }

    public CouponListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation has to come first: ButterKnife.bind searches this view's children by id and
        // would find none if the layout were not yet attached.
        inflateLayout(context);
        ButterKnife.bind(this);

        // From the one-argument constructor attrs is null, so every read below falls back to its
        // default: null strings and a false arrow flag.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CouponListItem);
        // 按下标读取自定义属性
        String title = typedArray.getString(3);
        // Indices follow the order of R.styleable.CouponListItem: 0 desc, 1 arrow flag, 2 right
        // text, 3 title. Reordering that array swaps these values.
        String desc = typedArray.getString(0);
        String rightText = typedArray.getString(2);
        Boolean isArrowVisible = typedArray.getBoolean(1, false);
        // Recycling the shared TypedArray after the last read returns it to the system; no
        // attribute may be read after this call.
        typedArray.recycle();

        // A missing or empty attribute skips the setter, so that text view keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title.toString());
        }
        if (!TextUtils.isEmpty(desc)) {
            setDesc(desc.toString());
        }
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText.toString());
        }

        // Always applied, so the arrow is GONE unless the attribute is explicitly true.
        setArrow(isArrowVisible);

    }

    public void inflateLayout(Context context) {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.coupon_list_item, this);
    }

    /**
     * 设置是否显示右箭头
     */
    public void setArrow(boolean isShow) {
        if (isShow) {
            arrow.setVisibility(VISIBLE);
        } else {
            arrow.setVisibility(GONE);
        }
    }

    /**
     * 设置描述
     */
    public void setDesc(String desc) {
        tv_desc.setVisibility(VISIBLE);
        tv_desc.setText(desc);
    }

    /**
     * 设置图标
     */
    public void setIcon(int drawable) {
        icon.setVisibility(VISIBLE);
        icon.setImageResource(drawable);
    }

    /**
     * 设置右侧文本
     */
    public void setRightText(String rightText) {
        tv_rightText.setVisibility(VISIBLE);
        tv_rightText.setText(rightText);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tv_title.setVisibility(VISIBLE);
        tv_title.setText(title);
    }

}
