/*
 * Shows the browsing-history products in a selectable list so the user can add the checked ones to
 * the cart in one batch or drop them from the stored history. onResume reads the container id from
 * the arguments and calls loadProductsByIds, which asks WebServiceModel for the products. The
 * result comes back as a ProductListArrayEvent, and showProductList builds a new adapter for it.
 * The checkbox, select-all and action-button handlers all read the adapter's checked states, which
 * are matched to the products field by index. The adapter is on the event bus while the fragment
 * is resumed, and is taken off on pause or when it is replaced.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListCheckBoxClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListDeleteOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListArrayEvent;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.android.rest.lorrevo.response.MiniEntry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowsingHistoryEditFragment extends BaseFragment {

    @BindView(R.id.rv_browsing_history_list)
    RecyclerView rv_browsing_history_list;

    @BindView(R.id.tv_item_number)
    TextView tv_item_number;
    
    @BindView(R.id.tvTopBarItems)
    TextView tvTopBarItems;

    @BindView(R.id.imgSelectAll)
    ImageView imgSelectAll;

    /**
     * Rebuilt on every list load; the previous instance is taken off the event bus first so that
     * only the current one receives events.
     */
    ProductHorizontalItemRecyclerViewAdapter adapter;
    /**
     * Last product list from the server; the click handlers read index i here together with index
     * i of the adapter's checked states.
     */
    ArrayList<Product> products;


    String pageName = AnalyticsTracker.myAccountContentType;
    String basePath = AnalyticsTracker.browserHistoryPageName;
    String wishListId;
    /**
     * Parsed from the CONTAIN_ID argument in onResume and left at 0 when there are no arguments;
     * it decides which add-to-bag events this fragment reacts to.
     */
    int containId;

    /**
     * Handles a single add-to-bag tap from the list. Only events whose type equals the type
     * CommonUtils derives from containId are acted on, so an event for another container just
     * clears the spinner. A match records the add-to-cart analytics event and requests one unit of
     * the product in the cart.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getAddBagProductID(ProductListAddToBagEvent event) {
        LogUtil.logDebug("BrowsingHistoryEditFragment", "WishList getProductID:" + event.getSuccess());
        hideLoading();

        if (event.type == CommonUtils.getEventType(containId)) {
            AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), event.getProduct(), AnalyticsTracker.addToCartEvent);
            showLoading();
            WebServiceModel.getInstance(getActivity()).addProductToCart(event.getProductId(), "1", null, false);
        }
    }

    /**
     * Requests product details for every id in the stored history, joined into one string in
     * stored order; the answer arrives as a ProductListArrayEvent. With an empty history no
     * request is made and only the counter is set to zero, leaving the list as it was.
     */
    protected void loadProductsByIds() {

        if (BrowsingHistoryHelper.getBrowsingHistory().size() > 0) {
            showLoading();
            String productIds = CommonUtils.listToString(BrowsingHistoryHelper.getBrowsingHistory());
            WebServiceModel.getInstance(getActivity()).getProductListByIds(productIds);
        } else {
            tv_item_number.setText(0 + " " + getString(R.string.product_list_item_replace));
        }

    }

    /**
     * Fills the list from a server result. A null or empty list hides the RecyclerView but still
     * runs the rest, so the counter reads 0. A new adapter is built each time with checkboxes
     * shown and paging off, and the top bar shows how many of its products are selected.
     */
    public void showProductList(ArrayList<Product> products) {

        if(products == null || products.size() == 0){
            rv_browsing_history_list.setVisibility(View.GONE);
        } else {
            rv_browsing_history_list.setVisibility(View.VISIBLE);
        }

        tv_item_number.setText((products != null ? products.size() : 0) + " " + getString(R.string.product_list_item_replace));

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);


        String screenPath = basePath;
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), products, AnalyticsTracker.productTickEvent, screenPath);
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(),products,AnalyticsTracker.productImpressionEvent,screenPath);

        // The previous adapter is unregistered before it is replaced, otherwise it would keep
        // receiving bus events for a list no longer on screen.
        if (adapter != null)
            MyApplication.getInstance().unregisterFromEventBus(adapter);
        adapter = new ProductHorizontalItemRecyclerViewAdapter(this.getActivity(), products, 3);
        MyApplication.getInstance().registerToEventBus(adapter);
        adapter.showCheckbox = true;
        adapter.hasMore = false;
        adapter.listTitle = basePath;
        adapter.categoryName = pageName;

        BottomLineItemDecoration oidr = new BottomLineItemDecoration(getContext(), getResources().getColor(R.color.watson_sub_grey), 1f);
        // This method runs on every reload, so the divider is added only when none is present,
        // which stops several lines stacking under each row.
        if (rv_browsing_history_list.getItemDecorationCount() == 0)
            rv_browsing_history_list.addItemDecoration(oidr);


        rv_browsing_history_list.setLayoutManager(llm);
        rv_browsing_history_list.setHasFixedSize(true);
        rv_browsing_history_list.setAdapter(adapter);

        tvTopBarItems.setText(adapter.getSelectedProducts().size() + " " +getString(R.string.product_list_item_title));

    }

    /**
     * Records a remove_from_wishlist analytics event with the product's code, variant, name,
     * category and price (an empty string when the product has no price). It then asks the server
     * to delete the product using the wishListId field; completion comes back through
     * onWishListAction.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void delProductFromWishList(ProductListDeleteOnClickEvent event) {

        Product product = event.getProduct();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", product.getCodeWithBP());
        bundle.putString("item_variant", event.getProduct().getVariantCode());
        bundle.putString("item_name", AnalyticsTracker.getItemName(product));
        bundle.putString("item_category", AnalyticsTracker.getCategoryPath(product));
        bundle.putString("price", product.getPrice() == null ? "" : String.valueOf(product.getPrice().getValue()));

        bundle.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());
        AnalyticsTracker.trackActivityEvent(getBaseActivity(), "remove_from_wishlist", bundle);

        LogUtil.logDebug("BrowsingHistoryEditFragment", "WishList getProductID:" + event.getSuccess());
        hideLoading();
        showLoading();
        WebServiceModel.getInstance(getBaseActivity()).delProductFromWishList(wishListId, event.getProductId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListEvent(ProductListArrayEvent event) {
        LogUtil.logDebug("BrowsingHistoryEditFragment", "ProductListResultEvent :" + event.getSuccess());
        hideLoading();
        // The result is kept in products so that the click handlers can match it with the
        // adapter's checked states by index.
        if (event.getSuccess()) {
            products = event.getProductListResultResponse().getResults();
            showProductList(event.getProductListResultResponse().getResults());
        } else {
            rv_browsing_history_list.setVisibility(View.GONE);
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage() , getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWishListAction(WishListActionEvent event) {
        LogUtil.logDebug("BrowsingHistoryEditFragment", "WishList Action:" + event.getSuccess());
        hideLoading();
        // Only a successful REMOVE action reloads the list; any other successful action just
        // clears the spinner.
        if (event.getSuccess()) {
            if (event.getType() != null && event.getType().equals("REMOVE"))
                loadProductsByIds();
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Bound to ivAddToCart by the view binding, and does nothing unless at least one row is
     * checked. For each checked index it records an add-to-cart event and builds a MiniEntry with
     * quantity 1, then sends all entries in one batch request.
     */
    @OnClick
    public void ivAddToCartOnClick() {
    	if(adapter == null || adapter.getSelectedProducts().size() == 0)
    		return;

        int i = 0;
        while (products != null && i < products.size()) {
            if (adapter.getCheckedStates().get(i))
                AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(),products.get(i),AnalyticsTracker.addToCartEvent);
            i++;
        }

        LogUtil.logDebug("BrowsingHistoryEditFragment", "productList:" + products.size());
        LogUtil.logDebug("BrowsingHistoryEditFragment", "getIsSelected:" + adapter.getCheckedStates().size());
        LogUtil.logDebug("BrowsingHistoryEditFragment", "getIsSelected:" + new Gson().toJson(adapter.getCheckedStates().size()));

        ArrayList<MiniEntry> productArray = new ArrayList<>();

        if(products != null) {
            for (int x = 0; x < products.size(); x++) {
                Boolean isSelected = adapter.getCheckedStates().get(x);
                if (isSelected) {
                    // Every BP_ prefix is stripped from the code, so a product coded BP_12345 is
                    // sent as 12345.
                    productArray.add(new MiniEntry(null, String.valueOf(products.get(x).getCode().replace("BP_", "")), "1"));
                }
            }
        }

        WebServiceModel.getInstance(getActivity()).addBatchProductToCart(productArray);

    }


    /**
     * Bound to ivDelete, and does nothing unless a row is checked. Each checked product that is
     * still in the stored history is removed from that history and from the shown list. All checks
     * are then cleared and the screen is left.
     */
    @OnClick
    public void ivDeleteOnClick() {
    	if(adapter == null || adapter.getSelectedProducts().size() == 0)
    		return;

        // Removals are collected first and applied after the loop. Removing inside the index loop
        // would shift the later products down one place, so they would be read against the wrong
        // checked state and one would be skipped.
        ArrayList<Product> deleteList = new ArrayList<>();

        for (int i = 0; products != null && i < products.size(); i++) {
            Boolean isSelected = adapter.getCheckedStates().get(i);
            boolean isInBrowseHistory = BrowsingHistoryHelper.isInHistory(products.get(i).getCode());
            if (isSelected && isInBrowseHistory) {
                BrowsingHistoryHelper.removeFromHistory(products.get(i).getCode());
                deleteList.add(products.get(i));
            }
        }

        for (int i = 0; i < deleteList.size(); i++) {
            LogUtil.log(deleteList.get(i).getCode());
            products.remove(deleteList.get(i));
        }


        tv_item_number.setText((products != null ? products.size() : 0) + " " + getString(R.string.product_list_item_replace));
        adapter.setProducts(products);
        adapter.setAllChecked(false);
        onBackPressed();
    }

    @OnClick
    public void ivBtnBackOnClick() {
        onBackPressed();
    }
    
    /**
     * Bound to rlSelectAll. Toggles between all rows checked and no rows checked, swapping the
     * tick icon and refreshing the selected count.
     */
    @OnClick
	public void rlSelectAllOnClick() {
		if(adapter == null)
			return;
		
		if (adapter.isAllChecked()) {			
			adapter.setAllChecked(false);
			imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
		} else {			
			adapter.setAllChecked(true);
			imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_selected_white);
		}	

		if (adapter != null) {
			tvTopBarItems.setText(adapter.getSelectedProducts().size() + " " + getString(R.string.product_list_item_title));
		}
	}
    
    /**
     * Inflates the edit layout and binds the annotated views and click handlers through
     * ButterKnife.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_browsing_history_edit_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Keeps the select-all tick in step with single checkbox taps. With no rows selected the tick
     * is cleared, with every row selected it is set, and a partial selection leaves it as it was.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductCheckBoxClickEvent(ProductListCheckBoxClickEvent event) {
        LogUtil.logDebug("BrowsingHistoryEditFragment", "ProductListCheckBoxClickEvent");

         if (adapter != null) {
             tvTopBarItems.setText(adapter.getSelectedProducts().size() + " " + getString(R.string.product_list_item_title));
         }

        LogUtil.logDebug("BrowsingHistoryEditFragment", "getSelectedProductList:" + adapter.getSelectedProducts().size());
        LogUtil.logDebug("BrowsingHistoryEditFragment", "getItemCount:" + adapter.getItemCount());

        if (adapter != null) {
            if (adapter.getSelectedProducts().size() == 0) {
                adapter.setAllChecked(false);
                imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected_white);
            } else {
                if (adapter.getSelectedProducts().size() == adapter.getItemCount()) {
                    adapter.setAllChecked(true);
                    imgSelectAll.setImageResource(R.mipmap.lorrevo_tick_selected_white);

                }
            }
        }
    }

    /**
     * Takes the adapter off the bus while the fragment is not in front; onResume puts it back.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null)
            MyApplication.getInstance().unregisterFromEventBus(adapter);
    }

    /**
     * Each resume re-reads the container id (a CONTAIN_ID of "7" gives 7) and reloads the list
     * from the current history.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null)
            MyApplication.getInstance().registerToEventBus(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            containId = Integer.valueOf(bundle.getString("CONTAIN_ID", "0"));
        }
        loadProductsByIds();
    }


}
