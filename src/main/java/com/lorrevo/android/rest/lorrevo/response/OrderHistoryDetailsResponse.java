/*
 * Holds the details of one order in package-private fields read through getters. Because it
 * extends ErrorCode, the same object also carries whatever ErrorCode declares. Only
 * completedDateTime, couponTotal, entries, iwaExternalRefNo and totalVoucher have setters, so they
 * are the only fields that code outside the package can assign. Amounts are typed variously, as
 * Price, as the nested PointRedeemBean, as int, double or String. Only getIwaTrackingId changes
 * what it returns: it turns a null or empty id into an empty string.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class OrderHistoryDetailsResponse extends ErrorCode {
    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly, bypassing the getters.
     */
    ArrayList<Promotion> appliedOrderPromotions;
    ArrayList<Promotion> appliedProductPromotions;
    String arrivalDateTime;
    Price baseTotalPrice;
    boolean canRateProductFlag;
    boolean canReturnFlag;
    boolean cancelableFlag;
    /**
     * cancelableFlag and cancellable are independent booleans with separate getters; nothing ties
     * them together, so a check has to choose one.
     */
    boolean cancellable;
    Price cashOrCreditPaidPrice;
    String code;
    /**
     * compledDateTime and completedDateTime are separate fields, and setCompletedDateTime writes
     * only completedDateTime, leaving getCompledDateTime unaffected.
     */
    String compledDateTime;
    String completedDateTime;
    Price consignmentRefundAmount;
    String consignmentShippedDate;
    PointRedeemBean coupon;
    ArrayList<String> couponCodes;
    /**
     * couponTotal and totalVoucher can be replaced through setters; coupon, voucher and
     * pointRedeem, also of type PointRedeemBean, cannot.
     */
    PointRedeemBean couponTotal;
    long created;
    Address deliveryAddress;
    Price deliveryCost;
    DeliveryMode deliveryMode;
    /**
     * entries and iwaOrderEntryDataList share an element type but are distinct lists, and
     * setEntries replaces only entries.
     */
    ArrayList<Entry> entries;
    ArrayList<Entry> iwaOrderEntryDataList;
    String exportStatus;
    boolean freeShippingFlag;
    String igcEmail;
    IgcTenderData igcTenderData;
    String igcTrackingUrl;
    GetOrderReview.InvoiceBean invoice;
    GetOrderReview.InvoiceDataBean invoiceData;
    String iwaAsiaCreditNoteId;
    String iwaCashPinCode;
    String iwaExternalRefNo;
    Price iwaRoundedDownValue;
    IwaStoreData iwaStoreData;
    String iwaTlogGeneration;
    String iwaTrackUrl;
    String iwaTrackingId;
    double iwaWaivedTax;
    boolean net;
    Price orderDiscounts;
    String orderRating;
    String packagingDateTime;
    String paymentInfo;
    String payInSlipVO;
    Address paymentAddress;
    PaymentMode paymentMode;
    String paymentStatus;
    String pickUpDateTime;
    PointRedeemBean pointRedeem;
    Price productDiscounts;
    ArrayList<ReceivedPromotions> receivedPromotions;
    Price rounding;
    Status status;
    String statusDisplay;
    Price subTotal;
    String summaryCashOrCreditPaidPrice;
    String summaryTotal;
    String shippedDateTime;
    double sddDeliveryFee;
    Price totalDiscounts;
    /**
     * The point counts, item counts and staff discount values are ints that read 0 when never set.
     */
    int totalEarnedPoints;
    PointRedeemBean totalVoucher;
    int totalItems;
    Price totalPrice;
    Price totalPriceWithoutShippingFee;
    int totalRedeemedPoints;
    int staffDiscountPointsToRedeem;
    int staffDiscount;
    Price totalTax;
    int totalUnitCount;
    PointRedeemBean voucher;
    Price voucherOverflowValue;
    boolean refundRequireBankFlag;

    public ArrayList<Promotion> getAppliedOrderPromotions() {
        return appliedOrderPromotions;
    }

    public ArrayList<Promotion> getAppliedProductPromotions() {
        return appliedProductPromotions;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public Price getBaseTotalPrice() {
        return baseTotalPrice;
    }

    public Price getCashOrCreditPaidPrice() {
        return cashOrCreditPaidPrice;
    }

    public String getCode() {
        return code;
    }

    public String getCompledDateTime() {
        return compledDateTime;
    }

    public String getCompletedDateTime() {
        return completedDateTime;
    }

    public Price getConsignmentRefundAmount() {
        return consignmentRefundAmount;
    }

    public String getConsignmentShippedDate() {
        return this.consignmentShippedDate;
    }

    public PointRedeemBean getCoupon() {
        return this.coupon;
    }

    public ArrayList<String> getCouponCodes() {
        return couponCodes;
    }

    public PointRedeemBean getCouponTotal() {
        return couponTotal;
    }

    public long getCreated() {
        return created;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public Price getDeliveryCost() {
        return deliveryCost;
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public ArrayList<Entry> getEntries() {
        return entries;
    }

    public String getExportStatus() {
        return this.exportStatus;
    }

    public String getIgcEmail() {
        return this.igcEmail;
    }

    public IgcTenderData getIgcTenderData() {
        return this.igcTenderData;
    }

    public String getIgcTrackingUrl() {
        return igcTrackingUrl;
    }

    public GetOrderReview.InvoiceBean getInvoice() {
        return invoice;
    }

    public GetOrderReview.InvoiceDataBean getInvoiceData() {
        return invoiceData;
    }

    public String getIwaAsiaCreditNoteId() {
        return this.iwaAsiaCreditNoteId;
    }

    public String getIwaCashPinCode() {
        return this.iwaCashPinCode;
    }

    public String getIwaExternalRefNo() {
        return iwaExternalRefNo;
    }

    public ArrayList<Entry> getIwaOrderEntryDataList() {
        return iwaOrderEntryDataList;
    }

    public Price getIwaRoundedDownValue() {
        return this.iwaRoundedDownValue;
    }

    public IwaStoreData getIwaStoreData() {
        return iwaStoreData;
    }

    public String getIwaTlogGeneration() {
        return iwaTlogGeneration;
    }

    public String getIwaTrackUrl() {
        return this.iwaTrackUrl;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so this never returns null and
     * callers can call length() or equals() on the result directly. A string of only spaces counts
     * as non-empty and is returned unchanged.
     */
    public String getIwaTrackingId() {
        if (TextUtils.isEmpty(this.iwaTrackingId)) {
            return "";
        } else {
            return this.iwaTrackingId;
        }
    }

    public double getIwaWaivedTax() {
        return this.iwaWaivedTax;
    }

    public Price getOrderDiscounts() {
        return orderDiscounts;
    }

    public String getOrderRating() {
        return this.orderRating;
    }

    public String getPackagingDateTime() {
        return packagingDateTime;
    }

    public String getPayInSlipVO() {
        return payInSlipVO;
    }

    public Address getPaymentAddress() {
        return paymentAddress;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPickUpDateTime() {
        return this.pickUpDateTime;
    }

    public PointRedeemBean getPointRedeem() {
        return pointRedeem;
    }

    public Price getProductDiscounts() {
        return productDiscounts;
    }

    public ArrayList<ReceivedPromotions> getReceivedPromotions() {
        return receivedPromotions;
    }

    public Price getRounding() {
        return rounding;
    }

    public double getSddDeliveryFee() {
        return this.sddDeliveryFee;
    }

    public String getShippedDateTime() {
        return this.shippedDateTime;
    }

    public int getStaffDiscount() {
        return staffDiscount;
    }

    public int getStaffDiscountPointsToRedeem() {
        return staffDiscountPointsToRedeem;
    }

    public Status getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public Price getSubTotal() {
        return subTotal;
    }

    public String getSummaryCashOrCreditPaidPrice() {
        return this.summaryCashOrCreditPaidPrice;
    }

    public String getSummaryTotal() {
        return summaryTotal;
    }

    public Price getTotalDiscounts() {
        return totalDiscounts;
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

    public Price getTotalPriceWithoutShippingFee() {
        return this.totalPriceWithoutShippingFee;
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

    public PointRedeemBean getTotalVoucher() {
        return totalVoucher;
    }

    public PointRedeemBean getVoucher() {
        return voucher;
    }

    public Price getVoucherOverflowValue() {
        return voucherOverflowValue;
    }

    /**
     * Reads a field declared after the setters; declaration order does not restrict access from
     * methods, and like the other booleans it is false unless set.
     */
    public boolean isCanRateProductFlagNeglectTlog() {
        return this.canRateProductFlagNeglectTlog;
    }

    public boolean isCanReturnFlag() {
        return canReturnFlag;
    }

    public boolean isCanRateProductFlag() {
        return canRateProductFlag;
    }

    public boolean isCancelableFlag() {
        return this.cancelableFlag;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public boolean isFreeShippingFlag() {
        return freeShippingFlag;
    }

    public boolean isNet() {
        return net;
    }

    public boolean isRefundRequireBankFlag() {
        return refundRequireBankFlag;
    }

    public boolean isTaxableState() {
        return isTaxableState;
    }

    /**
     * Sets completedDateTime only; compledDateTime keeps its own value.
     */
    public void setCompletedDateTime(String completedDateTime) {
        this.completedDateTime = completedDateTime;
    }

    public void setCouponTotal(PointRedeemBean couponTotal) {
        this.couponTotal = couponTotal;
    }

    public void setEntries(ArrayList<Entry> entries) {
        this.entries = entries;
    }

    public void setIwaExternalRefNo(String iwaExternalRefNo) {
        this.iwaExternalRefNo = iwaExternalRefNo;
    }

    public void setTotalVoucher(PointRedeemBean totalVoucher) {
        this.totalVoucher = totalVoucher;
    }

    boolean canRateProductFlagNeglectTlog;
    boolean isTaxableState;

    /**
     * DeliveryType, Status, IwaOrderEntryHistoryDataList and IgcTenderData are inner, non-static
     * classes, so each instance is tied to an enclosing OrderHistoryDetailsResponse and direct
     * construction needs one, as in response.new Status(). They offer getters only.
     */
    public class DeliveryType {
        String code;
        String type;

        public String getCode() {
            return code;
        }

        public String getType() {
            return this.type;
        }
    }

    /**
     * Type of the status field; it is distinct from Order.OrdersBean.StatusBean even though both
     * hold code and type strings.
     */
    public class Status {
        String code;
        String type;

        public String getCode() {
            return code;
        }

        public String getType() {
            return this.type;
        }
    }

    public class IwaOrderEntryHistoryDataList {
        String carrierName;
        String images;
        /**
         * A String rather than a boolean, so its value must be compared as text.
         */
        String iwaIsConsignment;
        String iwaSupplierName;
        String productCode;
        String productName;
        String shippedDate;
        String trackingId;
        String trackingUrl;

        public String getCarrierName() {
            return this.carrierName;
        }

        public String getImages() {
            return this.images;
        }

        public String getIwaIsConsignment() {
            return this.iwaIsConsignment;
        }

        public String getIwaSupplierName() {
            return iwaSupplierName;
        }

        public String getProductCode() {
            return this.productCode;
        }

        public String getProductName() {
            return this.productName;
        }

        public String getShippedDate() {
            return this.shippedDate;
        }

        public String getTrackingId() {
            return this.trackingId;
        }

        public String getTrackingUrl() {
            return this.trackingUrl;
        }
    }

    /**
     * Both inner and package-private, so code outside this package cannot name the type even
     * though the public getIgcTenderData returns it.
     */
    class IgcTenderData {
        String clpeId;
        String description;
        String media;
        String uid;

        public String getClpeId() {
            return this.clpeId;
        }

        public String getDescription() {
            return this.description;
        }

        public String getMedia() {
            return media;
        }

        public String getUid() {
            return this.uid;
        }
    }

    /**
     * Static nested, unlike the classes above, so it can be created alone as new
     * OrderHistoryDetailsResponse.PointRedeemBean(). It stores an int value and a formattedValue
     * string separately, and setValue does not update formattedValue, so a caller that changes one
     * must change the other.
     */
    public static class PointRedeemBean {
        private String currencyIso;
        private String formattedValue;
        private String priceType;
        private int value;

        public String getCurrencyIso() {
            return this.currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getPriceType() {
            return this.priceType;
        }

        /**
         * An int, reading 0 when never set; fractional amounts are only available through
         * formattedValue.
         */
        public int getValue() {
            return this.value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
