/*
 * Shows a brand landing page: a header with a back button, a basket badge and a title, an optional
 * brand logo, and a list of content slots built by LandingComponentViewHelper. On resume it either
 * requests the brand landing data by brandUrlKey or rebuilds the page from landingResponse and the
 * merged pagination data it already holds. Product list results rebuild the slots and may update
 * the total result count, and cart events refresh the basket badge. Clicks inside the slots reach
 * it as page-change, video and cart events, and each opens a new screen in the same container.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.FullScreenYoutubeFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.YouTubeFullScreenEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.rest.lorrevo.response.MergedBrandLandingResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LandingComponentViewHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandLandingFragment extends BaseFragment {

    View rootView;

    public DynamicLandingComponentResponse landingResponse;
    /**
     * Created up front, so the pagination check in onResume never sees a null merged response
     * unless a caller replaces it with null.
     */
    public MergedBrandLandingResponse mergedLandingResponse = new MergedBrandLandingResponse();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;

    @BindView(R.id.rl_brand_img)
    RelativeLayout rl_brand_img;

    @BindView(R.id.iv_brand_img)
    ImageView iv_brand_img;

    @BindView(R.id.ll_component_list)
    LinearLayout ll_component_list;

    LandingComponentViewHelper componentManager;

    /**
     * Set by the caller; the basket, video and page-change handlers all place new screens into
     * this container.
     */
    public int containerId;

    public String title;

    public String brandUrlKey;
    public String brandCode;

    /**
     * The total number of results passed to the component helper as its item count. It keeps its
     * last value between rebuilds.
     */
    public int totalResults;


    public String pageName = AnalyticsTracker.categoryContentType;
    public String basePath = AnalyticsTracker.categoryPageName;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once, then reused when the fragment's view is recreated.
        if (rootView == null) {
            rootView = getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.fragment_brand_landing_layout, container, false);
            ButterKnife.bind(this, rootView);
        }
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
        // For example, a brand code "ab" and a key "shoes" give the path basePath + "/ab/b/shoes".
        String pageUrl = basePath + "/" + brandCode + "/b/" + brandUrlKey;
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.brandListContentType, pageUrl);
        setupHeader();
        showLoading();
        // A network fetch happens only when there is no landing data yet and a key is available;
        // otherwise the page is rebuilt from the data held.
        if (landingResponse == null && brandUrlKey != null){
            LogUtil.logWithTag("BrandLandingFragment", "getBrandLanding");
            WebServiceModel.getInstance(getActivity()).getBrandLanding(brandUrlKey,"HomePageCallBack_Brand");

        } else if(mergedLandingResponse != null && mergedLandingResponse.getProductCategoryPageData() != null && mergedLandingResponse.getProductCategoryPageData().getPagination() != null) {
            LogUtil.logWithTag("BrandLandingFragment", "okok");
            // When merged pagination data exists, its result count is copied into totalResults
            // before the rebuild, so the helper shows that count.
            totalResults = mergedLandingResponse.getProductCategoryPageData().getPagination().getTotalNumberOfResults();
            hideLoading();
            refreshLanding();
        } else {
            hideLoading();
            refreshLanding();
        }
    }

    @OnClick({R.id.ivBtnBack})
    public void onBackClick() {
        super.onBackPressed();
    }

    public void setupHeader(){
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);


        rl_basket.setVisibility(View.VISIBLE);
        // The badge is drawn from the shared cart count kept in AppState, so it matches the count
        // most recently written by a cart event.
        setBasketCount(AppState.cartBadgeCount,tvBasketCount);
        showFooter();
        // A title set by the caller takes precedence over the brand name, and if neither is
        // present the title view keeps its previous text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else if(null != landingResponse) {
            tvTitle.setText(landingResponse.getName());
        }
    }

    @OnClick({R.id.rl_basket})
    public void onBtnBasketClick() {
        // The global flag selects which bag screen opens; both get this fragment's container and
        // are placed on the back stack.
        if(AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        } else {
            MyBagMainFragment fragment = new MyBagMainFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListEvent(ProductListResultEvent event) {
        LogUtil.logDebug("BrandLandingFragment", "ProductListResultEvent :" + event.getSuccess());
        // Every product list event hides the loader and rebuilds the page, including failed
        // events.
        hideLoading();
        updateBrandLanding(event);
    }

    /**
     * POSTING runs this on the thread that posted the cart event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent event) {
        if (event.getSuccess()) {
            // The shared badge count is updated first, so other screens reading
            // AppState.cartBadgeCount get the new total.
            AppState.cartBadgeCount = event.getCartResponse().getTotalUnitCount();
            setBasketCount(AppState.cartBadgeCount,tvBasketCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void youTubeFullScreenEvent(YouTubeFullScreenEvent event){
        // Only requests for this fragment's own container open the full-screen player, so the same
        // event posted for another tab is ignored.
        if(event.getContainerId() == containerId){
            FullScreenYoutubeFragment fullScreenYoutubeFragment = new FullScreenYoutubeFragment();
            event.getContainerId();
            fullScreenYoutubeFragment.videoId = event.getUrl();
            placeFragmentWithBackStack(fullScreenYoutubeFragment, containerId);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageChangeEvent(HandlePageChangeEvent event){
        // Containers are compared after CommonUtils.resolveContainerId maps both ids, so two raw
        // ids that map to the same container count as a match.
        if(event.getContentType() != null && CommonUtils.resolveContainerId(event.getContainerId()) == CommonUtils.resolveContainerId(containerId)){

            LogUtil.log("brand landing item onClick" + event.getContentType());

            handlePatternPageChange(event, containerId, basePath, pageName);
        } else {
            LogUtil.log("not in brand landing");
        }
    }


    public void refreshLanding() {

        // The logo area is shown only when the brand has a non-empty small-logo path. Glide loads
        // that path appended to the store host and shows the default product image while it loads.
        if(landingResponse != null && landingResponse.getBrand() != null && !TextUtils.isEmpty(landingResponse.getBrand().getSmallLogo())) {
            rl_brand_img.setVisibility(View.VISIBLE);
            LogUtil.log("url:https://www.store.example" + landingResponse.getBrand().getSmallLogo());
            GlideApp.with(getContext()).load("https://www.store.example" + landingResponse.getBrand().getSmallLogo())
                    .placeholder(R.mipmap.lorrevo_default_product_image).into(iv_brand_img);
        } else {
            rl_brand_img.setVisibility(View.GONE);
        }

        // A new helper is built over ll_component_list on every refresh, so it always works from
        // the current landingResponse and container.
        componentManager = new LandingComponentViewHelper(getSupportFragmentManager(), getContext(), containerId, "brand_landing", ll_component_list, landingResponse);
        if (componentManager != null) {
            componentManager.setItemCount(totalResults);
        }
        // The item count and the brand name slug are handed over before bindContentSlots runs, and
        // the slots are then built from landingResponse.
        componentManager.setLandingSlug(landingResponse.getBrand().getName());
        componentManager.bindContentSlots();

    }

    public void updateBrandLanding(ProductListResultEvent event) {

        if(landingResponse != null && landingResponse.getBrand() != null && !TextUtils.isEmpty(landingResponse.getBrand().getSmallLogo())) {
            rl_brand_img.setVisibility(View.VISIBLE);
            LogUtil.log("url:https://www.store.example" + landingResponse.getBrand().getSmallLogo());
            GlideApp.with(getContext()).load("https://www.store.example" + landingResponse.getBrand().getSmallLogo())
                    .placeholder(R.mipmap.lorrevo_default_product_image).into(iv_brand_img);
        } else {
            rl_brand_img.setVisibility(View.GONE);
        }

        componentManager = new LandingComponentViewHelper(getSupportFragmentManager(), getContext(), containerId, "brand_landing", ll_component_list, landingResponse);
        // totalResults changes only for a successful event with the matching event id; any other
        // event leaves the count from before and passes no count to the new helper.
        if (event.getSuccess() && event.getEventId() == 1007) {
            totalResults = event.getResultResponse().getPagination().getTotalNumberOfResults();
            if (componentManager != null) {
                componentManager.setItemCount(totalResults);
            }

        }

        // The slots are bound only when landing data exists; without it the new helper is created
        // but never bound.
        if (landingResponse != null) {
            componentManager.setLandingSlug(landingResponse.getBrand().getName());
            componentManager.bindContentSlots();
        }
    }





}
