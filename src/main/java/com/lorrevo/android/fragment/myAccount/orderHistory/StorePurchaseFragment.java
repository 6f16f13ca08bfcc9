/*
 * Shows store purchase history as a list that can be searched by order number. The first time the
 * fragment becomes menu-visible, it shows loading and asks WebServiceModel for the data. The
 * answer comes back on the main thread as a StoreOrderHistoryResponseEvent, and onEvent caches it,
 * keeps the order list and rebuilds the adapter. The cached event decides whether a later
 * visibility change fetches again or re-shows the stored error, and the search box filters the
 * kept list without changing it.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.OrderHistoryListClickCollectRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.StoreOrderHistoryResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryStoreOrderResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorePurchaseFragment extends BaseFragment {

	@BindView(R.id.edtSearch)
	EditText edtSearch;

	@BindView(R.id.rvList)
	RecyclerView rvList;

	@BindView(R.id.rlNoOrders)
	RelativeLayout rlNoOrders;

	@BindView(R.id.tvNoOrders)
	TextView tvNoOrders;

	OrderHistoryListClickCollectRecyclerViewAdapter adapter;

	View rootView;

	/**
	 * Full order list from the last successful response; the search filter reads it but builds its
	 * own result list.
	 */
	ArrayList<OrderHistoryStoreOrderResponse> orderHistoryList;

	/**
	 * Last response received, or null until the first answer arrives; setMenuVisibility uses it to
	 * decide whether to send a request.
	 */
	StoreOrderHistoryResponseEvent storeOrderHistoryEvent;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated and bound once and then reused, so coming back to this
		// fragment skips binding, search setup and list setup.
		if (rootView == null) {
			rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_list, container, false);
            ButterKnife.bind(this, rootView);
            edtSearch.setHint(getString(R.string.order_history_search_store_hint));
            tvNoOrders.setText(getString(R.string.order_history_no_orders));
			initSearch();
			initList();

		}
		return rootView;
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		if (menuVisible) {
			// A request goes out while no answer is stored. After a success, becoming visible
			// again does nothing; after a failure, the stored error dialog is shown again.
			if (storeOrderHistoryEvent == null) {
				showLoading();
				WebServiceModel.getInstance(getActivity()).getStoreOrdersHistory();
			} else if (storeOrderHistoryEvent != null && !storeOrderHistoryEvent.getSuccess()) {
				showErrorDialog(storeOrderHistoryEvent.getErrorType(), storeOrderHistoryEvent.getErrorCode(), "", storeOrderHistoryEvent.getMessage(), getString(R.string.btn_dismiss));
			}
		}

	}

	public void initSearch() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first successful response the list is null, so typing leaves the
                // adapter untouched.
                if(orderHistoryList != null){
                    ArrayList<OrderHistoryStoreOrderResponse> searchedHistoryList = new ArrayList<>();
                    for(OrderHistoryStoreOrderResponse orderHistory : orderHistoryList){
                        // Case-sensitive substring match on the order number, and orders without a
                        // number are skipped. With text "12", an order "A123" matches and "B45"
                        // does not; empty text matches every order that has a number.
                        if(!TextUtils.isEmpty(orderHistory.getOrderNum()) && orderHistory.getOrderNum().contains(edtSearch.getText())){
                            searchedHistoryList.add(orderHistory);
                        }
                    }
                    // The adapter receives the filtered copy, while orderHistoryList keeps the
                    // full result for the next keystroke.
                    adapter.setOrders(searchedHistoryList);
                    if(searchedHistoryList.size() > 0){
                        rlNoOrders.setVisibility(View.GONE);
                    } else {
                        // With no match, the empty-state text switches from the no-orders message
                        // to the search-specific one.
                        tvNoOrders.setText(getString(R.string.order_history_search_store_no_found));
                        rlNoOrders.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
	}

	public void initList() {
		// Runs from onCreateView while the list is still null, which shows the empty state, and
		// again from onEvent once orders exist.
		if(orderHistoryList == null || orderHistoryList.size() == 0){
			rlNoOrders.setVisibility(View.VISIBLE);
		} else {
			rlNoOrders.setVisibility(View.GONE);
		}
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

		// A new adapter is created on each call and given the list currently held in
		// orderHistoryList.
		adapter = new OrderHistoryListClickCollectRecyclerViewAdapter(getActivity(), orderHistoryList);

		rvList.setLayoutManager(linearLayoutManager);
		rvList.setHasFixedSize(true);
		rvList.setAdapter(adapter);
	}

	@OnClick public void onStartShopping() {
		SwitchContainerEvent event = new SwitchContainerEvent();
		// Posts a SwitchContainerEvent for tab index 1 on the app-wide event bus; whatever
		// subscribes to that event decides what the index selects.
		event.setContainerTab(1);
		MyApplication.getInstance().eventBus.post(event);
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(StoreOrderHistoryResponseEvent event) {
		hideLoading();
		// The event is stored before branching, so setMenuVisibility treats a failed answer as
		// received and does not request again.
		storeOrderHistoryEvent = event;
		if(event.getSuccess()) {
			orderHistoryList = event.getOrderHistoryStoreOrderResponse();
			// A successful but empty answer keeps the old adapter and only reveals the empty-state
			// layout.
			if(orderHistoryList == null || orderHistoryList.size() <= 0){
				rlNoOrders.setVisibility(View.VISIBLE);
			} else {
				initList();
				if (!TextUtils.isEmpty(edtSearch.getText())) {
					// Setting the search text to itself fires afterTextChanged, so the fresh list
					// is filtered by whatever was typed before the response arrived; the cursor is
					// then put back at the end.
					edtSearch.setText(edtSearch.getText().toString());
					edtSearch.setSelection(edtSearch.getText().length());
				}
			}
		} else {
			showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
		}
	}
}
