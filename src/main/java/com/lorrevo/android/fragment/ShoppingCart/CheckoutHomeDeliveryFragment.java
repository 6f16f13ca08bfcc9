/*
 * Drives the home-delivery address step of checkout: it loads the address book, fills a delivery
 * list and a billing list, and sends the chosen addresses to the server before moving on. Each
 * onResume refreshes the toolbar, requests the address book and re-reads the selection. The
 * GetAddressBookEvent reply either fills the lists or, when no usable default exists, opens
 * AddressFormFragment and sets returnFromAddressForm so the next resume pops this screen.
 * onNextClick validates the selection and sets pendingAddressUpdates to the number of requests
 * sent; cartEvent counts successful replies down to zero, then opens the payment step or, in edit
 * mode, posts a CartDataModel to the activity-scoped CheckoutViewModel and goes back.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.CheckoutHomeDeliveryAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.CheckoutHomeDeliveryBtnAddAddressClickEvent;
import com.lorrevo.android.rest.updateEvent.CheckoutHomeDeliveryBtnCheckBoxClickEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.GetAddressBookEvent;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.rest.lorrevo.response.PaymentMode;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.viewmodel.CartSummaryViewModel;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.view.BubbleProgressBar;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutHomeDeliveryFragment extends BaseFragment {

  @BindView(R.id.bubbleBar)
  BubbleProgressBar bubbleBar;

  @BindView(R.id.ivBtnBack)
  ImageView ivBtnBack;

  @BindView(R.id.ivLogo)
  ImageView ivLogo;

  @BindView(R.id.ivBtnMessage)
  ImageView ivBtnMessage;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.vLine)
  View toolbarLine;

  @BindView(R.id.gtvDeliveryAddress)
  GeneralTitleView gtvDeliveryAddress;

  @BindView(R.id.gtvBillingAddress)
  GeneralTitleView gtvBillingAddress;

  @BindView(R.id.rvDeliveryAddress)
  RecyclerView rvDeliveryAddress;

  @BindView(R.id.rvBillingAddress)
  RecyclerView rvBillingAddress;

  @BindView(R.id.btnNext)
  GeneralButton btnNext;

  /**
   * Both lists are rebuilt on every address book reply and then handed to the adapters.
   */
  private ArrayList<AddressForm> billingAddresses;
  private ArrayList<AddressForm> deliveryAddresses;
  CheckoutHomeDeliveryAdapter deliveryAddressAdapter;
  CheckoutHomeDeliveryAdapter billingAddressAdapter;
  CheckoutViewModel cartViewModel;
  public PaymentMode paymentMode;

  /**
   * Preselected ids passed to the adapters when they are first built; the default checks below
   * also accept a match on them.
   */
  public String selectedDeliveryAddressId;
  public String selectedBillingAddressId;
  public String selectedStoreId;
  public boolean isEditMode = false;
  public int containerId;
  public String orderId;
  View rootView;
  /**
   * Selection flags recomputed from the adapters by refreshAddressSelection; submitAddresses and
   * onNextClick read them.
   */
  boolean hasDeliveryAddress = false;
  boolean hasBillingAddress = false;
  /**
   * Passed to each adapter's setSwipeEnabled when the adapter is built.
   */
  boolean allowSelection = false;
  public boolean collapseDeliveryList = false;
  /**
   * With HOME_DELIVERY, edit mode handles both lists; any other type in edit mode hides the
   * delivery header and submits billing only.
   */
  public CartSummaryViewModel.DeliveryType deliveryType =
      CartSummaryViewModel.DeliveryType.HOME_DELIVERY;
  /**
   * Lets the checkout entry-list analytics event fire only once per fragment instance.
   */
  boolean isFirstResume = true;
  /**
   * Set when this screen redirects to the address form, so the following onResume pops this
   * fragment instead of reloading.
   */
  private boolean returnFromAddressForm;
  // Number of address update responses still awaited before moving on
  private int pendingAddressUpdates;
  /**
   * These are static, so they outlive this instance. A saved id is copied into the next adapter
   * built or updated and then emptied, so it applies only once; onDestroy resets all three.
   */
  public static String savedDeliveryAddressId;
  public static String savedBillingAddressId;
  public static boolean addressFormRedirected = false;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    if (rootView == null) {
      // The view is inflated and bound only on the first call and reused afterwards, so fields and
      // adapters survive when the fragment returns from the back stack.
      initCartViewModel();
      rootView =
          inflater.inflate(R.layout.fragment_checkout_home_delivery, container, false);
      ButterKnife.bind(this, rootView);
    }
    // Clears any loading indicator on every view creation, including when the cached view is
    // reused.
    hideLoading();

    return rootView;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Clears the static hand-off state so a later checkout starts with no carried-over selection.
    savedDeliveryAddressId = "";
    savedBillingAddressId = "";
    addressFormRedirected = false;
  }

  /**
   * The first call builds the adapter and attaches it with a vertical layout; later calls only
   * pass it the new list. In both cases a saved billing id is copied into initialAddressId and
   * cleared, so it is used only once.
   */
  private void setupBillingAddressList() {
    if (billingAddressAdapter == null) {
      billingAddressAdapter =
          new CheckoutHomeDeliveryAdapter(getBaseActivity(), billingAddresses, selectedStoreId,
              selectedBillingAddressId);
      if (!TextUtils.isEmpty(savedBillingAddressId)) {
        billingAddressAdapter.initialAddressId = new String(savedBillingAddressId);
        savedBillingAddressId = "";
      }
      // Marks this adapter as the billing list; the delivery adapter leaves this flag unset.
      billingAddressAdapter.isBilling = true;
      billingAddressAdapter.setSwipeEnabled(allowSelection);
      LinearLayoutManager addressManager = new LinearLayoutManager(getBaseActivity());
      addressManager.setOrientation(LinearLayoutManager.VERTICAL);
      rvBillingAddress.setLayoutManager(addressManager);
      rvBillingAddress.setHasFixedSize(true);
      rvBillingAddress.setAdapter(billingAddressAdapter);
    } else {
      if (!TextUtils.isEmpty(savedBillingAddressId)) {
        billingAddressAdapter.initialAddressId = new String(savedBillingAddressId);
        savedBillingAddressId = "";
      }
      billingAddressAdapter.updateAddresses(billingAddresses);
    }
  }

  /**
   * Passes the container, orderId (as selectedDeliveryCode) and payment mode forward, then places
   * the payment method step on the back stack.
   */
  private void openPaymentMethod() {
    CheckoutPaymentMethodFragment checkoutPaymentMethodFragment =
        new CheckoutPaymentMethodFragment();
    checkoutPaymentMethodFragment.containerId = containerId;
    checkoutPaymentMethodFragment.selectedDeliveryCode = orderId;
    checkoutPaymentMethodFragment.paymentMode = paymentMode;

    placeFragmentWithBackStack(checkoutPaymentMethodFragment, containerId);
  }

  /**
   * Every address flagged as billing or shipping goes into both lists. For example, a book of A
   * (shipping), B (billing) and C (neither) gives [A, B] for each list, and a null or empty book
   * gives two empty lists.
   */
  private void handleAddressBook(GetAddressBookEvent event) {
    billingAddresses = new ArrayList<AddressForm>();
    deliveryAddresses = new ArrayList<AddressForm>();

    ArrayList<AddressForm> getAddressBooks = event.getResponse().getAddresses();

    if(getAddressBooks !=null && getAddressBooks.size() >0) {
      for (AddressForm addressForm : getAddressBooks) {
        if (addressForm.isBillingAddress() || addressForm.isShippingAddress()) {
          deliveryAddresses.add(addressForm);
          billingAddresses.add(addressForm);
        }
      }
    }

    // With no matching or default shipping address, the address form opens with both defaults
    // preselected, and the early return skips list setup.
    if (!hasDefaultDeliveryAddress()&&!addressFormRedirected) {
      // Redirect to address form
      returnFromAddressForm = true;
      addressFormRedirected = false;

      Bundle data = new Bundle();
      data.putString(AnalyticsTracker.eventLabelKey, "");
      AnalyticsTracker.trackActivityEvent(getBaseActivity(), "add_edit_delivery_address", data);

      AddressFormFragment fragment = new AddressFormFragment();
      fragment.sameAsContactVisible = true;
      fragment.isCheckout = true;
      fragment.openedFromCart = isEditMode;
      fragment.checkoutCountryCode = selectedStoreId;
      fragment.defaultBillingSelected =true;
      fragment.defaultShippingSelected = true;

      placeFragmentWithBackStack(fragment, containerId);
      return;
    }
    setupBillingAddressList();
    setupDeliveryAddressList();
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onGetAddressBookEvent(GetAddressBookEvent event) {
    // Ends the loading state shown by loadAddressBook, on success and failure alike.
    hideLoading();

    if (event.getSuccess()) {
      LogUtil.logDebug("CheckoutHomeDeliveryFragment",
          "getAddresses:" + (event.getResponse().getAddresses() == null ? 0
              : event.getResponse().getAddresses().size()));
      // Outside edit mode, and in edit mode for home delivery, both lists are built. In edit mode
      // for other delivery types, only billing addresses are kept and only the billing list is set
      // up.
      if (isEditMode) {
        if (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) {
          handleAddressBook(event);
        } else {

          billingAddresses = new ArrayList<AddressForm>();
          ArrayList<AddressForm> addresses = event.getResponse().getAddresses();
          if(addresses !=null && addresses.size() >0) {
            for (AddressForm addressForm : addresses) {
              if (addressForm.isBillingAddress()) {
                billingAddresses.add(addressForm);
              }
            }
          }

          // Redirects as handleAddressBook does, but only the billing default is preselected, and
          // isBillingAddress follows collapseDeliveryList.
          if (!hasDefaultBillingAddress()&&!addressFormRedirected) {
            // Redirect to address form
            returnFromAddressForm = true;
            addressFormRedirected = false;

            Bundle data = new Bundle();
            data.putString(AnalyticsTracker.eventLabelKey, "");
            AnalyticsTracker.trackActivityEvent(getBaseActivity(), "add_edit_delivery_address", data);

            AddressFormFragment fragment = new AddressFormFragment();
            fragment.sameAsContactVisible = true;
            fragment.isCheckout = true;
            fragment.openedFromCart = isEditMode;
            fragment.checkoutCountryCode = selectedStoreId;
            fragment.defaultBillingSelected =true;
            fragment.isBillingAddress = collapseDeliveryList;

            placeFragmentWithBackStack(fragment, containerId);
          }else {
            setupBillingAddressList();
          }
        }
      } else {
        handleAddressBook(event);
      }
    } else {
      showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
    }
  }

  /**
   * A null adapter counts as no selection, so before the first address book reply both flags stay
   * false.
   */
  public void refreshAddressSelection() {
    hasDeliveryAddress = false;
    hasBillingAddress = false;

    if (deliveryAddressAdapter != null) {
      hasDeliveryAddress = deliveryAddressAdapter.hasSelectedAddress();
    }
    if (billingAddressAdapter != null) {
      hasBillingAddress = billingAddressAdapter.hasSelectedAddress();
    }
  }

  /**
   * If both addresses are missing, one dialog shows the delivery message, a newline, then the
   * billing message.
   */
  private void submitAddresses() {
    String errorMsg = "";
    if (!hasDeliveryAddress) {
      errorMsg += getString(R.string.checkout_payment_method_delivey_address_empty_msg);
    }
    if (!hasBillingAddress) {
      if (!TextUtils.isEmpty(errorMsg)) errorMsg += "\n";
      errorMsg += getString(R.string.checkout_payment_method_billing_address_empty_msg);
    }

    if (!TextUtils.isEmpty(errorMsg)) {
      showPopupGeneralDialog("",errorMsg,getString(R.string.btn_try_again));
      return;
    }

    // Even with both flags set, nothing is sent unless each adapter reports a non-empty selected
    // id.
    if (deliveryAddressAdapter == null || TextUtils.isEmpty(deliveryAddressAdapter.getSelectedAddressId())) {
      return;
    }

    if (billingAddressAdapter == null || TextUtils.isEmpty(billingAddressAdapter.getSelectedAddressId())) {
      return;
    }

    showLoading();
    // Set before the two requests so cartEvent moves on only after both succeed: 2, then 1, then
    // 0.
    pendingAddressUpdates = 2;
    WebServiceModel.getInstance(getActivity()).setDeliveryAddress(deliveryAddressAdapter.getSelectedAddressId());
    WebServiceModel.getInstance(getActivity()).setBillingAddress(billingAddressAdapter.getSelectedAddressId());
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void cartEvent(CartResponseEvent event) {
    if (event.getSuccess()) {
      // Only delivery_address and billing_address replies count down, and other successful cart
      // replies are ignored here. A failed reply of any type shows an error dialog instead.
      if (event.getType().equalsIgnoreCase("delivery_address")
          || event.getType().equalsIgnoreCase("billing_address")
      ) {
        pendingAddressUpdates--;

        // Zero means every request from the last submit has returned successfully.
        if (pendingAddressUpdates == 0) {
          if (isEditMode) {
            // Click and collect reports BILLING_ADDRESS and home delivery reports DELIVERY_METHOD,
            // telling the observer of the shared live data which section changed.
            if(deliveryType == CartSummaryViewModel.DeliveryType.CLICK_COLLECT) {
              cartViewModel.getCartDataLiveData()
                  .setValue(new CartDataModel(CartDataModel.CartData.BILLING_ADDRESS));
            } else {
              cartViewModel.getCartDataLiveData()
                  .setValue(new CartDataModel(CartDataModel.CartData.DELIVERY_METHOD));
            }
            onBackPressed();
          } else {
            openPaymentMethod();
          }
        }
      }
    } else {
      showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
    }
  }

  public void loadAddressBook() {
    // The loading indicator is hidden again in onGetAddressBookEvent.
    showLoading();
    WebServiceModel.getInstance(getActivity()).getAddressBook();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();

    // On return from the redirected address form, this screen is popped after 200 ms instead of
    // reloaded, unless addressFormRedirected has been set.
    if (returnFromAddressForm && !addressFormRedirected) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          onBackPressed();
        }
      }, 200);
      return;
    }

    String path = AnalyticsTracker.checkoutPageName + "/delivery-address/home-delivery";
    AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, path);

    // Needs a cart with entries in CheckoutState; until then isFirstResume stays true and the
    // event is tried again on later resumes.
    if (isFirstResume && CheckoutState.cart != null && CheckoutState.cart.getEntries() != null) {
      isFirstResume = false;
      AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(),
          CheckoutState.cart.getEntries(),
          AnalyticsTracker.checkoutDeliveryEvent, "checkout_list");
    }

    // The view state is set before the address book is requested. refreshAddressSelection reads
    // the adapters as they are now, and the book reply updates them later.
    updateViewState();
    loadAddressBook();
    refreshAddressSelection();
  }

  @OnClick(R.id.btnNext) public void onNextClick() {
    // Flags are recomputed first so the checks below see each adapter's current selection.
    refreshAddressSelection();
    if (isEditMode) {
      if (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) {
        submitAddresses();
      } else {
        // Edit mode for a non-home delivery type submits only the billing address, so a single
        // reply brings pendingAddressUpdates from 1 to 0.
        String errorMsg = "";
        if (!hasBillingAddress) {
          if (!TextUtils.isEmpty(errorMsg)) {
            errorMsg += "\n";
          }
          errorMsg += getString(R.string.checkout_payment_method_billing_address_empty_msg);
        }

        if (!TextUtils.isEmpty(errorMsg)) {
          showPopupGeneralDialog("",errorMsg,getString(R.string.btn_try_again));
          return;
        }

        if (billingAddressAdapter == null || TextUtils.isEmpty(
            billingAddressAdapter.getSelectedAddressId())) {
          return;
        }

        showLoading();
        pendingAddressUpdates = 1;
        WebServiceModel.getInstance(getActivity()).setBillingAddress(
            billingAddressAdapter.getSelectedAddressId());
      }
    } else {
      submitAddresses();
    }
  }

  @OnClick(R.id.ivBtnBack) public void onBackClick() {
    onBackPressed();
  }

  @OnClick(R.id.ivBtnMessage) public void goToLiveChat() {
    LiveChatMainFragment liveChatMainFragment = new LiveChatMainFragment();
    placeFragmentWithBackStack(liveChatMainFragment, containerId);
  }

  /**
   * Returns true when any delivery address matches selectedDeliveryAddressId (ignoring case) or is
   * the default shipping address. A null or empty list returns false, which triggers the address
   * form redirect.
   */
  private boolean hasDefaultDeliveryAddress() {
    if (deliveryAddresses == null || deliveryAddresses.size() == 0) {
      return false;
    }

    for (AddressForm addressForm : deliveryAddresses) {
      if ((selectedDeliveryAddressId != null && selectedDeliveryAddressId.equalsIgnoreCase(
          addressForm.getId())) || addressForm.isDefaultShippingAddress()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Applies the same rule to the billing list: a case-insensitive match on
   * selectedBillingAddressId, or an address flagged as default shipping.
   */
  private boolean hasDefaultBillingAddress() {
    if (billingAddresses == null || billingAddresses.size() == 0) {
      return false;
    }

    for (AddressForm addressForm : billingAddresses) {
      if ((selectedBillingAddressId != null && selectedBillingAddressId.equalsIgnoreCase(
          addressForm.getId())) || addressForm.isDefaultShippingAddress()) {
        return true;
      }
    }
    return false;
  }

  private void initCartViewModel() {
    // Scoped to the activity, so other fragments there that obtain CheckoutViewModel share the
    // live data posted in cartEvent.
    cartViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
  }

  /**
   * Runs on every resume. The header click listeners are replaced each time, and in edit mode the
   * delivery list is expanded or collapsed according to collapseDeliveryList.
   */
  public void updateViewState() {

    toolbarLine.setVisibility(View.GONE);
    ivLogo.setVisibility(View.GONE);
    ivBtnBack.setVisibility(View.VISIBLE);
    tvTitle.setVisibility(View.VISIBLE);
    tvTitle.setText(getString(R.string.checkout_main_title));

    // Tapping the header toggles the billing list and flips the arrow icon to match.
    gtvBillingAddress.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (rvBillingAddress.getVisibility() == View.VISIBLE) {
          AnimationHelper.collapse(rvBillingAddress);
          gtvBillingAddress.setRightIconResource(R.mipmap.icon_arrow_down);
        } else {
          AnimationHelper.expand(rvBillingAddress);
          gtvBillingAddress.setRightIconResource(R.mipmap.icon_arrow_up);
        }
      }
    });

    // The progress bar appears only in the normal checkout flow, not in edit mode.
    bubbleBar.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

    if (isEditMode) {
      gtvDeliveryAddress.setVisibility(
              (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) ?
                      View.VISIBLE : View.GONE
      );
      gtvDeliveryAddress.showRightIcon(true);
      gtvDeliveryAddress.setOnClickListener(v -> {
        if (rvDeliveryAddress.getVisibility() == View.VISIBLE) {
          AnimationHelper.collapse(rvDeliveryAddress);
          gtvDeliveryAddress.setRightIconResource(R.mipmap.icon_arrow_down);
        } else {
          AnimationHelper.expand(rvDeliveryAddress);
          gtvDeliveryAddress.setRightIconResource(R.mipmap.icon_arrow_up);
        }
      });

      if(collapseDeliveryList) {
        AnimationHelper.collapse(rvDeliveryAddress);
        gtvDeliveryAddress.setRightIconResource(R.mipmap.icon_arrow_down);
      } else {
        AnimationHelper.expand(rvDeliveryAddress);
        gtvDeliveryAddress.setRightIconResource(R.mipmap.icon_arrow_up);
      }
    } else {
      gtvDeliveryAddress.setVisibility(View.VISIBLE);
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onCheckoutHomeDeliveryBtnAddAddressClickEvent(
      CheckoutHomeDeliveryBtnAddAddressClickEvent event) {
    Bundle data = new Bundle();
    data.putString(AnalyticsTracker.eventLabelKey, "");
    AnalyticsTracker.trackActivityEvent(getBaseActivity(), "add_edit_delivery_address", data);

    // Unlike the redirect, this does not set returnFromAddressForm, so coming back here reloads
    // the address book instead of popping the screen.
    AddressFormFragment fragment = new AddressFormFragment();
    fragment.isCheckout = true;
    fragment.openedFromCart = isEditMode;
    fragment.checkoutCountryCode = selectedStoreId;
    fragment.isBillingAddress = event.isBillingAddress();
    placeFragmentWithBackStack(fragment, containerId);
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onCheckoutHomeDeliveryBtnCheckBoxClickEvent(
      CheckoutHomeDeliveryBtnCheckBoxClickEvent event) {
    // A checkbox change in either list only recomputes the selection flags.
    refreshAddressSelection();
  }

  /**
   * Mirrors setupBillingAddressList for the delivery list, without setting the billing flag.
   */
  private void setupDeliveryAddressList() {
    if (deliveryAddressAdapter == null) {
      deliveryAddressAdapter = new CheckoutHomeDeliveryAdapter(getBaseActivity(), deliveryAddresses,
          selectedStoreId, selectedDeliveryAddressId);

      if (!TextUtils.isEmpty(savedDeliveryAddressId)) {
        deliveryAddressAdapter.initialAddressId = new String(savedDeliveryAddressId);
        savedDeliveryAddressId = "";
      }
      deliveryAddressAdapter.setSwipeEnabled(allowSelection);
      LinearLayoutManager addressManager = new LinearLayoutManager(getBaseActivity());
      addressManager.setOrientation(LinearLayoutManager.VERTICAL);
      rvDeliveryAddress.setLayoutManager(addressManager);
      rvDeliveryAddress.setHasFixedSize(true);
      rvDeliveryAddress.setAdapter(deliveryAddressAdapter);
    } else {
      if (!TextUtils.isEmpty(savedDeliveryAddressId)) {
        deliveryAddressAdapter.initialAddressId = new String(savedDeliveryAddressId);
        savedDeliveryAddressId = "";
      }
      deliveryAddressAdapter.updateAddresses(deliveryAddresses);
    }
  }
}
