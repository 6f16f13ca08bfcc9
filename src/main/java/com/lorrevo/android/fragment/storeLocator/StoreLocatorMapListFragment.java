/*
 * Shows a RecyclerView list of stores, fed from the shared StoreFilter state and from EventBus
 * events. onResume does the main work: once hasLocation is true, it picks a store source (its own
 * list, then StoreFilter.filteredStores, then the current stores, else an empty list). In modes 1
 * and 2 it also re-runs CommonUtils.prepareStoreList, then rebuilds the list through
 * refreshStores. Becoming visible with no current stores requests getStoresByCountry. The
 * GetStoresByCountryEvent reply updates StoreFilter and posts StoreMapUpdateListEvent, which this
 * fragment also handles by refiltering. In the recommend flow, a button opens a confirm dialog
 * that sends the selected store to getReferStore.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.StoreLocatorShopListAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.StoreListLoadedFullListUpdateEvent;
import com.lorrevo.android.rest.updateEvent.StoreMapUpdateListEvent;
import com.lorrevo.android.rest.updateEvent.UpdateGoogleLocationEvent;
import com.lorrevo.android.rest.updateEvent.UpdateSubscribeDataEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoresByCountryEvent;
import com.lorrevo.android.rest.lorrevo.event.StoreSubscribeReturnStringEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for store list
 */
public class StoreLocatorMapListFragment extends BaseFragment {

	@BindView(R.id.rv_shop_list)
	RecyclerView rv_shop_list;
	@BindView(R.id.ll_item_not_found)
	LinearLayout ll_item_not_found;
	@BindView(R.id.btn_recommend)
	GeneralButton btn_recommend;

	/**
	 * The list handed to the adapter, and the one indexed by the selected position in
	 * getConfirmStore. It may be the same object as a StoreFilter list rather than a copy.
	 */
	private ArrayList<Stores> stores;
	/**
	 * Set from StoreFilter.cachedStores in onResume. It reaches the adapter constructor only when
	 * the adapter is first created; later updates pass stores through setStores.
	 */
	public ArrayList<Stores> filteredStores;
    StoreLocatorShopListAdapter adapter;
	/**
	 * The last value given to setMenuVisibility, replayed in onCreateView so that a visible state
	 * set before the view existed still takes effect.
	 */
	boolean menuVisible;


	/**
	 * Gate for onResume: nothing is loaded until an UpdateGoogleLocationEvent reporting a location
	 * sets this.
	 */
	public boolean hasLocation = false;
	/**
	 * Selects the analytics page in setMenuVisibility (0 gives the stores overview, any other
	 * value gives checkout store-pickup) and is passed to the adapter. onResume sets it to 1 in
	 * the recommend flow, and values 1 and 2 make onResume re-run prepareStoreList.
	 */
	public int mapMode = 0;
	/**
	 * Value passed to showSuccessSubscribe when a subscribe reply succeeds with type 0.
	 */
	public int subscribeStatus;
	/**
	 * Cached inflated layout. Because it is never reset, the layout is inflated and bound once per
	 * fragment instance and reused by later onCreateView calls.
	 */
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null){
			rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_list, container,false);
			ButterKnife.bind(this, rootView);
		}

		LogUtil.logDebug("StoreLocatorMapListFragment", "onCreateView");
		// Replays a visible state recorded before the view existed, which repeats the analytics
		// and store-loading checks.
		if (menuVisible){
			setMenuVisibility(menuVisible);
		}
		return rootView;
}
	/**
	 * Hides the footer, then creates or updates the list. onResume calls it after stores and
	 * filteredStores have been chosen.
	 */
	public void refreshStores(){
		hideFooter();
		setupAdapter();
	}
	/**
	 * Needs rv_shop_list to be bound and stores to be non-null, since stores.size() is read on
	 * every call.
	 */
	public void setupAdapter(){
		LogUtil.logDebug("StoreLocatorMapListFragment", "setAdapter");

		// The adapter, divider and layout manager are installed only once. Adding the decoration
		// on every call would stack repeated dividers under each row.
		if (adapter == null){//create a new adapter
			LogUtil.logDebug("StoreLocatorMapListFragment", "setAdapter2");
			adapter = new StoreLocatorShopListAdapter(getContext(), mapMode, StoreLocatorMapListFragment.this, filteredStores);

			BottomLineItemDecoration dividerItemDecoration = new BottomLineItemDecoration(
					getContext(),
					getResources().getColor(R.color.watson_sub_grey),
					4.0F);
			rv_shop_list.addItemDecoration(dividerItemDecoration);
			rv_shop_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
			rv_shop_list.setAdapter(adapter);
		}

		// The empty-state panel follows stores, not filteredStores: for example, 0 stores shows it
		// and 3 stores hide it.
		ll_item_not_found.setVisibility(stores.size() == 0 ? View.VISIBLE : View.GONE);

		adapter.setStores(stores);
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Doubles as the signal that this page is shown. When visible with an activity attached, it
	 * logs a screen view, records 1 as the last viewed index, and fetches stores by country if
	 * StoreFilter holds no current stores.
	 */
	@Override
	public void setMenuVisibility(boolean visible) {
		LogUtil.logDebug("StoreLocatorMapListFragment", "setMenuVisibility:"+visible);
		super.setMenuVisibility(visible);
		menuVisible = visible;
		if(visible && getBaseActivity() != null){
			if (this.mapMode == 0) {
				AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.storesOverviewPageName,
						AnalyticsTracker.storeLocatorPageName);
			} else {
				String pageName = AnalyticsTracker.checkoutPageName + "/delivery-address/store-pickup/select-store";
				AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, pageName);
			}

			AppState.lastViewedIndex = 1;

			//initialize current stores if required
			if(StoreFilter.getCurrentStores() == null || StoreFilter.getCurrentStores().size() == 0){

				// The loading indicator stays up until onGetStoresByCountryEvent hides it.
				showLoading();
				WebServiceModel.getInstance(getActivity()).getStoresByCountry();
			}
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	/**
	 * Besides the lifecycle, onUpdateSubscribeDataEvent and onUpdateStoreLocation call this
	 * directly to reload the list.
	 */
	@Override
	public void onResume() {
		LogUtil.logDebug("StoreLocatorMapListFragment", "onResume");
		super.onResume();

		//check whether got location coordinate
		if (!this.hasLocation) {
			// Without a location nothing is bound or loaded; onUpdateStoreLocation calls onResume
			// again once a location arrives.
			return;
		}

		LogUtil.log("StoreLocatorMapListFragment map:"+mapMode);


		// The recommend flow switches to mapMode 1 and shows the confirm button; any other
		// lastBrandName hides the button.
		if(AppState.lastBrandName.equalsIgnoreCase("type_recommend_store")) {
			mapMode = 1;
			btn_recommend.setVisibility(View.VISIBLE);

		}else{
			btn_recommend.setVisibility(View.GONE);
		}

		// Fills stores only when it is null or empty, preferring the filtered list, then the
		// current stores. A non-empty list is kept as is.
		if(stores == null || stores.size() == 0){
			if(StoreFilter.filteredStores  != null && StoreFilter.filteredStores.size() > 0) {
				stores = StoreFilter.filteredStores;
				LogUtil.logDebug("StoreLocatorMapListFragment", "here123 filter:"+stores.size());
			}else if(StoreFilter.getCurrentStores() != null && StoreFilter.getCurrentStores().size() > 0){
				stores = StoreFilter.currentStores;
				LogUtil.logDebug("StoreLocatorMapListFragment", "here123 list:"+stores.size());
			}else {
				//fall back to an empty list to avoid nulls
				stores = new ArrayList<>();
				LogUtil.logDebug("StoreLocatorMapListFragment", "here123 null:"+stores.size());
			}
		}

		//filter again
		if(!AppState.lastBrandName.equalsIgnoreCase("type_recommend_store")){
			if(mapMode == 1 || mapMode == 2){
				stores = CommonUtils.prepareStoreList(StoreFilter.filteredStores != null && StoreFilter.filteredStores.size() > 0 ? StoreFilter.filteredStores : stores, getContext(), getActivity());
				StoreFilter.setAllStores(stores);
				StoreFilter.filteredStores = stores;
				LogUtil.logDebug("StoreLocatorMapListFragment", "storeList final:"+stores.size());
			}
		}

		// This value only reaches the adapter if the next setupAdapter call is the one that
		// creates it.
		filteredStores = StoreFilter.cachedStores;

		//refresh stores
		refreshStores();

		// With filters active, the page name records whether the search found anything: 0 stores
		// logs search-no-results, and any other count logs search-results.
		if(StoreFilter.hasActiveFilters()) {
			String pageName = AnalyticsTracker.storeLocatorPageName + (stores.size() == 0 ? "/search/search-no-results" : "/search/search-results");
			AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.storesOverviewPageName, pageName);
		}
	}

	/**
	 * Re-runs prepareStoreList on the current stores and pushes the result to the adapter.
	 * onMessageEvent calls this right after assigning a new list.
	 */
	public void refilterStores() {
		LogUtil.logDebug("StoreLocatorMapListFragment", " updateList:"+stores.size());

		stores = CommonUtils.prepareStoreList(stores, getContext(), getActivity());

		LogUtil.logDebug("StoreLocatorMapListFragment", " updateList after:"+stores.size());

		setupAdapter();
	}
	/**
	 * Asks for confirmation before sending the store at the adapter's selected position. A
	 * logged-in member's uid is sent; otherwise the uid stays empty.
	 */
	@OnClick
	public void getConfirmStore() {
		LogUtil.logDebug("check box", "check box :" + adapter.getSelectedPosition());
		StoreLocatorMapListFragment.this.showPopupGeneralLeftRightDialog(StoreLocatorMapListFragment.this.getString(R.string.store_locator_recommend_confirm),
				StoreLocatorMapListFragment.this.getString(R.string.store_locator_recommend_message),
				StoreLocatorMapListFragment.this.getString(R.string.button_cancel_upper),
				StoreLocatorMapListFragment.this.getString(R.string.button_confirm_upper),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String uid = "";
						if (AppPreferences.isLoggedIn()) {
							uid = AppPreferences.getMemberProfile().getUid();
						}
						StoreLocatorMapListFragment.this.showLoading();
						// The selected position is read when confirm is pressed, so it indexes
						// stores as the list stands at that moment.
						WebServiceModel.getInstance(StoreLocatorMapListFragment.this.getBaseActivity()).getReferStore(stores.get(adapter.getSelectedPosition()).getName(), uid ,stores.get(adapter.getSelectedPosition()));
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

    /**
     * Delivered on the main thread because it hides the loading indicator and may show an error
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoresByCountryEvent(GetStoresByCountryEvent event){
		LogUtil.logDebug("StoreLocatorMapListFragment", "storeList T2:"+
				(event.getGetStoresByCountryResponse() == null ? "" : new Gson().toJson(event.getGetStoresByCountryResponse())));
        hideLoading();
        if (event.getSuccess()){
			// On success, the same list is set as both all stores and current stores before either
			// update event is posted.
			StoreFilter.setAllStores(event.getGetStoresByCountryResponse().getStores());
			StoreMapUpdateListEvent storeMapUpdateListEvent = new StoreMapUpdateListEvent(event.getGetStoresByCountryResponse().getStores());
			StoreFilter.setCurrentStores(event.getGetStoresByCountryResponse().getStores());

			// This fragment has a handler for StoreMapUpdateListEvent, so while registered, this
			// post also refilters its own list in the same call.
			MyApplication.getInstance().eventBus.post(storeMapUpdateListEvent);

			// A second event carries the full list to handlers of
			// StoreListLoadedFullListUpdateEvent.
			StoreListLoadedFullListUpdateEvent updateEvent = new StoreListLoadedFullListUpdateEvent();
			updateEvent.setCurrentStores(event.getGetStoresByCountryResponse().getStores());
			MyApplication.getInstance().eventBus.post(updateEvent);
        }else{
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

	/**
	 * Only a successful reply of type 0 shows the subscribe confirmation; other successful types
	 * just hide the loading indicator.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onSubscribeReturnString(StoreSubscribeReturnStringEvent returnEvent){
		hideLoading();
		if (returnEvent.getSuccess()){
			if(returnEvent.getType() == 0) {
				showSuccessSubscribe(subscribeStatus);
			}
		}else{
			showErrorDialog(returnEvent.getErrorType(), returnEvent.getErrorCode(), "", returnEvent.getMessage(), getString(R.string.btn_dismiss));
		}
	}

	/**
	 * Uses the event's list, or StoreFilter.filteredStores when the event carries none, then
	 * refilters through refilterStores.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMessageEvent(StoreMapUpdateListEvent event) {
		LogUtil.logDebug("StoreLocatorMapListFragment", "StoreMapUpdateListEvent");

		if(event.getCurrentStores() != null) {
			stores = event.getCurrentStores();
		}else{
			stores = StoreFilter.filteredStores;
		}

		//update list
		refilterStores();
	}
	
	/**
	 * Reloads through onResume only when the event's isUpdate flag is set.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onUpdateSubscribeDataEvent(UpdateSubscribeDataEvent updateSubscribeDataEvent) {
		if (updateSubscribeDataEvent.isUpdate){
			this.onResume();
		}
	}

	/**
	 * Sticky, so a location event posted before registration is still delivered. This handler only
	 * ever sets hasLocation to true.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
	public void onUpdateStoreLocation(UpdateGoogleLocationEvent event) {
		if (event.isGetLocation()){
			hasLocation = event.isGetLocation();
			this.onResume();
		}
	}

}
