/*
 * Shows a title row with an optional subtitle, left and right icons, an arrow and a bottom line,
 * styled from XML attributes. The constructor inflates view_general_title, binds the children,
 * reads each attribute with a default and calls init, which applies the values through the public
 * setters. For the tints, paddings, text size and title background, zero means "not set", so init
 * skips those setters when the value is 0. After construction the setters change the children
 * directly and leave the fields untouched. For that reason getTitle and getSubTitle read the text
 * on screen rather than the stored values.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.vn.android.R;

public class GeneralTitleView extends LinearLayout {

    public static final String TEXT_STYLE_BOLD = "bold";
    public static final String TEXT_STYLE_BOLD_ITALIC = "bold_italic";
    public static final String TEXT_STYLE_ITALIC = "Italic";
    Context mContext;
    String mTitle;
    String mSubTitle;
    /**
     * Matched case-insensitively against the TEXT_STYLE_ constants in setTextStyle.
     */
    String mStyle;
    boolean isHideBottomLine;
    boolean isShowLeftIcon;
    boolean isShowRightIcon;
    boolean isShowArrow;
    /**
     * Resource ids for the three icons; the tints below are color ints, where 0 means no tint is
     * applied.
     */
    int mIconArrowResId;
    int mIconLeftResId;
    int mIconLeftTint;
    int mIconRightResId;
    int mIconRightTint;

    int mTitleColor;
    int mSubTitleColor;

    int mArrowColor;
    int mBottomLineColor;
    int mBackgroundColor;

    /**
     * Pixel paddings where 0 means unset. init applies the single value first, and the per-side
     * values then override their own edges.
     */
    int mRootPadding;
    int mRootPaddingLeft;
    int mRootPaddingRight;
    int mRootPaddingTop;
    int mRootPaddingBottom;

    int mTextSize;
    /**
     * Drawable resource placed behind the subtitle only when isShowBgSubTitle is true.
     */
    int mSubTitleBackground;

    boolean isShowBgSubTitle;
    int mTitleBackgroundColor;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ivLefIcon)
    ImageView ivLefIcon;
    @BindView(R.id.ivRightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.vBottomLine)
    View vBottomLine;

    public GeneralTitleView(Context context) {
        this(context, null);
    }

    public GeneralTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralTitleView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_general_title, this);
        ButterKnife.bind(this);

        // Attributes are read by fixed index into R.styleable.GeneralTitleView, so the indexes
        // must match that array's order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GeneralTitleView);
        mTitle = a.getString(28);
        mSubTitle = a.getString(19);
        mStyle = a.getString(27);
        // The bottom line stays hidden unless the XML sets this attribute to false.
        isHideBottomLine = a.getBoolean(4, true);
        isShowLeftIcon = a.getBoolean(17, false);
        isShowRightIcon = a.getBoolean(18, false);
        isShowArrow = a.getBoolean(16, false);
        mIconArrowResId = a.getResourceId(5, R.mipmap.icon_arrow);
        mIconLeftResId = a.getResourceId(6, R.mipmap.ic_launcher);
        // The default of 0 is transparent black, which init treats as "no tint", so that exact
        // color cannot be requested from XML.
        mIconLeftTint = a.getColor(7, 0);
        mIconRightResId = a.getResourceId(8, R.mipmap.ic_launcher);
        mIconRightTint = a.getColor(9, 0);
        mIconLeftTint = a.getColor(7, 0);
        mTitleColor = a.getColor(30, ContextCompat.getColor(mContext, R.color.txt_deep_grey));
        mSubTitleColor = a.getColor(21, ContextCompat.getColor(mContext, R.color.txt_deep_grey));
        mArrowColor = a.getColor(0, ContextCompat.getColor(mContext, R.color.white));
        mBottomLineColor = a.getColor(3, ContextCompat.getColor(mContext, R.color.grey));
        // The default is the main green, and it lands on ll_root rather than on this view through
        // the setBackgroundColor override.
        mBackgroundColor = a.getColor(2, ContextCompat.getColor(mContext, R.color.watson_main_green));
        mRootPadding = a.getDimensionPixelSize(11, AndroidUtils.dpToPx(0, context));
        mRootPaddingLeft = a.getDimensionPixelSize(13, AndroidUtils.dpToPx(0, context));
        mRootPaddingRight = a.getDimensionPixelSize(14, AndroidUtils.dpToPx(0, context));
        mRootPaddingTop = a.getDimensionPixelSize(15, AndroidUtils.dpToPx(0, context));
        mRootPaddingBottom = a.getDimensionPixelSize(12, AndroidUtils.dpToPx(0, context));
        mTextSize = a.getDimensionPixelSize(26, AndroidUtils.dpToPx(0, context));
        mSubTitleBackground = a.getResourceId(20, R.mipmap.ic_launcher);
        isShowBgSubTitle = a.getBoolean(10, false);
        mTitleBackgroundColor = a.getColor(29, 0);
        init();
    }

    /**
     * Clears only the strikethrough flag; other flags on the subtitle paint are kept.
     */
    public void disableSubTitleStrikethrough() {
        tvSubTitle.setPaintFlags(tvSubTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public String getSubTitle() {
        return tvSubTitle.getText().toString();
    }

    /**
     * Returns the text on screen, which differs from the mTitle read from XML once setTitle has
     * been called.
     */
    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void hideBottomLine(boolean hide) {
        if (hide) {
            vBottomLine.setVisibility(GONE);
        } else {
            vBottomLine.setVisibility(VISIBLE);
        }
    }

    public void init() {

        // Without a title attribute, the layout's own text is kept.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        // The subtitle is only ever made visible here; when the attribute is absent, its
        // visibility stays as the layout defines it.
        if (!TextUtils.isEmpty(mSubTitle)) {
            tvSubTitle.setVisibility(VISIBLE);
            setSubTitle(mSubTitle);
        }

        if (!TextUtils.isEmpty(mStyle)) {
            setTextStyle(mStyle);
        }

        // Padding here is converted from dp (10 horizontal, 5 vertical), whereas
        // setSubTitleBackgroud uses raw pixels.
        if (isShowBgSubTitle) {
            tvSubTitle.setBackgroundResource(mSubTitleBackground);
            tvSubTitle.setPadding(AndroidUtils.dpToPx(10, getContext()), AndroidUtils.dpToPx(5, getContext()),
                    AndroidUtils.dpToPx(10, getContext()), AndroidUtils.dpToPx(5, getContext()));
            tvSubTitle.setGravity(Gravity.CENTER);
        }

        hideBottomLine(isHideBottomLine);
        showLeftIcon(isShowLeftIcon);
        showRightIcon(isShowRightIcon);
        showArrow(isShowArrow);

        // Icons are assigned even while hidden, so showing them later needs no extra call.
        setArrowIconResource(mIconArrowResId);
        setLeftIconResource(mIconLeftResId);
        setRightIconResource(mIconRightResId);
        if (mIconRightTint != 0) setRightIconTint(mIconRightTint);
        if (mIconLeftTint != 0) setLeftIconTint(mIconLeftTint);

        setTitleColor(mTitleColor);
        setSubTitleColor(mSubTitleColor);
        setArrowColor(mArrowColor);

        setBackgroundColor(mBackgroundColor);
        setBottomLineColor(mBottomLineColor);

        // Example: padding 4dp and left 8dp give a left edge of 8dp with top, right and bottom at
        // 4dp, because each per-side setter keeps the other three edges as they are.
        if (mRootPadding != 0) setRootPadding(mRootPadding);
        if (mRootPaddingLeft != 0) setRootPaddingLeft(mRootPaddingLeft);
        if (mRootPaddingRight != 0) setRootPaddingRight(mRootPaddingRight);
        if (mRootPaddingTop != 0) setRootPaddingTop(mRootPaddingTop);
        if (mRootPaddingBottom != 0) setRootPaddingBottom(mRootPaddingBottom);

        if (mTextSize != 0) {
            setTextSize(mTextSize);
        }
        if (mTitleBackgroundColor != 0) {
            setmTitleBackgroundColor(mTitleBackgroundColor);
        }
    }

    /**
     * Takes a color int; the one-argument ImageView.setColorFilter blends with SRC_ATOP, the same
     * mode the icon tints use.
     */
    public void setArrowColor(int resId) {
        ivArrowRight.clearColorFilter();
        ivArrowRight.setColorFilter(resId);
    }

    public void setArrowIconResource(int res) {
        ivArrowRight.setImageResource(res);
    }

    /**
     * Colors ll_root instead of this view, so the row's background follows the inner layout.
     */
    @Override
    public void setBackgroundColor(int color) {
        ll_root.setBackgroundColor(color);
    }

    /**
     * Expects a color int, because the value goes to View.setBackgroundColor.
     */
    public void setBottomLineColor(int resId) {
        vBottomLine.setBackgroundColor(resId);
    }

    public void setLeftIconResource(int res) {
        ivLefIcon.setImageResource(res);
    }

    public void setLeftIconTint(int color) {
        ivLefIcon.clearColorFilter();
        ivLefIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Unlike setLeftIconTint, this takes a color resource id and resolves it through the given
     * context.
     */
    public void setLeftImgTint(Context context, int color) {
        ivLefIcon.clearColorFilter();
        ivLefIcon.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP);
    }

    public void setRightIconOnClickListener(OnClickListener click) {
        ivRightIcon.setOnClickListener(click);
    }

    public void setRightIconResource(int res) {
        ivRightIcon.setImageResource(res);
    }

    public void setRightIconTint(int color) {
        ivRightIcon.clearColorFilter();
        ivRightIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Overwrites all four edges, including any per-side padding set earlier.
     */
    public void setRootPadding(int padding) {
        ll_root.setPadding(padding, padding, padding, padding);
    }

    public void setRootPaddingBottom(int padding) {
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), ll_root.getPaddingRight(), padding);
    }

    public void setRootPaddingLeft(int padding) {
        ll_root.setPadding(padding, ll_root.getPaddingTop(), ll_root.getPaddingRight(), ll_root.getPaddingBottom());
    }

    public void setRootPaddingRight(int padding) {
        ll_root.setPadding(ll_root.getPaddingLeft(), ll_root.getPaddingTop(), padding, ll_root.getPaddingBottom());
    }

    public void setRootPaddingTop(int padding) {
        ll_root.setPadding(ll_root.getPaddingLeft(), padding, ll_root.getPaddingRight(), ll_root.getPaddingBottom());
    }

    /**
     * Always makes the subtitle visible; call showSubTitle(false) to hide it again.
     */
    public void setSubTitle(String subTitle) {
        tvSubTitle.setVisibility(VISIBLE);
        tvSubTitle.setText(subTitle);
    }

    /**
     * The padding of 10 is in raw pixels on every side, not dp.
     */
    public void setSubTitleBackgroud(int icon_btn_title_green) {
        tvSubTitle.setBackgroundResource(icon_btn_title_green);
        tvSubTitle.setPadding(10, 10, 10, 10);
        tvSubTitle.setGravity(Gravity.CENTER);
    }

    public void setSubTitleColor(int resId) {
        tvSubTitle.setTextColor(resId);
    }

    public void setSubTitleOnClickListener(OnClickListener click) {
        tvSubTitle.setOnClickListener(click);
    }

    /**
     * ORs in the strikethrough flag and leaves the other paint flags set;
     * disableSubTitleStrikethrough removes it again.
     */
    public void setSubTitleStrikethrough() {
        tvSubTitle.setPaintFlags(tvSubTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The size is in dp. The title's setTextSize takes pixels instead.
     */
    public void setSubTitleTextSize(int size) {
        tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) size);
    }

    /**
     * Pixel units, matching the pixel size init reads from XML.
     */
    public void setTextSize(int dimen) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dimen);
    }

    /**
     * stype must be non-null, because equalsIgnoreCase is called on it, and init calls this only
     * for a non-empty style. bold and bold_italic both apply Font_Bold, while italic and any other
     * value apply Font_Book. Below API level M the context-taking setTextAppearance is used,
     * because the one-argument form only exists from M onward.
     */
    public void setTextStyle(String stype) {
        if (stype.equalsIgnoreCase(TEXT_STYLE_BOLD)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                tvTitle.setTextAppearance(mContext, R.style.Font_Bold);
            else tvTitle.setTextAppearance(R.style.Font_Bold);
        } else if (stype.equalsIgnoreCase(TEXT_STYLE_BOLD_ITALIC)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                tvTitle.setTextAppearance(mContext, R.style.Font_Bold);
            else tvTitle.setTextAppearance(R.style.Font_Bold);
        } else if (stype.equalsIgnoreCase(TEXT_STYLE_ITALIC)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                tvTitle.setTextAppearance(mContext, R.style.Font_Book);
            else tvTitle.setTextAppearance(R.style.Font_Book);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                tvTitle.setTextAppearance(mContext, R.style.Font_Book);
            else tvTitle.setTextAppearance(R.style.Font_Book);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int resId) {
        tvTitle.setTextColor(resId);
    }

    /**
     * Colors only the title TextView's background, not the whole row.
     */
    public void setmTitleBackgroundColor(int color) {
        tvTitle.setBackgroundColor(color);
    }

    public void showArrow(boolean show) {
        if (show) ivArrowRight.setVisibility(VISIBLE);
        else ivArrowRight.setVisibility(GONE);
    }

    public void showLeftIcon(boolean show) {
        if (show) ivLefIcon.setVisibility(VISIBLE);
        else ivLefIcon.setVisibility(GONE);
    }

    public void showRightIcon(boolean show) {
        if (show) ivRightIcon.setVisibility(VISIBLE);
        else ivRightIcon.setVisibility(GONE);
    }

    public void showSubTitle(boolean show) {
        if (show) tvSubTitle.setVisibility(VISIBLE);
        else tvSubTitle.setVisibility(GONE);
    }
}
