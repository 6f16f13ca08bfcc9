/*
 * Shows the order confirmation after a checkout payment and reports the purchase to analytics. The
 * first onCreateView inflates and binds the layout, overwrites two Hawk entries, and runs
 * checkout, item and purchase tracking from the shared CheckoutState. Each resume and each
 * hide/show change calls refreshView, which fills recipient, delivery, payment and total views
 * from CheckoutState.cart and requests order details; the response arrives in onEvent. The back
 * and history actions only record an actionType and request app config through QueueItState. The
 * observer registered in onCreateView then runs onQueueItPassed, which navigates by posting a
 * SwitchContainerEvent; onDestroy resets CheckoutState.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryMainTabFragment;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.OrderHistoryDetailsResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.Address;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.FacebookLogUtils;
import com.lorrevo.android.view.BubbleProgressBar;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutPaymentThankYouFragment extends BaseFragment implements BackPressListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.btn_bottom_action)
  GeneralButton btn_bottom_action;
  @BindView(R.id.btn_upper_action)
  GeneralButton btn_upper_action;

  @BindView(R.id.vLine) View toolbarLine;
  @BindView(R.id.pb_progress_bar)
  BubbleProgressBar pb_progress_bar;
  @BindView(R.id.rl_basket)
  RelativeLayout rl_basket;

  @BindView(R.id.tvPhone)
  TextView tvPhone;
  @BindView(R.id.tvAddress)
  TextView tvAddress;
  @BindView(R.id.tvReceiverEmail)
  TextView tvReceiverEmail;
  @BindView(R.id.tvRecipient)
  TextView tvRecipient;

  @BindView(R.id.gtvOrderNo)
  GeneralTitleView gtvOrderNo;
  @BindView(R.id.gtvDeliveryMethod)
  GeneralTitleView gtvDeliveryMethod;
  @BindView(R.id.gtvPaymentMethod)
  GeneralTitleView gtvPaymentMethod;
  @BindView(R.id.gtvPaymentCode)
  GeneralTitleView gtvPaymentCode;
  @BindView(R.id.gtvPaymentDate)
  GeneralTitleView gtvPaymentDate;

  @BindView(R.id.txtOrderTotal)
  TextView txtOrderTotal;
  @BindView(R.id.txtPromotion)
  TextView txtPromotion;
  @BindView(R.id.txtTotal)
  TextView txtTotal;

  @BindView(R.id.ivBtnBack)
  ImageView ivBtnBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivLogo)
  ImageView ivLogo;
  View rootView;
  /**
   * Combined in onResume with "/order-confirmation" to form the screen path sent to
   * AnalyticsTracker.
   */
  String screenName = AnalyticsTracker.checkoutContentType;
  String baseUrl = AnalyticsTracker.checkoutPageName;
  /**
   * These public values are read by refreshView, onEvent and the navigation methods. refreshView
   * first runs on resume, so they need their values before the fragment resumes. fromMyBag picks
   * both the button labels and the destination of switchToBagOrHistory.
   */
  public boolean fromMyBag = false;
  public boolean showPaymentCode = false;
  public String receiverEmail;
  /**
   * Holds the pending action until the queue check passes. While it is still empty,
   * onQueueItPassed matches neither action and only requests the cart unit count.
   */
  private String actionType = "";

  public String orderId;

  /**
   * Passed to the fragment opened by switchToBagOrHistory, as containerId for the bag screens or
   * as tabPosition for order history.
   */
  public int returnTab;

  @OnClick
  public void ViewHistoryOnClick() {
    this.actionType = "TYPE_VIEW_HISTORY";
    QueueItState.isSpecialHandle = true;
    QueueItState.requestAppConfig();
  }

  /**
   * Resets the footer tabs and asks the container, through the event bus, to switch to tab 0.
   */
  public void switchToHome() {
    getBaseActivity().resetAllFooterTab();
    SwitchContainerEvent switchContainerEvent = new SwitchContainerEvent();
    switchContainerEvent.setContainerTab(0);
    MyApplication.getInstance().eventBus.post(switchContainerEvent);
  }

  /**
   * Both branches post a SwitchContainerEvent for the current tab carrying one new fragment. With
   * fromMyBag it is a bag screen, in its one-page form when AppState.autoRefreshEnabled is set;
   * otherwise it is an embedded order history screen opened at returnTab.
   */
  public void switchToBagOrHistory() {
    if (fromMyBag) {
      getBaseActivity().resetAllFooterTab();
      SwitchContainerEvent switchContainerEvent = new SwitchContainerEvent();
      switchContainerEvent.setContainerTab(getTabCurrentPage());
      ArrayList<BaseFragment> fragments = new ArrayList<>();
      if (AppState.autoRefreshEnabled) {
        MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
        fragment.containerId = returnTab;
        fragments.add(fragment);
      } else {
        MyBagMainFragment fragment = new MyBagMainFragment();
        fragment.containerId = returnTab;
        fragments.add(fragment);
      }
      switchContainerEvent.setFragments(fragments);
      MyApplication.getInstance().eventBus.post(switchContainerEvent);
    } else {
      getBaseActivity().resetAllFooterTab();
      SwitchContainerEvent switchContainerEvent = new SwitchContainerEvent();
      switchContainerEvent.setContainerTab(getTabCurrentPage());
      ArrayList<BaseFragment> fragments = new ArrayList<>();
      OrderHistoryMainTabFragment orderHistoryMainTabFragment = new OrderHistoryMainTabFragment();
      orderHistoryMainTabFragment.tabPosition = returnTab;
      orderHistoryMainTabFragment.isEmbedded = true;
      fragments.add(orderHistoryMainTabFragment);
      switchContainerEvent.setFragments(fragments);
      MyApplication.getInstance().eventBus.post(switchContainerEvent);
    }
  }

  /**
   * Runs on every resume and every hide/show change, so it must tolerate repeats. Each call with a
   * non-empty orderId issues another order details request.
   */
  public void refreshView() {

    ivBtnBack.setVisibility(View.GONE);
    ivLogo.setVisibility(View.GONE);
    tvTitle.setVisibility(View.VISIBLE);
    tvTitle.setText(getString(R.string.checkout_main_title));
    toolbarLine.setVisibility(View.GONE);
    // The progress bar is hidden exactly when auto refresh is on, the same flag that picks the
    // one-page bag screen.
    if (AppState.autoRefreshEnabled) {
      pb_progress_bar.setVisibility(View.GONE);
    } else {
      pb_progress_bar.setVisibility(View.VISIBLE);
    }

    if (fromMyBag) {
      btn_upper_action.setText(getString(R.string.checkout_payment_thank_you_continue_shopping));
      btn_bottom_action.setText(getString(R.string.checkout_payment_thank_you_view_save_for_later));
    } else {
      btn_upper_action.setText(getString(R.string.checkout_payment_thank_you_view_order_history));
      btn_bottom_action.setText(getString(R.string.checkout_payment_thank_you_continue));
    }

    if (CheckoutState.cart != null) {
      // cardType is written by trackCheckout during the first onCreateView, so by the first resume
      // it already holds the cart's delivery mode code.
      String deliveryLabel =
          CheckoutState.getDeliveryMethodLabel(CheckoutState.cardType, getContext());
      if (!TextUtils.isEmpty(orderId)){
        WebServiceModel.getInstance(getActivity()).getOrderHistoryDetails(orderId, "go_to_order_detail");
      } else {
        LogUtil.logDebug("CheckoutPaymentThankYouFragment", "OrderId: orderId is null or empty");
      }

      gtvPaymentMethod.setSubTitle(CheckoutState.selectedPaymentCode);
      gtvDeliveryMethod.setSubTitle(deliveryLabel);
      // The payment and delivery analytics events fire only for non-empty values, and they fire
      // again on every refreshView call.
      if (!TextUtils.isEmpty(CheckoutState.selectedPaymentCode)) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", CheckoutState.selectedPaymentCode);
        AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.checkoutPaymentEvent, bundle);
      }
      if (!TextUtils.isEmpty(deliveryLabel)) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", deliveryLabel);
        AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.checkoutDeliveryEvent, bundle);
      }

      Address address = CheckoutState.cart.getDeliveryAddress();
      if (address != null) {
        // With no receiver email set, falls back to the member profile's contact email, which then
        // stays in the field for later refreshes.
        if (TextUtils.isEmpty(receiverEmail)) {
          receiverEmail = AppPreferences.getMemberProfile().getContactAddress().getEmail();
        }
        tvReceiverEmail.setText(receiverEmail);
        tvRecipient.setText(address.getLastName());
        // A non-empty phone prefix shows the number as is; otherwise the country code decides. For
        // example, HK with number 91234567 shows (852)91234567, TW and VN show the bare number,
        // and any other country leaves tvPhone unchanged.
        if (!TextUtils.isEmpty(address.getIwaPhonePrefix())) {
          tvPhone.setText(address.getMobilePhone());
        } else {
          if (address.getCountry() != null) {
            if (address.getCountry().getIsocode().equalsIgnoreCase("TW")) {
              tvPhone.setText(address.getMobilePhone());
            } else if (address.getCountry().getIsocode().equalsIgnoreCase("HK")) {
              tvPhone.setText("(852)" + address.getMobilePhone());
            } else if (address.getCountry().getIsocode().equalsIgnoreCase("MO")) {
              tvPhone.setText("(853)" + address.getMobilePhone());
            } else if (address.getCountry().getIsocode().equalsIgnoreCase("SG")) {
              tvPhone.setText("(65)" + address.getMobilePhone());
            } else if (address.getCountry().getIsocode().equalsIgnoreCase("VN")) {
              tvPhone.setText(address.getMobilePhone());
            }
          }
        }
        String fullAddress = address.getFullAddressForDisplay();
        tvAddress.setText(fullAddress);
      }
      if (CheckoutState.cart.getTotalTax() != null) {
        // The tax value is cast to int before formatting, which drops any fraction; for example,
        // 1250.75 is formatted from 1250.
        txtPromotion.setText(
            getString(R.string.my_bag_panel_gst_inclusive)
                + " "
                + CommonUtils.priceFormat.format(
                    (int) CheckoutState.cart.getTotalTax().getValue())
                + getString(R.string.my_bag_rm_sign));
      }
      // Replaces the {R1} placeholder with the cart's unit count, so 3 units puts 3 into the
      // format. A count of 0 takes the "0" string branch and still reads 0.
      String text =
          getString(R.string.general_buyItem_format)
              .replace(
                  "{R1}",
                  String.valueOf(
                      CheckoutState.cart.getTotalUnitCount() != 0
                          ? CheckoutState.cart.getTotalUnitCount()
                          : "0"));
      txtOrderTotal.setText(text);

      // Shows the amount paid in cash or credit in bold, truncated to int like the tax line.
      txtTotal.setText(
          CommonUtils.priceFormat.format(
                  (int) CheckoutState.cart.getCashOrCreditPaidPrice().getValue())
              + getString(R.string.my_bag_rm_sign));
      txtTotal.setTypeface(null, Typeface.BOLD);
    }
  }

  /**
   * Copies the delivery mode code into CheckoutState.cardType, builds a fresh CheckoutSummary from
   * the cart, and sends the cart entries to AnalyticsTracker as a purchase event. Does nothing
   * when there is no cart.
   */
  public void trackCheckout() {
    if (CheckoutState.cart != null) {
      if (CheckoutState.cart.getDeliveryMode() != null) {
        LogUtil.logWithTag(
            "CheckoutPaymentThankYouFragment",
            "DeliveryMode.getCode"
                + (CheckoutState.cart.getDeliveryMode().getCode() != null
                    ? CheckoutState.cart.getDeliveryMode().getCode()
                    : ""));
        CheckoutState.cardType =
            CheckoutState.cart.getDeliveryMode().getCode() != null
                ? CheckoutState.cart.getDeliveryMode().getCode()
                : "";
      }
      CheckoutState.checkoutSummary = new CheckoutState.CheckoutSummary();
      // Free shipping records a total of 0.0; otherwise the total is the cart's delivery cost.
      CheckoutState.checkoutSummary.total =
          CheckoutState.cart.isFreeShippingFlag()
              ? 0.0
              : CheckoutState.cart.getDeliveryCost().getValue();
      CheckoutState.checkoutSummary.code = "WTCVN";
      CheckoutState.checkoutSummary.deliveryFee = "";
      CheckoutState.checkoutSummary.currency = "VND";

      // The summary's discount takes the cart's total tax value, when there is one.
      if (CheckoutState.cart.getTotalTax() != null) {
        CheckoutState.checkoutSummary.discount =
            CheckoutState.cart.getTotalTax().getValue();
      }

      // The order id becomes the summary title, and the cash or credit paid price becomes its
      // subtotal.
      CheckoutState.checkoutSummary.title = orderId;
      CheckoutState.checkoutSummary.subTotal =
          CheckoutState.cart.getCashOrCreditPaidPrice().getValue();

      AnalyticsTracker.trackEntryListEvent(
          MyApplication.getInstance().getBaseContext(),
          CheckoutState.cart.getEntries(),
          AnalyticsTracker.purchaseEvent,
          "checkout_list");
    }
  }

  // tracking purchase items
  public void trackItems() {
    // The null check sits in the loop condition, so a missing cart ends the loop before any entry
    // is read.
    for (int i = 0; CheckoutState.cart != null && i < CheckoutState.cart.getEntries().size(); i++) {

      HashMap<String, Object> params = new HashMap<>();

      params.put("item_id", CheckoutState.cart.getEntries().get(i).getProduct().getCode());

      // insider tracking for purchase items
      InsiderAnalyticsHelper.getInstance()
          .sendLastPurchasedProduct(CheckoutState.cart.getEntries().get(i).getProduct());
      // Each entry's product is reported with the current orderId and the product's own price.
      InsiderAnalyticsHelper.getInstance()
          .trackPurchasedItems(
              orderId,
              CheckoutState.cart.getEntries().get(i).getProduct(),
              CheckoutState.cart.getEntries().get(i).getProduct().getPrice().getValue());
    }
  }

  // tracking purchase, including total price & #items purchased
  public void trackPurchase() {
    // Returns early when there is no cart or it has no entries, so no Facebook purchase is logged
    // for an empty order.
    if (CheckoutState.cart == null || CheckoutState.cart.getEntries().size() <= 0) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putString("fb_content_type", "product");
    bundle.putString(
        "fb_content", FacebookLogUtils.cartToFacebookContentJson(CheckoutState.cart));
    bundle.putString(
        "fb_num_items",
        String.valueOf(CheckoutState.cart.getTotalItems()));

    // The purchase value is the cart's total price, while the bundle carries the item count and
    // the cart as JSON content.
    double price = CheckoutState.cart.getTotalPrice().getValue();
    FacebookLogUtils.logPurchase(getContext(), price, bundle);
  }

  @OnClick
  public void onBackClick() {
    this.actionType = "TYPE_BACK_HOME";
    QueueItState.isSpecialHandle = true;
    QueueItState.requestAppConfig();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // rootView is kept across view recreations, so layout binding, the Hawk writes and the three
    // tracking calls happen once per fragment instance. trackCheckout must run before refreshView
    // because it sets CheckoutState.cardType.
    if (rootView == null) {
      Hawk.put("SSKEY", "");
      Hawk.put("SSKEY_CURRENT_TIME", 0L);
      rootView =
          getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout_payment_thank_you_layout, container, false);
      ButterKnife.bind(this, rootView);

      trackCheckout();
      trackItems();
      trackPurchase();
      LogUtil.logWithTag("CheckoutPaymentThankYouFragment", "CheckoutPaymentThankyouFragment onCreateView");
    }

    // Registered on every onCreateView with the view lifecycle owner, and events count only while
    // that view is at least RESUMED. When onHandleQueueIt returns false, the action is logged to
    // Crashlytics and onQueueItPassed navigates. The queue state is then cleared and the cart is
    // requested again.
    QueueItState.getInstance()
        .observe(
            getViewLifecycleOwner(),
            eventId -> {
              if (eventId != null
                  && getViewLifecycleOwner()
                      .getLifecycle()
                      .getCurrentState()
                      .isAtLeast(Lifecycle.State.RESUMED)) {
                if (!this.onHandleQueueIt(eventId)) {
                  FirebaseCrashlytics.getInstance().setCustomKey("CheckoutThankyou_btnAction", actionType);
                  this.onQueueItPassed();
                  QueueItState.clearState();
                  WebServiceModel.getInstance(MyApplication.getInstance()).getCart(false);
                }
              }
            });

    return rootView;
  }

  @Override
  public void onDestroy() {
    // Resets the shared CheckoutState that refreshView and the tracking methods read. It runs when
    // the fragment itself is destroyed, not when only its view is.
    CheckoutState.reset();

    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OrderHistoryDetailsResponseEvent orderHistoryDetailsResponseEvent) {
    hideLoading();
    if (orderHistoryDetailsResponseEvent.getSuccess()) {
      if (showPaymentCode) {
        gtvPaymentCode.setVisibility(View.VISIBLE);
        gtvPaymentDate.setVisibility(View.VISIBLE);
        gtvOrderNo.setSubTitle(
                orderHistoryDetailsResponseEvent
                        .getOrderHistoryDetailsResponse()
                        .getIwaExternalRefNo());
        gtvPaymentCode.setSubTitle(
                orderHistoryDetailsResponseEvent
                        .getOrderHistoryDetailsResponse()
                        .getIwaCashPinCode());
      } else {
        gtvOrderNo.setVisibility(View.VISIBLE);
        gtvOrderNo.setSubTitle(
            orderHistoryDetailsResponseEvent
                .getOrderHistoryDetailsResponse()
                .getIwaExternalRefNo());
      }
    } else {
      showErrorDialog(
          orderHistoryDetailsResponseEvent.getErrorType(),
          orderHistoryDetailsResponseEvent.getErrorCode(),
          "",
          orderHistoryDetailsResponseEvent.getMessage(),
          getString(R.string.btn_dismiss));
    }
  }

  @Override
  public void onBackPressed() {
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    LogUtil.logDebug("onHiddenChanged", "onHiddenChangedThankyou");
    refreshView();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onQueueItPassed() {
    super.onQueueItPassed();
    WebServiceModel.getInstance(getActivity()).getCartTotalUnitCount();
    if (actionType.equalsIgnoreCase("TYPE_BACK_HOME")){
      this.switchToHome();
    } else if (actionType.equalsIgnoreCase("TYPE_VIEW_HISTORY")){
      this.switchToBagOrHistory();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    String view = "/order-confirmation";
    String current_screen = baseUrl + view;
    AnalyticsTracker.trackScreenView(getActivity(), screenName, current_screen);
    refreshView();
  }
}
