/*
 * Shows a brand's story: a banner image and an HTML description under a titled toolbar with back,
 * basket and search buttons. Each resume rebuilds the toolbar and requests the brand detail using
 * the category code of landingComponent. The reply arrives on the event bus in getBrandDetail,
 * which passes a successful response to showBrandDetail. The banner path comes from contentSlot at
 * componentIndex rather than from the reply, so landingComponent, contentSlot and componentIndex
 * must be set before the fragment resumes.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.BrandDetailEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandDetailResponse;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandStoryFragment extends BaseFragment {

    /**
     * Id of the container view that the bag and search screens are placed into.
     */
    public int containerId;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnSearch)
    ImageView ivBtnSearch;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;
    @BindView(R.id.iv_brand_image)
    ImageView iv_brand_image;

    @BindView(R.id.tv_description)
    TextView tv_description;
    public ContentSlot contentSlot;
    public  int componentIndex=0;
    public DynamicLandingComponentResponse landingComponent;


    /**
     * The spinner shown here stays until getBrandDetail receives a reply.
     */
    public void loadBrandDetail() {
        showLoading();
        String brandCode = landingComponent.getCategory().getCode();
       WebServiceModel.getInstance(getContext()).getBrandDetail(brandCode);
    }

    public void setupToolbar() {
        showFooter();
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> {
            onBackPressed();
        });
        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(view -> {
            // AppState.autoRefreshEnabled chooses between the two bag screens.
            if (AppState.autoRefreshEnabled) {

                MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
                fragment.containerId = containerId;


                placeFragmentWithBackStack(fragment, containerId);
            } else {
                MyBagMainFragment fragment = new MyBagMainFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, containerId);
            }
        });
        // Shows the badge count held in AppState.cartBadgeCount.
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        ivBtnSearch.setVisibility(View.VISIBLE);
        ivBtnSearch.setOnClickListener(view -> {
            ProductSearchFragment fragment = new ProductSearchFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        });
    }

    /**
     * Runs on the posting thread and takes every BrandDetailEvent posted. On failure the spinner
     * is hidden and nothing else changes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getBrandDetail(BrandDetailEvent event) {
        LogUtil.logDebug("BaseFragment","BrandStoryFragment");
        hideLoading();
        if (event.getSuccess()) {
            BrandDetailResponse response = event.getBrandDetailResponse();
            showBrandDetail(response);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_brand_story, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
        loadBrandDetail();
    }

    public void showBrandDetail(BrandDetailResponse response) {
        // The media path is appended directly to the fixed host prefix, so it needs its own
        // leading slash. The slot entry is cast to ContentSlot.Components.
        String brandImageUrl = "https://www.shop.example" + ((ContentSlot.Components) contentSlot.getComponents().get(componentIndex)).getMedia();

        // The default product image is shown while the banner loads.
        GlideApp.with(getContext()).load(brandImageUrl).placeholder(R.mipmap.lorrevo_default_product_image).into(iv_brand_image);
        // The description arrives as HTML and is rendered as styled text.
        tv_description.setText( Html.fromHtml( response.getDescription()));
        tvTitle.setText(getString(R.string.brand_story_title));

    }
}
