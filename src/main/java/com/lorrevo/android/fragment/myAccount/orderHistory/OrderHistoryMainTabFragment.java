/*
 * Hosts the order history tabs inside a tab container and routes taps from the order list to
 * follow-up screens. onResume sets up the toolbar and, the first time only, a pager of child
 * fragments tied to the tab layout. List clicks arrive as event-bus events. An item click opens
 * the details screen at once, while reorder, review and inquiry clicks first set awaitingDetails
 * and request the order's details, tagged with a type string. The details reply is then routed by
 * that type to the matching screen, and the flag is cleared.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.adapter.StorePurchasePagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.myAccount.ratingAndReview.OrderAddReviewDetailsFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterAddReviewClickEvent;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterInqueryClickEvent;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterItemClickEvent;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterReorderClickEvent;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterStoreItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.OrderHistoryDetailsResponseEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单历史
 */
public class OrderHistoryMainTabFragment extends BaseFragment {

    /**
     * Inflated once in onCreateView and reused afterwards.
     */
    View rootView;
    /**
     * Created once in setupViewPager and kept, so repeated onResume calls do not rebuild the
     * pager.
     */
    StorePurchasePagerAdapter pagerAdapter;

    /**
     * When true, setupToolbar does not show the footer.
     */
    public boolean isEmbedded;

    String trackingTag = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;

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

    @BindView(R.id.tTab)
    TabLayout tTab;

    @BindView(R.id.vpList)
    ViewPager vpList;

    /**
     * Container id for every fragment this screen pushes, and the isTopFragment key in
     * setMenuVisibility.
     */
    public int tabPosition;

    /**
     * Order number from the last inquiry click, handed on to the inquiry fragment when its details
     * arrive.
     */
    private String orderNumber;

    /**
     * Called on each onResume, so the listeners and the basket count are refreshed each time the
     * screen comes back.
     */
    public void setupToolbar(){
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.order_history_page_title));
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(v -> {

            // AppState.autoRefreshEnabled picks which bag screen opens; both go on the back stack
            // in this tab's container.
            if(AppState.autoRefreshEnabled){
                MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
                fragment.containerId = tabPosition;
                placeFragmentWithBackStack(fragment, tabPosition);
            }else {
                MyBagMainFragment fragment = new MyBagMainFragment();
                fragment.containerId = tabPosition;
                placeFragmentWithBackStack(fragment, tabPosition);
            }
        });

        // The badge shows the count held in AppState at the time of resume.
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);

        if(!isEmbedded){
            showFooter();
        }
    }

    public void setupViewPager(){
        // The null check lets the body run only the first time; the adapter uses the child
        // fragment manager, so the pages belong to this fragment.
        if(pagerAdapter == null) {
            pagerAdapter = new StorePurchasePagerAdapter(getActivity(), getChildFragmentManager(), tabPosition);
            vpList.setAdapter(pagerAdapter);
            tTab.setupWithViewPager(vpList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_main_tab_layout, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }



    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryListRecyclerViewAdapterItemClickEvent event){

        // Item clicks skip the details request and open the details fragment directly with the
        // order code.
        OrderHistoryDetailsFragment fragment = new OrderHistoryDetailsFragment();
        fragment.orderNumber = event.getOrder().getCode();
        fragment.containerId = tabPosition;
        event.getStatusDisplay();
        placeFragmentWithBackStack(fragment, tabPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryListRecyclerViewAdapterStoreItemClickEvent event){


    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        String statusUrl = baseUrl + "/order-history";
        AnalyticsTracker.trackScreenView(getActivity(), trackingTag, statusUrl);

        setupToolbar();

        setupViewPager();
    }



    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            if(isTopFragment(tabPosition))
                onResume();
        }
    }

    /**
     * True from a reorder, review or inquiry click until its details reply is handled; a details
     * event that arrives while this is false only hides the loading indicator.
     */
    boolean awaitingDetails = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryDetailsResponseEvent event){
        // Hidden before the flag check, so any details reply closes the loading indicator.
        hideLoading();

        if(awaitingDetails) {
            if (event.getSuccess()) {
                LogUtil.logDebug("BaseFragment", "getType:" + event.getType());
                // The type is the string the click handler passed to getOrderHistoryDetails; e.g.
                // an inquiry click sends "go_to_inquery" and lands in the third case. A type that
                // matches no case opens nothing but still clears the flag.
                switch (event.getType()) {

                    case "go_to_reorder":


                        OrderHistoryReorderFragment reorderFragment = new OrderHistoryReorderFragment();
                        reorderFragment.orderDetails = event.getOrderHistoryDetailsResponse();
                        reorderFragment.fragmentId = tabPosition;
                        placeFragmentWithBackStack(reorderFragment, tabPosition);
                        break;

                    case "go_to_order_review":
                        OrderAddReviewDetailsFragment orderAddReviewDetailsFragment = new OrderAddReviewDetailsFragment();
                        orderAddReviewDetailsFragment.orderDetails = event.getOrderHistoryDetailsResponse();
                        placeFragmentWithBackStack(orderAddReviewDetailsFragment, tabPosition);
                        break;

                    case "go_to_inquery":
                        OrderHistoryInqueryFragment inqueryFragment = new OrderHistoryInqueryFragment();
                        // The inquiry fragment needs orderDetails, tabPosition and orderNumber set
                        // before it resumes, since its populateView reads them.
                        inqueryFragment.orderDetails = event.getOrderHistoryDetailsResponse();
                        inqueryFragment.tabPosition = tabPosition;
                        inqueryFragment.orderNumber = orderNumber;
                        placeFragmentWithBackStack(inqueryFragment, inqueryFragment.tabPosition);
                        break;
                }


            } else {
                // A failure shows the error dialog and opens no screen.
                showErrorDialog(event.getErrorType(), event.getErrorCode(),"",event.getMessage(), getString(R.string.btn_dismiss));
            }
            // Cleared after success or failure, so only one reply is acted on per click.
            awaitingDetails = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryListRecyclerViewAdapterReorderClickEvent event){
        // The flag is set before the request so that the reply is not ignored.
        awaitingDetails = true;

        showLoading();
        WebServiceModel.getInstance(getActivity()).getOrderHistoryDetails(event.getOrder().getCode(), "go_to_reorder");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryListRecyclerViewAdapterAddReviewClickEvent event){
        awaitingDetails = true;

        showLoading();
        WebServiceModel.getInstance(getActivity()).getOrderHistoryDetails(event.getOrder().getCode(), "go_to_order_review");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryListRecyclerViewAdapterInqueryClickEvent event){
        awaitingDetails = true;

        // The value stored here is the event's order number, while the request itself uses the
        // order's code.
        orderNumber = event.getOrderNumber();
        showLoading();
        WebServiceModel.getInstance(getActivity()).getOrderHistoryDetails(event.getOrder().getCode(), "go_to_inquery");
    }



}
