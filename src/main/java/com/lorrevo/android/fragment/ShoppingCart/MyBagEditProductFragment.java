/*
 * Shows the shopping bag in a multi-select edit mode and applies bulk actions to the selected
 * entries: delete, save for later and add to wish list. Each resume reloads the cart through
 * QueueItState, and the answer arrives as a CartResponseEvent that rebuilds the list adapter and
 * the delivery headers. Every action shows a loading overlay and calls WebServiceModel. An
 * EventBus subscriber then handles the result, hides the overlay and, for most actions, reloads
 * the cart again. The adapter field is shared by every handler and is rebuilt from scratch on each
 * cart response.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.adapter.MyBagProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterDeleteBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListCheckBoxClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AdjustQuantityInCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.RemoveProductFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.RemoveSelectedProductFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.SaveForLaterResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.SiteLevelParametersListResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CodeNormalizer;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.LineItemDecoration;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBagEditProductFragment extends BaseFragment {

    @BindView(R.id.tvTopBarItems)
    TextView tvTopBarItems;
    @BindView(R.id.ivSaveForLater)
    ImageView ivSaveForLater;
    @BindView(R.id.ivAddWishList)
    ImageView ivAddWishList;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.llProductAddView)
    LinearLayout llProductAddView;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlSelectAll)
    RelativeLayout rlSelectAll;
    @BindView(R.id.imgSelectAll)
    ImageView imgSelectAll;
    @BindView(R.id.vItemNotFound)
    View vItemNotFound;

    /**
     * Created in setupProductList on each successful cart response and null until the first one,
     * which is why the click handlers check it before use.
     */
    MyBagProductVerticalItemRecyclerViewAdapter adapter;
    /**
     * Read from the "containerID" argument in onCreateView and passed through
     * CodeNormalizer.fromContainerId when the adapter is built.
     */
    int containerId;

    /**
     * Wish-list batch counters: requests queued by ivAddWishListOnClick against "add" responses
     * counted in onAddWishList; the batch is finished when the two are equal.
     */
    int addWishListRequested = 0;
    int addWishListCompleted = 0;
    private static final String TAG = "MyBagEditProductFragment";
    private String currentScreenName = AnalyticsTracker.checkoutContentType;
    private String screenClass = AnalyticsTracker.checkoutPageName;
    /**
     * Save-for-later chain state: the number of entries selected when the chain began, and how
     * many requests have been sent so far. SaveForLaterResponseEvent uses both to pick the next
     * entry.
     */
    int saveForLaterTotal = 0, saveForLaterDone = 0;

    /**
     * Queues one addToWishList call per selected product, each posted to run after one second.
     * They all share the same delay, so they fire at about the same time rather than one after
     * another.
     */
    @OnClick(R.id.ivAddWishList)
    public void  ivAddWishListOnClick() {
        if (adapter == null || adapter.getSelectedEntries().size() == 0) {
            return;
        }

        // Reset first so leftover counts from an earlier batch cannot make the completion check in
        // onAddWishList match early.
        addWishListRequested = addWishListCompleted = 0;

        final ArrayList<String> productCodeArray = new ArrayList<>();

        // Codes are copied out first, so each Runnable below captures its own final productCode.
        for (int i = 0; i < adapter.getSelectedEntries().size(); i++) {
            productCodeArray.add(adapter.getSelectedEntries().get(i).getProduct().getCode());
        }

        if (productCodeArray.size() > 0) {
            showLoading();

            for (int i = 0; i < productCodeArray.size(); i++) {
                // Counted synchronously before any call runs, so the total is complete before the
                // first response can arrive.
                addWishListRequested++;
                final String productCode = productCodeArray.get(i);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WebServiceModel
                                .getInstance(getBaseActivity())
                                .addToWishList("wishList 1", "", productCode ,ivAddWishList ,null ,null);
                    }
                }, 1000L);

            }
        }

    }

    /**
     * Flips between all and none based on adapter.isAllSelected, keeps the tick icon in step, then
     * refreshes the selected-count label.
     */
    @OnClick(R.id.rlSelectAll)
    public void  rlSelectAllOnClick() {
        if (adapter == null) {
            return;
        }

        if(adapter.isAllSelected()){
            adapter.selectAll(false);
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
        }
        else {
            adapter.selectAll(true);
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_selected_white);
        }
        if (adapter != null){
            // Example: with 3 selected this shows "3 " plus the item label; with none, the ternary
            // supplies the string "0" instead.
            tvTopBarItems.setText(String.valueOf(adapter.getSelectedEntries().size() > 0 ? adapter.getSelectedEntries().size() : "0") + " " + getString(R.string.prdouct_list_item_title2));
        }
    }

    /**
     * Only the Confirm button of the dialog sends the bulk removal, and its answer is handled in
     * RemoveSelectedProductEvent.
     */
    @OnClick(R.id.ivDelete)
    public void ivDeleteOnClick() {
        if (adapter == null || adapter.getSelectedEntries().size() == 0) {
            return;
        }

        showPopupGeneralLeftRightDialog("",
                getString(R.string.my_bag_panel_delete_product),
                getString(R.string.button_cancel_upper),
                getString(R.string.button_confirm_upper),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        WebServiceModel.getInstance(getActivity()).removeSelectedProductsFromCart(adapter.getSelectedEntries());
                    }
                });
    }

    /**
     * Starts a sequential chain in which each request is sent only after the previous one
     * succeeds. Example with three selected: index 2 is sent here (done becomes 1), the handler
     * then sends index 1 and index 0, and the third success closes the screen.
     */
    @OnClick(R.id.ivSaveForLater)
    public void ivSaveForLaterOnClick() {

        if(adapter == null || adapter.getSelectedEntries().size() == 0){
            return;
        }


        showLoading();

        ArrayList<Entry> selectedEntries = adapter.getSelectedEntries();

        this.saveForLaterTotal = selectedEntries.size();
        this.saveForLaterDone = 0;

        // Starts with the last selected entry; the rest follow one by one in SaveForLaterResponseEvent
        if(selectedEntries.size() > 0){
            saveForLaterDone ++;
            Entry entry = selectedEntries.get(selectedEntries.size() - 1);

            // Analytics are logged per entry before its request, with the same keys used in the
            // chain handler.
            Bundle bundle = new Bundle();
            bundle.putString("item_id", entry.getProduct().getCodeWithBP());
            bundle.putString("item_variant", entry.getProduct().getVariantCode());
            bundle.putString("item_name", AnalyticsTracker.getItemName( entry.getProduct()));
            bundle.putString("item_category", AnalyticsTracker.getCategoryPath( entry.getProduct()));
            bundle.putString("price", entry.getProduct().getPrice().getFormattedValue());
            bundle.putString(AnalyticsTracker.eventLabelKey, entry.getProduct().getCodeWithBP());
            AnalyticsTracker.trackActivityEvent(getBaseActivity(), "kFIREventSaveForLater", bundle);

            WebServiceModel.getInstance(getActivity()).saveForLater("" + entry.getEntryNumber(), entry.getProduct().getCode(), "" + entry.getQuantity());
        }
    }

    /**
     * Requires arguments holding "containerID", since getArguments() is used without a check.
     * Views are bound here, but the list is only filled after onResume triggers a cart load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_my_bag_edit_product_layout, container, false);
        ButterKnife.bind(this, rootView);

        containerId = getArguments().getInt("containerID");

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
        // Reloading on every resume means that coming back from another screen shows the server's
        // current cart.
        super.onResume();
        hideFooter();
        reloadCart();
    }

    /**
     * The overlay shown here is hidden in cartEvent, where the QueueItState cart fetch reports
     * back as a CartResponseEvent.
     */
    public void reloadCart(){
        showLoading();
        QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
    }

    /**
     * Fills the list and switches between the list and the empty-state view. It then rebuilds the
     * supplier headers in llProductAddView: one for regular entries and one for SDD entries, each
     * added only when that group is non-empty.
     */
    public void showCartResponse(CartResponse cartResponse){
        setupProductList(cartResponse.getEntries());

        if(cartResponse.getEntries().size() > 0){
           vItemNotFound.setVisibility(View.GONE);
            rlSelectAll.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.VISIBLE);
        }
        else{
            vItemNotFound.setVisibility(View.VISIBLE);
            rlSelectAll.setVisibility(View.GONE);
            rvList.setVisibility(View.GONE);
        }

        ArrayList<Entry> entryGroups = cartResponse.getEntries();
        // Cleared first so that repeated reloads do not stack duplicate headers.
        llProductAddView.removeAllViews();

        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> sddEntries = new ArrayList<>();
        for (Entry entry: entryGroups) {
            if (entry.getProduct().isSDD()) {
                sddEntries.add(entry);
            }
            else {
                entries.add(entry);
            }
        }

        if (entries.size() > 0) {
            // The free-delivery hint is considered only when the waived or the charged delivery
            // cost is above zero. Otherwise the regular header has no description.
            if (cartResponse.getWaivedDeliveryCost() != null && cartResponse.getWaivedDeliveryCost().getValue() > 0 ||
                    cartResponse.getDeliveryCost() != null && cartResponse.getDeliveryCost().getValue() > 0) {

                // Site parameters come from Hawk storage. When they are absent, both thresholds
                // stay "0" and no hint is shown.
                SiteLevelParametersListResponse siteLevelParametersListResponse = Hawk.get(AppState.siteLevelParamsKey, null);
                String freeDeliveryDouble = "0";
                String freeClickAndCollectDeliveryDouble = "0";

                if(siteLevelParametersListResponse != null){
                    freeDeliveryDouble = siteLevelParametersListResponse.getFreeDeliveryAmount();
                    freeClickAndCollectDeliveryDouble = siteLevelParametersListResponse.getClickAndCollectFreeDeliveryAmount();
                }

                // Rounds the threshold to two decimals with US symbols, so the dot separator
                // parses back with Double.parseDouble. Example: "150" becomes "150.00", then
                // 150.0, then "$ 150.00".
                DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String freeDeliveryFormat = df.format(Double.valueOf(freeDeliveryDouble));
                String freeClickAndCollectDeliveryFormat = df.format(Double.valueOf(freeClickAndCollectDeliveryDouble));

                double freeDeliveryDoubleValue = Double.parseDouble(freeDeliveryFormat);
                double freeClickAndCollectDeliveryDoubleValue = Double.parseDouble(freeClickAndCollectDeliveryFormat);

                String fullSpendingAmount = "";
                if (freeDeliveryDoubleValue > 0) {
                    fullSpendingAmount = "$ " + String.format("%.2f", freeDeliveryDoubleValue);
                }

                // The same amount string fills {R1} and is passed as the text to highlight, so
                // addSupplierHeader can find it inside the description.
                if (freeDeliveryDoubleValue > 0) {
                    addSupplierHeader(getString(R.string.myBag_label_watsonDelivery), getString(R.string.myBag_label_spendMoreEnjoyFreeDelivery).replace("{R1}", fullSpendingAmount), fullSpendingAmount);
                }
                else {
                    addSupplierHeader(getString(R.string.myBag_label_watsonDelivery), "", "");
                }
            }
            else {
                addSupplierHeader(getString(R.string.myBag_label_watsonDelivery), "", "");
            }
        }

        if (sddEntries.size() > 0) {
            addSupplierHeader(getString(R.string.myBag_label_supplierDelivery), "", "");
        }
    }

    /**
     * Inflates one header and appends it to llProductAddView, so call order decides header order.
     * With an empty description the second line is hidden. Otherwise specialDescription must occur
     * inside it, because the span bounds come from indexOf.
     */
    public void addSupplierHeader(String supplierTitle, String supplierDescription, String specialDescription) {
        View myBagProductItemHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_header, null, false);
        TextView txtSupplier = myBagProductItemHeaderView.findViewById(R.id.txtSupplier);
        TextView txtSupplierDesc = myBagProductItemHeaderView.findViewById(R.id.txtSupplierDesc);
        txtSupplier.setText(supplierTitle);
        txtSupplier.setTextColor(Color.BLACK);
        if(TextUtils.isEmpty(supplierDescription)){
            txtSupplierDesc.setVisibility(View.GONE);
        }
        else {
            txtSupplierDesc.setVisibility(View.VISIBLE);
            int startPosition = supplierDescription.indexOf(specialDescription);
            int endPosition = startPosition + specialDescription.length();

            // Highlights the amount inside the description in bold purple
            Spannable spannable = new SpannableString(supplierDescription);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The ClickableSpan only recolors the amount through updateDrawState; its onClick does
            // nothing.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.btn_purple));
                }
            };

            spannable.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(boldSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            txtSupplierDesc.setText(spannable);
        }

        llProductAddView.addView(myBagProductItemHeaderView);
    }

    /**
     * Puts regular entries before SDD entries, keeping the order within each group. It then builds
     * a fresh adapter in select mode with swiping off and resets the count label from the new
     * adapter.
     */
    public void setupProductList(ArrayList<Entry> productList) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> sddEntries = new ArrayList<>();
        for (int index = 0; index < productList.size(); index++) {
            if (productList.get(index).getProduct().isSDD()) {
                sddEntries.add(productList.get(index));
            }
            else {
                entries.add(productList.get(index));
            }
        }
        ArrayList<Entry> entryGroups = new ArrayList<>();
        entryGroups.addAll(entries);
        entryGroups.addAll(sddEntries);

        adapter = new MyBagProductVerticalItemRecyclerViewAdapter(this, entryGroups, true, CodeNormalizer.fromContainerId(containerId));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LineItemDecoration itemSeparator = new LineItemDecoration(getContext(), getResources().getColor(R.color.watson_sub_grey), 1.0f);
        adapter.swipeEnabled = false;
        adapter.setSelectMode(true);
        rvList.setLayoutManager(layoutManager);
        // Added only once, because this runs on every cart response and each call would otherwise
        // add another separator line.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(itemSeparator);
        }
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        tvTopBarItems.setText(String.valueOf(adapter.getSelectedEntries().size() > 0 ? adapter.getSelectedEntries().size() : "0") + " " + getString(R.string.prdouct_list_item_title2));

    }

    @OnClick({R.id.ivBtnBack})
    public void  ivBtnBackOnClick() {
        this.onBackPressed();
    }

    /**
     * Delete from a single row: logs the removal to analytics, then removes by entry number. The
     * answer is handled in removeProductFromCartEvent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void AdapterUpdateEvent(MyBagProductVerticalItemAdapterDeleteBtnClickEvent deleteBtnOnClickEvent) {
        AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), deleteBtnOnClickEvent.getProduct(), AnalyticsTracker.removeFromCartEvent);
        showLoading();
        WebServiceModel.getInstance(getActivity()).removeProductFromCart(deleteBtnOnClickEvent.getEntryNumber());
    }

    /**
     * Reloads the cart whether or not the bulk removal succeeded, so the list matches the server.
     * The select-all icon is reset only on success.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void RemoveSelectedProductEvent(RemoveSelectedProductFromCartResponseEvent removeSelectedProductFromCartResponseEvent) {
        hideLoading();
        QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        if (removeSelectedProductFromCartResponseEvent.getSuccess()) {
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
        }
    }

    /**
     * The index total - done - 1 walks backwards: with total 3, done 1 picks index 1 and done 2
     * picks index 0. It reads the adapter's current selection, so that selection has to stay
     * unchanged while the chain runs.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void SaveForLaterResponseEvent(SaveForLaterResponseEvent saveForLaterResponseEvent) {
        hideLoading();

        // Saves the next remaining selected entry, walking from the end of the list
        if(saveForLaterResponseEvent.getSuccess() && saveForLaterTotal > saveForLaterDone){
            showLoading();
            Entry entry = adapter.getSelectedEntries().get(saveForLaterTotal - saveForLaterDone -1);

            Bundle bundle = new Bundle();
            bundle.putString("item_id", entry.getProduct().getCodeWithBP());
            bundle.putString("item_variant", entry.getProduct().getVariantCode());
            bundle.putString("item_name", AnalyticsTracker.getItemName( entry.getProduct()));
            bundle.putString("item_category", AnalyticsTracker.getCategoryPath( entry.getProduct()));
            bundle.putString("price", entry.getProduct().getPrice().getFormattedValue());
            bundle.putString(AnalyticsTracker.eventLabelKey, entry.getProduct().getCodeWithBP());
            AnalyticsTracker.trackActivityEvent(getBaseActivity(), "kFIREventSaveForLater", bundle);

            WebServiceModel.getInstance(getActivity()).saveForLater("" + entry.getEntryNumber(), entry.getProduct().getCode(), "" + entry.getQuantity());
            // Incremented after the send, so the next response computes the next lower index.
            saveForLaterDone ++;
        }
        else{
            // A failed response ends the chain and shows the error. The screen closes only when
            // every request in the chain has succeeded.
            if (saveForLaterResponseEvent.getSuccess()) {
                hideLoading();
                onBackPressed();
            }
            else {
                showErrorDialog(saveForLaterResponseEvent.getErrorType(), saveForLaterResponseEvent.getErrorCode(), getString(R.string.my_acc_personal_info_wish_list), saveForLaterResponseEvent.getMessage(),
                        getString(R.string.btn_dismiss));
            }
        }
    }

    /**
     * Counts every "add" response, successful or not. Only a success that brings completed up to
     * requested refetches the wish list and logs analytics. The overlay is hidden on the first
     * response of a batch, not the last.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAddWishList(WishListActionEvent event) {
        LogUtil.logDebug(TAG, "WishListActionEvent getType:" + event.getType());
        if (event.getType().equalsIgnoreCase("add")) {
            addWishListCompleted++;
        }

        hideLoading();

        if (event.getSuccess()) {
            if (event.getType().equalsIgnoreCase("add") && addWishListRequested == addWishListCompleted) {
                addWishListRequested = addWishListCompleted = 0;
                WebServiceModel.getInstance(getBaseActivity()).getWishList();

                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsTracker.eventLabelKey, "");
                AnalyticsTracker.trackActivityEvent(getBaseActivity(), "Create_Wishlist", bundle);
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.my_acc_personal_info_wish_list), event.getMessage(),
                    getString(R.string.btn_dismiss));
        }

    }

    /**
     * Quantity change from a row's number picker. Its answer goes to adjustQuantityInCartEvent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void AdapterUpdateEvent(MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent confirmBtnOnClickEvent) {
        showLoading();
        WebServiceModel.getInstance(getActivity()).adjustQuantityInCart(confirmBtnOnClickEvent.getEntryNumber(), confirmBtnOnClickEvent.getSelectedStr());
    }

    /**
     * Stores the total unit count in AppState.cartBadgeCount before redrawing. On failure the
     * screen falls back to the empty state with a zero count.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent cartResponseEvent) {
        hideLoading();
        if (cartResponseEvent.getSuccess()) {
            AppState.cartBadgeCount = cartResponseEvent.getCartResponse().getTotalUnitCount();
            showCartResponse(cartResponseEvent.getCartResponse());

            tvTopBarItems.setText(String.valueOf(adapter.getSelectedEntries().size() > 0 ? adapter.getSelectedEntries().size() : "0") + " " + getString(R.string.prdouct_list_item_title2));

        } else {
            tvTopBarItems.setText("0 " + getString(R.string.prdouct_list_item_title2));
            vItemNotFound.setVisibility(View.VISIBLE);
            rlSelectAll.setVisibility(View.GONE);
            rvList.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps the select-all icon in step with row taps. With none selected it is cleared and with
     * every row selected it is set; a partial selection leaves it as it was.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductCheckBoxClickEvent(ProductListCheckBoxClickEvent productCheckBoxClickEvent) {
        LogUtil.logDebug(TAG, "ProductListCheckBoxClickEvent");

        if(adapter != null){
            tvTopBarItems.setText( String.valueOf(adapter.getSelectedEntries().size() > 0 ? adapter.getSelectedEntries().size() : "0") + " " + getString(R.string.prdouct_list_item_title2));
        }

        LogUtil.logDebug(TAG, "getSelectedEntriesList:" + adapter.getSelectedEntries().size());
        LogUtil.logDebug(TAG, "getItemCount:" + adapter.getItemCount());

        if (adapter != null) {
            if (adapter.getSelectedEntries().size() == 0) {
                adapter.selectAll(false);
                imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
            } else{
                if (adapter.getSelectedEntries().size() == adapter.getItemCount()) {
                    adapter.selectAll(true);
                    imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_selected_white);
                }
            }
        }
    }

    /**
     * Only a successful change reloads the cart. On failure the list keeps showing what it had.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void adjustQuantityInCartEvent(AdjustQuantityInCartResponseEvent adjustQuantityInCartResponseEvent) {
        hideLoading();
        if (adjustQuantityInCartResponseEvent.getSuccess()) {
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        }
    }

    /**
     * Same pattern as the quantity handler: the cart is reloaded only when the single removal
     * succeeded.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void removeProductFromCartEvent(RemoveProductFromCartResponseEvent removeProductFromCartResponseEvent) {
        hideLoading();
        if (removeProductFromCartResponseEvent.getSuccess()) {
            QueueItState.requestAppConfigWithAction(QueueItState.QueueItAction.QUEUE_IT_GET_CART_NORMAL);
        }
    }
}
