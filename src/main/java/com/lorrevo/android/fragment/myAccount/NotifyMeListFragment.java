/*
 * Shows the notify-me product list with a toolbar, basket badge and empty state, and removes an
 * item when a ProductListDeleteOnClickEvent arrives. onResume calls refreshView, which shows
 * loading and asks WebServiceModel for the list. The GetNotifyMeListEvent handler then either
 * builds the list through showProducts or shows the not-found view. A remove reply refetches the
 * list once the shared AppState.recallCount drops to zero. The adapter is registered on the app
 * event bus while the fragment is resumed, and a new one replaces it on every list load.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ProductListDeleteOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetNotifyMeListEvent;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeRemoveEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyMeListFragment extends BaseFragment {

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
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvNotifyMe)
    RecyclerView rvNotifyMe;
    @BindView(R.id.tv_item_number)
    TextView tv_item_number;

    @BindView(R.id.vItemNotFound)
    View vItemNotFound;

    /**
     * Analytics content type and page-path prefix; showProducts also hands both to the adapter as
     * its category name and list title.
     */
    public String screenName = AnalyticsTracker.myAccountContentType;
    public String pathPrefix = AnalyticsTracker.myAccountPageName;

    /**
     * Container view id that the basket and edit screens are placed into. It is not read from
     * arguments here, so whoever creates this fragment must set it before those buttons are used.
     */
    public int containId;

    ProductHorizontalItemRecyclerViewAdapter adapter;

    @OnClick(R.id.ivBtnBack)
    public void onBackBtnClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.rl_basket)
    public void onBtnBasketClick() {

        // AppState.autoRefreshEnabled picks the one-page bag screen over the classic bag screen.
        // Either way the new fragment reuses containId as its container and is added to the back
        // stack.
        if(AppState.autoRefreshEnabled)
        {
            MyBagOnePageMainFragment fragment =new MyBagOnePageMainFragment();
            fragment.containerId = containId;
            placeFragmentWithBackStack(fragment, fragment.containerId);

        }else{
            MyBagMainFragment fragment = new MyBagMainFragment();
            fragment.containerId = containId;
            placeFragmentWithBackStack(fragment, fragment.containerId);
        }
    }

    @OnClick({R.id.ivEdit, R.id.tvRight})
    public void edit() {

        NotifyMeListEditFragment fragment = new NotifyMeListEditFragment();
        Bundle args = new Bundle();
        // The container id is passed as a string under the CONTAIN_ID key, not as an int.
        args.putString("CONTAIN_ID", String.valueOf(containId));
        fragment.setArguments(args);

        placeFragmentWithBackStack(fragment, containId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_notify_me_list_layout, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GetNotifyMeListEvent event) {

        // Every list response ends the loading shown by refreshView or by a delete click, whatever
        // its outcome.
        hideLoading();

        if (event.getSuccess()) {
            // A non-empty list shows the rows, the edit icon and a count label: 3 products give "3
            // " followed by the product_list_item_replace string. An empty list and a failed
            // request both fall back to the not-found view with the edit icon hidden.
            if (event.getProducts().size() > 0) {
                showProducts(event.getProducts());
                ivEdit.setVisibility(View.VISIBLE);
                vItemNotFound.setVisibility(View.GONE);
                rvNotifyMe.setVisibility(View.VISIBLE);
                tv_item_number.setVisibility(View.VISIBLE);
                tv_item_number.setText(String.valueOf(event.getProducts().size()) +
                        " " + getString(R.string.product_list_item_replace));
            } else {
                ivEdit.setVisibility(View.GONE);
                vItemNotFound.setVisibility(View.VISIBLE);
                rvNotifyMe.setVisibility(View.GONE);
                tv_item_number.setVisibility(View.GONE);
            }
        } else {

            ivEdit.setVisibility(View.GONE);
            vItemNotFound.setVisibility(View.VISIBLE);
            rvNotifyMe.setVisibility(View.GONE);
            tv_item_number.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering the adapter while paused keeps it from handling bus events off screen;
        // onResume registers the same adapter again.
        if (adapter != null) {
            MyApplication.getInstance().unregisterFromEventBus(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A screen view is tracked on every resume under the path pathPrefix + "/notify-me".
        String pathStr = pathPrefix + "/notify-me";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, pathStr);

        // Re-registers the adapter kept from the last load. refreshView then requests a fresh
        // list, and the adapter is replaced when that list arrives.
        if (adapter != null) {
            MyApplication.getInstance().registerToEventBus(adapter);
        }

        refreshView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyMeRemoveEvent event) {

        // The shared counter is lowered on every remove response, success or failure. A refetch
        // happens only when a success brings it to zero or below: from 2, the first success leaves
        // 1 and does nothing, and the second reaches 0 and reloads the list. Resetting it to 0
        // keeps a negative value from carrying over to later removals.
        AppState.recallCount -= 1;

        if (event.getSuccess()) {

            if (AppState.recallCount <= 0) {
                WebServiceModel.getInstance(getActivity()).getNotifyMeList();
                AppState.recallCount = 0;
            }
        } else {
            // A failure makes no refetch, so the loading started by the delete click is hidden
            // here before the error dialog.
            hideLoading();
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Resets the toolbar state on each call. ivEdit is made visible here, and the list handler
     * hides it again if the list turns out empty.
     */
    public void refreshView() {
        ivBtnBack.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        rl_basket.setVisibility(View.VISIBLE);
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        tvTitle.setText(getString(R.string.notify_me_title));
        ivEdit.setVisibility(View.VISIBLE);

        showFooter();
        showLoading();
        WebServiceModel.getInstance(getActivity()).getNotifyMeList();
    }

    public void showProducts(ArrayList<Product> products) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // Tick and impression analytics are sent only for a non-empty list, both under the same
        // carrousel list name.
        if (products != null && products.size() > 0) {
            AnalyticsTracker.trackProductListEvent(
                    MyApplication.getInstance().getBaseContext(),
                    products,
                    AnalyticsTracker.productTickEvent,
                    "carrousel_my-account/notify-me");

            AnalyticsTracker.trackProductListEvent(
                    MyApplication.getInstance().getBaseContext(),
                    products,
                    AnalyticsTracker.productImpressionEvent,
                    "carrousel_my-account/notify-me");
        }

        // The previous adapter is unregistered before it is replaced, so only the current one
        // receives bus events.
        if (adapter != null) {
            MyApplication.getInstance().unregisterFromEventBus(adapter);
        }
        adapter = new ProductHorizontalItemRecyclerViewAdapter(getActivity(), products, 3);
        MyApplication.getInstance().registerToEventBus(adapter);
        adapter.swipeEnabled = true;

        // The swipe-hint flag defaults to true when nothing is stored and is saved as false as
        // soon as it is used. Only a load that still finds it true shows the hint.
        Boolean hintPending = Hawk.get(AppState.notifyItemSwipeEvent, true);

        if (hintPending) {
            adapter.hintPending = true;
            Hawk.put(AppState.notifyItemSwipeEvent, false);
        }

        adapter.hasMore = false;
        adapter.listTitle = pathPrefix;
        adapter.categoryName = screenName;

        //Line separator
        BottomLineItemDecoration bottomLineItemDecoration = new BottomLineItemDecoration(getContext(), getResources().getColor(R.color.watson_sub_grey), 1.0f);
        // The separator is added only while the list has no decoration, so repeated loads do not
        // stack lines.
        if (rvNotifyMe.getItemDecorationCount() == 0) {
            rvNotifyMe.addItemDecoration(bottomLineItemDecoration);
        }

        rvNotifyMe.setLayoutManager(linearLayoutManager);
        rvNotifyMe.setHasFixedSize(true);
        rvNotifyMe.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent event) {

        if (event.getSuccess()) {
            // A successful cart response updates the shared badge count as well as this screen's
            // basket label.
            AppState.cartBadgeCount = event.getCartResponse().getTotalUnitCount();
            setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDeleteOnClickEvent(ProductListDeleteOnClickEvent event) {

        // A delete click shows loading and sends the remove request; the reply arrives as
        // NotifyMeRemoveEvent.
        showLoading();
        WebServiceModel.getInstance(getActivity()).notifyMeRemove(event.getProductId());

    }

}
