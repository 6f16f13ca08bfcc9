/*
 * Collects the details for a store-pickup checkout: recipient name, phone, a billing address from
 * the address book, and a pickup store kept in the shared CheckoutState. On each resume it reloads
 * the address book and redraws the toolbar and store panel from the isCvs, isSfExpress and
 * isLorrevo flags, and the address-book reply fills the billing list. The next button validates
 * the input, then sends the store request and the billing-address request together. Cart events
 * count down pendingRequests, and the payment-method screen opens once both have answered. The
 * flags, countryIso and containerId are fields the caller sets before showing it.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.CheckoutHomeDeliveryAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFilterFragment;
import com.lorrevo.android.fragment.webview.CVSPickUpWebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.CheckoutHomeDeliveryBtnAddAddressClickEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetAddressBookEvent;
import com.lorrevo.android.rest.lorrevo.request.CheckoutSetStoreRequest;
import com.lorrevo.android.rest.lorrevo.request.InvoiceDataRequest;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.Logger2;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutClickAndCollectFragment extends BaseFragment {
	@BindView( R.id.ivBtnBack )
	ImageView      ivBtnBack;
	@BindView( R.id.tvTitle )
	TextView       tvTitle;
	@BindView( R.id.toolbar )
	Toolbar        toolbar;
	@BindView( R.id.toolbarLine )
	View           toolbarLine;
	@BindView( R.id.ivLogo )
	ImageView      ivLogo;
	@BindView( R.id.rlBasket )
	RelativeLayout rl_basket;
	@BindView( R.id.ivBtnMessage )
	ImageView      ivBtnMessage;
	@BindView( R.id.edtWHName )
	EditTextWithHeader edtWHName;
	@BindView( R.id.cpPostCode )
	CustomPicker       cpPostCode;
	@BindView( R.id.edtWHPhone )
	EditTextWithHeader edtWHPhone;
	@BindView( R.id.edtWHTelPhone )
	EditTextWithHeader edtWHTwTelPhone;
	@BindView( R.id.edtWHTelPhoneExtend )
	EditTextWithHeader edtWHTwTelPhoneExtend;
	@BindView( R.id.edtWHTwPostCode )
	EditTextWithHeader edtWHTwPostCode;

	@BindView( R.id.iv_icon )
	ImageView iv_btn_icon;

	@BindView( R.id.ll_selected_store_panel )
	LinearLayout ll_selected_store_panel;

	@BindView( R.id.tv_selected_store_panel_title )
	TextView tv_selected_store_panel_title;

	@BindView( R.id.tv_store_title )
	TextView tv_store_title;
	@BindView( R.id.tv_store_addr )
	TextView tv_store_addr;
	@BindView( R.id.tv_distance )
	TextView tv_distance;
	@BindView( R.id.rl_search_store )
	RelativeLayout rl_search_store;
	@BindView( R.id.tv_search_store )
	TextView tv_search_store;
	View rootView;
	@BindView( R.id.rvBillingAddress )
	RecyclerView rvBillingAddress;
	private CheckoutHomeDeliveryAdapter addressAdapter;
	/**
	 * Pickup mode flags; wherever they are tested together, isCvs is checked before the others.
	 */
	public              boolean isCvs = false;
	public              boolean isSfExpress = false;
	public              boolean isLorrevo = false;
	/**
	 * Given to the address adapter only when it is first created; later address-book replies do
	 * not pass it again.
	 */
	public String selectedAddressId;
	/**
	 * Sent unchanged as the store request's country and as the payment screen's delivery code,
	 * while parseCountryParam reduces it to its last '='-separated part.
	 */
	public String  countryIso;
	/**
	 * Cleared only after the cart item-list impression is tracked, so that event fires at most
	 * once per fragment instance.
	 */
	boolean firstResume = true;
	boolean hasBillingAddress = false;

	/**
	 * Container used for every screen this fragment opens, and passed on to the screens that need
	 * it.
	 */
	public int containerId;


	@Subscribe(threadMode = ThreadMode.POSTING)
	public void cartEvent(CartResponseEvent event) {
		// Three success types are handled; a failure, or a success of any other type, falls
		// through to the error dialog.
		if (event.getSuccess() && event.getType().equalsIgnoreCase("PaymentSetStoreCallBack")) {

			// For CVS pickup the store reply does not count down. It sends the invoice request
			// instead, and the INVOICE_TAG reply that follows does the count-down, so two
			// count-downs are still needed.
			if(isCvs){
				//call InvoiceData api
				hideLoading();
				InvoiceDataRequest request = new InvoiceDataRequest();
				request.setCarrierType("MEMBER");
				request.setReceiverName(edtWHName.getText().toString());
				WebServiceModel.getInstance(getActivity()).addInvoiceData(request);



			}else{
				Logger2.logDebug("testing3", "testing : "+event.getCartResponse().getIwaOrderCountry());
				navigateToPaymentIfReady();
			}
		}else if(event.getSuccess() && event.getType().equalsIgnoreCase("INVOICE_TAG")){
			Logger2.logDebug("testing3", "testing : "+event.getCartResponse().getIwaOrderCountry());
			navigateToPaymentIfReady();
		}else if (event.getSuccess() && event.getType().equalsIgnoreCase("billing_address")) {

			navigateToPaymentIfReady();

		} else {
			// pendingRequests is not changed here, so a later successful reply still counts down
			// from the current value.
			hideLoading();
			showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
		}
	}


	/**
	 * Decides whether address rows can be swiped; it is read only when the adapter is first built.
	 */
	private boolean billingOnly = false;

	// responses still awaited before moving on to payment
	private int pendingRequests = 0;

	private void navigateToPaymentIfReady() {


		// After btnNext sets the count to 2, the first successful reply brings it to 1 and the
		// second to 0, which opens the payment screen; the order of the replies does not matter.
		pendingRequests--;
		if (pendingRequests == 0) {
			hideLoading();
			CheckoutPaymentMethodFragment checkoutPaymentMethodFragment = new CheckoutPaymentMethodFragment();
			checkoutPaymentMethodFragment.containerId = containerId;
			checkoutPaymentMethodFragment.selectedDeliveryCode = countryIso;
			placeFragmentWithBackStack(checkoutPaymentMethodFragment, containerId);
		}
	}

	@OnClick( R.id.btn_next )
	public void btnNext() {
		// validateInput returns true when it found errors and has already shown its dialog, so
		// nothing is sent.
		if (validateInput()) {
			return;
		}
		showLoading();
		// Set before either request goes out so that both replies count down from 2.
		pendingRequests = 2;
		// validateInput has already rejected a null store, so only the name can be null here, and
		// it is then sent as an empty string.
		String text = CheckoutState.store.getName() == null ? "" : CheckoutState.store.getName();
		WebServiceModel.getInstance(getActivity()).getCheckoutStore(text, buildStoreRequest());
		// addressAdapter is non-null here because validateInput reports an error when it is null.
		WebServiceModel.getInstance(getActivity()).setBillingAddress(addressAdapter.getSelectedAddressId());
	}

	public void setupToolbar() {
		// These defaults apply to every mode, and the flag branch below overrides some of them.
		toolbarLine.setVisibility(View.GONE);
		ivLogo.setVisibility(View.GONE);
		ivBtnBack.setVisibility(View.VISIBLE);
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(getString(R.string.checkout_main_title));
		tv_selected_store_panel_title.setText(R.string.checkout_click_and_collect_pickup_store_title);
		tv_search_store.setText(R.string.checkout_click_and_collect_search_store);
		tv_search_store.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.slate_blue));
		tv_search_store.setTypeface(null, Typeface.BOLD);
		iv_btn_icon.setImageResource(R.mipmap.icon_tw_storerecommend);
		// CVS is checked first. When isLorrevo is set the defaults stay. With no flag set, the
		// search button loses its background.
		if (isCvs) {
			tv_search_store.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_general_radius_blue2_bg));
			iv_btn_icon.setImageResource(R.mipmap.icon_24hour);
			tv_selected_store_panel_title.setText(R.string.checkout_click_and_collect_cvs_pickup_store_title);
			tv_search_store.setText(R.string.checkout_vps_search_store);
		} else if (!isLorrevo) {
			if (isSfExpress) {
				tv_selected_store_panel_title.setText(R.string.checkout_click_and_collect_sf_pickup_store_title);
				tv_search_store.setText(R.string.checkout_click_and_collect_sf_search_store);
			} else {
				tv_search_store.setBackground(null);
			}
		}

		// Checks the phone with isValidPhoneFormat when the field loses focus, while validateInput
		// applies isValidPhoneNumber on submit.
		edtWHPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					edtWHPhone.setHintOrginColor();
				} else {
					if (!CommonUtils.isValidPhoneFormat(edtWHPhone.getText())) {
						edtWHPhone.setHintRedColor();
					} else
						edtWHPhone.setHintOrginColor();

				}
			}
		});

	}

	public boolean validateInput() {
		// Hints are reset first so that a field fixed since the last attempt loses its red hint;
		// only the fields that still fail turn red again.
		edtWHName.setHintOrginColor();
		edtWHPhone.setHintOrginColor();
		// Messages are joined with newlines, so an empty name plus no billing address gives a
		// two-line dialog.
		String errorMessage = "";
		if (TextUtils.isEmpty(edtWHName.getText())) {
			errorMessage = errorMessage + getString(R.string.checkout_storelocator_error_name) + "\n";
			edtWHName.setHintRedColor();
		}
		if (!CommonUtils.isValidPhoneNumber(edtWHPhone.getText())) {
			errorMessage = errorMessage + getString(R.string.checkout_storelocator_error_phone) + "\n";
			edtWHPhone.setHintRedColor();
		}
		// A null adapter means the address book has not answered yet, which counts as having no
		// billing address.
		if (addressAdapter != null && addressAdapter.hasSelectedAddress()) {
			hasBillingAddress = true;
		} else {
			hasBillingAddress = false;
		}
		if (!hasBillingAddress) {
			errorMessage += (getString(R.string.checkout_payment_method_billing_address_empty_msg) + "\n");
		}

		// A missing store always adds a message. With no flag set, the store message of isLorrevo
		// is used.
		if (CheckoutState.store == null) {

			if (isCvs) {
				errorMessage = errorMessage + getString(R.string.checkout_storelocator_error_cvp) + "\n";
			} else if (isLorrevo || !isSfExpress) {
				errorMessage = errorMessage + getString(R.string.checkout_storelocator_error_watson) + "\n";
			} else if (isSfExpress) {
				errorMessage = errorMessage + getString(R.string.checkout_storelocator_error_sf) + "\n";

			}
		}


		if (!TextUtils.isEmpty(errorMessage)) {
			showPopupGeneralDialog("", errorMessage, getString(R.string.btn_try_again));
			return true;
		}


		return false;


	}

	/**
	 * Returns the last piece after splitting on '=', so "x=y" gives "y" and a value without '='
	 * comes back whole. "=" alone splits to an empty array, because String.split drops trailing
	 * empty strings, and gives "".
	 */
	public String parseCountryParam() {
		if (countryIso != null) {
			String[] split = countryIso.split("=");
			if (split != null && split.length > 0) {
				String code = split[split.length - 1];
				return code;
			}
		}
		return "";
	}

	public CheckoutSetStoreRequest buildStoreRequest() {
		CheckoutSetStoreRequest checkoutSetStoreRequest = new CheckoutSetStoreRequest();
		// Without a member profile or contact address, the request is returned with its address
		// form left unfilled.
		if (AppPreferences.getMemberProfile() == null || AppPreferences.getMemberProfile().getContactAddress() == null) {
			return checkoutSetStoreRequest;
		}
		checkoutSetStoreRequest.getAddressForm().setCountryIso(countryIso);

		checkoutSetStoreRequest.getAddressForm().setLastName(edtWHName.getText());

		checkoutSetStoreRequest.getAddressForm().setMobile(edtWHPhone.getText());
		// Marks the address as a pickup address.
		checkoutSetStoreRequest.getAddressForm().setPickUpAddress(true);
		return checkoutSetStoreRequest;
	}


	@OnClick( R.id.ivBtnBack )
	public void onBackClick() {
		super.onBackPressed();
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onCheckoutHomeDeliveryBtnAddAddressClickEvent(CheckoutHomeDeliveryBtnAddAddressClickEvent event) {

		Bundle bundle = new Bundle();
		bundle.putString( AnalyticsTracker.eventLabelKey , "" );
		AnalyticsTracker.trackActivityEvent( getBaseActivity() ,
				"add_edit_delivery_address"  ,
				bundle );
		AddressFormFragment addressFormFragment = new AddressFormFragment();
		addressFormFragment.isCheckout = true;
		addressFormFragment.checkoutCountryCode = parseCountryParam();
		addressFormFragment.isBillingAddress = event.isBillingAddress();
		// If no address is loaded, because the address book has not answered or the filtered list
		// is empty, the form opens with defaultBillingSelected set.
		if (this.addresses == null || this.addresses.size() <= 0) {
			addressFormFragment.defaultBillingSelected = true;
		}
		placeFragmentWithBackStack(addressFormFragment, this.containerId);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and bound only once and then reused when the fragment returns from
		// the back stack. The store is cleared only at that first creation, so a store chosen
		// while another screen was on top is kept.
		if (rootView == null) {
			this.rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout_click_and_collect, container, false);
			ButterKnife.bind(this, this.rootView);
			CheckoutState.store = null;
		}
		hideLoading();
		return this.rootView;
	}

	@Override
	public void onDestroy() {
		// Resets the shared CheckoutState when this fragment is destroyed, so the store chosen
		// here does not carry over.
		CheckoutState.reset();
		super.onDestroy();
	}
	private ArrayList<AddressForm> addresses;
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onGetAddressBookEvent(GetAddressBookEvent getAddressBookEvent) {
		hideLoading();
		if (getAddressBookEvent.getSuccess()) {
			// A fresh list on each reply, keeping only addresses flagged as shipping or billing.
			this.addresses = new ArrayList<AddressForm>();
			for (AddressForm addressForm : getAddressBookEvent.getResponse().getAddresses()) {
				if (addressForm.isShippingAddress() || addressForm.isBillingAddress()) {
					this.addresses.add(addressForm);
				}
			}
			// The adapter and RecyclerView are set up on the first reply; later replies only hand
			// the new list to the existing adapter.
			if (this.addressAdapter == null) {
				this.addressAdapter = new CheckoutHomeDeliveryAdapter(getBaseActivity(), this.addresses, parseCountryParam(), this.selectedAddressId);
				this.addressAdapter.isBilling = true;
				addressAdapter.setSwipeEnabled(this.billingOnly);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
				linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				// Keeps a divider from being added again if the list already has a decoration.
				if (this.rvBillingAddress.getItemDecorationCount() == 0) {
					this.rvBillingAddress.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
				}
				this.rvBillingAddress.setLayoutManager(linearLayoutManager);
				this.rvBillingAddress.setHasFixedSize(true);
				this.rvBillingAddress.setAdapter(this.addressAdapter);
			} else {
				this.addressAdapter.updateAddresses(this.addresses);
			}
		}
	}

	@OnClick( R.id.iv_q_mark )
	public void onInfoClick() {
		showPopupGeneralDialog("", getString(R.string.my_acc_phone_tip_1), getString(R.string.button_confirm_upper));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The loading indicator shown here is hidden by onGetAddressBookEvent, whether or not the
		// request succeeded.
		showLoading();
		WebServiceModel.getInstance(getActivity()).getAddressBook();
		String currentPageName = AnalyticsTracker.checkoutPageName + "/delivery-address/store-pickup";
		AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, currentPageName);
		//tracking item list impressions
		if(firstResume)
			if (CheckoutState.cart != null && CheckoutState.cart.getEntries() != null ) {
				firstResume = false ;
				AnalyticsTracker.trackEntryListEvent( MyApplication.getInstance().getBaseContext() ,
						CheckoutState.cart.getEntries() ,
						AnalyticsTracker.checkoutDeliveryEvent ,
						"checkout_list");
			}

		setupToolbar();
		// Runs on every resume, so a store written into CheckoutState while another screen was on
		// top appears when this one returns.
		updateSelectedStorePanel();
	}


	public void updateSelectedStorePanel() {

		// A store already in CheckoutState takes precedence over the store data carried by the
		// cart.
		if (CheckoutState.store != null) {
			ll_selected_store_panel.setVisibility(View.VISIBLE);
			tv_store_title.setTypeface(null, Typeface.BOLD);
			// For CVS the panel shows only the street name and hides the distance.
			if(isCvs) {
				tv_distance.setVisibility(View.GONE);
				tv_store_title.setText(CheckoutState.store.getName());
				String text = CheckoutState.store.getAddressData().getStreetName();
				tv_store_addr.setText(text);
			} else {
				tv_store_title.setText(CheckoutState.store.getName());
				String s = CheckoutState.store.getAddressData().getFullAddressForDisplay();
				tv_store_addr.setText(s);

				Location lastKnownLocation = AppState.lastKnownLocation;
				// A distance needs a last known location and both store coordinates; otherwise it
				// is set to 0.
				if (lastKnownLocation != null && !TextUtils.isEmpty(CheckoutState.store.getLongitude()) && !TextUtils.isEmpty(CheckoutState.store.getLatitude())) {
					CheckoutState.store.setCalculatedDistance((int) CommonUtils.calculateDistance(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), Double.parseDouble(CheckoutState.store.getLatitude()), Double.parseDouble(CheckoutState.store.getLongitude())));
				} else {
					CheckoutState.store.setCalculatedDistance(0);
				}

				// The distance is shown with the metre label up to 1000 and divided by 1000 with
				// the kilometre label above that. For example, 2345 shows "2.3" plus the km label,
				// 800 shows "800" plus the m label, and 0 shows "-" plus the m label.
				// String.format uses the default locale, so the decimal separator can be a comma.
				if (CheckoutState.store.getCalculatedDistance() == 0) {
					tv_distance.setText("-" + getString(R.string.store_locator_distance_m));
				} else {
					if (CheckoutState.store.getCalculatedDistance() > 1000) {
						tv_distance.setText(String.format("%.1f", (double) CheckoutState.store.getCalculatedDistance() / 1000) + getString(R.string.store_locator_distance_km));
					} else {
						tv_distance.setText(CheckoutState.store.getCalculatedDistance() + getString(R.string.store_locator_distance_m));
					}
				}
			}

		} else if (CheckoutState.cart.getIwaStoreData() != null) {
			ll_selected_store_panel.setVisibility(View.VISIBLE);
			tv_store_title.setText(CheckoutState.cart.getIwaStoreData().getName());
			tv_store_title.setTypeface(null, Typeface.BOLD);
			String text = CheckoutState.cart.getIwaStoreData().getAddress().getStreetName() + ", " + CheckoutState.cart.getIwaStoreData().getAddress().getDistrict() + ", " + CheckoutState.cart.getIwaStoreData().getAddress().getCountry().getName();
			tv_store_addr.setText(text);

			// CheckoutState.store is null on this branch, so a new Stores is created and filled
			// from the cart data further down.
			if (CheckoutState.store == null) {
				CheckoutState.store = new Stores();
			}
			Location lastKnownLocation = AppState.lastKnownLocation;
			if (lastKnownLocation != null && !TextUtils.isEmpty(CheckoutState.store.getLongitude()) && !TextUtils.isEmpty(CheckoutState.store.getLatitude())) {
				CheckoutState.store.setCalculatedDistance((int) CommonUtils.calculateDistance(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), Double.parseDouble(CheckoutState.store.getLatitude()), Double.parseDouble(CheckoutState.store.getLongitude())));
			} else {
				CheckoutState.store.setCalculatedDistance(0);
			}

			if (CheckoutState.store.getCalculatedDistance() == 0) {
				tv_distance.setText("-" + getString(R.string.store_locator_distance_m));
			} else {
				if (CheckoutState.store.getCalculatedDistance() > 1000) {
					tv_distance.setText(String.format("%.1f", (double) CheckoutState.store.getCalculatedDistance() / 1000) + getString(R.string.store_locator_distance_km));
				} else {
					tv_distance.setText(CheckoutState.store.getCalculatedDistance() + getString(R.string.store_locator_distance_m));
				}
			}


			// Copying name and address into CheckoutState.store lets validateInput and btnNext
			// find a store without the user picking one.
			CheckoutState.store.setName(CheckoutState.cart.getIwaStoreData().getName());
			CheckoutState.store.setAddressData(CheckoutState.cart.getIwaStoreData().getAddress());
		} else {
			// With neither a chosen store nor cart store data, the panel is hidden.
			ll_selected_store_panel.setVisibility(View.GONE);
		}
	}

	@OnClick( R.id.rl_search_store )
	public void searchStore() {
		// CVS pickup opens a web page for choosing the store; the other modes open the store
		// locator.
		if (isCvs) {
			CVSPickUpWebViewFragment cvsPickUpWebViewFragment = new CVSPickUpWebViewFragment();
			Bundle bundle = new Bundle();
			bundle.putString("title", getString(R.string.checkout_click_and_collect_pickup_store_web_title));
			bundle.putString("url", "https://mcvs.map.com.tw/default.aspx");
			cvsPickUpWebViewFragment.setArguments(bundle);
			placeFragmentWithBackStack(cvsPickUpWebViewFragment, containerId);
		} else if (isSfExpress) {
			StoreLocatorFilterFragment storeLocatorFilterFragment = new StoreLocatorFilterFragment();
			storeLocatorFilterFragment.containerId = containerId;
			// The store locator gets storeType 2 here and 1 in the default branch; searchQuery is
			// set only when parseCountryParam returns a non-empty value.
			storeLocatorFilterFragment.storeType = 2;
			String param = parseCountryParam();
			if (!TextUtils.isEmpty(param)) {
				storeLocatorFilterFragment.searchQuery = param;
			}
			placeFragmentWithBackStack(storeLocatorFilterFragment, containerId);
		} else {
			StoreLocatorFilterFragment storeLocatorFilterFragment = new StoreLocatorFilterFragment();
			storeLocatorFilterFragment.containerId = containerId;
			storeLocatorFilterFragment.storeType = 1;
			placeFragmentWithBackStack(storeLocatorFilterFragment, containerId);
		}

	}
}
