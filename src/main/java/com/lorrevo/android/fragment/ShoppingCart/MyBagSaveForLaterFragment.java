/*
 * Shows the user's save-for-later list and lets them move entries to the bag, delete them or add
 * them to a wish list. The list is fetched through WebServiceModel, and replies arrive as EventBus
 * events. cartEvent hands each fetched list to refreshList, which builds a new adapter and resets
 * the screen. On success, the action-response handlers fetch the list again, so every change ends
 * in that same rebuild. The edit button and the back button toggle edit mode, which shows
 * select-all and the bulk action bar. Bulk move-to-bag sends one request per selected entry,
 * chained through movedCount and totalMoveCount.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.adapter.MyBagSaveForLaterItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterDeleteBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagSaveForLaterItemAdapterMoveToCartBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagSelectItemOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AdjustQuantityInCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetSavedForLaterListResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.MoveSaveForLaterToBagResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.RemoveProductFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.RemoveSaveForLaterResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.SaveForLaterResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBagSaveForLaterFragment extends BaseFragment {

    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlSelectAll)
    RelativeLayout rlSelectAll;
    @BindView(R.id.imgSelectAll)
    ImageView imgSelectAll;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.vItemNotFound)
    View vItemNotFound;
    @BindView(R.id.tv_title_item_number)
    TextView tv_title_item_number;
    @BindView(R.id.tv_item_number)
    TextView tv_item_number;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAddWishList)
    ImageView ivAddWishList;

    /**
     * Replaced by a new instance on every refreshList, so selections never survive a list reload.
     */
    MyBagSaveForLaterItemRecyclerViewAdapter adapter;

    /**
     * Not assigned in this class; CommonUtils.getListTypeName turns it into the name passed to
     * each new adapter.
     */
    public int listType;
    public boolean editMode = false;
    /**
     * Set to the selection size by bulk move and bulk delete; it is only read for logging in
     * moveSaveForLaterToBagResponseEvent.
     */
    int pendingCount = 0;
    /**
     * totalMoveCount is the number of entries in the current bulk move, and movedCount is the
     * index of the next entry to send; both are 0 when no chain is running.
     */
    int totalMoveCount = 0;
    int movedCount = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_bag_save_for_later_layout, container, false);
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
        // Runs on every resume, so each return to the screen is tracked and reloads the list.
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, AnalyticsTracker.checkoutPageName + "/save-for-later");
        hideFooter();
        requestSaveForLaterList();

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void adjustQuantityInCartEvent(AdjustQuantityInCartResponseEvent event) {
        // Loading is hidden even on failure; on success the list is fetched again without a new
        // spinner, and the reply lands in cartEvent.
        hideLoading();
        if (event.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        }
    }

    public void requestSaveForLaterList() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(GetSavedForLaterListResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            ArrayList<Entry> entries = event.getEntries();
            refreshList(entries);
        }
    }

    /**
     * Resets the screen to non-edit mode after each fetch; entries must be non-null, since size()
     * is called on it. An empty list hides the edit icon and shows vItemNotFound.
     */
    public void refreshList(ArrayList<Entry> entries) {
        editMode = false;
        setupList(entries);
        llBtn.setVisibility(View.GONE);
        ivEdit.setVisibility(entries.size() > 0 ? View.VISIBLE : View.GONE);
        rlSelectAll.setVisibility(View.GONE);
        vItemNotFound.setVisibility(entries.size() > 0 ? View.GONE : View.VISIBLE);
        // The new adapter starts with nothing selected, so the selection count goes back to 0.
        tv_title_item_number.setText("0 " + getString(R.string.prdouct_list_item_title2));

    }

    public void setupList(ArrayList<Entry> entries) {
        // The true argument and setSelectMode(false) leave checkboxes hidden until the user enters
        // edit mode.
        adapter = new MyBagSaveForLaterItemRecyclerViewAdapter(this, entries, true, CommonUtils.getListTypeName(listType));
        // The {R1} placeholder in the string resource becomes the entry count, for example 3
        // entries gives that text with 3 in place of {R1}.
        tv_item_number.setText(getString(R.string.product_list_item_num).replace("{R1}", String.valueOf(entries.size())));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter.setSelectMode(false);
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void AdapterUpdateEvent(MyBagProductVerticalItemAdapterDeleteBtnClickEvent event) {
        showLoading();
        // The single-item delete reuses the bulk delete request; the reply arrives in
        // RemoveSaveForLaterResponseEvent.
        WebServiceModel.getInstance(getActivity()).removeSaveForLaterItem(event.getProductCode());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void AdapterUpdateEvent(MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent event) {
        showLoading();
        // The quantity change reply comes back as AdjustQuantityInCartResponseEvent, which reloads
        // the list.
        WebServiceModel.getInstance(getActivity()).updateNextTimePurchaseEntry(event.getCodeVariant(), event.getSelectedStr());
    }

    @OnClick(R.id.ivAddWishList)
    public void ivAddWishListOnClick() {
        if (adapter == null || adapter.getSelectedEntries().size() == 0) {
            return;
        }

        // The codes are copied out first, so the delayed runnables each capture their own code.
        ArrayList<String> productCodes = new ArrayList<>();

        for (int i = 0; i < adapter.getSelectedEntries().size(); i++) {
            productCodes.add(adapter.getSelectedEntries().get(i).getProduct().getCode());
        }

        final String listName = "wishList 1";

        if (productCodes.size() > 0) {
            showLoading();

            for (final String productCode : productCodes) {
                // Each request is posted with the same 1000 ms delay, so all of them fire together
                // about one second later rather than one second apart.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        WebServiceModel.getInstance(getBaseActivity()).addToWishList(listName, "", productCode, ivAddWishList, null, null);
                    }}, 1000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getAddBagProductID(MyBagSelectItemOnClickEvent event) {
        if (adapter == null) {
            return;
        }

        if (adapter.countSelected() == 0) {
            tv_title_item_number.setText("0 " + getString(R.string.prdouct_list_item_title2));
        } else {
            tv_title_item_number.setText(adapter.countSelected() + " " + getString(R.string.prdouct_list_item_title2));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void adjustQuantityInCartEvent(SaveForLaterResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void RemoveSaveForLaterResponseEvent(RemoveSaveForLaterResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void removeProductFromCartEvent(RemoveProductFromCartResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void moveSaveForLaterToBagResponseEvent(MoveSaveForLaterToBagResponseEvent event) {
        LogUtil.logWithTag("requestCount", "requestCount" + ":" + pendingCount);

        // Selected entries are moved one request at a time
        if (totalMoveCount > movedCount) {
            showLoading();
            WebServiceModel.getInstance(getActivity()).moveSaveForLaterToBag(adapter.getSelectedEntries().get(movedCount).getProduct().getCode());
            movedCount++;
            return;
        }

        // The counters are reset before the outcome is checked, so a single-item move, which
        // leaves both at 0, also lands here directly.
        movedCount = 0;
        totalMoveCount = 0;

        hideLoading();
        // Only the last reply in a chain decides between reloading the list and showing the error
        // popup.
        if (event.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getSaveForLaterList();
        } else {
            showPopupGeneralDialog("", getString(R.string.save_for_later_error_msg), getString(R.string.btn_dismiss_cap));
        }
    }

    // MovetoCart
    @OnClick(R.id.ivMoveToCart)
    public void ivMoveToCartOnClick() {
        if (adapter == null || adapter.getSelectedEntries().size() == 0) {
            return;
        }

        showLoading();

        // Starts the chain that moveSaveForLaterToBagResponseEvent continues. movedCount becomes 1
        // here because index 0 is sent right away.
        movedCount = 0;
        pendingCount = adapter.getSelectedEntries().size();
        totalMoveCount = adapter.getSelectedEntries().size();
        if (totalMoveCount >= 1) {
            movedCount++;
            WebServiceModel.getInstance(getActivity()).moveSaveForLaterToBag(adapter.getSelectedEntries().get(0).getProduct().getCode());
        }
    }

    /**
     * A per-row move button sends a single request and leaves the chain counters at 0, so its
     * reply goes straight to the reload or error path.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void AdapterUpdateEvent(MyBagSaveForLaterItemAdapterMoveToCartBtnClickEvent event) {
        showLoading();
        WebServiceModel.getInstance(getActivity()).moveSaveForLaterToBag(event.getProductCode());
    }

    // Delete

    @OnClick(R.id.ivDelete)
    public void ivDeleteOnClick() {
        if (adapter == null || adapter.getSelectedEntries().size() == 0) {
            return;
        }
        showLoading();
        pendingCount = adapter.getSelectedEntries().size();


        String productCodes = "";

        // Joins the codes with commas and no trailing comma; for codes A, B and C the last index
        // adds "", giving "A,B,C" in one request.
        for (int i = 0; i < adapter.getSelectedEntries().size(); i++) {
            productCodes += adapter.getSelectedEntries().get(i).getProduct().getCode();
            productCodes += adapter.getSelectedEntries().size() -1 == i ? "":",";
        }

        WebServiceModel.getInstance(getActivity()).removeSaveForLaterItem(productCodes);

    }

    // Edit event
    @OnClick(R.id.ivEdit)
    public void ivEditOnClick() {
        if (adapter == null) {
            return;
        }
        // Edit mode shows the count header, action bar and select-all and hides the edit icon and
        // title; leaving it reverses each of these. Selections stay in the adapter while its
        // select mode is off.
        if (editMode) {
            editMode = false;
            adapter.setSelectMode(false);
            tv_title_item_number.setVisibility(View.GONE);
            llBtn.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
            rlSelectAll.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            editMode = true;
            adapter.setSelectMode(true);
            tv_title_item_number.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            rlSelectAll.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }
    }

    // Select All event
    @OnClick(R.id.rlSelectAll)
    public void rlSelectAllOnClick() {
        if (adapter == null) {
            return;
        }
        // imgSelectAll changes only here, so it is not updated when single rows are toggled or
        // when the list reloads.
        if (adapter.isAllSelected()) {
            adapter.selectAll(false);
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected);
        } else {
            adapter.selectAll(true);
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_selected);
        }
    }

    @OnClick(R.id.ivBtnBack)
    public void ivBtnBackOnClick() {
        // In edit mode, back leaves edit mode through the same toggle instead of closing the
        // screen.
        if (editMode) {
            ivEditOnClick();
        }else{
            onBackPressed();
        }
    }
}
