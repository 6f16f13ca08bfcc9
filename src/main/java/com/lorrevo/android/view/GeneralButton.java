/*
 * Builds a tappable button from the view_general_button layout. The constructor inflates the
 * layout, binds the child views, reads styled XML attributes into fields and then runs init. init
 * pushes those fields onto the children through the same public setters callers use at runtime.
 * The mType field decides how selection is drawn: only the singleButton type swaps background and
 * text color when selected, while an empty type falls back to normal with the XML color and
 * background. init must run after binding, because the setters it calls write into the bound
 * children.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.vn.android.R;

public class GeneralButton extends RelativeLayout {

    public static final String CLASSTAG = "GeneralButton";
    public static final String TYPE_SINGLE_BUTTON = "singleButton";
    public static final String TYPE_NORMAL = "normal";
    /**
     * Compared case-insensitively against the two TYPE_ constants, and must be non-null whenever
     * setSelected runs, because setSelected calls equalsIgnoreCase on it.
     */
    String mType = TYPE_NORMAL;
    Context mContext;
    String mTitle;
    int mBackground;
    int mImageResId;
    boolean showArrow;
    boolean isShowImage;
    boolean isShowTitle;
    /**
     * Replaces View's selected state: isSelected() returns this field, and the setSelected
     * override below does not call super.
     */
    boolean isSelected;
    /**
     * Shared by setDisable and setRadius12Disable, so it records whichever of the two was called
     * last.
     */
    boolean disable;
    int mColor;
    /**
     * These four hold pixel sizes where 0 means unset; init skips a zero, so an XML value of 0 has
     * no effect.
     */
    int mRootPadding;
    int mRootWidth;
    int mRootHeight;
    int mTextSize;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.ll_title_bg)
    LinearLayout ll_title_bg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDisable)
    TextView tvDisable;
    @BindView(R.id.tvDisableR12)
    TextView tvDisableR12;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;


    public GeneralButton(Context context) {
        this(context, null);
    }

    public GeneralButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralButton(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The children must be inflated and bound before the attributes are applied, because init
        // writes into them.
        LayoutInflater.from(context).inflate(R.layout.view_general_button, this);
        ButterKnife.bind(this);

        // Attributes are read by fixed index into R.styleable.GeneralButton, so these indexes
        // must stay in step with that array's order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GeneralButton);
        // A missing type attribute yields null here; init replaces a null or empty value with
        // TYPE_NORMAL.
        mType = a.getString(13);
        mTitle = a.getString(12);
        mBackground = a.getResourceId(0, R.drawable.btn_general_bg);
        mImageResId = a.getResourceId(2, R.mipmap.ic_launcher);
        showArrow = a.getBoolean(7, false);
        isShowImage = a.getBoolean(8, false);
        isShowTitle = a.getBoolean(9, true);
        isSelected = a.getBoolean(6, false);
        disable = a.getBoolean(1, false);
        mColor = a.getColor(11, ContextCompat.getColor(mContext, R.color.watson_main_green));
        mRootPadding = a.getDimensionPixelSize(4, AndroidUtils.dpToPx(0, context));
        mRootWidth = a.getDimensionPixelSize(5, AndroidUtils.dpToPx(0, context));
        mRootHeight = a.getDimensionPixelSize(3, AndroidUtils.dpToPx(0, context));
        mTextSize = a.getDimensionPixelSize(10, AndroidUtils.dpToPx(0, context));
        a.recycle();

        init();
    }

    public void init() {
        setIsShowTitle(isShowTitle);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        // Example: type singleButton with selected false gives the grey radius background and
        // txt_grey text. A non-empty type other than singleButton applies neither mColor nor
        // mBackground, so the layout's own look stays.
        if (!TextUtils.isEmpty(mType)) {
            setSelected(isSelected);
        } else {
            mType = TYPE_NORMAL;
            setTextColor(mColor);
            setBtnBackground(mBackground);
        }

        setIsShowImage(isShowImage);
        setImage(mImageResId);

        if (showArrow) ivArrowRight.setVisibility(VISIBLE);
        else ivArrowRight.setVisibility(GONE);

        setDisable(disable);

        if (mRootPadding!=0) setRootPadding(mRootPadding);
        if (mRootWidth!=0) setRootWidth(mRootWidth);
        if (mRootHeight!=0) setRootHeight(mRootHeight);
        if (mTextSize!=0) setTextSize(mTextSize);
    }

    public boolean isDisable() {
        return disable;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setAllCap(boolean fl){
        tvTitle.setAllCaps(fl);
    }

    /**
     * Alpha uses the Drawable range 0 to 255. ll_title_bg must already have a background, because
     * getBackground() is dereferenced here.
     */
    public void setBackgroundWithAlpha(int alpha) {
        ll_title_bg.getBackground().setAlpha(alpha);
    }

    public void setBtnBackground(int resource) {
        ll_title_bg.setBackgroundResource(resource);
    }

    /**
     * Toggles only the tvDisable overlay; tvDisableR12 keeps its visibility, so after mixing this
     * with setRadius12Disable the other overlay can stay shown while rl_root is enabled.
     */
    public void setDisable(boolean disable) {
        this.disable = disable;
        if (disable){
            tvDisable.setVisibility(VISIBLE);
        }else {
            tvDisable.setVisibility(GONE);
        }
        rl_root.setEnabled(!disable);
    }

    public void setImage(int url) {
        ivImage.setImageResource(url);
    }


    /**
     * Glide loads the image asynchronously into ivImage and shows the default product image until
     * it arrives; whether it is visible still depends on setIsShowImage.
     */
    public void setImage(String url) {
        GlideApp.with(mContext)
                .load(url)
                .placeholder(R.mipmap.lorrevo_default_product_image)
                .into(ivImage);
    }


    public void setIsShowImage(boolean isShowImage) {
        ivImage.setVisibility(isShowImage ? VISIBLE:GONE);
    }

    public void setIsShowTitle(boolean isShow) {
        tvTitle.setVisibility(isShow ? VISIBLE:GONE);
    }

    public void setRadius12Disable(boolean disable) {
        this.disable = disable;
        if (disable){
            tvDisableR12.setVisibility(VISIBLE);
        }else {
            tvDisableR12.setVisibility(GONE);
        }
        rl_root.setEnabled(!disable);
    }

    /**
     * Writes the height into ll_title_bg's layout params object and then passes that same object
     * to this view's setLayoutParams.
     */
    public void setRootHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) ll_title_bg.getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public void setRootPadding(int padding) {
        ll_title_bg.setPadding(padding,padding,padding,padding);
    }

    public void setRootWidth(int width) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) ll_title_bg.getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        // Only the singleButton type changes visuals; every other type just records the flag.
        if (mType.equalsIgnoreCase(TYPE_SINGLE_BUTTON)) {
            setSelected(selected, R.drawable.btn_general_radius_white_bg,
                    R.drawable.btn_general_radius_grey_bg);
            setTextColor(selected, ContextCompat.getColor(mContext, R.color.watson_green),
                    ContextCompat.getColor(mContext, R.color.txt_grey));
        }
    }

    public void setText(String title) {
        tvTitle.setText(title);
    }

    public void setTextBold() {
        tvTitle.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Takes a resolved color int, not a resource id, because the value goes straight to
     * TextView.setTextColor.
     */
    public void setTextColor(int resId) {
        tvTitle.setTextColor(resId);
    }

    /**
     * Also updates isSelected, so the field tracks the last selection passed to this method or to
     * setSelected.
     */
    public void setTextColor(boolean selected, int colorSelected, int colorUnselected) {
        isSelected = selected;
        if (selected) tvTitle.setTextColor(colorSelected);
        else tvTitle.setTextColor(colorUnselected);
    }

    /**
     * Units are pixels, matching the pixel size init reads from XML.
     */
    public void setTextSize(int dimension) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dimension);
    }

    /**
     * Only stores the type; the look changes on the next setSelected call, and a null type makes
     * that call throw NullPointerException.
     */
    public void setType(String type) {
        mType = type;
    }

    /**
     * Chooses one of two background drawables by selection and records the flag;
     * setSelected(boolean) calls this for singleButton with the white and grey radius drawables.
     */
    public void setSelected(boolean selected, int backgroundSelected, int backgroundUnselected) {
        isSelected = selected;
        if (selected) {
            setBtnBackground(backgroundSelected);
        } else {
            setBtnBackground(backgroundUnselected);
        }
    }

}
