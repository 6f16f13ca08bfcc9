/*
 * Describes a cart as fields over the BaseStatus base: identifiers and strings, integer counts and
 * points, Price amounts, addresses, and many lists of promotions, vouchers and entries. Nearly
 * every getter returns its field as stored, so unset object fields read null, numbers 0 and
 * primitive booleans false. A few apply defaults: the two address getters create and keep an empty
 * Address, getEntries hands back a fresh empty list, getIwaOrderCountry falls back to "VN", and
 * isFreeShippingFlag turns null into false. Only three fields have setters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

/**
 * Its fields carry no access modifier, so code in the same package can read and write them
 * directly, bypassing the defaulting getters.
 */
public class CartResponse extends BaseStatus {

    String guid;
    String guestEmail;
    String user;
    String savedBy;
    String site;
    String store;
    String expirationTime;
    String saveTime;
    String quoteData;
    String importStatus;
    String description;
    String cannotPickUpEntries;
    String name;
    String quoteDiscountsType;
    String quoteDiscountsRate;
    String iwaOrderCountry;
    String paymentInfo;
    String selectedState;
    String potentialProductPromotions;
    String potentialOrderPromotions;
    String appliedProductPromotions;
    String appliedOrderPromotions;
    String code;
    /**
     * Int fields like this one read 0 when never set, so a 0 cannot be told apart from a missing
     * value.
     */
    int iwaOrderWeight;
    String quoteDiscounts;
    String productDiscounts;
    Price iwaRoundedDownValue;
    Price calculatedDelivery;
    Price totalTax;
    ArrayList<String> appliedBankDayPromotionFlag;
    Price subTotal;
    /**
     * PromotionTotal starts with a capital letter, unlike its neighbours; getPromotionTotal reads
     * this exact field.
     */
    Price PromotionTotal;
    Price waivedDeliveryCost;
    String giftWrapSelected;
    DeliveryMode deliveryMode;
    Price deliveryCost;
    String totalDiscounts;
    Price totalPrice;
    Price totalPriceWithTax;
    Price sddProductTotalPrice;
    int totalRedeemedPoints;
    int totalUnitCount;
    Price subTotalCart;
    Price voucherOverflowValue;
    InvoiceData invoiceData;
    int totalEarnedPoints;
    int igcPointsToRedeem;
    Price cashOrCreditPaidPrice;
    Price summaryCashOrCreditPaidPrice;
    Price totalVoucher;
    Price summaryTotal;
    Price subTotalWithoutQuoteDiscounts;
    boolean cardCartFlag;
    Price installmentPaidPrice;
    Price couponTotal;
    PaymentMode paymentMode;
    /**
     * Boxed Boolean, so it can hold null as well as true and false; isFreeShippingFlag folds null
     * into false.
     */
    Boolean freeShippingFlag;
    Price totalPriceWithoutShippingFee;
    Price orderDiscounts;
    String subTotalWithDiscounts;
    boolean net;
    int staffDiscountPointsToRedeem;
    /**
     * Two separate fields hold store-pickup state: this primitive is read only by
     * isStorePickupAllowed, while the boxed isStorePickupAllowed below is read by
     * getStorePickupAllowed and written by setStorePickupAllowed.
     */
    boolean storePickupAllowed;
    String totalDiscountsWithQuoteDiscounts;
    Boolean isStorePickupAllowed;
    String giftWrapMessage;
    /**
     * A primitive double read as 0.0 when unset, while most other money amounts in this class are
     * Price objects.
     */
    double sddDeliveryFee;
    int totalItems;
    boolean visaDebitPromotionFlag;
    IwaStoreData iwaStoreData;
    Address billingAddress;
    Address deliveryAddress;
    /**
     * voucherInfos, iwaVoucherInfos and iwaCouponInfos share the VoucherInfo type but are separate
     * lists, each with its own getter.
     */
    ArrayList<VoucherInfo> voucherInfos;
    ArrayList<VoucherInfo> iwaVoucherInfos;
    ArrayList<VoucherInfo> iwaCouponInfos;
    ArrayList<Promotion> appliedPromotionCodes;
    ArrayList<Promotion> appliedVouchers;
    ArrayList<Promotion> comments;
    ArrayList<Promotion> freeItemStockoutList;
    ArrayList<Promotion> iwaPromotionInfos;
    ArrayList<Promotion> deliveryOrderGroups;
    ArrayList<Promotion> pickupOrderGroups;
    /**
     * entries is the only list given a non-null default on read; every other list getter here
     * returns null when its list is absent.
     */
    ArrayList<Entry> entries;
    ArrayList<Entry> freeItemConflictList;
    ArrayList<Promotion> igcMissedPromotions;
    ArrayList<String> availablePromotion;
    ArrayList<Promotion> rootGroups;
    ArrayList<ReceivedPromotions> receivedPromotions;
    ArrayList<Entry> mobileIwaCartEntryRedemptionProducts;
    ArrayList<Promotion> igcPrintMessages;
    IgcTenderData igcTenderData;
    int deliveryItemsQuantity;
    int pickupItemsQuantity;
    int staffDiscount;
    String orderDiscountsForDisplay;
    String rewardDelivery;
    String redeemPointsAsMoney;
    /**
     * getAppliedCouponCodes returns this same array object, so writing into the result changes
     * this response.
     */
    String[] appliedCouponCodes;

    public ArrayList<String> getAppliedBankDayPromotionFlag() {
        return appliedBankDayPromotionFlag;
    }

    public String[] getAppliedCouponCodes() {
        return appliedCouponCodes;
    }

    public String getAppliedOrderPromotions() {
        return appliedOrderPromotions;
    }

    public String getAppliedProductPromotions() {
        return appliedProductPromotions;
    }

    public ArrayList<Promotion> getAppliedPromotionCodes() {
        return appliedPromotionCodes;
    }

    public ArrayList<Promotion> getAppliedVouchers() {
        return appliedVouchers;
    }

    public ArrayList<String> getAvailablePromotion() {
        return availablePromotion;
    }

    public Address getBillingAddress() {
        // Creates and stores an empty Address on the first call when none is set, so later calls
        // return that same object and changes made to it persist on this response.
        if(billingAddress == null){
            billingAddress = new Address();
        }
        return billingAddress;
    }

    public Price getCalculatedDelivery() {
        return calculatedDelivery;
    }

    public String getCannotPickUpEntries() {
        return cannotPickUpEntries;
    }

    public Price getCashOrCreditPaidPrice() {
        return cashOrCreditPaidPrice;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<Promotion> getComments() {
        return comments;
    }

    public Price getCouponTotal() {
        return couponTotal;
    }

    public Address getDeliveryAddress() {
        // Same lazy default as the billing address: the empty Address is kept, so later calls
        // share it.
        if(deliveryAddress == null){
            deliveryAddress = new Address();
        }
        return deliveryAddress;
    }

    public Price getDeliveryCost() {
        return deliveryCost;
    }

    public int getDeliveryItemsQuantity() {
        return deliveryItemsQuantity;
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public ArrayList<Promotion> getDeliveryOrderGroups() {
        return deliveryOrderGroups;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Entry> getEntries() {
        // When entries is null this builds a new empty list on every call without storing it, so
        // items added to the returned list are lost; when entries is set, the stored list itself
        // is returned.
        return entries == null ? new ArrayList<Entry>() : entries;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public ArrayList<Entry> getFreeItemConflictList() {
        return freeItemConflictList;
    }

    public ArrayList<Promotion> getFreeItemStockoutList() {
        return freeItemStockoutList;
    }

    public String getGiftWrapMessage() {
        return giftWrapMessage;
    }

    public String getGiftWrapSelected() {
        return giftWrapSelected;
    }

    public String getGuestEmail() {
        return guestEmail;
    }

    public String getGuid() {
        return guid;
    }

    public ArrayList<Promotion> getIgcMissedPromotions() {
        return igcMissedPromotions;
    }

    public int getIgcPointsToRedeem() {
        return igcPointsToRedeem;
    }

    public ArrayList<Promotion> getIgcPrintMessages() {
        return igcPrintMessages;
    }

    public IgcTenderData getIgcTenderData() {
        return igcTenderData;
    }

    public String getImportStatus() {
        return importStatus;
    }

    public Price getInstallmentPaidPrice() {
        return installmentPaidPrice;
    }

    public InvoiceData getInvoiceData() {
        return invoiceData;
    }

    public ArrayList<VoucherInfo> getIwaCouponInfos() {
        return iwaCouponInfos;
    }

    public String getIwaOrderCountry() {
        // Null or empty both read as "VN"; any non-empty value, such as "TH", is returned
        // unchanged.
        if(TextUtils.isEmpty(iwaOrderCountry))
            return "VN";
        return iwaOrderCountry;
    }

    public int getIwaOrderWeight() {
        return iwaOrderWeight;
    }

    public ArrayList<Promotion> getIwaPromotionInfos() {
        return iwaPromotionInfos;
    }

    public Price getIwaRoundedDownValue() {
        return iwaRoundedDownValue;
    }

    public IwaStoreData getIwaStoreData() {
        return iwaStoreData;
    }

    public ArrayList<VoucherInfo> getIwaVoucherInfos() {
        return iwaVoucherInfos;
    }

    public ArrayList<Entry> getMobileIwaCartEntryRedemptionProducts() {
        return mobileIwaCartEntryRedemptionProducts;
    }

    public String getName() {
        return name;
    }

    public Price getOrderDiscounts() {
        return orderDiscounts;
    }

    public String getOrderDiscountsForDisplay() {
        return orderDiscountsForDisplay;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public int getPickupItemsQuantity() {
        return pickupItemsQuantity;
    }

    public ArrayList<Promotion> getPickupOrderGroups() {
        return pickupOrderGroups;
    }

    public String getPotentialOrderPromotions() {
        return potentialOrderPromotions;
    }

    public String getPotentialProductPromotions() {
        return potentialProductPromotions;
    }

    public String getProductDiscounts() {
        return productDiscounts;
    }

    public Price getPromotionTotal() {
        return PromotionTotal;
    }

    public String getQuoteData() {
        return quoteData;
    }

    public String getQuoteDiscounts() {
        return quoteDiscounts;
    }

    public String getQuoteDiscountsRate() {
        return quoteDiscountsRate;
    }

    public String getQuoteDiscountsType() {
        return quoteDiscountsType;
    }

    public ArrayList<ReceivedPromotions> getReceivedPromotions() {
        return receivedPromotions;
    }

    public String getRedeemPointsAsMoney() {
        return redeemPointsAsMoney;
    }

    public String getRewardDelivery() {
        return rewardDelivery;
    }

    public ArrayList<Promotion> getRootGroups() {
        return rootGroups;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public String getSavedBy() {
        return savedBy;
    }

    public double getSddDeliveryFee() {
        return sddDeliveryFee;
    }

    public Price getSddProductTotalPrice() {
        return sddProductTotalPrice;
    }

    public String getSelectedState() {
        return selectedState;
    }

    public String getSite() {
        return site;
    }

    public int getStaffDiscount() {
        return staffDiscount;
    }

    public int getStaffDiscountPointsToRedeem() {
        return staffDiscountPointsToRedeem;
    }

    public String getStore() {
        return store;
    }

    /**
     * Returns the boxed field, which may be null, whereas isStorePickupAllowed returns the
     * separate primitive that defaults to false.
     */
    public Boolean getStorePickupAllowed() {
        return isStorePickupAllowed;
    }

    public Price getSubTotal() {
        return subTotal;
    }

    public Price getSubTotalCart() {
        return subTotalCart;
    }

    public String getSubTotalWithDiscounts() {
        return subTotalWithDiscounts;
    }

    public Price getSubTotalWithoutQuoteDiscounts() {
        return subTotalWithoutQuoteDiscounts;
    }

    public Price getSummaryCashOrCreditPaidPrice() {
        return summaryCashOrCreditPaidPrice;
    }

    public Price getSummaryTotal() {
        return summaryTotal;
    }

    public String getTotalDiscounts() {
        return totalDiscounts;
    }

    public String getTotalDiscountsWithQuoteDiscounts() {
        return totalDiscountsWithQuoteDiscounts;
    }

    public int getTotalEarnedPoints() {
        return totalEarnedPoints;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public Price getTotalPriceWithTax() {
        return totalPriceWithTax;
    }

    public Price getTotalPriceWithoutShippingFee() {
        return totalPriceWithoutShippingFee;
    }

    public int getTotalRedeemedPoints() {
        return totalRedeemedPoints;
    }

    public Price getTotalTax() {
        return totalTax;
    }

    public int getTotalUnitCount() {
        return totalUnitCount;
    }

    public Price getTotalVoucher() {
        return totalVoucher;
    }

    public String getUser() {
        return user;
    }

    public ArrayList<VoucherInfo> getVoucherInfos() {
        return voucherInfos;
    }

    public Price getVoucherOverflowValue() {
        return voucherOverflowValue;
    }

    public Price getWaivedDeliveryCost() {
        return waivedDeliveryCost;
    }

    public boolean isBankDayPromotionFlag() {
        return bankDayPromotionFlag;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public boolean isCardCartFlag() {
        return cardCartFlag;
    }

    public boolean isCathayBankDayPromotionFlag() {
        return cathayBankDayPromotionFlag;
    }

    public Boolean isFreeShippingFlag() {
        // Null reads as false, and true or false pass through; the return type is still Boolean,
        // so the result is boxed again.
        return freeShippingFlag==null?false:freeShippingFlag;
    }

    public boolean isNet() {
        return net;
    }

    public boolean isStorePickupAllowed() {
        return storePickupAllowed;
    }

    public boolean isVisaDebitPromotionFlag() {
        return visaDebitPromotionFlag;
    }

    /**
     * These three fields sit below the getters but, as instance fields, work the same as those
     * above and default to false.
     */
    boolean bankDayPromotionFlag;
    boolean cathayBankDayPromotionFlag;
    boolean calculated;

    public void setIwaRoundedDownValue(Price iwaRoundedDownValue) {
        this.iwaRoundedDownValue = iwaRoundedDownValue;
    }

    public void setPaymentMode(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setStorePickupAllowed(Boolean storePickupAllowed) {
        // Sets only the boxed field; the primitive storePickupAllowed read by isStorePickupAllowed
        // is left unchanged.
        isStorePickupAllowed = storePickupAllowed;
    }

    /**
     * Non-static inner class, like IgcTenderData and InvoiceData, so each instance belongs to an
     * enclosing CartResponse.
     */
    public class VoucherInfo {

        /**
         * A primitive double, so an unset voucher amount reads 0.0 rather than null.
         */
        double amount;
        String cardNumber;
        String voucherNumber;
        String currency;
        String description;
        String forceMemberValidate;
        String memberNumber;
        String voucherCode;

        public double getAmount() {
            return amount;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getForceMemberValidate() {
            return forceMemberValidate;
        }

        public String getMemberNumber() {
            return memberNumber;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public String getVoucherNumber() {
            return voucherNumber;
        }
    }

    /**
     * Package-private, so code outside this package can call getIgcTenderData but cannot name the
     * returned type.
     */
    class IgcTenderData {
        String clpeId;
        String description;
        String media;
        String uid;

        public String getClpeId() {
            return clpeId;
        }

        public String getDescription() {
            return description;
        }

        public String getMedia() {
            return media;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * Of its eleven string getters only getCharityCode substitutes a default; the rest return null
     * when unset.
     */
    public class InvoiceData {
        String address;
        String businessNumber;
        String carrierType;
        String carrierTypeName;
        String charityCode;
        String citizenDCBarCode;
        String district;
        String memberId;
        String phoneBarCode;
        String receiverName;
        String region;

        public String getAddress() {
            return address;
        }

        public String getBusinessNumber() {
            return businessNumber;
        }

        public String getCarrierType() {
            return carrierType;
        }

        public String getCarrierTypeName() {
            return carrierTypeName;
        }

        public String getCharityCode() {
            // TextUtils.isEmpty covers null and "", so both come back as "", and a non-empty code
            // is returned unchanged.
            return TextUtils.isEmpty(charityCode)?"":charityCode;
        }

        public String getCitizenDCBarCode() {
            return citizenDCBarCode;
        }

        public String getDistrict() {
            return district;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPhoneBarCode() {
            return phoneBarCode;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getRegion() {
            return region;
        }
    }
}
