/*
 * Lists a product's promotion tags on the promotions tab of the product details. promotionProduct
 * is assigned from outside, and onCreateView inflates the page and binds llAddView. Each onResume
 * logs a screen view, hides the footer, then rebuilds llAddView with one inflated row per tag.
 * Because the rows are built in onResume, a product assigned while the fragment is paused appears
 * on the next resume.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

public class ProductDescriptionPromotionFragment extends BaseFragment {

    @BindView(R.id.llAddView) LinearLayout llAddView;

    /**
     * Read only in onResume; if it is null or has no tags, the tag list is not rebuilt.
     */
    public Product promotionProduct;

    public void hideFooterSection() {
        hideFooter();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LayoutInflater lf = getActivity().getLayoutInflater();
        View view = lf.inflate(R.layout.view_product_description_promotion_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        String screenName = AnalyticsTracker.productDetailsPageName + "/promotions";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.productDetailsContentType, screenName);

        hideFooterSection();
        if (promotionProduct != null && promotionProduct.getPromotionTags() != null && promotionProduct.getPromotionTags().size() != 0) {

            // Clear tags added on an earlier resume so they are not shown twice
            llAddView.removeAllViews();
            for (int i=0; i<promotionProduct.getPromotionTags().size(); i++) {

                // Each tag gets a fresh row. tvTag in view_product_promotion_tag must be a
                // TextView, or the cast below throws ClassCastException.
                View addView = LayoutInflater.from(getActivity()).inflate(R.layout.view_product_promotion_tag, null);
                View tagView = addView.findViewById(R.id.tvTag);
                ((TextView) tagView).setText(promotionProduct.getPromotionTags().get(i).getTag());
                llAddView.addView(addView);
            }
        }
    }
}
