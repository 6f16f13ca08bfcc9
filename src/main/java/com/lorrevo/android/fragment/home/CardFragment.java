/*
 * Shows one banner image in a pager page and turns a tap into a page-change request. The creator
 * sets containerId, position and the content through setTipsBanner or setComponents. onResume then
 * calls refreshContent, which picks the source by contentType, loads the image through Glide from
 * a fixed host plus the item's relative media path, and sets a click listener. A tap posts
 * HandlePageChangeEvent on the application event bus with containerId and the item's link, and
 * logs an analytics event named by the one-based position.
 */
package com.lorrevo.android.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ContentSlotPagerAdapter2;
import com.lorrevo.android.adapter.TopBrandBannerPagerAdapter;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class CardFragment extends Fragment {

    ContentSlot.IwaStyleTipsBanner tipsBanner;

    ContentSlot.Components components;

    /**
     * Put into each posted event so the receiver knows which container the tap came from.
     */
    public int containerId;

    public String contentType;

    /**
     * Zero-based; analytics uses position+1, so the first page logs index "1".
     */
    public int position;

    @BindView(R.id.img_card)
    ImageView img_card;

    /**
     * Prefers the banner object's media and link; otherwise uses the component's own media and
     * link, but only when that media is non-empty. When both are absent the view is left as it was
     * and no click listener is set.
     */
    public void loadComponent(ContentSlot.Components component) {
        if (component.getBannerObject() != null) {

            GlideApp.with(getContext())
                    .load("https://www.shop.example" + component.getBannerObject().getMedia())
                    .placeholder(R.mipmap.lorrevo_default_product_image_small)
                    .into(img_card);

            img_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
                    handlePageChangeEvent.setContainerId(containerId);
                    handlePageChangeEvent.setContentType(component.getBannerObject().getUrlLink());
                    MyApplication.getInstance().eventBus.post(handlePageChangeEvent);

                    // Log analytic tracker
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", component.getBannerObject().getUrlLink());
                    bundle.putString("index", String.valueOf(position+1));
                    // The event name is the shared promotion prefix plus the one-based position,
                    // so position 1 logs the prefix followed by "2".
                    AnalyticsTracker.logActivityEvent(getActivity(), AnalyticsTracker.homepagePromotionBannerPrefix+String.valueOf(position+1), bundle);

                }
            });
        } else {
            if (!TextUtils.isEmpty(component.getMedia())) {

                GlideApp.with(getContext())
                        .load("https://www.shop.example" + component.getMedia())
                        .placeholder(R.mipmap.lorrevo_default_product_image_small)
                        .into(img_card);

                img_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
                        handlePageChangeEvent.setContainerId(containerId);
                        handlePageChangeEvent.setContentType(component.getUrlLink());
                        MyApplication.getInstance().eventBus.post(handlePageChangeEvent);

                        // Log analytic tracker
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", component.getUrlLink());
                        bundle.putString("index", String.valueOf(position+1));
                        AnalyticsTracker.logActivityEvent(getActivity(), AnalyticsTracker.homepagePromotionBannerPrefix+String.valueOf(position+1), bundle);

                    }
                });
            }
        }
    }
    public void refreshContent() {
        LogUtil.logDebug("CardFragment", "type"+contentType);

        // Types are compared with ==, by reference, so contentType must be the same String
        // constant the adapters expose; an unmatched type or a null item loads nothing.
        if(contentType == ContentSlotPagerAdapter2.promotionBannerType &&
                this.tipsBanner!=null) {

            GlideApp.with(getContext())
                    .load("https://www.shop.example" + this.tipsBanner.getMedia())
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(img_card);

            img_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
                    handlePageChangeEvent.setContainerId(containerId);
                    handlePageChangeEvent.setContentType(tipsBanner.getUrl());
                    MyApplication.getInstance().eventBus.post(handlePageChangeEvent);

                    // Log analytic tracker
                    if (!TextUtils.isEmpty(tipsBanner.getUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", tipsBanner.getUrl());
                        bundle.putString("index", String.valueOf(position+1));
                        AnalyticsTracker.logActivityEvent(getActivity(), AnalyticsTracker.homepagePromotionBannerPrefix+String.valueOf(position+1), bundle);
                    }
                }
            });

        } else if (contentType == ContentSlotPagerAdapter2.titleBannerType && this.components != null) {
            loadComponent(this.components);
        } else if (contentType == TopBrandBannerPagerAdapter.DEFAULT_SLOT_NAME && this.components != null) {
            loadComponent(this.components);
        } else if (contentType == ContentSlotPagerAdapter2.brandPromotionBannerType && this.components != null) {
            loadComponent(this.components);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Attach is false because the fragment manager adds the returned view to the container
        // itself.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_card_layout, container, false);

        // Inject binding service
        ButterKnife.bind(this, rootView);


        return rootView;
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
        // Runs on every resume, after onCreateView has bound img_card, so content set while paused
        // shows on return.
        refreshContent();
    }


    /**
     * Each setter replaces contentType but leaves the other item field in place, and
     * refreshContent chooses between them by contentType alone. Call before the fragment resumes,
     * since nothing here refreshes the view.
     */
    public void setTipsBanner(String contentType, ContentSlot.IwaStyleTipsBanner iwaStyleTipsBanner) {
        this.contentType = contentType;
        this.tipsBanner = iwaStyleTipsBanner;
    }

    public void setComponents(String contentType, ContentSlot.Components findFirst) {
        this.contentType = contentType;
        this.components = findFirst;
    }
}
