/*
 * A row containing a checkbox on the left or right side, a main text, optional left and right
 * icons, an optional subtitle and an optional bottom divider. The constructor copies styled
 * attributes into fields, and `init()` pushes them through the public setters. Later calls to
 * those setters change the view directly. `mPosition` picks which of the two checkboxes is visible
 * and which one receives `isChecked`, `setChecked`, `setId` and `setOnCheckedChangeListener`. With
 * "gone" or any unrecognized position, those calls do nothing and `isChecked` returns false. Image
 * setters accept either a resource id or a string loaded through Glide.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import com.bumptech.glide.Glide;

public class CheckBoxWithText extends LinearLayout {
    /**
     * `"left"`, `"right"` or `"gone"`, compared ignoring case. The attribute read overwrites this
     * default, possibly with null, so `init()` restores `LEFT` when it is empty.
     */
    String mPosition = LEFT;
    public static final String CLASSTAG = "CheckBoxWithText";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String GONE = "gone";

    public static final String TEXT_STYLE_BOLD = "bold";
    public static final String TEXT_STYLE_ITALIC = "Italic";
    public static final String TEXT_STYLE_BOLD_ITALIC = "bold_italic";

    @BindView(R.id.cbx_left)
    AppCompatCheckBox cbxLeft;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_subTitle_right)
    TextView tvSubTitle;
    @BindView(R.id.tv_subTitle_left)
    TextView tvSubTitleLeft;
    @BindView(R.id.cbx_right)
    AppCompatCheckBox cbxRight;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.img_subtitle)
    ImageView imgSubTitle;
    @BindView(R.id.img_right_icon)
    ImageView imgRightIcon;
    @BindView(R.id.view_bottom_line)
    View vBottomLine;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_subTitle)
    LinearLayout ll_subTitle;

    Context mContext;
    /**
     * An arbitrary caller-supplied payload held through `setObject`/`getObject`. The class itself
     * never reads it.
     */
    Object object;
    /**
     * Recorded by `setId` but not read anywhere in this class.
     */
    int id;
    String mText, mStyle;
    /**
     * `mRootPadding` and `mRootMargin` are in pixels. A value of 0 skips applying them in
     * `init()`.
     */
    int mImageResId, mCheckBoxDrawableLeft, mCheckBoxDrawableRight, mTextColor, mRightImageResId, mRootPadding, mRootMargin;
    /**
     * In pixels. A value of 0 means `init()` leaves the layout's own text size alone.
     */
    int mTextSize;

    boolean isShowBottomLine, isShowImageIcon, isShowRightImageIcon, isVisibility;

    public CheckBoxWithText(Context context) {
        this(context, null);
    }

    public CheckBoxWithText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_checkbox_with_text, this);
        ButterKnife.bind(this);
        mContext = context;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxWithText);

        // Attributes are read by index in R.styleable.CheckBoxWithText. A missing icon falls
        // back to the launcher icon, and missing checkbox drawables fall back to
        // checkbox_selector.
        mPosition = a.getString(2);
        mStyle = a.getString(14);

        mCheckBoxDrawableLeft = a.getResourceId(1, R.drawable.checkbox_selector);
        mCheckBoxDrawableRight = a.getResourceId(3, R.drawable.checkbox_selector);

        mImageResId = a.getResourceId(0, R.mipmap.ic_launcher);
        mRightImageResId = a.getResourceId(4, R.mipmap.ic_launcher);

        mText = a.getString(11);

        mTextColor = a.getColor(12, ContextCompat.getColor(mContext, R.color.black));
        // Dimensions come back already converted to pixels, matching the `COMPLEX_UNIT_PX` unit
        // that `setTextSize` uses.
        mTextSize = a.getDimensionPixelSize(13, AndroidUtils.dpToPx(0, mContext));

        mRootPadding = a.getDimensionPixelSize(6, AndroidUtils.dpToPx(0, mContext));

        mRootMargin = a.getDimensionPixelSize(5, AndroidUtils.dpToPx(0, mContext));

        isShowBottomLine = a.getBoolean(7, false);

        isShowImageIcon = a.getBoolean(8, false);
        isShowRightImageIcon = a.getBoolean(9, false);
        // Defaults to true, so the root stays visible unless the attribute turns it off.
        isVisibility = a.getBoolean(10, true);
        a.recycle();
        init();
    }

    public Object getObject() {
        return object;
    }

    /**
     * Reads from the `TextView`, so it reflects any later `setText` call, not just the attribute
     * value.
     */
    public String getText() {
        return tvText.getText().toString();
    }

    /**
     * Position is applied first so `mPosition` is non-null before the other methods that call
     * `equalsIgnoreCase` on it. Text, size and style are only applied when set. Drawables, colour,
     * icons and visibility are always applied.
     */
    public void init() {
        if (!TextUtils.isEmpty(mPosition))
            setCheckBoxPosition(mPosition);
        else {
            mPosition = LEFT;
            setCheckBoxPosition(LEFT);
        }
        if (!TextUtils.isEmpty(mText))
            setText(mText);

        // Applying a size of 0 would make the text invisible, so the check keeps the layout
        // default instead.
        if (mTextSize != 0) {
            setTextSize(mTextSize);
        }

        if (!TextUtils.isEmpty(mStyle))
            setTextStyle(mStyle);

        setCheckBoxDrawableLeft(mCheckBoxDrawableLeft);
        setCheckBoxDrawableRight(mCheckBoxDrawableRight);
        setTextColor(mTextColor);
        if (mRootMargin != 0)
            setRootMargin(mRootMargin);
        if (mRootPadding != 0)
            setRootPadding(mRootPadding);
        setImageResource(mImageResId);
        setRightImageResource(mRightImageResId);
        setIsShowImageIcon(isShowImageIcon);
        setIsShowRightImageIcon(isShowRightImageIcon);
        setIsShowBottomLine(isShowBottomLine);
        setIsVisibility(isVisibility);
    }

    public boolean isChecked() {
        if (mPosition.equalsIgnoreCase(LEFT))
            return cbxLeft.isChecked();
        else if (mPosition.equalsIgnoreCase(RIGHT))
            return cbxRight.isChecked();
        return false;
    }

    public void setCheckBoxDrawableLeft(int mCheckBoxDrawableLeft) {
        this.cbxLeft.setButtonDrawable(mCheckBoxDrawableLeft);
    }

    public void setCheckBoxDrawableRight(int mCheckBoxDrawableRight) {
        this.cbxRight.setButtonDrawable(mCheckBoxDrawableRight);
    }

    /**
     * `position` must not be null, because it is dereferenced immediately. An unrecognized value
     * is stored but leaves both checkbox visibilities unchanged.
     */
    public void setCheckBoxPosition(String position) {
        this.mPosition = position;
        if (position.equalsIgnoreCase(LEFT)) {
            cbxLeft.setVisibility(View.VISIBLE);
            cbxRight.setVisibility(View.GONE);
        } else if (position.equalsIgnoreCase(RIGHT)) {
            cbxLeft.setVisibility(View.GONE);
            cbxRight.setVisibility(View.VISIBLE);
        } else if (position.equalsIgnoreCase(GONE)) {
            cbxLeft.setVisibility(View.GONE);
            cbxRight.setVisibility(View.GONE);
        }
    }

    /**
     * Only the active checkbox changes. Switching position later does not carry the checked state
     * over to the other checkbox.
     */
    public void setChecked(boolean isChecked) {
        if (mPosition.equalsIgnoreCase(LEFT)) {
            LogUtil.logDebug(CLASSTAG, "1");
            cbxLeft.setChecked(isChecked);
        } else if (mPosition.equalsIgnoreCase(RIGHT)) {
            LogUtil.logDebug(CLASSTAG, "2");
            cbxRight.setChecked(isChecked);
        }
    }

    /**
     * Only ever enables clicking. It is independent of `mPosition`, and any other value does
     * nothing.
     */
    public void setClick(String position) {
        if (position.equalsIgnoreCase(LEFT)) {
            cbxLeft.setClickable(true);
        } else if (position.equalsIgnoreCase(RIGHT)) {
            cbxRight.setClickable(true);
        }
    }

    /**
     * Does not call `super.setId`, so this layout keeps its own id. Only the active checkbox
     * receives the new one.
     */
    @Override
    public void setId(int id) {
        this.id = id;
        if (mPosition.equalsIgnoreCase(LEFT)) {
            cbxLeft.setId(id);
        } else if (mPosition.equalsIgnoreCase(RIGHT)) {
            cbxRight.setId(id);
        }
    }

    /**
     * Loading an image does not change visibility: `imgIcon` appears only after
     * `setIsShowImageIcon(true)`.
     */
    public void setImageResource(String img) {
        Glide.with(getContext()).load(img).into(imgIcon);
    }

    public void setImageResource(int imgID) {
        imgIcon.setImageResource(imgID);
    }

    /**
     * If the load fails, the small default product image is shown instead.
     */
    public void setImageResourceWithError(String image_url) {
        GlideApp.with(getContext())
                .load(image_url)
                .error(R.mipmap.lorrevo_default_product_image_small)
                .into(imgIcon);
    }

    public void setIsShowBottomLine(boolean isShowBottomLine) {
        if (isShowBottomLine)
            vBottomLine.setVisibility(View.VISIBLE);
        else
            vBottomLine.setVisibility(View.GONE);
    }

    public void setIsShowImageIcon(boolean isShowImageIcon) {
        if (isShowImageIcon)
            imgIcon.setVisibility(View.VISIBLE);
        else
            imgIcon.setVisibility(View.GONE);
    }

    public void setIsShowRightImageIcon(boolean isShowRightImageIcon) {
        if (isShowRightImageIcon)
            imgRightIcon.setVisibility(View.VISIBLE);
        else
            imgRightIcon.setVisibility(View.GONE);
    }

    public void setIsVisibility(boolean isVisibility) {
        if (isVisibility)
            ll_root.setVisibility(View.VISIBLE);
        else
            ll_root.setVisibility(View.GONE);

    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        if (mPosition.equalsIgnoreCase(LEFT)) {
            cbxLeft.setOnCheckedChangeListener(onCheckedChangeListener);
        } else if (mPosition.equalsIgnoreCase(RIGHT)) {
            cbxRight.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    public void setRightImageResource(String imgUrl) {
        // 80dp x 40dp image slot
        float density = getResources().getDisplayMetrics().density;
        // The slot size scales with screen density. At density 2.0, for example, it becomes 160 ×
        // 80 px, plus an 8 dp right margin.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) (80.0F * density), (int) (density * 40.0F));
        imageParams.rightMargin = CommonUtils.dpToPxInt(8, getContext());
        imgRightIcon.setLayoutParams(imageParams);
        // imgUrl is a path relative to the shop host
        Glide.with(getContext()).load("https://www.shop.example" + imgUrl).into(imgRightIcon);
    }

    /**
     * Leaves any size set by the string overload in place.
     */
    public void setRightImageResource(int imgID) {
        imgRightIcon.setImageResource(imgID);
    }

    /**
     * Sets all four margins on the `LinearLayout` params taken from `ll_root` and assigns that
     * params object to this view. The cast requires those params to be
     * `LinearLayout.LayoutParams`.
     */
    public void setRootMargin(int margin) {
        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) ll_root.getLayoutParams();
        rootParams.setMargins(margin, margin, margin, margin);
        setLayoutParams(rootParams);
    }

    public void setRootPadding(int padding) {
        ll_root.setPadding(padding, padding, padding, padding);
    }

    public void setSubTitleOnClick(OnClickListener onClickListener) {
        ll_subTitle.setOnClickListener(onClickListener);
    }

    /**
     * Makes the subtitle row visible. No method in this class hides it again.
     */
    public void setSubTitleText(String subTitle) {
        ll_subTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText(subTitle);
    }

    /**
     * Also reveals the left subtitle, which the one-argument form leaves untouched.
     */
    public void setSubTitleText(String title, String leftTitle) {
        ll_subTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText(title);
        tvSubTitleLeft.setVisibility(VISIBLE);
        tvSubTitleLeft.setText(leftTitle);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setTextColor(int color) {
        tvText.setTextColor(color);
    }

    /**
     * Takes pixels, the same unit the attribute read produces.
     */
    public void setTextSize(int textSize) {
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Matching ignores case. "bold" and "bold_italic" both apply `Font_Bold`, while "Italic" and
     * any other value apply `Font_Book`. The version split exists because the one-argument
     * `setTextAppearance` is only available from API 23, and older releases need the `Context`
     * form.
     */
    public void setTextStyle(String style) {
        if (style.equalsIgnoreCase(TEXT_STYLE_BOLD)) {
            if (Build.VERSION.SDK_INT < 23) {
                tvText.setTextAppearance(mContext, R.style.Font_Bold);
            } else {
                tvText.setTextAppearance(R.style.Font_Bold);
            }
        } else if (style.equalsIgnoreCase(TEXT_STYLE_BOLD_ITALIC)) {
            if (Build.VERSION.SDK_INT < 23) {
                tvText.setTextAppearance(mContext, R.style.Font_Bold);
            } else {
                tvText.setTextAppearance(R.style.Font_Bold);
            }
        } else if (style.equalsIgnoreCase(TEXT_STYLE_ITALIC)) {
            if (Build.VERSION.SDK_INT < 23) {
                tvText.setTextAppearance(mContext, R.style.Font_Book);
            } else {
                tvText.setTextAppearance(R.style.Font_Book);
            }
        } else {
            if (Build.VERSION.SDK_INT < 23) {
                tvText.setTextAppearance(mContext, R.style.Font_Book);
            } else {
                tvText.setTextAppearance(R.style.Font_Book);
            }
        }
    }

}
