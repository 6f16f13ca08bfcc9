package com.lorrevo.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.rest.lorrevo.request.PaymentGatewayAndroidPayRequest;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;
import com.lorrevo.android.rest.lorrevo.response.SiteLevelParametersListResponse;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * What the checkout steps hand on to each other: the cart, the chosen store, delivery and payment,
 * the e-coupons and e-vouchers on offer, and the summary of the order just placed. reset() starts
 * a new checkout (after an order, or at logout).
 */
public class CheckoutState {

    /** Key the stored payment methods list is kept under. */
    private static final String PAYMENT_LIST_KEY = "payment_list";

    public static CartResponse cart = null;
    public static Stores store = null;
    /** Delivery mode code of the cart: HomeDelivery, ClickCollect or CVSPickUp. */
    public static String cardType = "";
    /** Delivery country code chosen in the bag, e.g. VN. */
    public static String cardNumber = "";
    /** Delivery country and mode name as shown in the bag. */
    public static String cardExpiry = "";
    /** Shown name of the chosen payment method. */
    public static String deliveryModeCode = "";
    /** Payment code of the placed order. */
    public static String deliveryMode = "";
    /** Payment method name shown on the thank-you page. */
    public static String selectedPaymentCode = "";
    /** Name of the chosen delivery type, put into the spend-more text. */
    public static String promoCode = "";
    public static PaymentListResponse.Data.PaymentMethodList paymentMethodList = null;
    public static PaymentListResponse.Data.PaymentMethodList.PaymentOptionList paymentOption = null;
    public static GetCardsResponse cardsResponse = null;
    public static PaymentGatewayAndroidPayRequest androidPayRequest = null;
    public static ArrayList<EvoucherEcouponList> evoucherList = null;
    public static CheckoutSummary checkoutSummary = null;

    public static void reset() {
        cart = null;
        store = null;
        cardType = "";
        cardNumber = "";
        cardExpiry = "";
        deliveryModeCode = "";
        deliveryMode = "";
        selectedPaymentCode = "";
        promoCode = "";
        paymentMethodList = null;
        paymentOption = null;
        cardsResponse = null;
        androidPayRequest = null;
        evoucherList = null;
        checkoutSummary = null;
    }

    /** The member's unused e-coupons (type Coupon; any status but Used). */
    public static ArrayList<EvoucherEcouponList> getCoupons() {
        return available("Coupon");
    }

    /** The member's unused e-vouchers (type Voucher; any status but Used). */
    public static ArrayList<EvoucherEcouponList> getVouchers() {
        return available("Voucher");
    }

    private static ArrayList<EvoucherEcouponList> available(String type) {
        ArrayList<EvoucherEcouponList> result = new ArrayList<>();
        if (evoucherList == null) {
            return result;
        }
        for (EvoucherEcouponList item : evoucherList) {
            if (item != null && type.equalsIgnoreCase(item.getType())
                    && (TextUtils.isEmpty(item.getStatus()) || !item.getStatus().equalsIgnoreCase("Used"))) {
                result.add(item);
            }
        }
        return result;
    }

    /** The order value that brings free delivery, from the stored site level parameters; "" when unknown. */
    public static String getFreeDeliveryThreshold() {
        SiteLevelParametersListResponse params = Hawk.get(AppState.siteLevelParamsKey, null);
        if (params == null || TextUtils.isEmpty(params.getFreeDeliveryAmount())) {
            return "";
        }
        return params.getFreeDeliveryAmount();
    }

    /**
     * How much more the cart must hold for free delivery: the threshold less the cart's sub-total
     * (300000 and 250000 leave 50000). 0 when there is no threshold; below 0 when already reached.
     */
    public static Double getRemainingForFreeDelivery(CartResponse cartResponse) {
        String threshold = getFreeDeliveryThreshold();
        if (TextUtils.isEmpty(threshold)) {
            return 0.0;
        }
        double limit;
        try {
            limit = Double.parseDouble(threshold);
        } catch (NumberFormatException e) {
            return 0.0;
        }
        double subTotal = 0.0;
        if (cartResponse != null && cartResponse.getSubTotal() != null) {
            subTotal = cartResponse.getSubTotal().getValue();
        }
        return limit - subTotal;
    }

    /**
     * The payment option code of a cart's payment mode: the first option of the stored payment
     * method with that code, or the code itself when the method has no options or is not listed.
     */
    public static String mapPaymentType(String paymentModeCode) {
        PaymentListResponse.Data.PaymentMethodList method = findPaymentMethod(paymentModeCode);
        if (method != null && method.getPaymentOptionList() != null && !method.getPaymentOptionList().isEmpty()
                && !TextUtils.isEmpty(method.getPaymentOptionList().get(0).getCode())) {
            return method.getPaymentOptionList().get(0).getCode();
        }
        return paymentModeCode == null ? "" : paymentModeCode;
    }

    /**
     * The name of a payment code as the thank-you page shows it: the stored payment method's (or
     * option's) name, Google Pay's own label, else the code itself.
     */
    public static String getPaymentThankYouText(String paymentCode, Context context) {
        if (TextUtils.isEmpty(paymentCode)) {
            return "";
        }
        if (paymentCode.equalsIgnoreCase("AndroidPay")) {
            return context.getString(R.string.checkout_payment_android_pay);
        }
        PaymentListResponse.Data.PaymentMethodList method = findPaymentMethod(paymentCode);
        if (method != null && !TextUtils.isEmpty(method.getName())) {
            return method.getName();
        }
        for (PaymentListResponse.Data.PaymentMethodList m : storedPaymentMethods()) {
            if (m.getPaymentOptionList() == null) {
                continue;
            }
            for (PaymentListResponse.Data.PaymentMethodList.PaymentOptionList option : m.getPaymentOptionList()) {
                if (option != null && paymentCode.equalsIgnoreCase(option.getCode()) && !TextUtils.isEmpty(option.getName())) {
                    return option.getName();
                }
            }
        }
        return paymentCode;
    }

    /** The name of a delivery mode code: standard delivery, store pick-up or convenience store pick-up. */
    public static String getDeliveryMethodLabel(String deliveryModeCode, Context context) {
        if (TextUtils.isEmpty(deliveryModeCode)) {
            return "";
        }
        if (deliveryModeCode.equalsIgnoreCase("HomeDelivery")) {
            return context.getString(R.string.checkoutOnePage_label_standardDelivery);
        }
        if (deliveryModeCode.equalsIgnoreCase("ClickCollect")) {
            return context.getString(R.string.checkoutOnePage_button_pickupStore);
        }
        if (deliveryModeCode.equalsIgnoreCase("CVSPickUp")) {
            return context.getString(R.string.checkoutOnePage_button_CVSStore);
        }
        return deliveryModeCode;
    }

    private static PaymentListResponse.Data.PaymentMethodList findPaymentMethod(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        for (PaymentListResponse.Data.PaymentMethodList m : storedPaymentMethods()) {
            if (code.equalsIgnoreCase(m.getCode())) {
                return m;
            }
        }
        return null;
    }

    private static ArrayList<PaymentListResponse.Data.PaymentMethodList> storedPaymentMethods() {
        ArrayList<PaymentListResponse.Data.PaymentMethodList> methods = new ArrayList<>();
        PaymentListResponse list = Hawk.get(PAYMENT_LIST_KEY, null);
        if (list == null || list.getData() == null) {
            return methods;
        }
        for (PaymentListResponse.Data data : list.getData()) {
            if (data == null || data.getPaymentMethodList() == null) {
                continue;
            }
            for (PaymentListResponse.Data.PaymentMethodList m : data.getPaymentMethodList()) {
                if (m != null) {
                    methods.add(m);
                }
            }
        }
        return methods;
    }

    /** The order just placed, as the purchase analytics event reports it. */
    public static class CheckoutSummary {
        /** Order number. */
        public String title;
        /** Shop (affiliation) code. */
        public String code;
        public double subTotal;
        public double discount;
        /** Delivery charge. */
        public double total;
        public String currency;
        public String deliveryFee;
    }
}
