package com.lorrevo.android;

import com.lorrevo.vn.android.R;

/**
 * The attribute sets the app's own views read from their layout XML (declared in
 * res/values/attrs.xml). A view reads its attributes by position in its set, so each declaration
 * keeps the order the view expects.
 */
public final class StyleableAttrs {
    public static final int[] BubbleProgressBar = R.styleable.BubbleProgressBar;
    public static final int[] CheckBoxWithText = R.styleable.CheckBoxWithText;
    public static final int[] CouponListItem = R.styleable.CouponListItem;
    public static final int[] CustomPicker = R.styleable.CustomPicker;
    public static final int[] EditTextWithHeader = R.styleable.EditTextWithHeader;
    public static final int[] GeneralButton = R.styleable.GeneralButton;
    public static final int[] GeneralTitleView = R.styleable.GeneralTitleView;

    private StyleableAttrs() {
    }
}
