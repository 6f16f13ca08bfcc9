/*
 * View model for checkout. It hands LiveData holders, each created on first use, to
 * WebServiceModel requests, and keeps the cart, address, voucher and payment selections in plain
 * fields. Each load or action method gets the WebServiceModel instance for the application and
 * passes it the matching holder, which the service fills later, so views observe results through
 * the getters. All cart-changing actions post into the one holder returned by getGetCartLiveData,
 * while checkout posts into the payment gateway holder. The payment helpers read from a
 * PaymentDataModel that getPaymentData creates on demand.
 */
package com.lorrevo.android.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.lorrevo.android.base.BaseViewModel;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.BankDayPromotionModel;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.model.CartModel;
import com.lorrevo.android.model.CartSampleProductModel;
import com.lorrevo.android.model.GetServerTimeModel;
import com.lorrevo.android.model.PaymentDataModel;
import com.lorrevo.android.model.SaveForLaterModel;
import com.lorrevo.android.model.StoreListModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.lorrevo.request.CheckoutSetStoreRequest;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.CouponVoucherListResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.rest.lorrevo.response.GetAddressBookResponse;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsListResponse;

import java.util.ArrayList;
import java.util.Map;

/**
 * Overrides getGetCartLiveData from BaseViewModel, so the base class and this class share one cart
 * holder.
 */
public class CheckoutViewModel extends BaseViewModel {
    private GetAddressBookResponse addressBook;
    private BankDayPromotionModel bankDayPromotion;
    /**
     * Each holder field starts null and is created by its getter on first call, so read holders
     * through the getters; reading a field directly can see null.
     */
    private MutableLiveData<GetAddressBookResponse> addressBookLiveData = null;

    private OneShotLiveData<RegionsDistrictsListResponse> regionsLiveData = null;

    private MutableLiveData<SaveForLaterModel> saveForLaterLiveData = null;

    private MutableLiveData<CouponVoucherListResponse> couponVoucherLiveData = null;

    private OneShotLiveData<BankDayPromotionModel> bankDayLiveData = null;

    private OneShotLiveData<CartDataModel> cartDataLiveData = null;

    private OneShotLiveData<GetServerTimeModel> serverTimeLiveData = null;

    private OneShotLiveData<CartSampleProductModel> sampleProductLiveData = null;

    private MutableLiveData<StoreListModel> storeListLiveData = null;

    private MutableLiveData<CartModel> cartLiveData = null;

    private MutableLiveData<Boolean> loadingLiveData = null;

    private OneShotLiveData<PaymentDataModel> paymentDataLiveData = null;

    private MutableLiveData<PaymentGatewayResponse> paymentGatewayLiveData = null;

    /**
     * Filled only through setCartEntries; no method here derives it from a cart response.
     */
    private ArrayList<Entry> cartEntries;

    private ArrayList<Entry> pendingEntries;

    /**
     * Source for getAvailableCoupons and getAvailableVouchers; while it is null both return empty
     * lists.
     */
    private ArrayList<EvoucherEcouponList> evoucherList;

    private CartResponse cartResponse;

    private String deliveryAddress;

    /**
     * Created on demand by getPaymentData; setPaymentData can replace it, and setting null makes
     * the next getPaymentData build a fresh empty model.
     */
    private PaymentDataModel paymentData;

    public void handleCouponVoucherList(CouponVoucherListResponse response){
    }

    public CheckoutViewModel(Application application) {
        super(application);
    }

    /**
     * The result is delivered into the holder passed in, so observe getRegionsLiveData to receive
     * it; the getter creates the holder if needed, so the service is never handed null.
     */
    public void loadRegionsDistricts() {
        WebServiceModel.getInstance(getApplication()).getRegionsDistrictsList(getRegionsLiveData());
    }

    /**
     * Same pattern as loadRegionsDistricts, filling the address-book holder; the fetched book is
     * not stored in addressBook here, which only setAddressBook writes.
     */
    public void loadAddressBook() {
        WebServiceModel.getInstance(getApplication()).getAddressBook(getAddressBookLiveData());
    }

    public void loadBankDayPromotion() {
        WebServiceModel.getInstance(getApplication()).getBankDayPromotion(getBankDayLiveData());
    }

    public void loadSampleProduct() {
        WebServiceModel.getInstance(getApplication()).getSampleProduct(getSampleProductLiveData());
    }

    public void loadCouponVoucherList() {
        WebServiceModel.getInstance(getApplication()).getCouponVoucherList(getCouponVoucherLiveData());
    }

    public void loadDefaultClickCollectStore() {
        WebServiceModel.getInstance(getApplication()).getDefaultClickCollectStore(getStoreListLiveData());
    }

    public void loadSaveForLaterList() {
        WebServiceModel.getInstance(getApplication()).getSaveForLaterList(getSaveForLaterLiveData());
    }

    /**
     * Returns the same instance on every call after the first, so the observer and the service
     * share one object.
     */
    public MutableLiveData<GetAddressBookResponse> getAddressBookLiveData() {
        if (this.addressBookLiveData == null) {
            this.addressBookLiveData = new MutableLiveData<>();
        }
        return this.addressBookLiveData;
    }

    /**
     * timeZoneId is passed through unchanged, and the result goes to the server-time holder.
     */
    public void loadServerTime(String timeZoneId) {
        WebServiceModel.getInstance(getApplication()).getServerTime(getServerTimeLiveData(), timeZoneId);
    }

    /**
     * Every cart-changing action in this class posts here: updateDeliveryAddress,
     * setDeliveryModes, applyBankDayPromotion, adjustQuantityInCart, removeProductFromCart,
     * addProductToCart, addRedeemPoint, applyCouponVoucher and loadCheckoutStore. One observer
     * therefore sees the updated cart after any of them.
     */
    @Override
    public MutableLiveData<CartModel> getGetCartLiveData() {
        if (this.cartLiveData == null) {
            this.cartLiveData = new MutableLiveData<>();
        }
        return this.cartLiveData;
    }

    /**
     * The updated cart comes back through the shared cart holder; this call does not change the
     * local deliveryAddress field, which only setDeliveryAddress writes.
     */
    public void updateDeliveryAddress(String entryId) {
        WebServiceModel.getInstance(getApplication()).setDeliveryAddress(entryId, getGetCartLiveData());
    }

    public MutableLiveData<PaymentGatewayResponse> getPaymentGatewayLiveData() {
        if (this.paymentGatewayLiveData == null) {
            this.paymentGatewayLiveData = new MutableLiveData<>();
        }
        return this.paymentGatewayLiveData;
    }

    public MutableLiveData<CouponVoucherListResponse> getCouponVoucherLiveData() {
        if (this.couponVoucherLiveData == null) {
            this.couponVoucherLiveData = new MutableLiveData<>();
        }
        return this.couponVoucherLiveData;
    }

    /**
     * getPaymentData always returns a model, so the outcome depends only on the selected card: ""
     * when none is selected, otherwise its masked number as stored.
     */
    public String getSelectedMaskedCardNumber() {
        GetCardsResponse cardsResponse = getPaymentData().getSelectedCardResponse();
        if (cardsResponse != null) {
            return cardsResponse.getMaskedCardNumber();
        }
        return "";
    }

    public OneShotLiveData<RegionsDistrictsListResponse> getRegionsLiveData() {
        if (this.regionsLiveData == null) {
            this.regionsLiveData = new OneShotLiveData<>();
        }
        return this.regionsLiveData;
    }

    // Coupons that are not marked as used
    public ArrayList<EvoucherEcouponList> getAvailableCoupons() {
        // Re-reads evoucherList on every pass and stops when it is null or the index reaches its
        // size, so a null list yields an empty result rather than an exception.
        ArrayList<EvoucherEcouponList> coupons = new ArrayList<>();
        int i = 0;
        while (true) {
            ArrayList<EvoucherEcouponList> arrayList = this.evoucherList;
            if (arrayList == null || i >= arrayList.size()) {
                break;
            }
            // The type must equal "Coupon" ignoring case, so "COUPON" also counts. An entry is
            // kept when its status is null, empty, or anything other than "used" in any case:
            // statuses [null, "Used", "Active"] keep the first and third. Each entry needs a
            // non-null type, since getType() is called without a check.
            if (this.evoucherList.get(i).getType().equalsIgnoreCase("Coupon") && (TextUtils.isEmpty(this.evoucherList.get(i).getStatus()) || !this.evoucherList.get(i).getStatus().equalsIgnoreCase("Used"))) {
                coupons.add(this.evoucherList.get(i));
            }
            i++;
        }
        return coupons;
    }

    public ArrayList<EvoucherEcouponList> getEvoucherList() {
        return this.evoucherList;
    }

    // Vouchers that are not marked as used
    public ArrayList<EvoucherEcouponList> getAvailableVouchers() {
        ArrayList<EvoucherEcouponList> vouchers = new ArrayList<>();
        int i = 0;
        while (true) {
            ArrayList<EvoucherEcouponList> arrayList = this.evoucherList;
            if (arrayList == null || i >= arrayList.size()) {
                break;
            }
            if (this.evoucherList.get(i).getType().equalsIgnoreCase("VOUCHER") && (TextUtils.isEmpty(this.evoucherList.get(i).getStatus()) || !this.evoucherList.get(i).getStatus().equalsIgnoreCase("Used"))) {
                vouchers.add(this.evoucherList.get(i));
            }
            i++;
        }
        return vouchers;
    }

    public GetAddressBookResponse getAddressBook() {
        return this.addressBook;
    }

    public OneShotLiveData<BankDayPromotionModel> getBankDayLiveData() {
        if (this.bankDayLiveData == null) {
            this.bankDayLiveData = new OneShotLiveData<>();
        }
        return this.bankDayLiveData;
    }

    public OneShotLiveData<CartSampleProductModel> getSampleProductLiveData() {
        if (this.sampleProductLiveData == null) {
            this.sampleProductLiveData = new OneShotLiveData<>();
        }
        return this.sampleProductLiveData;
    }

    public MutableLiveData<StoreListModel> getStoreListLiveData() {
        if (this.storeListLiveData == null) {
            this.storeListLiveData = new MutableLiveData<>();
        }
        return this.storeListLiveData;
    }

    public ArrayList<Entry> getPendingEntries() {
        return this.pendingEntries;
    }

    /**
     * Returns "" when no payment method is selected or its button image is null or empty,
     * otherwise the image value.
     */
    public String getSelectedPaymentImage() {
        String buttonImage = "";
        PaymentListResponse.Data.PaymentMethodList paymentMethodList = getPaymentData().getSelectedPaymentMethod();
        return (paymentMethodList == null || TextUtils.isEmpty(paymentMethodList.getButtonImage())) ? buttonImage : paymentMethodList.getButtonImage();
    }

    /**
     * Needs both a non-empty selected payment name and a selected option; if either is missing it
     * returns "", otherwise the option's code.
     */
    public String getSelectedPaymentCode() {
        String code = "";
        String name = getPaymentData().getSelectedPaymentName();
        PaymentListResponse.Data.PaymentMethodList.PaymentOptionList options = getPaymentData().getSelectedPaymentOption();
        return (TextUtils.isEmpty(name) || options == null) ? code : options.getCode();
    }

    /**
     * Creates the model on first call, so the payment helpers in this class can call through it
     * without a null check.
     */
    public PaymentDataModel getPaymentData() {
        if (this.paymentData == null) {
            this.paymentData = new PaymentDataModel();
        }
        return this.paymentData;
    }

    public OneShotLiveData<PaymentDataModel> getPaymentDataLiveData() {
        if (this.paymentDataLiveData == null) {
            this.paymentDataLiveData = new OneShotLiveData<>();
        }
        return this.paymentDataLiveData;
    }

    /**
     * Same conditions as getSelectedPaymentCode, but returns the option's payment gateway instead
     * of its code.
     */
    public String getSelectedPaymentGateway() {
        String code = "";
        String name = getPaymentData().getSelectedPaymentName();
        PaymentListResponse.Data.PaymentMethodList.PaymentOptionList options = getPaymentData().getSelectedPaymentOption();
        return (TextUtils.isEmpty(name) || options == null) ? code : options.getPaymentGateway();
    }

    /**
     * There are three cases. With name, option and card, it returns "Card\n(Visa - ****1234)" when
     * the option name and masked number are both non-empty, else just the name. With name and
     * option but no card, it returns "Card - Visa", or just the name if the option name is empty.
     * With an empty name or no option, it returns "" even if a card is selected.
     */
    public String getSelectedPaymentDisplayName() {
        String name = getPaymentData().getSelectedPaymentName();
        PaymentListResponse.Data.PaymentMethodList.PaymentOptionList option = getPaymentData().getSelectedPaymentOption();
        GetCardsResponse card = getPaymentData().getSelectedCardResponse();
        String result = "";
        if (!TextUtils.isEmpty(name) && card != null && option != null) {
            if (!TextUtils.isEmpty(option.getName()) && !TextUtils.isEmpty(card.getMaskedCardNumber())) {
                return name + "\n(" + option.getName() + " - " + card.getMaskedCardNumber() + ")";
            }
            return name;
        } else if (!TextUtils.isEmpty(name) && option != null) {
            if (!TextUtils.isEmpty(option.getName())) {
                return name + " - " + option.getName();
            }
            return name;
        } else {
            return result;
        }
    }

    public String getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public OneShotLiveData<CartDataModel> getCartDataLiveData() {
        if (this.cartDataLiveData == null) {
            this.cartDataLiveData = new OneShotLiveData<>();
        }
        return this.cartDataLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        if (this.loadingLiveData == null) {
            this.loadingLiveData = new MutableLiveData<>();
        }
        return this.loadingLiveData;
    }

    public MutableLiveData<SaveForLaterModel> getSaveForLaterLiveData() {
        if (this.saveForLaterLiveData == null) {
            this.saveForLaterLiveData = new MutableLiveData<>();
        }
        return this.saveForLaterLiveData;
    }

    public OneShotLiveData<GetServerTimeModel> getServerTimeLiveData() {
        if (this.serverTimeLiveData == null) {
            this.serverTimeLiveData = new OneShotLiveData<>();
        }
        return this.serverTimeLiveData;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through getPendingEntries.
     */
    public void setPendingEntries(ArrayList<Entry> saveForLaterEntries) {
        this.pendingEntries = saveForLaterEntries;
    }

    public void setCartEntries(ArrayList<Entry> entries) {
        this.cartEntries = entries;
    }

    public void setCartResponse(CartResponse response) {
        this.cartResponse = response;
    }

    public CartResponse getCartResponse() {
        return this.cartResponse;
    }

    /**
     * deliveryMode and the boxed isDeliveryModeSelected go to the service as they are; the updated
     * cart arrives in the shared cart holder.
     */
    public void setDeliveryModes(String deliveryMode, Boolean isDeliveryModeSelected) {
        WebServiceModel.getInstance(getApplication()).setDeliveryModesSP(deliveryMode, isDeliveryModeSelected, getGetCartLiveData());
    }

    public ArrayList<Entry> getCartEntries() {
        return this.cartEntries;
    }

    public BankDayPromotionModel getBankDayPromotion() {
        return this.bankDayPromotion;
    }

    public void setDeliveryAddress(String address) {
        this.deliveryAddress = address;
    }

    /**
     * The query map is forwarded unchanged, and the resulting cart arrives in the shared cart
     * holder.
     */
    public void applyBankDayPromotion(Map<String, String> queryMap) {
        WebServiceModel.getInstance(getApplication()).setBankDayPromotion(queryMap, getGetCartLiveData());
    }

    public void adjustQuantityInCart(int qty, String productCode) {
        WebServiceModel.getInstance(getApplication()).adjustQuantityInCartSP(qty, productCode, getGetCartLiveData());
    }

    public void removeProductFromCart(int quantity) {
        WebServiceModel.getInstance(getApplication()).removeProductFromCartSP(quantity, getGetCartLiveData());
    }

    /**
     * flags is a varargs array passed straight through; a call with no flags passes an empty
     * array, not null.
     */
    public void addProductToCart(String productCode, String quantity, boolean... flags) {
        WebServiceModel.getInstance(getApplication()).addProductToCart(productCode, quantity, getGetCartLiveData(), flags);
    }

    public void addRedeemPoint(String redeemPoint) {
        WebServiceModel.getInstance(getApplication()).addRedeemPointSP(redeemPoint, getGetCartLiveData());
    }

    public void applyCouponVoucher(String code, String voucherCode, String voucherCodePin) {
        WebServiceModel.getInstance(getApplication()).applyCouponVoucherSP(code, voucherCode, voucherCodePin, getGetCartLiveData());
    }

    /**
     * Unlike the cart actions, the result goes to the payment gateway holder, not the cart holder.
     */
    public void checkout(JsonObject queryMap) {
        WebServiceModel.getInstance(getApplication()).checkoutSP(queryMap, getPaymentGatewayLiveData());
    }

    public void loadCheckoutStore(String storeName, CheckoutSetStoreRequest checkoutSetStoreRequest) {
        WebServiceModel.getInstance(getApplication()).getCheckoutStore(storeName, checkoutSetStoreRequest, getGetCartLiveData());
    }

    /**
     * Uses none of this model's state and delegates to the static
     * CartSummaryViewModel.resolvePaymentItem, so any instance returns the same item for the same
     * response.
     */
    public CartSummaryViewModel.PaymentItem toCartSummary(CartResponse response) {
        return CartSummaryViewModel.resolvePaymentItem(response);
    }

    public void setEvoucherList(ArrayList<EvoucherEcouponList> list) {
        this.evoucherList = list;
    }

    /**
     * Replaces the lazily created model; the payment getters read the new one from the next call.
     */
    public void setPaymentData(PaymentDataModel model) {
        this.paymentData = model;
    }

    public void setAddressBook(GetAddressBookResponse response) {
        this.addressBook = response;
    }

    public void setBankDayPromotionModel(BankDayPromotionModel bankDayPromotionModel) {
        this.bankDayPromotion = bankDayPromotionModel;
    }
}
