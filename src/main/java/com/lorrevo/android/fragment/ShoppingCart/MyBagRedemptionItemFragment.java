/*
 * Shows the redemption products for the cart and sends the entries and quantities selected in the
 * adapter to the cart in one request. Each onResume tracks the screen, shows a loading indicator
 * and requests the products. The response arrives as a bus event, and a successful, non-empty
 * result builds a new adapter for rvList. Adapter confirm events update the button label, and the
 * add-to-bag response either closes the screen or shows an error dialog.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.QueueItState;
import com.lorrevo.android.adapter.MyBagRedemptionItemsRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddMultipleProductsFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.AdjustQuantityInCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetCartRedemptionProductsResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBagRedemptionItemFragment extends BaseFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.btnAddToBag)
    GeneralButton btnAddToBag;

    /**
     * Analytics screen name and the base of the path tracked in onResume.
     */
    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;

    /**
     * Read from the "containerID" argument and passed through CommonUtils.fromContainerId to each
     * new adapter.
     */
    int containerId;
    /**
     * Null until the first successful, non-empty load. Every such load replaces it, so selections
     * held by the previous adapter are no longer used.
     */
    MyBagRedemptionItemsRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_bag_redemption_item_layout, container, false);
        ButterKnife.bind(this, view);
        // Bundle.getInt returns 0 when the key is absent, but getArguments() must be non-null, so
        // the fragment has to be created with an arguments bundle.
        containerId = getArguments().getInt("containerID");

        rvList.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        String path = baseUrl + "/cart-level-redemption";

        AnalyticsTracker.trackScreenView(getActivity(), screenName, path);
        hideFooter();
        // Runs on every resume, so returning to this screen refetches the products and rebuilds
        // the list.
        loadRedemptionItems();

        onResumeExtra();
    }

    /**
     * Empty hook that runs last in onResume, after the load request has gone out; a subclass can
     * override it.
     */
    public void onResumeExtra() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void AdapterUpdateEvent(RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent redemptionItemsAdapterNumberPickerConfirmBtnClickEvent) {
        // Example: with a selected quantity of 3, the button reads the add-to-bag text followed by
        // " (3)". A quantity of zero restores the plain text.
        if (adapter.getSelectedQuantity() > 0) {
            btnAddToBag.setText(getString(R.string.mybag_redemptionItems_button_addToBag) + " (" + adapter.getSelectedQuantity() + ")");
        } else {
            btnAddToBag.setText(getString(R.string.mybag_redemptionItems_button_addToBag));
        }
    }

    public void showRedemptionItems(ArrayList<CartRedemptionProductsResponse> cartRedemptionProductsResponse) {
        adapter = new MyBagRedemptionItemsRecyclerViewAdapter(MyBagRedemptionItemFragment.this, cartRedemptionProductsResponse, CommonUtils.fromContainerId(containerId));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.refresh(true);
        rvList.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on updates.
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void adjustQuantityInCartEvent(AdjustQuantityInCartResponseEvent e) {
        hideLoading();
        // Only a successful quantity change triggers the QUEUE_IT_GET_CART_NORMAL request; a
        // failure just hides the loading indicator.
        if (e.getSuccess()) {
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AddMultipleProductsFromCartResponseEvent addMultipleProductsFromCartResponseEvent) {
        hideLoading();
        // On success the screen closes through onBackPressed. On failure it stays open and shows
        // the event's error type, code and message with a dismiss button.
        if (addMultipleProductsFromCartResponseEvent.getSuccess()) {
            onBackPressed();
        } else {
            showErrorDialog(addMultipleProductsFromCartResponseEvent.getErrorType(), addMultipleProductsFromCartResponseEvent.getErrorCode(), "", addMultipleProductsFromCartResponseEvent.getMessage(),
                    getString(R.string.btn_dismiss));
        }
    }

    @OnClick
    public void btnAddToBagOnClick() {
        // Without an adapter nothing has been listed yet, so the click is ignored and no loading
        // indicator appears.
        if (adapter == null) {
            return;
        }
        // The loading indicator shown here stays until one of the response handlers above calls
        // hideLoading.
        showLoading();
        WebServiceModel.getInstance(getActivity()).addBatchProductToCartByEntry(adapter.getSelectedEntries(), adapter.getSelectedQuantities());
    }

    public void loadRedemptionItems() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getCartRedemptionProducts();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getCartRedemptionProductsEvent(GetCartRedemptionProductsResponseEvent getCartRedemptionProductsResponseEvent) {
        hideLoading();
        // A failed call or an empty list leaves any existing list and adapter unchanged and shows
        // no message.
        if (getCartRedemptionProductsResponseEvent.getSuccess() &&
            getCartRedemptionProductsResponseEvent.getCartRedemptionProductsResponse().size() > 0) {
            showRedemptionItems(getCartRedemptionProductsResponseEvent.getCartRedemptionProductsResponse());
        }
    }

    @OnClick
    public void ivBtnBackOnClick() {
        onBackPressed();
    }
}
