/*
 * Shows one row of a checkout order summary: a title, an optional icon, an amount and an optional
 * subtitle. The constructor inflates the row layout into this view and binds the children, after
 * which the public setters write straight to those children. The nested Builder collects texts,
 * tags and visibility flags. Its create method builds a new row and applies them all in one pass,
 * so callers can configure a row before any view exists.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.vn.android.R;

public class CheckoutOrderSummaryItemView extends ConstraintLayout {

    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;

    Context mContext;


    public CheckoutOrderSummaryItemView(Context context) {
        this(context, null);
    }

    public CheckoutOrderSummaryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CheckoutOrderSummaryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_checkout_order_summary_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows the amount when true. When false the amount is GONE, so it takes no space in the row.
     */
    public void isShowAmount(boolean isShowAmount) {

        tvAmount.setVisibility(isShowAmount ? VISIBLE : GONE);
    }

    public void isShowTitle(boolean isShowTitle) {

        tvTitle.setVisibility(isShowTitle ? VISIBLE : GONE);
    }

    public void setIvIconTag(String tag) {
        ivIcon.setTag(tag);
    }

    /**
     * Takes a Boolean so the Builder's boxed flag can be passed directly. True shows the icon;
     * false hides it with GONE.
     */
    public void setIvIconVisibility(Boolean isVisible) {

        ivIcon.setVisibility(isVisible ? VISIBLE : GONE);

    }

    /**
     * Padding goes to the inner root layout rather than to this view, so the caller's padding
     * lands inside the inflated row.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        clRoot.setPadding(left, top, right, bottom);
    }

    public void setRootViewTag(String tag) {
        clRoot.setTag(tag);
    }

    public void setTvAmountTag(String tag) {
        tvAmount.setTag(tag);
    }

    public void setTvAmountText(String text) {
        tvAmount.setText(text);
    }

    public void setTvSubtitleTag(String tag) {
        tvSubtitle.setTag(tag);
    }

    /**
     * A non-null text shows the subtitle and sets it. Null changes nothing, leaving the subtitle's
     * visibility and text as the layout or an earlier call left them.
     */
    public void setTvSubtitleText(String text) {

        if (text != null) {

            tvSubtitle.setVisibility(View.VISIBLE);

            tvSubtitle.setText(text);
        }
    }

    public void setTvTitleTag(String tag) {
        tvTitle.setTag(tag);
    }

    public void setTvTitleText(String text) {
        tvTitle.setText(text);
    }

    /**
     * By default texts and tags are null, the icon is hidden, and the title and amount are shown.
     * The getters read back what the setters stored, and every setter returns this for chaining.
     */
    public static class Builder {
        private Context context;

        public String getIvIconTag() {
            return ivIconTag;
        }

        public String getRootViewTag() {
            return rootViewTag;
        }

        public Boolean getShowIcon() {
            return isShowIcon;
        }

        public String getTvAmountTag() {
            return tvAmountTag;
        }

        public String getTvAmountText() {
            return tvAmountText;
        }

        public String getTvSubtitleTag() {
            return tvSubtitleTag;
        }

        public String getTvSubtitleText() {
            return tvSubtitleText;
        }

        public String getTvTitleTag() {
            return tvTitleTag;
        }

        public String getTvTitleText() {
            return tvTitleText;
        }

        private String rootViewTag;
        private String tvTitleTag;
        private String tvTitleText;
        private String tvAmountTag;
        private String tvAmountText;
        private String tvSubtitleTag;
        private String tvSubtitleText;
        private String ivIconTag;
        private Boolean isShowIcon = false;
        private Boolean isShowTitle = true;
        private Boolean isShowAmount = true;

        public Builder isShowAmount(Boolean showAmount) {
            isShowAmount = showAmount;

            return this;
        }

        public Builder isShowTitle(Boolean showTitle) {
            isShowTitle = showTitle;

            return this;
        }

        public Builder setIvIconTag(String tag) {
            ivIconTag = tag;

            return this;
        }

        public Builder setRootViewTag(String tag) {
            rootViewTag = tag;

            return this;
        }

        public Builder setShowIcon(Boolean showIcon) {
            isShowIcon = showIcon;

            return this;
        }

        public Builder setTvAmountTag(String tag) {
            tvAmountTag = tag;

            return this;
        }

        public Builder setTvAmountText(String text) {
            tvAmountText = text;

            return this;
        }

        public Builder setTvSubtitleTag(String tag) {
            tvSubtitleTag = tag;

            return this;
        }

        public Builder setTvSubtitleText(String text) {
            tvSubtitleText = text;

            return this;
        }

        public Builder setTvTitleTag(String tag) {
            tvTitleTag = tag;

            return this;
        }

        public Builder setTvTitleText(String text) {
            tvTitleText = text;

            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a fresh row from the stored context, so one Builder can produce several
         * identical rows. Null texts reach setTvTitleText and setTvAmountText and show as empty
         * text. A null subtitle leaves the subtitle as the layout defines it.
         */
        public CheckoutOrderSummaryItemView create() {
            //context is being injected through the constructor
            CheckoutOrderSummaryItemView loadingView =
                    new CheckoutOrderSummaryItemView(context);

            loadingView.setRootViewTag(rootViewTag);

            loadingView.setTvTitleTag(tvTitleTag);
            loadingView.setTvTitleText(tvTitleText);

            loadingView.setTvAmountTag(tvAmountTag);
            loadingView.setTvAmountText(tvAmountText);

            loadingView.setTvSubtitleTag(tvSubtitleTag);
            loadingView.setTvSubtitleText(tvSubtitleText);

            loadingView.setIvIconTag(ivIconTag);
            // With the defaults, for example new
            // Builder(ctx).setTvTitleText("Subtotal").setTvAmountText("100").create(), the row
            // shows the title and amount and hides the icon. The subtitle stays at its layout
            // visibility because its text is null.
            loadingView.setIvIconVisibility(isShowIcon);

            loadingView.isShowAmount(isShowAmount);
            loadingView.isShowTitle(isShowTitle);

            return loadingView;
        }
    }
}
