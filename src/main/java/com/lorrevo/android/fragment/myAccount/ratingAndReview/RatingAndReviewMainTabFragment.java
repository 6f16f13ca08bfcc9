/*
 * Shows the signed-in user's rating-and-review area as a tab pager fed by two lists, the rated
 * products and the order history entries, each fetched by its own web request. Both requests start
 * together, and their results come back as event-bus events in either order. Each success is
 * stored in its field, and the tabs are bound only once both fields hold a list. The fragment
 * keeps those lists and its view across resumes, so a later resume rebinds without fetching again.
 * Click events from the two tab lists open product detail or add-review screens in the container
 * given by containerId.
 */
package com.lorrevo.android.fragment.myAccount.ratingAndReview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.adapter.RatingReviewPagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.GivenReviewListRecyclerViewAdapterOnClickEvent;
import com.lorrevo.android.rest.updateEvent.PendingReviewListRecyclerViewAdapterOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductRatingListResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.RatedProductListResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.rest.lorrevo.response.RatedProductListResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RatingAndReviewMainTabFragment extends BaseFragment {

    /**
     * Inflated once and kept, so a fragment that goes back onto the screen reuses the same views
     * and keeps the adapter's state.
     */
    View rootView;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tTab)
    TabLayout tTab;
    @BindView(R.id.vpList)
    ViewPager vpList;

    RatingReviewPagerAdapter pagerAdapter;
    /**
     * Stays null until a successful rated-product event arrives; a null here or in the order list
     * blocks tab binding.
     */
    ArrayList<RatedProductListResponse> ratedProductListResponses;

    ArrayList<OrderHistoryDetailsResponse> orderHistoryDetailsResponses;

    /**
     * Set by whoever places this fragment; every screen opened from here is placed into this same
     * container with a back-stack entry.
     */
    public int containerId;

    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A cached view skips both inflation and ButterKnife binding, so the views are bound only
        // once for the lifetime of the cached view.
        if (rootView == null) {
            rootView = getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.fragment_rating_n_review_main_tab_layout, container, false);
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

        // The path is the account base path with "/rating-reviews" added.
        String path = baseUrl + "/rating-reviews";
        AnalyticsTracker.trackScreenView(this.getActivity(), screenName, path);
        setupToolbar();


        // A resume with either list missing starts both requests. Later resumes rebind the lists
        // already held, with no new request.
        if (ratedProductListResponses == null || orderHistoryDetailsResponses == null) {
            loadReviewData();
        } else {
            bindTabs(ratedProductListResponses, orderHistoryDetailsResponses);
        }


    }

    public void setupToolbar() {
        showFooter();
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.rating_n_review_title));
        ivBtnBack.setVisibility(View.VISIBLE);
        // Back goes through onBackPressed rather than a fixed screen, so it returns to whatever
        // screen placed this fragment.
        ivBtnBack.setOnClickListener(v -> onBackPressed());
    }

    public void loadReviewData() {
        // The loading indicator stays up until both lists have arrived or either request fails.
        showLoading();
        WebServiceModel.getInstance(getActivity()).getRatedProductList();
        WebServiceModel.getInstance(getActivity()).getProductRatingList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RatedProductListResponseEvent event) {
        if (event.getSuccess()) {
            // A success stores its list even if the other request has already failed, so a later
            // success can still complete the pair.
            this.ratedProductListResponses = event.getRatedProductListResponses();
            // Binds only when this event completes the pair; the order that arrives second is the
            // one that binds.
            if (ratedProductListResponses != null && orderHistoryDetailsResponses != null) {
                hideLoading();
                bindTabs(ratedProductListResponses, orderHistoryDetailsResponses);
            }
        } else {
            // On failure the indicator is hidden and an error dialog appears, and the list field
            // keeps any value it held before.
            LogUtil.logDebug("RatedProductListResponseEvent", "RatedProductListResponseEvent");
            hideLoading();
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PendingReviewListRecyclerViewAdapterOnClickEvent event) {
        // Tracks a separate order-details path before the product screen opens.
        String path = baseUrl + "/rating-reviews/order-details";
        AnalyticsTracker.trackScreenView(this.getActivity(), screenName, path);

        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        // The factory is called on a new instance and given the container and product id, with an
        // empty third argument.
        ProductDetailFragment fragment = productDetailFragment.newInstance(containerId, event.getProductId(), "");

        placeFragmentWithBackStack(fragment, containerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GivenReviewListRecyclerViewAdapterOnClickEvent event) {
        OrderAddReviewDetailsFragment fragment = new OrderAddReviewDetailsFragment();
        // The chosen order entry is passed by setting a field on the new fragment before it is
        // placed.
        fragment.orderDetails = event.getOrderHistoryDetailsResponse();

        placeFragmentWithBackStack(fragment, containerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductRatingListResponseEvent event) {
        if (event.getSuccess()) {
            // Mirrors the rated-product handler: the list is stored, and the tabs bind once the
            // rated list is present too.
            this.orderHistoryDetailsResponses = event.getOrderHistoryDetailsResponses();
            if (ratedProductListResponses != null && orderHistoryDetailsResponses != null) {
                hideLoading();
                bindTabs(ratedProductListResponses, orderHistoryDetailsResponses);
            }
        } else {
            LogUtil.logDebug("ProductRatingListResponseEvent", "ProductRatingListResponseEvent:");
            hideLoading();
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    public void bindTabs(ArrayList<RatedProductListResponse> ratedProductListResponses, ArrayList<OrderHistoryDetailsResponse> orderHistoryDetailsResponses) {
        if (pagerAdapter == null) {
            // The adapter is created only on the first bind and reused after that, so the child
            // fragment manager keeps its pages.
            pagerAdapter = new RatingReviewPagerAdapter(getActivity(), getChildFragmentManager(), ratedProductListResponses, orderHistoryDetailsResponses);
        }
        // New lists are pushed into the adapter on every call, including the first, which already
        // received them in the constructor.
        pagerAdapter.updateLists(ratedProductListResponses, orderHistoryDetailsResponses);
        vpList.setAdapter(pagerAdapter);
        // The adapter is set again and the tabs are linked to the pager again, so the tab strip is
        // rebuilt from the adapter after each resume.
        tTab.setupWithViewPager(vpList);

    }


}
