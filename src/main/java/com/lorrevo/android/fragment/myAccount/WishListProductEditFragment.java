/*
 * Lets the user select entries of one wish list and remove them, add them to the cart, or select
 * them all. Server replies arrive as event-bus events. getWishListProductsByPK stores the loaded
 * list, also in AppState, and calls showEntries, which creates the adapter once with a paging
 * scroll listener and afterwards only swaps its entries. The paging fields currentPage and
 * appendingEntries decide whether a reply replaces the stored list or extends it. pendingRemovals
 * counts outstanding removal replies, so loading is hidden and the list refetched only when the
 * last reply arrives. A list that comes back empty closes the screen.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductHorizontalItemWithEntryRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListCheckBoxClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListDeleteOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListByPKEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListNamesEvent;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;
import com.lorrevo.android.rest.lorrevo.response.MiniEntry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.EndlessScrollListener;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishListProductEditFragment extends BaseFragment {

    @BindView(R.id.rv_wish_list_product_list)
    RecyclerView rv_wish_list_product_list;

    @BindView(R.id.imgSelectAll)
    ImageView imgSelectAll;

    @BindView(R.id.tvTopBarItems)
    TextView tvTopBarItems;

    @BindView(R.id.tv_item_number)
    TextView tv_item_number;

    /**
     * Mirrors the select-all tick; when true, save-for-later sends the whole list instead of the
     * individual selected entries.
     */
    boolean selectAll = false;

    /**
     * Number of removal requests still outstanding; it is decremented by onWishListAction and by
     * delayed deletes that skip their entry, and reset to 0 once it reaches 0 or below.
     */
    int pendingRemovals = 0;

    /**
     * Parsed in onResume from the string argument "CONTAIN_ID" with a default of 0; mapped to the
     * adapter's list type and used to filter add-to-bag events.
     */
    int containerId;

    /**
     * Key of the wish list being edited, refreshed from every successful load reply.
     */
    String wishListPk;

    ArrayList<Entry> entries;

    /**
     * Zero-based index of the last page loaded, recomputed from the entry count after each load.
     */
    int currentPage;

    public int totalItems;

    /**
     * Entries per page request; it also determines the page count used by the scroll listener.
     */
    int pageSize = 20;

    /**
     * The last full load reply. Later pages are appended into its entry list, and onResume replays
     * it to redraw the screen.
     */
    public GetWishListByPKEvent wishListEvent;

    /**
     * Set just before a page request, so that the next load reply is appended instead of replacing
     * the list.
     */
    boolean appendingEntries = false;

    /**
     * While true, scrolling to the end requests no further pages.
     */
    boolean pagingPaused = false;

    ProductHorizontalItemWithEntryRecyclerViewAdapter adapter;

    public WishListProductEditFragment() {
        String contentType = AnalyticsTracker.myAccountContentType;
        String eventName = AnalyticsTracker.wishListEditEvent;
    }


    public void showEntries(ArrayList<Entry> entries) {
        // The first call creates the adapter, registers it on the bus and attaches the paging
        // listener. Later calls only replace the adapter's entries and scroll back to its current
        // position, so the listener is added only once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_wish_list_product_list.setLayoutManager(layoutManager);
        rv_wish_list_product_list.setHasFixedSize(true);

        if (adapter == null) {
            adapter = new ProductHorizontalItemWithEntryRecyclerViewAdapter(
                    getActivity(), entries, CommonUtils.getListType(containerId), false);

            // The adapter receives bus events itself; onPause unregisters it and onResume
            // registers it again.
            MyApplication.getInstance().registerToEventBus(adapter);

            adapter.hasLoadMoreFooter = true;
            rv_wish_list_product_list.setLayoutManager(layoutManager);
            rv_wish_list_product_list.setHasFixedSize(true);

            adapter.swipeEnabled = false;
            adapter.setSelectMode(true);
            rv_wish_list_product_list.setAdapter(adapter);


            // Ceiling division: 45 items at 20 per page give 2 + 1 = 3 pages, while 40 items give
            // exactly 2.
            int totalPages = totalItems / pageSize + ((totalItems % pageSize == 0) ? 0 : 1);
            LogUtil.logDebug("totalPages", "totalPages123:" + totalPages);

            EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager,
                    pageSize, totalPages) {
                @Override
                public void onLoadMore(int page, RecyclerView view) {
                    if (pagingPaused == false) {
                        LogUtil.logWithTag("page load", "load page123: " + currentPage + ", " + page);

                        // Recomputed here because totalItems is public and can change after the
                        // listener was built.
                        int totalPages = totalItems / pageSize + ((totalItems % pageSize == 0) ? 0 : 1);

                        // currentPage is zero-based, so with 3 pages a new request is made only
                        // while currentPage is 0 or 1.
                        if (currentPage + 1 < totalPages) {
                            adapter.showLoadingFooter();

                            currentPage++;

                            LogUtil.logWithTag("page load", "load page : " + currentPage);

                            // The request is sent one second later; appendingEntries is set just
                            // before it, so the reply extends the stored list.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    appendingEntries = true;
                                    WebServiceModel.getInstance(getBaseActivity()).getWishListByPk(wishListPk, currentPage, pageSize);
                                }
                            }, 1000);

                        }
                    }

                }
            };
            rv_wish_list_product_list.addOnScrollListener(endlessScrollListener);
        } else {
            adapter.updateEntries(entries);
            rv_wish_list_product_list.setAdapter(adapter);
            rv_wish_list_product_list.scrollToPosition(adapter.getCurrentPosition());
        }
        // The top bar shows how many entries are currently selected.
        tvTopBarItems.setText(adapter.getSelectedEntries().size() + " " +getString(R.string.product_list_item_title));

    }

    protected void fetchWishList() {
        // Reloads from page 0 in a single request of up to 10000 entries.
        WebServiceModel.getInstance(getBaseActivity()).getWishListByPk(wishListPk, 0, 10000);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void delProductFromWishList(ProductListDeleteOnClickEvent event) {

        Product product = event.getProduct();

        Bundle bundle = new Bundle();
        bundle.putString("item_id", product.getCodeWithBP());
        bundle.putString("item_variant", event.getProduct().getVariantCode());
        bundle.putString("item_name", AnalyticsTracker.getItemName(product));
        bundle.putString("item_category", AnalyticsTracker.getCategoryPath(product));
        // The price falls back to an empty string when the product has none.
        bundle.putString("price", product.getPrice() == null ? "" : String.valueOf(product.getPrice().getValue()));
        bundle.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());

        AnalyticsTracker.trackActivityEvent(getBaseActivity(), "remove_from_wishlist", bundle);



        LogUtil.logDebug("WishListProductEditFragment", "WishList getProductID:" + event.getSuccess());
        hideLoading();
        showLoading();
        pendingRemovals++;
        WebServiceModel.getInstance(getBaseActivity()).delProductFromWishList(wishListPk, event.getProductId() );

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getAddBagProductID(ProductListAddToBagEvent event) {
        LogUtil.logDebug("WishListProductEditFragment", "WishList getProductID:" + event.getSuccess());
        hideLoading();
        // Only add-to-bag events from a list of the same type as this container send a cart
        // request; any other event just hides loading.
        if(event.type == CommonUtils.getListType(containerId)){
            showLoading();
            AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(),
                    event.getProduct(), AnalyticsTracker.addToCartEvent);
            WebServiceModel.getInstance(getActivity()).addProductToCart(event.getProductId(), "1",null, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWishListNames(GetWishListNamesEvent event) {
        LogUtil.logDebug("WishListProductEditFragment", "GetWishListNamesEvent :" + event.getSuccess());
        if (event.getSuccess()) {
            // Takes the wish list at WishListHelper.selectedWishListIndex among those returned and
            // loads up to 1000 of its entries.
            wishListPk = ((GetWishListResponse) event.getGetWishListResponse().get(WishListHelper.selectedWishListIndex)).getPk();
            WebServiceModel.getInstance(getBaseActivity()).getWishListByPk(wishListPk,  0, 1000);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(),
                    "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getWishListProductsByPK(GetWishListByPKEvent event) {
        hideLoading();
        if (event.getSuccess()) {

            if (!appendingEntries) {
                this.wishListEvent = event;
            } else {
                LogUtil.logDebug("addAll", "addAlladdAll:");
                this.wishListEvent.getGetWishListResponse().getEntries().addAll(
                        event.getGetWishListResponse().getEntries());
                appendingEntries = false;
            }
            wishListPk = event.getGetWishListResponse().getPk();

            entries = this.wishListEvent.getGetWishListResponse().getEntries();
            AppState.wishListEvent = this.wishListEvent;
            // If the list comes back empty, the screen is closed instead of drawing an empty list.
            if(entries==null || entries.size()==0) {
                onBackPressed();
            }else{
                // the current page follows the entries loaded, also after a full reload
                currentPage = (entries.size() - 1) / pageSize;
                // For example, 45 entries at 20 per page set currentPage to (45 - 1) / 20 = 2, the
                // third zero-based page, before the entries are drawn.
                showEntries(entries);

                // Shows the total number of entries loaded, not the number selected.
                tv_item_number.setText(String.valueOf(entries.size())
                        + " " + getString(R.string.product_list_item_replace));
                tvTopBarItems.setText(adapter.getSelectedEntries().size() + " " + getString(R.string.product_list_item_title));
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(),
                    "", event.getMessage(), getString(R.string.btn_dismiss));
        }

    }

    @OnClick
    public void ivBtnBackOnClick() {
        onBackPressed();

    }

    @OnClick
    public void ivDeleteOnClick() {
        if (adapter == null || adapter.getSelectedEntries().size() == 0) return;
        final ArrayList<Entry> adapterEntries = adapter.getEntries();
        final ArrayList<Boolean> selectedStates = adapter.getSelectedStates();
        // Starts at the number of selected entries; each reply in onWishListAction counts it down,
        // as does any delayed task that finds its entry no longer eligible.
        pendingRemovals = adapter.getSelectedEntries().size();
        showLoading();
        for (int i = 0; i < adapterEntries.size(); i++) {
            final int position = i;
            // Only entries selected at the tap are tracked and scheduled.
            if (!selectedStates.get(position)) continue;

            Product product = adapterEntries.get(i).getProduct();

            Bundle bundle = new Bundle();
            bundle.putString("item_id", product.getCodeWithBP());
            bundle.putString("item_variant", product.getVariantCode());
            bundle.putString("item_name", AnalyticsTracker.getItemName(product));
            bundle.putString("item_category", AnalyticsTracker.getCategoryPath(product));
            bundle.putString("price", product.getPrice() == null ? "" : String.valueOf(product.getPrice().getValue()));
            bundle.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());

            AnalyticsTracker.trackActivityEvent(getBaseActivity(), "remove_from_wishlist", bundle);
                // removals are spaced one second apart; only selected entries are removed
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the task runs, because the key, the selection or the
                        // list can change during the delay.
                        if (!TextUtils.isEmpty(wishListPk) && selectedStates.get(position) && adapterEntries.size() > position) {
                            WebServiceModel.getInstance(getBaseActivity()).delProductFromWishList(wishListPk,
                                    String.valueOf(adapterEntries.get(position).getProduct().getCode()),true);
                        } else if (--pendingRemovals <= 0) {
                            pendingRemovals = 0;
                            hideLoading();
                            fetchWishList();
                        }
                    }
                }, i * 1000);
            }


    }

    @OnClick
    public void ivSaveForLaterOnClick() {
        // track add-to-cart for every entry that is added
        for (int i = 0; entries != null && i < entries.size(); i++) {
            // Unselected entries are skipped unless select-all is on.
            if (!selectAll && !adapter.getSelectedStates().get(i)) continue;
            AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(),
                    entries.get(i).getProduct(), AnalyticsTracker.addToCartEvent);
        }

        if (selectAll) {
            showLoading();
            int size = 0;
            if(entries != null){
                size = entries.size();
            }
            WebServiceModel.getInstance(getBaseActivity()).addAllProductToWishList(wishListPk, size);

        } else {
            // collect the selected entries and add them to the cart in one batch
            ArrayList<MiniEntry> miniEntries = new ArrayList<MiniEntry>();
            if(entries != null && entries.size() > 0){
                for (int i = 0; i < entries.size(); i++) {
                    if (adapter.getSelectedStates().get(i)) {
                        miniEntries.add(new MiniEntry(null,
                                String.valueOf(entries.get(i).getProduct().getCode().replace("BP_","")), "1"));
                    }
                }
            }

            WebServiceModel.getInstance(getActivity()).addBatchProductToCart(miniEntries);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        hideLoading();
        onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_wish_list_edit_product_layout, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adapter != null){
            MyApplication.getInstance().unregisterFromEventBus(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductCheckBoxClickEvent(ProductListCheckBoxClickEvent event) {

        LogUtil.logDebug("WishListProductEditFragment", "ProductListCheckBoxClickEvent");

        if(adapter!=null) {
            tvTopBarItems.setText(adapter.getSelectedEntries().size() + " " + getString(R.string.product_list_item_title));
        }

        LogUtil.logDebug("WishListProductEditFragment","getSelectedEntriesList:"+adapter.getSelectedEntries().size());
        LogUtil.logDebug("WishListProductEditFragment", "getItemCount:" + adapter.getItemCount());
        int size = adapter.getItemCount() - 1;
        // When nothing is selected, everything is cleared and the tick is removed.
        if (adapter != null && adapter.getSelectedEntries().size() == 0) {
            adapter.selectAll(false);
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
            selectAll = false;
        } else if ((adapter.getSelectedEntries().size() != size) && (adapter != null)) {
            adapter.notifyDataSetChanged();
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
            selectAll = false;
        } else  if (adapter.getSelectedEntries().size() == size) {
            adapter.selectAll(true);
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_selected_white);
            selectAll = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter != null){
            MyApplication.getInstance().registerToEventBus(adapter);
        }

        Bundle bundle = getArguments();

        if (bundle != null) {
            // The argument is stored as a string; a value that is not numeric makes
            // Integer.valueOf throw here.
            containerId = Integer.valueOf(bundle.getString("CONTAIN_ID", "0"));

        }

        if (wishListEvent != null) {
            getWishListProductsByPK(wishListEvent);

            LogUtil.logDebug("totalPages", "totalPages:" + totalItems
                                + ", page:" + currentPage);
        }

    }

    @OnClick
    public void rlSelectAllOnClick() {

        if (adapter == null) return;
        if (adapter.isAllSelected()) {
            adapter.selectAll(false);
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
            selectAll = false;
        } else {
            adapter.selectAll(true);
            imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_selected_white);
            selectAll = true;

        }
        if (adapter != null) {
            tvTopBarItems.setText(adapter.getSelectedEntries().size() + " " + getString(R.string.product_list_item_title));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWishListAction(WishListActionEvent event) {
        LogUtil.logDebug("WishListProductEditFragment", "WishList Action: " + pendingRemovals + ", " + event.getSuccess() + " , " + event.getType());
        if (--pendingRemovals > 0) return;
        pendingRemovals = 0;
        hideLoading();
        if (event.getSuccess()) {
            if (event.getType() != null && event.getType().equals("REMOVE")) {
                fetchWishList();

                WebServiceModel.getInstance(getBaseActivity()).getWishListProductCodes();
            } else if (event.getType() != null && event.getType().equalsIgnoreCase("ADD_TO_CART")) {
                WebServiceModel.getInstance(getBaseActivity()).getCartTotalUnitCount();
                onBackPressed();
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(),
                    "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

}
