/*
 * Shows one order from the account's order history. On each resume it requests the order by
 * orderNumber; the matching bus response is stored and rendered by updateLayout, which fills the
 * header, payment, delivery and price-breakdown views and then calls showEntries. showEntries
 * splits the items into standard and same-day (isSDD) groups, builds one status card per group and
 * adds one row per item through addEntryView. The loaded response and the grouped entry lists are
 * kept in fields that click listeners read later, at tap time. Callers set orderNumber and
 * containerId before the fragment is shown, and every onward screen is placed into containerId
 * with a back-stack entry.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.more.MoreFaqFragment;
import com.lorrevo.android.fragment.myAccount.ratingAndReview.OrderAddReviewDetailsFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddMultipleProductsFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.CancelOrderEvent;
import com.lorrevo.android.rest.lorrevo.event.CartTotalUnitCountEvent;
import com.lorrevo.android.rest.lorrevo.event.OrderHistoryDetailsResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartTotalUnitCountResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.Promotion;
import com.lorrevo.android.rest.lorrevo.response.ReceivedPromotions;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.BubbleShipmentStatusCancelProgressBar;
import com.lorrevo.android.view.BubbleShipmentStatusProgressBar;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Methods called here but not defined here, such as showLoading, hideLoading, showErrorDialog,
 * placeFragmentWithBackStack, setBasketCount and onBackPressed, come from BaseFragment or its
 * ancestors.
 */
public class OrderHistoryDetailsFragment extends BaseFragment {

    /**
     * Null until the first successful details response arrives, then replaced on every reload. The
     * reorder, review, tracking and inquiry handlers read it, so a tap made before loading
     * finishes passes null to the next screen.
     */
    OrderHistoryDetailsResponse orderHistoryDetails;
    /**
     * Sent with the details request. The caller must set it before the fragment resumes, because
     * loadOrderDetails reads it on every onResume.
     */
    public String orderNumber;
    /**
     * Container that every onward fragment is placed into. It is also handed to the next screens
     * so they can keep navigating inside the same container.
     */
    public int containerId;
    /**
     * Cached across onCreateView calls, so the inflated layout and its ButterKnife bindings are
     * reused when the fragment comes back from the back stack. View state such as paint flags and
     * dynamically added rows therefore carries over until updateLayout resets it.
     */
    View rootView;
    /**
     * Analytics content type and base path. onResume appends the order-details suffix to baseUrl
     * before it tracks the screen view.
     */
    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;

    /**
     * Toolbar views. setupToolbar hides the logo, shows the title, back button and basket, and
     * fills the basket badge from the stored cart count.
     */
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.txtTotal)
    TextView txtTotal;

    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;

    /**
     * btnReorder opens the reorder screen. btnReview is visible only while the response's
     * isCanRateProductFlag is true.
     */
    @BindView(R.id.btnReorder)
    GeneralButton btnReorder;

    @BindView(R.id.btnReview)
    GeneralButton btnReview;

    @BindView(R.id.rlViewAllItems)
    RelativeLayout rlViewAllItems;

    @BindView(R.id.tvViewAllItems)
    TextView tvViewAllItems;

    /**
     * Header fields: the external reference number, the creation time formatted as dd-MM-yyyy
     * HH:mm, and the cash-or-credit paid total.
     */
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;

    @BindView(R.id.tvOrderTotal)
    TextView tvOrderTotal;

    /**
     * Invoice carrier and invoice number appear only when the response carries invoice data;
     * otherwise both views are hidden.
     */
    @BindView(R.id.llInvoiceMethod)
    LinearLayout llInvoiceMethod;

    @BindView(R.id.tvInvoiceNumber)
    TextView tvInvoiceNumber;

    @BindView(R.id.tvInvoiceMethod)
    TextView tvInvoiceMethod;

    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;

    @BindView(R.id.tvRecipientFirstName)
    TextView tvRecipientFirstName;

    @BindView(R.id.tvCashPinCode)
    TextView tvCashPinCode;

    @BindView(R.id.tvRecipient)
    TextView tvRecipient;

    @BindView(R.id.ivDeliveryMethod)
    ImageView ivDeliveryMethod;

    @BindView(R.id.tvDeliveryMethod)
    TextView tvDeliveryMethod;

    /**
     * Cancel-order info row, shown only while response.isCancellable() is true. Its link opens the
     * FAQ screen.
     */
    @BindView(R.id.rlAbtCancelOrder)
    RelativeLayout rlAbtCancelOrder;

    @BindView(R.id.ll_more_info_panel)
    LinearLayout ll_more_info_panel;

    @BindView(R.id.ll_more_info_arrow)
    LinearLayout ll_more_info_arrow;

    /**
     * Price-breakdown containers. updateLayout empties the dynamic ones before it fills them
     * again, so repeated loads on each resume do not stack duplicate rows.
     */
    @BindView(R.id.llUnitPriceTotalAddView)
    LinearLayout llUnitPriceTotalAddView;

    @BindView(R.id.tvUnitPriceTotal)
    GeneralTitleView tvUnitPriceTotal;

    @BindView(R.id.llReceivedPromotionAddView)
    LinearLayout llReceivedPromotionAddView;

    @BindView(R.id.tvReceivedPromotion)
    GeneralTitleView tvReceivedPromotion;

    /**
     * Holds the three discount rows (points, coupon, voucher) that updateLayout builds. Tapping
     * rlDiscountTitle expands or collapses this container and flips ivDiscountTitleArrow.
     */
    @BindView(R.id.llPromotionAddView)
    LinearLayout llPromotionAddView;

    @BindView(R.id.rlDiscountTitle)
    RelativeLayout rlDiscountTitle;

    @BindView(R.id.ivDiscountTitleArrow)
    ImageView ivDiscountTitleArrow;

    @BindView(R.id.tvDiscountSubTitle)
    TextView tvDiscountSubTitle;

    @BindView(R.id.img_arrow)
    ImageView img_arrow;

    @BindView(R.id.tvPanelPromotion)
    GeneralTitleView tvPanelPromotion;

    @BindView(R.id.tvSubTotal)
    GeneralTitleView tvSubTotal;

    /**
     * Rounding row. It is hidden when the rounded-down value is null or exactly zero, and shown
     * with a sign-adjusted amount otherwise.
     */
    @BindView(R.id.tvRounding)
    GeneralTitleView tvRounding;

    @BindView(R.id.txtOrderTotal)
    TextView txtOrderTotal;

    /**
     * Reward points taken from the "Basic point earn" received promotion. showReceivedPromotions
     * resets it to "0" on every call.
     */
    @BindView(R.id.tvCardPoint)
    GeneralTitleView tvCardPoint;
    @BindView(R.id.tvPanelDeliveryFee)
    TextView tvPanelDeliveryFee;
    @BindView(R.id.txtPromotion)
    TextView txtPromotion;
    @BindView(R.id.tvTotalTax)
    TextView tvTotalTax;

    /**
     * Receives the standard and same-day delivery cards. showEntries clears it first, so each load
     * rebuilds the cards from scratch.
     */
    @BindView(R.id.llOrderDetailsAddView)
    LinearLayout llOrderDetailsAddView;
    /**
     * Underlined by addEntryView every time it builds an item row. OR-ing the flag in more than
     * once leaves it unchanged.
     */
    @BindView(R.id.txtAboutCancel)
    TextView txtAboutCancel;

    /**
     * Entries split by product.isSDD(), cleared and refilled on each showEntries call. The click
     * listeners read sddEntries and standardEntries when tapped, not when created, so they see the
     * latest split.
     */
    ArrayList<Entry> sddEntries = new ArrayList<>();
    ArrayList<Entry> sddProductEntries = new ArrayList<>();

    /**
     * Non-same-day counterparts of the lists above. standardProductEntries receives the same
     * entries as standardEntries.
     */
    ArrayList<Entry> standardEntries = new ArrayList<>();
    ArrayList<Entry> standardProductEntries = new ArrayList<>();
    /**
     * Delivery mode code of the loaded order, assigned in updateLayout before showEntries runs.
     * showEntries uses it to pick the progress-bar type and the status wording.
     */
    String deliveryModeCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only on the first call. Later calls return the cached view with the
        // same bound fields.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_details_layout, container, false);
            ButterKnife.bind(this, rootView);

        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Every resume does a full refresh: it tracks the screen, rebuilds the toolbar and reloads
        // the order. Coming back from any onward screen therefore fetches fresh data.
        super.onResume();
        // Example: a baseUrl of B gives the page name "B/order-history/order-details".
        String screenPageName = baseUrl + "/order-history/order-details";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, screenPageName);
        setupToolbar();
        loadOrderDetails();


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows the loader, then asks the web service for this order. The "go_to_order_detail" tag
     * comes back on OrderHistoryDetailsResponseEvent, and onEvent uses it to skip responses
     * requested with other tags.
     */
    public void loadOrderDetails() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getOrderHistoryDetails(orderNumber, "go_to_order_detail");
    }

    /**
     * Runs on the main thread because it updates views. A response whose type does not match the
     * tag returns early and leaves the loader as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryDetailsResponseEvent event) {
        if (!event.getType().equalsIgnoreCase("go_to_order_detail")) {
            return;
        }

        if (event.getSuccess() == true) {
            hideLoading();
            // The response is stored before rendering so that showEntries' status texts and the
            // later click handlers read the same object that updateLayout drew from.
            orderHistoryDetails = event.getOrderHistoryDetailsResponse();
            updateLayout(orderHistoryDetails);
        } else {
            hideLoading();
            // On failure the previous content stays on screen, and only an error dialog with a
            // dismiss button is shown.
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }

    }

    /**
     * Runs on the posting thread. It rebuilds a cart-count event from the cart response's total
     * unit count and reposts it on the application bus. This happens before the success check, so
     * the count is posted on failure as well, and getCartResponse() must be non-null in both
     * cases.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AddMultipleProductsFromCartResponseEvent event) {
        hideLoading();
        CartTotalUnitCountEvent cartTotalUnitCountEvent = new CartTotalUnitCountEvent();
        cartTotalUnitCountEvent.setSuccess(true);
        CartTotalUnitCountResponse cartTotalUnitCountResponse = new CartTotalUnitCountResponse();
        cartTotalUnitCountResponse.setReturnInteger(event.getCartResponse().getTotalUnitCount());
        cartTotalUnitCountEvent.setResponse(cartTotalUnitCountResponse);
        MyApplication.getInstance().eventBus.post(cartTotalUnitCountEvent);
        if (!event.getSuccess()) {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Runs on the posting thread. On success the order is reloaded so the status and the cancel
     * row reflect the cancellation. The following onResume call repeats screen tracking and
     * toolbar setup, and calls loadOrderDetails again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cancelOrder(CancelOrderEvent event) {
        hideLoading();
        if (event.getSuccess() == true) {
            loadOrderDetails();
            onResume();
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }

    }



    @OnClick({R.id.tvAbtCancelOrder})
    public void tvAbtCancelOrderOnClick() {
        // The FAQ screen is given the same container so that its own navigation stays within it.
        MoreFaqFragment moreFaqFragment = new MoreFaqFragment();
        moreFaqFragment.containerId = containerId;
        placeFragmentWithBackStack(moreFaqFragment, containerId);
    }

    @OnClick({R.id.ll_more_info_panel})
    public void llMoreInfoPanelOnClick() {

    }

    /**
     * Hands the loaded response and the container id (as fragmentId) to the reorder screen.
     */
    @OnClick(R.id.btnReorder)
    public void btnReorderOnClick() {
        OrderHistoryReorderFragment orderHistoryReorderFragment = new OrderHistoryReorderFragment();
        orderHistoryReorderFragment.orderDetails = orderHistoryDetails;
        orderHistoryReorderFragment.fragmentId = containerId;
        placeFragmentWithBackStack(orderHistoryReorderFragment, containerId);
    }

    /**
     * Only the loaded response is set on the review screen; the container id is used here solely
     * for placing it.
     */
    @OnClick(R.id.btnReview)
    public void btnReviewOnClick() {
        OrderAddReviewDetailsFragment orderAddReviewDetailsFragment = new OrderAddReviewDetailsFragment();
        orderAddReviewDetailsFragment.orderDetails = orderHistoryDetails;
        placeFragmentWithBackStack(orderAddReviewDetailsFragment, containerId);
    }

    @OnClick(R.id.rlViewAllItems)
    public void rlViewAllItemsOnClick() {
    }

    /**
     * Fills the static sections in a fixed order: header, invoice, payment, recipient, delivery
     * method, cash pin, cancel row, price breakdown and totals, then the item cards.
     * getCashOrCreditPaidPrice, getPaymentMode, getDeliveryAddress, getDeliveryMode,
     * getTotalPriceWithoutShippingFee and getTotalTax are dereferenced without null checks, so the
     * response must carry them all.
     */
    public void updateLayout(OrderHistoryDetailsResponse response) {
        // The title is the order-history title string, a space, then the external reference
        // number.
        tvTitle.setText(getString(R.string.order_history_title) + " " + response.getIwaExternalRefNo());

        btnReorder.setAllCap(true);

        tvOrderNo.setText(response.getIwaExternalRefNo());
        tvOrderDate.setText(DateTimeUtils.formatTimestamp(response.getCreated(), "dd-MM-yyyy HH:mm"));
        tvOrderTotal.setText(response.getCashOrCreditPaidPrice().getFormattedValue());

        if (response.getInvoiceData() != null) {
            llInvoiceMethod.setVisibility(View.VISIBLE);
            tvInvoiceNumber.setVisibility(View.VISIBLE);
            tvInvoiceMethod.setText(response.getInvoiceData().getCarrierTypeName());
            tvInvoiceNumber.setText(response.getInvoiceData().getInvoiceNumberForDisplay());
        } else {
            llInvoiceMethod.setVisibility(View.GONE);
            tvInvoiceNumber.setVisibility(View.GONE);

        }

        // The payment mode code is mapped to a localised label by paymentMethodLabel, which falls
        // back to a default label for codes it does not list.
        tvPaymentMethod.setText(paymentMethodLabel(response.getPaymentMode().getCode()));

        tvRecipientFirstName.setText(response.getDeliveryAddress().getFirstName() + " " + response.getDeliveryAddress().getLastName());
        // A '+' is added only when the phone prefix is non-empty. For example, prefix "84" and
        // number "123" give "+84 123", and the full display address follows on the next line.
        tvRecipient.setText((TextUtils.isEmpty(response.getDeliveryAddress().getIwaPhonePrefix()) ? "" : "+") + response.getDeliveryAddress().getIwaPhonePrefix() + " " + response.getDeliveryAddress().getMobilePhone()
                + "\n" + response.getDeliveryAddress().getFullAddressForDisplay());

        // Stored in the field before showEntries runs at the end of this method, because
        // showEntries reads the field rather than the response.
        deliveryModeCode = response.getDeliveryMode().getCode();
        // HomeDelivery gets the home icon, XHD and X3PLStore get the overseas icon, and every
        // other code gets the in-store pickup icon.
        if (response.getDeliveryMode().getCode().equalsIgnoreCase("HomeDelivery")) {
            ivDeliveryMethod.setImageResource(R.mipmap.icon_delivery_home_delivery);
        } else {
            if (response.getDeliveryMode().getCode().equalsIgnoreCase("XHD") || response.getDeliveryMode().getCode().equalsIgnoreCase("X3PLStore")) {
                ivDeliveryMethod.setImageResource(R.mipmap.icon_oversea);
            } else {
                ivDeliveryMethod.setImageResource(R.mipmap.icon_delivery_instore_pickup);
            }
        }

        // The cash pin code is appended directly after its label string, with no separator, and
        // only when it is non-empty.
        if (!TextUtils.isEmpty(response.getIwaCashPinCode())) {
            tvCashPinCode.setVisibility(View.VISIBLE);
            tvCashPinCode.setText(getString(R.string.order_history_cash_pin_code) + response.getIwaCashPinCode());
        } else {
            tvCashPinCode.setVisibility(View.GONE);
        }

        // storeName stays empty when the order has no store data. deliveryMethodLabel then yields,
        // for pickup codes, the mapping text followed by a bare '-'.
        String storeName = "";
        if (response.getIwaStoreData() != null) {
            if (response.getIwaStoreData() != null) {
                storeName = response.getIwaStoreData().getName();
            }
        }
        tvDeliveryMethod.setText(deliveryMethodLabel(deliveryModeCode, storeName));

        if (response.isCancellable()) {
            rlAbtCancelOrder.setVisibility(View.VISIBLE);
        } else {
            rlAbtCancelOrder.setVisibility(View.GONE);
        }

        // When entries exist, the view-all label becomes the view-all string plus the count, for
        // example " (3)" for three entries. The row's visibility is set to GONE in both branches.
        if (response.getEntries() != null && response.getEntries().size() > 0) {
            rlViewAllItems.setVisibility(View.GONE);
            tvViewAllItems.setText(getString(R.string.my_bag_view_all) + " (" + response.getEntries().size() + ")");
        } else {
            rlViewAllItems.setVisibility(View.GONE);
        }

        // Visibility depends on a positive base total, while the subtitle is set whenever a base
        // total exists at all. A zero base total is therefore formatted but stays hidden.
        if (response.getBaseTotalPrice() != null && response.getBaseTotalPrice().getValue() > 0) {
            tvUnitPriceTotal.setVisibility(View.VISIBLE);
        } else {
            tvUnitPriceTotal.setVisibility(View.GONE);
        }
        if (response.getBaseTotalPrice() != null) {
            String BaseTotalPrice = response.getBaseTotalPrice().getFormattedValue();
            LogUtil.logWithTag("getBaseTotalPrice value", "updateLayout: " + BaseTotalPrice);
            tvUnitPriceTotal.setSubTitle(BaseTotalPrice);
        }

        // The rows added here can be removed again by the order-discount check further down, which
        // clears llReceivedPromotionAddView when it fails.
        if (response.getReceivedPromotions() != null) {
            showReceivedPromotions(response.getReceivedPromotions());
        }
        // Free-shipping orders still show the delivery cost, but struck through. In the other
        // branch the strike flag is masked out; this matters because the cached view keeps the
        // flag from an earlier load. When shipping is not free and the cost is null, the text and
        // flags keep their earlier state.
        if (response.isFreeShippingFlag()) {
            tvPanelDeliveryFee.setText(response.getDeliveryCost().getFormattedValue());
            response.getSddDeliveryFee();
            tvPanelDeliveryFee.setPaintFlags(tvPanelDeliveryFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            if (response.getDeliveryCost() != null) {
                tvPanelDeliveryFee.setText(response.getDeliveryCost().getFormattedValue());
                response.getSddDeliveryFee();
                tvPanelDeliveryFee.setPaintFlags(tvPanelDeliveryFee.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // Both containers are emptied before the discount rows are rebuilt, so each reload starts
        // from no rows.
        llUnitPriceTotalAddView.removeAllViews();
        llPromotionAddView.removeAllViews();
        // The discount section appears when any one of point redemption, coupon total or voucher
        // total is positive. Otherwise its title is hidden, and the cleared container stays empty.
        if ((response.getPointRedeem() != null && response.getPointRedeem().getValue() > 0) ||
                (response.getCouponTotal() != null && response.getCouponTotal().getValue() > 0) ||
                (response.getTotalVoucher() != null && response.getTotalVoucher().getValue() > 0)
                ) {
            rlDiscountTitle.setVisibility(View.VISIBLE);
            // Integer accumulator for the three discount components, with null parts skipped.
            // Example: points 20000, coupon 50000 and no voucher give 70000, shown as "-" +
            // formatPrice(70000) + "₫".
            int discount = 0;
            if (response.getPointRedeem() != null) {
                discount += response.getPointRedeem().getValue();
            }

            if (response.getCouponTotal() != null) {
                discount += response.getCouponTotal().getValue();
            }

            if (response.getTotalVoucher() != null) {
                discount += response.getTotalVoucher().getValue();
            }

            tvDiscountSubTitle.setText("-" + CommonUtils.formatPrice(discount) + "₫");

            // Once the section is shown, all three rows are always added, even for components that
            // are zero or null. A '-' is prefixed only for positive values.
            GeneralTitleView generalTitleView = new GeneralTitleView(getActivity());
            generalTitleView.setRootPadding(2);
            generalTitleView.setRootPaddingTop(10);
            generalTitleView.setBackgroundColor(getActivity().getResources().getColor(R.color.watson_sub_grey));
            generalTitleView.setTitleColor(getActivity().getResources().getColor(R.color.watson_main_grey));
            generalTitleView.setSubTitleColor(getActivity().getResources().getColor(R.color.watson_main_grey));
            generalTitleView.setTitle("*" + getActivity().getString(R.string.order_history_point_redemption));
            generalTitleView.setTextSize(CommonUtils.dpToPx(11, getActivity()));
            generalTitleView.setSubTitleTextSize(11);
            // A null point redemption falls back to the literal "0₫". A zero value shows its
            // formatted value without a minus sign.
            if (response.getPointRedeem() != null) {
                generalTitleView.setSubTitle(((response.getPointRedeem().getValue() > 0) ? "-" : "") + response.getPointRedeem().getFormattedValue());
            } else {
                generalTitleView.setSubTitle("0₫");
            }
            llPromotionAddView.addView(generalTitleView);

            GeneralTitleView generalTitleView2 = new GeneralTitleView(getActivity());
            generalTitleView2.setRootPadding(2);
            generalTitleView2.setRootPaddingTop(10);
            generalTitleView2.setBackgroundColor(getActivity().getResources().getColor(R.color.watson_sub_grey));
            generalTitleView2.setTitleColor(getActivity().getResources().getColor(R.color.watson_main_grey));
            generalTitleView2.setSubTitleColor(getActivity().getResources().getColor(R.color.watson_main_grey));
            generalTitleView2.setTitle(getActivity().getString(R.string.order_history_order_coupon));
            generalTitleView2.setTextSize(CommonUtils.dpToPx(11, getActivity()));
            generalTitleView2.setSubTitleTextSize(11);
            // Unlike the points row, a null coupon leaves this row's subtitle unset instead of
            // showing "0₫".
            if (response.getCouponTotal() != null) {
                generalTitleView2.setSubTitle(((response.getCouponTotal().getValue() > 0) ? "-" : "") + response.getCouponTotal().getFormattedValue());
            }
            llPromotionAddView.addView(generalTitleView2);

            GeneralTitleView generalTitleView3 = new GeneralTitleView(getActivity());
            generalTitleView3.setRootPadding(2);
            generalTitleView3.setRootPaddingTop(10);
            generalTitleView3.setBackgroundColor(getActivity().getResources().getColor(R.color.watson_sub_grey));
            generalTitleView3.setTitleColor(getActivity().getResources().getColor(R.color.watson_main_grey));
            generalTitleView3.setSubTitleColor(getActivity().getResources().getColor(R.color.watson_main_grey));
            generalTitleView3.setTitle(getActivity().getString(R.string.order_history_order_voucher));
            generalTitleView3.setTextSize(CommonUtils.dpToPx(11, getActivity()));
            generalTitleView3.setSubTitleTextSize(11);
            // Same rule for the voucher: a null total leaves the subtitle unset, and only positive
            // values get the '-' prefix.
            if (response.getTotalVoucher() != null) {
                generalTitleView3.setSubTitle(((response.getTotalVoucher().getValue() > 0) ? "-" : "") + response.getTotalVoucher().getFormattedValue());
            }
            llPromotionAddView.addView(generalTitleView3);
        } else {
            rlDiscountTitle.setVisibility(View.GONE);
        }

        // The order-promotion panel appears only when the order discount is positive and at least
        // one received promotion exists. Otherwise the received-promotion rows that
        // showReceivedPromotions just added are removed again, so these two steps must stay in
        // this order.
        if (response.getOrderDiscounts() != null && response.getOrderDiscounts().getValue() > 0 &&
                response.getReceivedPromotions() != null && response.getReceivedPromotions().size() > 0) {
            llUnitPriceTotalAddView.setVisibility(View.VISIBLE);
            tvReceivedPromotion.setVisibility(View.VISIBLE);
            tvPanelPromotion.setVisibility(View.VISIBLE);
            tvPanelPromotion.setSubTitle("-" + response.getOrderDiscounts().getFormattedValue());

        } else {
            llReceivedPromotionAddView.removeAllViews();
            llUnitPriceTotalAddView.setVisibility(View.GONE);
            tvReceivedPromotion.setVisibility(View.GONE);
            tvPanelPromotion.setVisibility(View.GONE);
        }
        //subtotal
        tvSubTotal.setSubTitle(response.getTotalPriceWithoutShippingFee().getFormattedValue());

        // Rounding display: positive 300 shows "-" before its formatted value, zero hides the row,
        // and a negative value has its '-' stripped. A formatted "-300₫" is therefore shown as
        // "300₫".
        if (response.getIwaRoundedDownValue() != null) {
            tvRounding.setVisibility(View.VISIBLE);
            if (response.getIwaRoundedDownValue().getValue() > 0) {
                tvRounding.setSubTitle("-" + response.getIwaRoundedDownValue().getFormattedValue());
            } else if (response.getIwaRoundedDownValue().getValue() == 0) {
                tvRounding.setVisibility(View.GONE);
            } else {
                tvRounding.setSubTitle(response.getIwaRoundedDownValue().getFormattedValue().replace("-", ""));
            }
        } else {
            tvRounding.setVisibility(View.GONE);
        }

        // Tax text is prefixed with a single space.
        tvTotalTax.setText(" " + response.getTotalTax().getFormattedValue());

        // getTotalUnitCount is preferred when positive; otherwise getTotalItems is used. Example:
        // unit count 0 and 3 items give 3.
        int totalUnitCount = 0;
        if (response.getTotalUnitCount() > 0) {
            totalUnitCount = response.getTotalUnitCount();
        } else {
            totalUnitCount = response.getTotalItems();
        }
        // The {R1} placeholder in the buy-item format string is replaced with the count.
        txtOrderTotal.setText(getString(R.string.general_buyItem_format).replace("{R1}", "" + totalUnitCount));
        txtTotal.setText(response.getCashOrCreditPaidPrice().getFormattedValue());

        // Called last because it reads deliveryModeCode, assigned above, and the
        // orderHistoryDetails field.
        showEntries(response);

        // The review button's visibility follows the response's rating flag on every load.
        if (response.isCanRateProductFlag()) {
            btnReview.setVisibility(View.VISIBLE);
        } else {
            btnReview.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the received-promotion list and the card-point value. updateLayout calls this only
     * with a non-null list. When the list is null, the promotion title is hidden and nothing is
     * added to the container.
     */
    public void showReceivedPromotions(ArrayList<ReceivedPromotions> entry) {
        llReceivedPromotionAddView.removeAllViews();
        tvCardPoint.setSubTitle("0");
        if (entry == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_mybag_promotion_addview, null, false);
            GeneralTitleView promotionView = view.findViewById(R.id.tvPromotion);

            promotionView.setTitle("None");
            tvReceivedPromotion.setVisibility(View.GONE);
        } else {
            // Each promotion's message must be non-null, because it is compared with equals.
            for (ReceivedPromotions promotion : entry) {

                // Exact, case-sensitive match. Only this promotion's reward points reach
                // tvCardPoint; if several match, the last one wins.
                if (promotion.getMessage().equals("Basic point earn")) {
                    tvCardPoint.setSubTitle(promotion.getRewardPoints());
                }
                // Only promotions without reward points get a row. Point-bearing promotions are
                // left out of the list, and apart from the match above they are not shown
                // anywhere.
                if (promotion.getRewardPoints() == null) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_mybag_promotion_addview, null, false);
                    GeneralTitleView promotionView = view.findViewById(R.id.tvPromotion);
                    promotionView.setTitle("* " + promotion.getMessage());
                    // The amount gets a '-' prefix when present; otherwise the subtitle is blanked
                    // so the row shows only "* message".
                    if (promotion.getRewardAmount() != null && !TextUtils.isEmpty(promotion.getRewardAmount().getFormattedValue())) {
                        promotionView.setSubTitle("-" + promotion.getRewardAmount().getFormattedValue());
                    } else {
                        promotionView.setSubTitle("");
                    }

                    promotionView.setSubTitleTextSize(11);
                    llReceivedPromotionAddView.addView(view);
                }
            }
        }
    }

    /**
     * Maps the order's timestamps to a progress step from 1 to 4, using only whether each one is
     * null. Home delivery: with neither arrival nor completion the step is 1, or 2 once shipped;
     * any arrival or completion gives 3. Other modes: completion gives 4; otherwise a pickup time
     * or a missing arrival gives 1 or 2 by shipped time; an arrival without a pickup gives 3.
     * Example: a pickup order that is shipped and arrived, with no pickup or completion, gives 3.
     */
    public int getDeliveryStep(OrderHistoryDetailsResponse item) {
        int step = 0;

        String arrivalDateTime = item.getArrivalDateTime();
        String shipppedDateTime = item.getShippedDateTime();
        String pickUpDateTime = item.getPickUpDateTime();
        String compledDateTime = item.getCompledDateTime();

        // getDeliveryMode() and its code must be non-null here, as in updateLayout.
        if (item.getDeliveryMode().getCode().equalsIgnoreCase("HomeDelivery")) {
            if (arrivalDateTime == null && compledDateTime == null) {
                if (shipppedDateTime == null) {
                    step = 1;
                } else {
                    step = 2;
                }
            } else {
                step = 3;
            }
        } else {
            if (compledDateTime != null) {
                step = 4;
            } else if (pickUpDateTime != null || arrivalDateTime == null) {
                if (shipppedDateTime == null) {
                    step = 1;
                } else {
                    step = 2;
                }
            } else {
                step = 3;
            }
        }

        return step;
    }

    /**
     * Rebuilds the item area. It clears the container and the four entry lists, splits the entries
     * by isSDD, then adds up to two cards, the standard card first. Each card gets a status line,
     * progress bars, an optional tracking button and one addEntryView row per entry. Status texts
     * read dates from the orderHistoryDetails field, so it must hold the same response as the
     * parameter.
     */
    public void showEntries(OrderHistoryDetailsResponse response) {
        llOrderDetailsAddView.removeAllViews();
        sddEntries.clear();
        sddProductEntries.clear();
        standardEntries.clear();
        standardProductEntries.clear();

        ArrayList<Entry> getEntries = response.getEntries();
        if (getEntries != null) {
            // Each entry's product must be non-null, because isSDD is called on it.
            for (int y = 0; y < response.getEntries().size(); y++) {
                if (response.getEntries().get(y).getProduct().isSDD()) {
                    sddEntries.add(response.getEntries().get(y));
                } else {
                    standardEntries.add(response.getEntries().get(y));
                }
            }
        }

        // A second pass fills the product lists with the same split. sddProductEntries is the list
        // that both cards pass to addEntryView for delivery-date lookup.
        if (getEntries != null) {
            for (int y = 0; y < response.getEntries().size(); y++) {
                if (response.getEntries().get(y).getProduct().isSDD()) {
                    sddProductEntries.add(response.getEntries().get(y));
                } else {
                    standardProductEntries.add(response.getEntries().get(y));
                }
            }
        }

        // The standard card is built only when at least one non-same-day entry exists.
        if (standardEntries.size() > 0) {
            View deliveryItemView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_details_item_layout, null);

            TextView tvDeliveryType = deliveryItemView.findViewById(R.id.tvDeliveryType);
            TextView tvDeliveryBy = deliveryItemView.findViewById(R.id.tvDeliveryBy);
            GeneralButton tvDeliveryTracking = deliveryItemView.findViewById(R.id.tvDeliveryTracking);
            BubbleShipmentStatusProgressBar pbProgressbar = deliveryItemView.findViewById(R.id.pbProgressbar);
            LinearLayout llCancelProgressbar = deliveryItemView.findViewById(R.id.llCancelProgressbar);
            BubbleShipmentStatusCancelProgressBar pbBubbleCancelProgressbar = deliveryItemView.findViewById(R.id.pbCancelProgressbar);

            TextView tvOrderTime = deliveryItemView.findViewById(R.id.tvOrderTime);
            RelativeLayout rlDeliveryNo = deliveryItemView.findViewById(R.id.rlDeliveryNo);
            TextView tvDeliveryNo = deliveryItemView.findViewById(R.id.tvDeliveryNo);
            TextView tvDeliveryNoRemark = deliveryItemView.findViewById(R.id.tvDeliveryNoRemark);
            LinearLayout llProductAddView = deliveryItemView.findViewById(R.id.llProductAddView);
            TextView tvRefund = deliveryItemView.findViewById(R.id.tvRefund);

            // Home delivery uses a three-step delivery bar, matching getDeliveryStep's maximum of
            // 3 for that mode. Every other mode uses a four-step pickup bar.
            if (deliveryModeCode.equalsIgnoreCase("HomeDelivery")) {
                pbProgressbar.setMax(3);
                pbProgressbar.setType("watson_delivery");

                pbBubbleCancelProgressbar.setMax(3);
                pbBubbleCancelProgressbar.setType("watson_delivery");
            } else {
                pbProgressbar.setMax(4);
                pbProgressbar.setType("watson_pickup");

                pbBubbleCancelProgressbar.setMax(4);
                pbBubbleCancelProgressbar.setType("watson_pickup");
            }

            int stepStatus = getDeliveryStep(response);

            tvDeliveryType.setText(getString(R.string.order_history_details_watson_delivery));
            // Default status line. It stays only when the switch below sets nothing, for example
            // step 2 for a mode other than HomeDelivery or ClickCollect.
            tvDeliveryBy.setText(getString(R.string.order_history_details_delivery_by) + " " + getString(R.string.lorrevo));

            // Cancellation replaces the step wording in every case, but the progress bars still
            // receive the computed step. The status and its code must be non-null here.
            Boolean isCancelled = false;
            if (response.getStatus().getCode().equalsIgnoreCase("CANCELLED")) {
                isCancelled = true;
            }

            // Each case picks its own date source: step 1 the creation time; step 2 the
            // consignment shipped date, then the shipped time, or empty if both are null; step 3
            // the completion time, then the arrival time; step 4 the completion time.
            switch (stepStatus) {
                case 1:
                    String txtOrdered = DateTimeUtils.formatTimestamp(orderHistoryDetails.getCreated(), "dd-MM-yyyy HH:mm");
                    if (isCancelled) {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled_desc));
                    } else {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_ordered_desc) + " " + txtOrdered);
                    }

                    break;
                case 2:
                    String txtShipped = "";
                    if (orderHistoryDetails.getConsignmentShippedDate() != null) {
                        txtShipped = DateTimeUtils.formatTimestampString(orderHistoryDetails.getConsignmentShippedDate(), "dd-MM-yyyy HH:mm");
                    } else {
                        if (orderHistoryDetails.getShippedDateTime() != null) {
                            txtShipped = DateTimeUtils.formatTimestampString(orderHistoryDetails.getShippedDateTime(), "dd-MM-yyyy HH:mm");
                        }
                    }

                    if (isCancelled) {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled_desc));
                    } else {
                        if (deliveryModeCode.equalsIgnoreCase("HomeDelivery")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_ready_to_ship_desc) + " " + txtShipped);
                        } else if (deliveryModeCode.equalsIgnoreCase("ClickCollect")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_ready_to_ship_desc) + " " + txtShipped);
                        }
                    }

                    break;
                case 3:
                    String txtArrival;
                    if (!TextUtils.isEmpty(orderHistoryDetails.getCompledDateTime())) {
                        txtArrival = DateTimeUtils.formatTimestampString(orderHistoryDetails.getCompledDateTime(), "dd-MM-yyyy HH:mm");
                    } else {
                        txtArrival = DateTimeUtils.formatTimestampString(orderHistoryDetails.getArrivalDateTime(), "dd-MM-yyyy HH:mm");
                    }

                    if (isCancelled) {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled_desc));
                    } else {
                        if (deliveryModeCode.equalsIgnoreCase("HomeDelivery")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_desc) + " " + txtArrival);
                        } else if (deliveryModeCode.equalsIgnoreCase("ClickCollect")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_desc) + " " + txtArrival);
                        } else if (deliveryModeCode.equalsIgnoreCase("CVSPickUp")) {
                            // The CVS pickup and X3PLStore texts carry no date.
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_cvs_pickup));
                        } else if (deliveryModeCode.equalsIgnoreCase("X3PLStore")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_x3plstore));
                        } else {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_desc) + " " + txtArrival);
                        }
                    }

                    break;
                case 4:
                    String txtDelivered = DateTimeUtils.formatTimestampString(orderHistoryDetails.getCompledDateTime(), "dd-MM-yyyy HH:mm");
                    if (isCancelled) {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled_desc));
                    } else {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_desc) + " " + txtDelivered);
                    }

                    break;
                default:
                    tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled));
            }

            // Sends one product-impression analytics event for the whole list before the rows are
            // added.
            if (standardEntries != null) {
                AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), standardEntries, AnalyticsTracker.productImpressionEvent, "carrousel_my-account/order-history/order-details/view-items");
                for (int x = 0; x < standardEntries.size(); x++) {
                    addEntryView(standardEntries.get(x), sddProductEntries, llProductAddView, response);
                }
            }

            // The tracking button shows only with a non-empty track URL. It opens the URL in an
            // in-app web view, with the toolbar flag off, the tracking title and the same
            // container id.
            if (CommonUtils.isNotEmpty(orderHistoryDetails.getIwaTrackUrl())) {
                tvDeliveryTracking.setVisibility(View.VISIBLE);
                tvDeliveryTracking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewFragment webViewFragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("container_id", containerId);
                        bundle.putString("url", orderHistoryDetails.getIwaTrackUrl());
                        bundle.putBoolean("toolbar", false);
                        bundle.putString("title", getString(R.string.order_history_delivery_tracking_title));
                        webViewFragment.setArguments(bundle);
                        placeFragmentWithBackStack(webViewFragment, containerId);
                    }
                });
            } else {
                tvDeliveryTracking.setVisibility(View.GONE);
            }

            // Both bars are hidden when the status, its code or the payment status is missing;
            // otherwise both are set to the computed step.
            if (response.getStatus() == null || response.getStatus().getCode() == null || response.getPaymentStatus() == null) {
                pbProgressbar.setVisibility(View.GONE);
                pbBubbleCancelProgressbar.setVisibility(View.GONE);
            } else {
                pbProgressbar.setCurrent(stepStatus);
                pbBubbleCancelProgressbar.setCurrent(stepStatus);
            }

            llOrderDetailsAddView.addView(deliveryItemView);
        }

        // Same-day items get their own card, which always uses the four-step pickup bar whatever
        // the order's mode. getDeliveryStep still applies home-delivery rules for HomeDelivery
        // orders, so that card reaches at most step 3 of 4.
        if (sddEntries.size() > 0) {
            View deliveryItemView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_details_item_layout, null);

            TextView tvDeliveryType = deliveryItemView.findViewById(R.id.tvDeliveryType);
            TextView tvDeliveryBy = deliveryItemView.findViewById(R.id.tvDeliveryBy);

            GeneralButton tvDeliveryTracking = deliveryItemView.findViewById(R.id.tvDeliveryTracking);
            BubbleShipmentStatusProgressBar pbProgressbar = deliveryItemView.findViewById(R.id.pbProgressbar);
            LinearLayout llCancelProgressbar = deliveryItemView.findViewById(R.id.llCancelProgressbar);
            BubbleShipmentStatusCancelProgressBar pbBubbleCancelProgressbar = deliveryItemView.findViewById(R.id.pbCancelProgressbar);

            TextView tvOrderTime = deliveryItemView.findViewById(R.id.tvOrderTime);
            RelativeLayout rlDeliveryNo = deliveryItemView.findViewById(R.id.rlDeliveryNo);
            TextView tvDeliveryNo = deliveryItemView.findViewById(R.id.tvDeliveryNo);
            TextView tvDeliveryNoRemark = deliveryItemView.findViewById(R.id.tvDeliveryNoRemark);
            LinearLayout llProductAddView = deliveryItemView.findViewById(R.id.llProductAddView);
            TextView tvRefund = deliveryItemView.findViewById(R.id.tvRefund);

            pbProgressbar.setMax(4);
            pbProgressbar.setType("watson_pickup");

            pbBubbleCancelProgressbar.setMax(4);
            pbBubbleCancelProgressbar.setType("watson_pickup");


            int stepStatus = getDeliveryStep(response);

            // No default delivery-by text is set in this card, so the layout's own text remains
            // wherever the switch sets nothing.
            tvDeliveryType.setText(getString(R.string.order_history_details_supplier_delivery));

            Boolean isCancelled = false;
            if (response.getStatus().getCode().equalsIgnoreCase("CANCELLED")) {
                isCancelled = true;
            }

            switch (stepStatus) {
                case 1:
                    String txtOrdered = DateTimeUtils.formatTimestamp(orderHistoryDetails.getCreated(), "dd-MM-yyyy HH:mm");
                    if (isCancelled) {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled_desc));
                    } else {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_ordered_desc) + " " + txtOrdered);
                    }

                    break;
                case 2:
                    String txtShipped = "";
                    if (orderHistoryDetails.getConsignmentShippedDate() != null) {
                        txtShipped = DateTimeUtils.formatTimestampString(orderHistoryDetails.getConsignmentShippedDate(), "dd-MM-yyyy HH:mm");
                    } else {
                        if (orderHistoryDetails.getShippedDateTime() != null) {
                            txtShipped = DateTimeUtils.formatTimestampString(orderHistoryDetails.getShippedDateTime(), "dd-MM-yyyy HH:mm");
                        }
                    }


                    if (isCancelled) {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled_desc));
                    } else {
                        if (deliveryModeCode.equalsIgnoreCase("HomeDelivery")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_ready_to_ship_desc) + " " + txtShipped);
                        } else if (deliveryModeCode.equalsIgnoreCase("ClickCollect")) {
                            // In this card, ClickCollect uses the click-and-collect wording at
                            // step 2 and step 3, where the standard card uses the generic wording.
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_click_and_collect) + " " + txtShipped);
                        }
                    }
                    break;
                case 3:

                    String txtArrival;
                    if (!TextUtils.isEmpty(orderHistoryDetails.getCompledDateTime())) {
                        txtArrival = DateTimeUtils.formatTimestampString(orderHistoryDetails.getCompledDateTime(), "dd-MM-yyyy HH:mm");
                    } else {
                        txtArrival = DateTimeUtils.formatTimestampString(orderHistoryDetails.getArrivalDateTime(), "dd-MM-yyyy HH:mm");
                    }

                    if (isCancelled) {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled_desc));
                    } else {
                        if (deliveryModeCode.equalsIgnoreCase("HomeDelivery")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_desc) + " " + txtArrival);
                        } else if (deliveryModeCode.equalsIgnoreCase("ClickCollect")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_click_and_collect) + " " + txtArrival);
                        } else if (deliveryModeCode.equalsIgnoreCase("CVSPickUp")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_cvs_pickup));
                        } else if (deliveryModeCode.equalsIgnoreCase("X3PLStore")) {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_x3plstore));
                        } else {
                            tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_desc) + " " + txtArrival);
                        }
                    }

                    break;
                case 4:
                    String txtDelivered = DateTimeUtils.formatTimestampString(orderHistoryDetails.getCompledDateTime(), "dd-MM-yyyy HH:mm");
                    if (isCancelled) {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled_desc));
                    } else {
                        tvDeliveryBy.setText(getString(R.string.order_history_details_status_delivered_desc) + " " + txtDelivered);
                    }
                    break;
                default:
                    tvDeliveryBy.setText(getString(R.string.order_history_details_status_canceled));
            }

            // Builds the inquiry input when tapped. The local assignment makes
            // orderHistoryDetailsResponse the same object as orderHistoryDetails, so setEntries
            // replaces the entries on the stored response with the combined standard and same-day
            // list. The sddEntries field itself is passed as the selected entries.
            tvDeliveryNoRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderHistoryInqueryFragment orderHistoryInqueryFragment = new OrderHistoryInqueryFragment();
                    ArrayList<Entry> selectedEntries = new ArrayList<>();
                    selectedEntries.addAll(standardEntries);
                    selectedEntries.addAll(sddEntries);

                    OrderHistoryDetailsResponse orderHistoryDetailsResponse = new OrderHistoryDetailsResponse();
                    orderHistoryDetailsResponse = orderHistoryDetails;
                    orderHistoryDetailsResponse.setEntries(selectedEntries);

                    orderHistoryInqueryFragment.orderDetails = orderHistoryDetailsResponse;
                    orderHistoryInqueryFragment.selectedEntries = sddEntries;
                    orderHistoryInqueryFragment.tabPosition = containerId;


                    placeFragmentWithBackStack(orderHistoryInqueryFragment, containerId);
                }
            });

            // The delivery-number row is shown only once the order has a shipped time, labelled
            // with the tracking id.
            if (response.getShippedDateTime() != null) {
                rlDeliveryNo.setVisibility(View.VISIBLE);
                tvDeliveryNo.setText(getString(R.string.order_history_details_delivery_no) + " " + response.getIwaTrackingId());
            }

            // Same impression event as the standard card, with the same list name, followed by one
            // row per same-day entry.
            if (sddEntries != null) {
                AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), sddEntries, AnalyticsTracker.productImpressionEvent, "carrousel_my-account/order-history/order-details/view-items");
                for (int k = 0; k < sddEntries.size(); k++) {
                    addEntryView(sddEntries.get(k), sddProductEntries, llProductAddView, response);
                }
            }

            // This card hides only the main bar, and also when the step is not positive. The
            // cancel-state bar gets its type and maximum but no current step.
            if (response.getStatus() == null || response.getStatus().getCode() == null || stepStatus <= 0) {
                pbProgressbar.setVisibility(View.GONE);
            } else {
                pbProgressbar.setCurrent(stepStatus);
            }

            // Tracking button with the same rules as the standard card.
            if (CommonUtils.isNotEmpty(orderHistoryDetails.getIwaTrackUrl())) {
                tvDeliveryTracking.setVisibility(View.VISIBLE);
                tvDeliveryTracking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewFragment webViewFragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("container_id", containerId);
                        bundle.putString("url", orderHistoryDetails.getIwaTrackUrl());
                        bundle.putBoolean("toolbar", false);
                        bundle.putString("title", getString(R.string.order_history_delivery_tracking_title));
                        webViewFragment.setArguments(bundle);
                        placeFragmentWithBackStack(webViewFragment, containerId);
                    }
                });
            } else {
                tvDeliveryTracking.setVisibility(View.GONE);
            }

            llOrderDetailsAddView.addView(deliveryItemView);
        }
    }

    /**
     * Inflates one item row, fills it from entry and appends it to view. The sddEntries parameter
     * shadows the field and is used only for the delivery-date lookup; the inquiry listener reads
     * the field through OrderHistoryDetailsFragment.this. entry.getProduct() and
     * entry.getFinalEntryPrice() must be non-null.
     */
    public void addEntryView(final Entry entry, ArrayList<Entry> sddEntries, LinearLayout view, final OrderHistoryDetailsResponse response) {
        final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_with_swipe, null, false);
        // The row is tagged with the product code so it can be looked up by that code.
        itemView.setTag(entry.getProduct().getCode());

        SwipeLayout swipeLayout = itemView.findViewById(R.id.swipe_layout);

        RelativeLayout llRootView = itemView.findViewById(R.id.ll_root_view);
        final ImageView imgRankIcon = itemView.findViewById(R.id.img_rank_icon);
        final ImageView imgView = itemView.findViewById(R.id.img_view);
        final ImageView imgLabel1 = itemView.findViewById(R.id.img_label_1);
        final ImageView imgLabel2 = itemView.findViewById(R.id.img_label_2);
        final ImageView imgLabel3 = itemView.findViewById(R.id.img_label_3);
        ImageView imgHomeDelivery = itemView.findViewById(R.id.imgHomeDelivery);

        final TextView tv_product_name = itemView.findViewById(R.id.tv_product_name);
        TextView tv_brand_name = itemView.findViewById(R.id.tv_brand_name);
        LinearLayout llIcons = itemView.findViewById(R.id.llIcons);
        TextView tv_price = itemView.findViewById(R.id.tv_price);
        TextView tv_original_price = itemView.findViewById(R.id.tv_original_price);
        LinearLayout btnSaveForLater = itemView.findViewById(R.id.btnSaveForLater);
        LinearLayout btnAddWishList = itemView.findViewById(R.id.btnAddWishList);
        LinearLayout btnDelete = itemView.findViewById(R.id.btnDelete);

        TextView tvPromotionTitle = itemView.findViewById(R.id.tvPromotionTitle);
        LinearLayout llPromotionAddView = itemView.findViewById(R.id.llPromotionAddView);

        RelativeLayout rlBtnRefund = itemView.findViewById(R.id.rlBtnRefund);

        TextView tvRefund = itemView.findViewById(R.id.tvRefund);

        final LinearLayout llMismatchPromotion = itemView.findViewById(R.id.llMismatchPromotion);
        final LinearLayout llMismatchPromotionAddView = itemView.findViewById(R.id.llMismatchPromotionAddView);
        TextView txtQuantity = itemView.findViewById(R.id.txtQuantity);
        RelativeLayout rlQuantity = itemView.findViewById(R.id.rlQuantity);
        TextView txtQuantityText = itemView.findViewById(R.id.txtQuantityText);
        TextView txtDeliveryDate = itemView.findViewById(R.id.txtDeliveryDate);
        TextView tvTotal = itemView.findViewById(R.id.tvTotal);
        final ImageView imgExpandArrow = itemView.findViewById(R.id.imgExpandArrow);

        RelativeLayout rlSupplierDelivery = itemView.findViewById(R.id.rlSupplierDelivery);
        TextView tvDeliveryNo = itemView.findViewById(R.id.tvDeliveryNo);
        TextView tvDeliveryNoRemark = itemView.findViewById(R.id.tvDeliveryNoRemark);
        RelativeLayout rlDeliveryNo = itemView.findViewById(R.id.rlDeliveryNo);

        // Quantity controls are hidden; the row shows a read-only "quantity N" text instead.
        rlQuantity.setVisibility(View.GONE);

        // Inquiry for a single item. The combined list is set on the stored response as in the
        // same-day card, the order number is passed, and the selected entries hold just this
        // entry.
        tvDeliveryNoRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderHistoryInqueryFragment orderHistoryInqueryFragment = new OrderHistoryInqueryFragment();

                ArrayList<Entry> selectedEntries = new ArrayList<>();
                selectedEntries.addAll(standardEntries);
                selectedEntries.addAll(OrderHistoryDetailsFragment.this.sddEntries);

                OrderHistoryDetailsResponse orderHistoryDetailsResponse = new OrderHistoryDetailsResponse();
                orderHistoryDetailsResponse = orderHistoryDetails;
                orderHistoryDetailsResponse.setEntries(selectedEntries);

                orderHistoryInqueryFragment.orderDetails = orderHistoryDetailsResponse;
                orderHistoryInqueryFragment.tabPosition = containerId;
                orderHistoryInqueryFragment.orderNumber = orderHistoryDetailsResponse.getIwaExternalRefNo();
                ArrayList<Entry> selectedEntries2 = new ArrayList<>();
                selectedEntries2.add(entry);
                orderHistoryInqueryFragment.selectedEntries = selectedEntries2;

                placeFragmentWithBackStack(orderHistoryInqueryFragment, containerId);
            }
        });

        // The delivery-number row is always made visible; the number text itself appears only when
        // a tracking id exists.
        if (!TextUtils.isEmpty(response.getIwaTrackingId())) {
            rlDeliveryNo.setVisibility(View.VISIBLE);
            tvDeliveryNo.setVisibility(View.VISIBLE);
            tvDeliveryNo.setText(getString(R.string.order_history_details_delivery_no) + " " + response.getIwaTrackingId());
        } else {
            rlDeliveryNo.setVisibility(View.VISIBLE);
            tvDeliveryNo.setVisibility(View.GONE);
        }

        // Swiping is turned off, so the row's save, wishlist and delete buttons cannot be
        // revealed. A tap posts ProductListOnItemClickEvent with the product code and product on
        // the application bus.
        swipeLayout.setSwipeEnabled(false);
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                event.setProductId(entry.getProduct().getCode());
                event.setProduct(entry.getProduct());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // Every image that is both PRIMARY and of format "product" starts a Glide load into the
        // same view. Glide replaces the earlier request for that target, so the last match is the
        // one that stays. When images exist but none match, no load is made.
        if (entry.getProduct().getImages() != null && entry.getProduct().getImages().size() > 0) {
            ArrayList<Product.Image> imageArrayList = entry.getProduct().getImages();
            for (int i = 0; i < imageArrayList.size(); i++) {
                if (imageArrayList.get(i).getImageType().equalsIgnoreCase("PRIMARY") && imageArrayList.get(i).getFormat().equalsIgnoreCase("product")) {
                    // download url
                    String url = "https://www.shop.example" + imageArrayList.get(i).getUrl();
                    GlideApp
                            .with(getActivity())
                            .load(url)
                            .placeholder(R.mipmap.lorrevo_default_product_image)
                            .into(imgView);

                    LogUtil.logWithTag("image url", "image url: https://www.shop.example" + imageArrayList.get(i).getUrl());
                }
            }
        } else {
            // default image
            GlideApp
                    .with(getActivity())
                    .load(Integer.valueOf(R.mipmap.lorrevo_default_product_image))
                    .into(imgView);
        }

        // The promotion tag icon is loaded from the same host prefix. Its visibility decides
        // whether label 1 is shown.
        if (!TextUtils.isEmpty(entry.getProduct().getPromotionTagIconUrl())) {
            imgLabel1.setVisibility(View.VISIBLE);
            GlideApp
                    .with(getBaseActivity())
                    .load("https://www.shop.example" + entry.getProduct().getPromotionTagIconUrl())
                    .placeholder(R.mipmap.label_only_at_lorrevo)
                    .into(imgLabel1);
        } else {
            imgLabel1.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so this reads as exclusive brand, or private-label brand, or
        // isSDD. Both inner branches below show imgLabel2, so label 2 appears whatever label 1's
        // visibility is.
        if (entry.getProduct().getIgcExclusiveBrand() != null &&
                entry.getProduct().getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive") ||
                (entry.getProduct().getIgcExclusiveBrand() != null && entry.getProduct().getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand")) ||
                entry.getProduct().isSDD()) {

            if (imgLabel1.getVisibility() == View.GONE) {
                imgLabel2.setVisibility(View.VISIBLE);
            } else {
                if (imgLabel1.getVisibility() == View.VISIBLE) {
                    imgLabel2.setVisibility(View.VISIBLE);
                }
            }
        } else if (entry.getProduct().getIgcExclusiveBrand() != null &&
                entry.getProduct().getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY")) {
            if (imgLabel1.getVisibility() == View.GONE) {
                imgLabel3.setVisibility(View.VISIBLE);
            } else {
                if (imgLabel1.getVisibility() == View.VISIBLE) {
                    imgLabel3.setVisibility(View.VISIBLE);
                }
            }
        } else {
            imgLabel2.setVisibility(View.GONE);
        }

        // A promotion adds a row only when its description is non-null; the wider outer test adds
        // nothing by itself. The title appears only if at least one row was added.
        if (entry.getAppliedIwaPromotions() != null && entry.getAppliedIwaPromotions().size() > 0) {
            boolean isAllEmpty = true;
            for (Promotion promotion : entry.getAppliedIwaPromotions()) {
                if (promotion.getRewardType() != null || promotion.getPromotionDescription() != null || promotion.getRewardAmount() != 0.0d || promotion.getPromotionNumber() != null) {
                    if (promotion.getPromotionDescription() != null) {
                        isAllEmpty = false;
                        View promoView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_promotion, null, false);
                        TextView txtPromo = promoView.findViewById(R.id.txtPromo);
                        txtPromo.setText(promotion.getPromotionDescription());
                        llPromotionAddView.addView(promoView);
                    }
                }
            }
            if (isAllEmpty) {
                tvPromotionTitle.setVisibility(View.GONE);
            } else {
                tvPromotionTitle.setVisibility(View.VISIBLE);
            }
        } else {
            tvPromotionTitle.setVisibility(View.GONE);
        }

        // Icons are hidden, and the line total shows the entry's final price.
        llIcons.setVisibility(View.GONE);
        tvTotal.setText(entry.getFinalEntryPrice().getFormattedValue());

        // The supplier-delivery row, with its delivery number and inquiry link, shows only for
        // same-day products.
        if (entry.getProduct().isSDD()) {
            rlSupplierDelivery.setVisibility(View.VISIBLE);
        } else {
            rlSupplierDelivery.setVisibility(View.GONE);
        }

        //promotion
        llMismatchPromotion.setVisibility(View.GONE);
        // Each missed promotion gets one row with its description. The expand arrow below toggles
        // the container they are added to.
        if (entry.getMissedPromotions() != null && entry.getMissedPromotions().size() > 0) {
            llMismatchPromotion.setVisibility(View.VISIBLE);
            for (Promotion promotion : entry.getMissedPromotions()) {
                View promoView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_mismatch_prmotion, null, false);
                TextView txtMisMatchPromo = promoView.findViewById(R.id.txtMisMatchPromo);
                txtMisMatchPromo.setText(promotion.getPromotionDescription());
                llMismatchPromotionAddView.addView(promoView);
            }
        }

        final LinearLayout finalLlMismatchPromotionAddView = llMismatchPromotionAddView;
        final Product product = entry.getProduct();
        LogUtil.log("productIdweq:" + product.getName());

        // Brand name comes from the brand data, then from the igc brand name. Product name comes
        // from the name, then from the base product name; empty strings are used if neither is
        // present.
        String strBrandName = "";
        if (product.getBrandData() != null && !TextUtils.isEmpty(product.getBrandData().getName())) {
            strBrandName = product.getBrandData().getName();
        } else if (!TextUtils.isEmpty(product.getIgcBrandName()) ) {
            strBrandName = product.getIgcBrandName();
        }
        String strProductName = "";
        if (!TextUtils.isEmpty(product.getName())) {
            strProductName = product.getName() ;
        }
        else if (!TextUtils.isEmpty(product.getGtmBaseProductName())){
            strProductName = product.getGtmBaseProductName();
        }

        tv_product_name.setText(strProductName);
        tv_brand_name.setText(strBrandName);

        tv_price.setTextColor(getResources().getColor(R.color.watson_main_purple));
        // Free threshold is 0.01. Example: an entry total of 0.00 shows the free text; a positive
        // total with a product price of 0 also shows free; otherwise the base price is shown, or
        // blank if it is null.
        if (entry.getTotalPrice() != null && entry.getTotalPrice().getValue() <= 0.01) {
            tv_price.setText(R.string.my_bag_free);
        } else {
            if (product.getPrice() != null && product.getPrice().getValue() <= 0.01) {
                tv_price.setText(R.string.my_bag_free);
            } else {
                if (entry.getBasePrice() != null) {
                    tv_price.setText(entry.getBasePrice().getFormattedValue());
                } else {
                    tv_price.setText("");
                }
            }
        }

        tv_original_price.setVisibility(View.GONE);
        txtQuantity.setVisibility(View.GONE);
        txtQuantityText.setVisibility(View.VISIBLE);
        txtDeliveryDate.setVisibility(View.VISIBLE);

        // Shows the quantity string, a space and the entry's quantity; the delivery date starts
        // hidden until a match is found.
        txtQuantityText.setText(getString(R.string.order_history_details_quantity) + " " + entry.getQuantity());
        txtDeliveryDate.setVisibility(View.GONE);

        // Looks up this entry's product code in the passed list. The last match with a non-empty
        // delivery date sets and shows the date. The entry's product code must be non-null.
        if (sddEntries != null && sddEntries.size() > 0) {
            for (Entry cartDateEntry : sddEntries) {
                if (cartDateEntry != null && cartDateEntry.getProduct() != null && cartDateEntry.getProduct().getCode() != null) {
                    if (entry.getProduct().getCode().equals(cartDateEntry.getProduct().getCode())) {
                        if (!TextUtils.isEmpty(cartDateEntry.getDeliveryDate())) {
                            txtDeliveryDate.setText(cartDateEntry.getDeliveryDate());
                            txtDeliveryDate.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        final ImageView arrow = imgExpandArrow;
        // Toggles the missed-promotion container with an animation and flips the arrow icon to
        // match.
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (finalLlMismatchPromotionAddView.getVisibility() == View.VISIBLE) {
                    AnimationHelper.collapse(finalLlMismatchPromotionAddView);
                    arrow.setImageResource(R.mipmap.icon_arrow_down);
                } else {
                    AnimationHelper.expand(finalLlMismatchPromotionAddView);
                    arrow.setImageResource(R.mipmap.icon_arrow_up);
                }
            }
        });

        // about cancel
        txtAboutCancel.setPaintFlags(txtAboutCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // Rows are appended in call order, which follows the order of the entries in the response.
        view.addView(itemView);

    }

    /**
     * Runs on every resume. The new lambdas replace earlier listeners, and the badge is read from
     * AppState.cartBadgeCount at that moment.
     */
    public void setupToolbar() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);

        // show back icon
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener((View v) -> {
            onBackPressed();
        });

        // show basket button
        rl_basket.setVisibility(View.VISIBLE);
        // The bag screen is chosen at tap time: the one-page bag when AppState.autoRefreshEnabled
        // is set, the classic bag otherwise. Both go into the same container.
        rl_basket.setOnClickListener(v -> {
            if (AppState.autoRefreshEnabled) {
                MyBagOnePageMainFragment myBagFragment = new MyBagOnePageMainFragment();
                myBagFragment.containerId = containerId;
                placeFragmentWithBackStack(myBagFragment, containerId);
            } else {
                MyBagMainFragment myBagFragment = new MyBagMainFragment();
                myBagFragment.containerId = containerId;
                placeFragmentWithBackStack(myBagFragment, containerId);
            }
        });
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
    }

    /**
     * Expands the more-info panel when it is gone and collapses it otherwise. The arrow shows down
     * while expanding and up while collapsing, the opposite of the discount toggle.
     */
    @OnClick({R.id.ll_more_info_arrow})
    public void llMoreInfoArrowOnClick() {
        if (ll_more_info_panel.getVisibility() == View.GONE) {
            img_arrow.setImageResource(R.mipmap.icon_arrow_down);
            AnimationHelper.expand(ll_more_info_panel);

        } else {
            img_arrow.setImageResource(R.mipmap.icon_arrow_up);
            AnimationHelper.collapse(ll_more_info_panel);
        }

    }

    /**
     * Toggles the discount rows built in updateLayout and shows the up arrow while they are
     * expanded.
     */
    @OnClick(R.id.rlDiscountTitle)
    public void rlDiscountTitle() {
        if (llPromotionAddView.getVisibility() == View.GONE) {
            AnimationHelper.expand(llPromotionAddView);
            ivDiscountTitleArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            AnimationHelper.collapse(llPromotionAddView);
            ivDiscountTitleArrow.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    // labels
    public String paymentMethodLabel(String paymentModeCode) {
        // Codes not listed fall back to map_5, the same label as CreditCardFull; the three
        // installment codes share map_4. A Java switch on a null String throws
        // NullPointerException, so the code must be non-null.
        String label = getString(R.string.checkout_payment_thank_you_payment_map_5);

        switch (paymentModeCode) {
            case "LorrevoPay":
                label = getString(R.string.checkout_payment_thank_you_payment_map_1);
                break;

            case "CVSPickPay":
                label = getString(R.string.checkout_payment_thank_you_payment_map_2);
                break;

            case "Kiosk":
                label = getString(R.string.checkout_payment_thank_you_payment_map_6);
                break;

            case "AmericanExpress":
                label = getString(R.string.checkout_payment_thank_you_payment_map_3);
                break;

            case "CreditCardInstal":
                label = getString(R.string.checkout_payment_thank_you_payment_map_4);
                break;

            case "CathayBankInstal":
                label = getString(R.string.checkout_payment_thank_you_payment_map_4);
                break;

            case "ChinaTrustInstal":
                label = getString(R.string.checkout_payment_thank_you_payment_map_4);
                break;

            case "COD":
                label = getString(R.string.checkout_payment_thank_you_payment_map_7);
                break;

            case "ATM":
                label = getString(R.string.checkout_payment_thank_you_payment_map_8);
                break;

            case "CreditCardFull":
                label = getString(R.string.checkout_payment_thank_you_payment_map_5);
                break;
        }

        return label;
    }

    /**
     * Codes not listed fall back to the HomeDelivery label. ClickCollect, CVSPickUp and X3PLStore
     * append '-' and the store name, so an empty name leaves the label ending in '-'. The code
     * must be non-null for the switch.
     */
    public String deliveryMethodLabel(String deliveryModeCode, String storeName) {
        String label = getString(R.string.order_history_delivery_method_mapping_1);

        switch (deliveryModeCode) {
            case "HomeDelivery":
                label = getString(R.string.order_history_delivery_method_mapping_1);
                break;

            case "ClickCollect":
                label = getString(R.string.order_history_delivery_method_mapping_2) + "-" + storeName;
                break;

            case "CVSPickUp":
                label = getString(R.string.order_history_delivery_method_mapping_3) + "-" + storeName;
                break;

            case "XHD":
                label = getString(R.string.order_history_delivery_method_mapping_4);
                break;

            case "X3PLStore":
                label = getString(R.string.order_history_delivery_method_mapping_5) + "-" + storeName;
                break;
        }

        return label;
    }


}
