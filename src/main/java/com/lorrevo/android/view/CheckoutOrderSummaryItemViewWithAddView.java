/*
 * Shows an order-summary row with a title, an amount and a collapsible container, llAddView,
 * opened and closed from an expand strip. The constructor inflates the layout and binds the
 * children, and only then installs the expand handler, because that handler needs the bound views.
 * Tapping the strip flips the arrow image and animates llAddView open or shut through
 * AnimationHelper. The nested Builder stores texts and tags and applies them to a new row in
 * create.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.vn.android.R;

public class CheckoutOrderSummaryItemViewWithAddView extends ConstraintLayout {


    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llExpand)
    LinearLayout llExpand;
    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.llAddView)
    LinearLayout llAddView;

    Context mContext;


    public CheckoutOrderSummaryItemViewWithAddView(Context context) {
        this(context, null);
    }

    public CheckoutOrderSummaryItemViewWithAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CheckoutOrderSummaryItemViewWithAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_checkout_order_summary_item_with_add_view, this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because setExpand registers its listener on llExpand,
        // which is null until binding.
        this.setExpand();
    }

    /**
     * The listener decides each time from llAddView's current visibility. GONE counts as
     * collapsed, so the arrow turns up and the area expands. Any other state, including INVISIBLE,
     * counts as open and collapses with a down arrow. The arrow and the area stay in step only if
     * nothing else changes llAddView's visibility.
     */
    private void setExpand() {
        llExpand.setOnClickListener(v -> {

            if (llAddView.getVisibility() == View.GONE) {
                ivExpand.setImageResource(R.mipmap.ic_arrow_up);
                AnimationHelper.expand(llAddView);
            } else {
                ivExpand.setImageResource(R.mipmap.ic_arrow_down);
                AnimationHelper.collapse(llAddView);
            }
        });
    }

    public void setIvExpandTag(String tag) {
        ivExpand.setTag(tag);
    }

    public void setLlAddViewTag(String tag) {
        llAddView.setTag(tag);
    }

    /**
     * Padding is applied to the inner root layout, not to this view itself.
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

    public void setTvTitleTag(String tag) {
        tvTitle.setTag(tag);
    }

    public void setTvTitleText(String text) {
        tvTitle.setText(text);
    }

    /**
     * All stored values start as null, and each setter returns this for chaining. Unlike the plain
     * summary item's Builder, this one has no visibility flags.
     */
    public static class Builder {
        private Context context;

        public String getIvExpandTag() {
            return ivExpandTag;
        }

        public String getLlAddViewTag() {
            return llAddViewTag;
        }

        public String getRootViewTag() {
            return rootViewTag;
        }

        public String getTvAmountTag() {
            return tvAmountTag;
        }

        public String getTvAmountText() {
            return tvAmountText;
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
        private String llAddViewTag;
        private String ivExpandTag;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIvExpandTag(String tag) {
            ivExpandTag = tag;

            return this;
        }

        public Builder setLlAddViewTag(String tag) {
            llAddViewTag = tag;

            return this;
        }

        public Builder setRootViewTag(String tag) {
            rootViewTag = tag;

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

        public Builder setTvTitleTag(String tag) {
            tvTitleTag = tag;

            return this;
        }

        public Builder setTvTitleText(String text) {
            tvTitleText = text;

            return this;
        }

        /**
         * Builds a new row from the stored context on each call and copies every stored text and
         * tag onto it. Null texts show as empty, and null tags clear the tag. The expand state is
         * not set here, so every new row starts with llAddView at its layout visibility.
         */
        public CheckoutOrderSummaryItemViewWithAddView create() {
            //context is being injected through the constructor
            CheckoutOrderSummaryItemViewWithAddView loadingView =
                    new CheckoutOrderSummaryItemViewWithAddView(context);

            loadingView.setRootViewTag(rootViewTag);

            loadingView.setTvTitleTag(tvTitleTag);
            loadingView.setTvTitleText(tvTitleText);

            loadingView.setTvAmountTag(tvAmountTag);
            loadingView.setTvAmountText(tvAmountText);

            loadingView.setIvExpandTag(ivExpandTag);
            loadingView.setLlAddViewTag(llAddViewTag);

            return loadingView;
        }
    }
}
