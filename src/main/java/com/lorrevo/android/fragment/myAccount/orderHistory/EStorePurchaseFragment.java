/*
 * Shows the user's e-store order history as a paged list with a search box, backed by
 * WebServiceModel requests whose replies come back as EventBus events on the main thread.
 * onCreateView builds the view once, wires the search box, shows the empty state, then requests
 * page 0. The OrderHistoryResponseEvent handler replaces or appends orders and pushes them to the
 * adapter. A LoadMoreOrderHistoryEvent schedules the next page if one exists. Pressing Enter in
 * the search box requests one order's details, and a successful reply tagged go_to_order_detail
 * opens OrderHistoryDetailsFragment in containerId.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.OrderHistoryListRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.LoadMoreOrderHistoryEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.OrderHistoryDetailsResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.OrderHistoryResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared state (orders, pagination, reLoad) is touched only on the main thread: every subscriber
 * uses ThreadMode.MAIN, and the delayed page request runs on a Handler created from one of them.
 */
public class EStorePurchaseFragment extends BaseFragment {

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Inflated once and kept. While it is non-null, onCreateView returns it as is, so binding,
     * listeners and the page-0 request run only on the first call for this fragment instance.
     */
    View rootView;

    @BindView(R.id.rlNoOrders)
    RelativeLayout rlNoOrders;

    @BindView(R.id.tvNoOrders)
    TextView tvNoOrders;

    @BindView(R.id.btnEdtClose)
    ImageView btnEdtClose;

    /**
     * Posts a SwitchContainerEvent for container tab 1 on the app-wide bus; whichever subscriber
     * handles that event decides what tab 1 shows.
     */
    @OnClick(R.id.btnStartShopping)
    public void onStartShopping() {
        SwitchContainerEvent event = new SwitchContainerEvent();
        event.setContainerTab(1);
        MyApplication.getInstance().eventBus.post(event);
    }

    /**
     * Clearing the text also fires the TextWatcher, which hides the button for an empty box, so
     * both paths leave it invisible.
     */
    @OnClick(R.id.btnEdtClose)
    public void btnEdtCloseClick() {
        edtSearch.setText("");
        btnEdtClose.setVisibility(View.INVISIBLE);
    }
    /* Estore */
    OrderHistoryListRecyclerViewAdapter adapter;

    /**
     * Latest paging info from the server; it stays null until the first successful
     * OrderHistoryResponseEvent.
     */
    OrderHistoryResponse.PaginationBean pagination;

    /**
     * Orders loaded so far: page 0 replaces the list and later pages are appended. The search loop
     * also reads it to map reference numbers to order codes.
     */
    ArrayList<OrderHistoryResponse.Order> orders;

    /**
     * Set true after each successful page. getLoadMore overwrites it with the event's value and
     * clears it once it schedules the next page.
     */
    boolean reLoad = false;

    /**
     * Container view id passed to placeFragmentWithBackStack and copied into the details fragment
     * when a search opens an order.
     */
    public int containerId;

    /**
     * Starts the list from scratch: page index 0 is what makes onEvent replace the orders rather
     * than append them.
     */
    public void loadOrderHistory() {
        showLoading();

        WebServiceModel.getInstance(getActivity()).getOrderHistory("0");
    }

    public void setupSearchListener() {
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled. The matching key-up and every other key
                // return false, so the EditText still processes them.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Example: with an order whose external reference is R-1 and whose code is
                    // C-9, typing R-1 requests details for C-9. Typing C-9 matches no reference,
                    // so it is sent as typed.
                    String OrderCode = edtSearch.getText().toString();
                    // An external reference number is mapped to its order code
                    if (orders != null) {
                        for (OrderHistoryResponse.Order o : orders) {
                            if (edtSearch.getText().toString().equals(o.getExternalRefNo())) {
                                OrderCode = o.getCode();
                                break;
                            }
                        }
                    }
                    // An empty box sends no request. The reply is tagged go_to_order_detail so
                    // that only this fragment's details subscriber acts on it.
                    if (!TextUtils.isEmpty(OrderCode)) {
                        WebServiceModel.getInstance(getActivity()).getOrderHistoryDetails(OrderCode, "go_to_order_detail");
                    }
                    hideKeyboard();
                    // Consuming Enter keeps the EditText from also acting on it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows the empty-state panel when orders is null or empty. It then either creates the adapter
     * on the first call or gives the existing adapter the new list and paging info.
     */
    public void refreshOrderList() {
        if (orders != null && orders.size() != 0){
            rlNoOrders.setVisibility(View.GONE);
        } else {
            rlNoOrders.setVisibility(View.VISIBLE);
        }

        // A layout manager is built on every call but is only attached when the adapter is first
        // created.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if(adapter == null){
            adapter = new OrderHistoryListRecyclerViewAdapter(getActivity(), orders, pagination);
            rvList.setLayoutManager(layoutManager);
            rvList.setHasFixedSize(true);
            rvList.setAdapter(adapter);
        } else {
            adapter.setOrdersWithPagination(orders, pagination);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoadMore(LoadMoreOrderHistoryEvent event) {
        reLoad = event.isReLoad();
        if (pagination.getCurrentPage() < pagination.getNumberOfPages() - 1 && reLoad) {
            reLoad = false;

            // The Handler is created on the main thread, so the request runs there about 1000 ms
            // later. It reads pagination when it runs, not when it is scheduled.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    WebServiceModel.getInstance(getActivity()).getOrderHistory(String.valueOf(pagination.getCurrentPage() + 1));
                }
            };

            handler.postDelayed(r, 1000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflates with the activity's inflater and attachToRoot false, so the fragment
            // manager adds the view to container itself.
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_list, container, false);
            ButterKnife.bind(this, rootView);
            edtSearch.setHint(getString(R.string.order_history_search_estore_hint));

            // Shows the clear button only while the box holds text.
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        btnEdtClose.setVisibility(View.VISIBLE);
                    } else {
                        btnEdtClose.setVisibility(View.INVISIBLE);
                    }
                }
            });

            tvNoOrders.setText(getString(R.string.order_history_no_orders));

            // Order matters: refreshOrderList runs while orders is still null, which creates the
            // adapter and shows the empty panel. Only then does loadOrderHistory show loading and
            // request page 0.
            setupSearchListener();
            refreshOrderList();
            loadOrderHistory();
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryResponseEvent event) {
        // Loading is hidden on failure too. A failed reply leaves orders, pagination and reLoad
        // unchanged.
        hideLoading();
        if (event.getSuccess()) {
            pagination = event.getOrderHistoryResponse().getPagination();
            // A page-0 reply replaces the list, dropping any earlier pages; any later page is
            // appended to the existing list.
            if (pagination.getCurrentPage() == 0) {
                orders = event.getOrderHistoryResponse().getOrders();
            } else {
                orders.addAll(event.getOrderHistoryResponse().getOrders());
            }
            refreshOrderList();
            // Marks the page as delivered, ready for the next getLoadMore.
            reLoad = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows when the fragment resumes; adapter is null only before the first
        // refreshOrderList.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryDetailsResponseEvent event) {
        // Replies with any other type tag return here, before hideLoading, so they leave this
        // screen untouched.
        if (!event.getType().equalsIgnoreCase("go_to_order_detail")) return;

        hideLoading();
        if (event.getSuccess()) {
            // Hides the empty-state panel before navigating away to the details.
            rlNoOrders.setVisibility(View.GONE);

            OrderHistoryDetailsFragment orderHistoryDetailsFragment = new OrderHistoryDetailsFragment();
            // The details fragment gets the order code from the reply and reuses this fragment's
            // container id.
            orderHistoryDetailsFragment.orderNumber = event.getOrderHistoryDetailsResponse().getCode();
            orderHistoryDetailsFragment.containerId = containerId;
            String status = event.getOrderHistoryDetailsResponse().getStatusDisplay();
            // Added to the back stack, so Back returns here; because rootView is cached, the list
            // reappears as it was.
            placeFragmentWithBackStack(orderHistoryDetailsFragment, containerId);
        } else {
            // On failure, shows a dialog with the reply's error type, code and message and a
            // dismiss button; the list is left as it was.
            showErrorDialog(event.getErrorType(), event.getErrorCode(),"",
                    event.getMessage(), getString(R.string.btn_dismiss_cap));
        }
    }
}
