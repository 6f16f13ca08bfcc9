/*
 * Edit mode loads the notify-me list on every resume and rebuilds the checkbox adapter from each
 * successful answer. The adapter is subscribed to the event bus only while the screen is resumed.
 * Checkbox clicks come back as ProductListCheckBoxClickEvent, which refreshes the selected count
 * and the select-all tick. Delete and add-to-bag both act on adapter.getSelectedProducts(). Either
 * action returns to the list, and an empty list also sends the user straight back.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.GetNotifyMeListEvent;
import com.lorrevo.android.rest.lorrevo.response.MiniEntry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.updateEvent.ProductListCheckBoxClickEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edit mode of the notify-me list, opened from NotifyMeListFragment with the container id as a
 * String under "CONTAIN_ID". The products come with checkboxes; the checked ones can be removed
 * from the list or added to the bag together.
 */
public class NotifyMeListEditFragment extends BaseFragment {

    RecyclerView rvNotifyMe;
    TextView tv_item_number;
    TextView tvTopBarItems;
    ImageView imgSelectAll;

    /**
     * Null until the first successful list answer. Every handler that reads it checks for null
     * first.
     */
    ProductHorizontalItemRecyclerViewAdapter adapter;
    ArrayList<Product> products;
    int containId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_notify_me_list_edit_layout, container, false);
        rvNotifyMe = rootView.findViewById(R.id.rvNotifyMe);
        tv_item_number = rootView.findViewById(R.id.tv_item_number);
        tvTopBarItems = rootView.findViewById(R.id.tvTopBarItems);
        imgSelectAll = rootView.findViewById(R.id.imgSelectAll);
        rootView.findViewById(R.id.ivBtnBack).setOnClickListener(v -> onBackPressed());
        rootView.findViewById(R.id.rlSelectAll).setOnClickListener(v -> rlSelectAllOnClick());
        rootView.findViewById(R.id.ivDelete).setOnClickListener(v -> ivDeleteOnClick());
        rootView.findViewById(R.id.ivAddToCart).setOnClickListener(v -> ivAddToCartOnClick());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is subscribed only after the first list answer. Here an adapter from an
        // earlier answer is subscribed again after onPause unsubscribed it. registerToEventBus
        // does nothing if the adapter is already registered.
        if (adapter != null)
            MyApplication.getInstance().registerToEventBus(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The id is passed as a String. A missing argument reads as 0, and a value that is not
            // numeric throws NumberFormatException here.
            containId = Integer.valueOf(bundle.getString("CONTAIN_ID", "0"));
        }
        showLoading();
        // The list is fetched again on every resume. The answer arrives in onEvent.
        WebServiceModel.getInstance(getActivity()).getNotifyMeList();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null)
            MyApplication.getInstance().unregisterFromEventBus(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetNotifyMeListEvent event) {
        hideLoading();
        // A failed load keeps the previous adapter and list on screen, and only shows the error.
        if (!event.getSuccess()) {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            return;
        }
        products = event.getProducts();
        // Nothing left to edit: back to the list.
        if (products == null || products.size() == 0) {
            onBackPressed();
            return;
        }
        tv_item_number.setText(products.size() + " " + getString(R.string.product_list_item_replace));
        // The old adapter is unsubscribed before it is replaced, so only the adapter on screen
        // reacts to bus events.
        if (adapter != null)
            MyApplication.getInstance().unregisterFromEventBus(adapter);
        adapter = new ProductHorizontalItemRecyclerViewAdapter(getActivity(), products, 3);
        MyApplication.getInstance().registerToEventBus(adapter);
        // The flags are set before setAdapter, so the first layout already draws checkboxes and no
        // load-more row.
        adapter.showCheckbox = true;
        adapter.hasMore = false;
        rvNotifyMe.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvNotifyMe.setAdapter(adapter);
        // A freshly built adapter starts with nothing checked, so the select-all tick is reset to
        // match.
        imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
        updateSelectedCount();
    }

    /**
     * POSTING runs this on the thread that posted the click event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductCheckBoxClickEvent(ProductListCheckBoxClickEvent event) {
        if (adapter == null) return;
        updateSelectedCount();
        imgSelectAll.setImageResource(adapter.isAllChecked() ? R.mipmap.lorrevo_tick_selected_white : R.mipmap.lorrevo_tick_unselected_white);
    }

    public void rlSelectAllOnClick() {
        if (adapter == null) return;
        // Select-all toggles. If every product is checked, all are unchecked; if any product is
        // unchecked, all are checked. For example, with 2 of 3 checked, all 3 become checked.
        boolean checkAll = !adapter.isAllChecked();
        adapter.setAllChecked(checkAll);
        imgSelectAll.setImageResource(checkAll ? R.mipmap.lorrevo_tick_selected_white : R.mipmap.lorrevo_tick_unselected_white);
        updateSelectedCount();
    }

    /**
     * One notifyMeRemove per checked product. AppState.recallCount holds how many answers are
     * still due; NotifyMeListFragment, shown again right away, counts them down and reloads the
     * list after the last one.
     */
    public void ivDeleteOnClick() {
        // Nothing happens when no product is checked.
        if (adapter == null || adapter.getSelectedProducts().size() == 0) return;
        ArrayList<Product> selected = adapter.getSelectedProducts();
        AppState.recallCount = selected.size();
        for (Product product : selected) {
            WebServiceModel.getInstance(getActivity()).notifyMeRemove(product.getCode());
        }
        // The screen leaves at once, without waiting for the removal answers.
        onBackPressed();
    }

    /**
     * The checked products go to the bag in one batch, quantity "1" each, with "BP_" taken off
     * the code.
     */
    public void ivAddToCartOnClick() {
        if (adapter == null || adapter.getSelectedProducts().size() == 0) return;
        ArrayList<MiniEntry> entries = new ArrayList<>();
        for (Product product : adapter.getSelectedProducts()) {
            // replace drops every "BP_" in the code, not only a leading one. For example,
            // "BP_10023" becomes "10023".
            entries.add(new MiniEntry(null, product.getCode().replace("BP_", ""), "1"));
        }
        showLoading();
        WebServiceModel.getInstance(getActivity()).addBatchProductToCart(entries);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        hideLoading();
        // After a successful add the screen goes back. After a failure it stays, and the checked
        // products remain checked.
        if (event.getSuccess()) {
            onBackPressed();
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Callers check that adapter is not null before calling this.
     */
    void updateSelectedCount() {
        tvTopBarItems.setText(adapter.getSelectedProducts().size() + " " + getString(R.string.product_list_item_title));
    }
}
