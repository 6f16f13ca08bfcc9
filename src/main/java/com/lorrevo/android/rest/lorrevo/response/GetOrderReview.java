/*
 * Holds one order record as a tree of plain mutable objects. The top-level class carries
 * order-wide totals, flags and references. Static nested classes carry the amount holders,
 * delivery address and mode, line entries with product and variant data, invoice details, payment
 * mode and status. No method computes anything: each getter returns its field and each setter
 * overwrites it. Data enters through setters and leaves through getters, and only implicit
 * no-argument constructors exist, so any field never set reads as null, false, 0 or 0.0.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.List;

/**
 * A getter here whose name and parameters match a method of ErrorCode overrides that method.
 * Renaming or retyping an accessor such as getCode can therefore change what code holding an
 * ErrorCode reference sees. The class declares no constructor, so Java supplies a public
 * no-argument one that leaves every field below at its default until a setter runs.
 */
public class GetOrderReview extends ErrorCode{

    /**
     * Wildcard element type: elements are read as Object, and through a List<?> reference nothing
     * but null can be added. Code that builds this list must do so on a concretely typed list
     * before handing it to the setter. The field stays null until setAppliedOrderPromotions runs.
     */
    private List<?> appliedOrderPromotions;
    /**
     * Kept apart from the order-level promotion list above. Nothing in this class merges,
     * deduplicates or cross-checks the two, so a promotion may appear in both, in either or in
     * neither, depending only on what the two setters received.
     */
    private List<?> appliedProductPromotions;
    /**
     * First of the order-level amount holders. Base total, paid price, delivery cost, the discount
     * holders, subtotal, totals, tax, voucher and overflow all carry the same field names yet are
     * unrelated nested classes. An instance of one cannot be assigned to another's field, so
     * moving an amount across means copying each field.
     */
    private BaseTotalPriceBean baseTotalPrice;
    /**
     * Primitive flag. It reads false both after setCanRateProductFlag(false) and when no setter
     * ran at all, so this class cannot tell a missing value from a false one. The Object-typed
     * fields, by contrast, read null when unset.
     */
    private boolean canRateProductFlag;
    /**
     * Starts at false on a new instance, so a check gated on isCancellable stays off until a
     * setter explicitly turns it on.
     */
    private boolean cancellable;
    /**
     * Typed paid-amount holder. summaryCashOrCreditPaidPrice further down is a plain Object, and
     * the class stores both independently without deriving one from the other.
     */
    private CashOrCreditPaidPriceBean cashOrCreditPaidPrice;
    /**
     * Accepts null and empty strings without change, so callers that use it as a lookup key must
     * check it themselves. If ErrorCode also declares a field named code, this private field hides
     * it inside this class.
     */
    private String code;
    /**
     * Typed Object, so the stored value keeps whatever runtime type it was given. A cast such as
     * (Number) getConsignmentRefundAmount() throws ClassCastException when a String was stored, so
     * test with instanceof before casting.
     */
    private Object consignmentRefundAmount;
    /**
     * Wildcard list like the promotion lists. The getter hands back the very list instance that
     * the setter received, with elements read as Object.
     */
    private List<?> couponCodes;
    /**
     * long rather than int, so values above 2,147,483,647 fit without wrapping. The class attaches
     * no unit or time zone and never does arithmetic on it; it reads 0 when unset.
     */
    private long created;
    /**
     * Held by reference. setDeliveryAddress swaps in a whole new object, while mutating the object
     * returned by getDeliveryAddress changes this order in place.
     */
    private DeliveryAddressBean deliveryAddress;
    /**
     * Order-level delivery cost. DeliveryModeBean carries its own cost in a DeliveryCostBeanX; the
     * two are separate objects of different classes, and nothing here keeps their amounts equal.
     */
    private DeliveryCostBean deliveryCost;
    /**
     * Typed mode holder whose code and name are Strings inside it; this class reads none of its
     * values.
     */
    private DeliveryModeBean deliveryMode;
    /**
     * The only top-level list with a concrete element type, so readers get EntriesBean elements
     * without casting. An order with no lines may hold an empty list or null, and these are
     * different states here; iterate only after a null check.
     */
    private List<EntriesBean> entries;
    private String exportStatus;
    /**
     * Primitive flag, false by default. It is stored separately from deliveryCost, so a true flag
     * alongside a non-zero delivery cost value is representable and is not corrected here.
     */
    private boolean freeShippingFlag;
    /**
     * Plain string with no format check; null when unset.
     */
    private String igcEmail;
    /**
     * Typed holder of an int clpeId, two strings and an Object media. Null until setIgcTenderData
     * runs.
     */
    private IgcTenderDataBean igcTenderData;
    /**
     * Declared Object, so getIgcTrackingUrl returns exactly what was stored, with no conversion to
     * text and null when unset.
     */
    private Object igcTrackingUrl;
    /**
     * invoice and invoiceData hold two different classes with nearly the same members. One
     * difference is carrierTypeName: an Object in InvoiceBean, a String in InvoiceDataBean.
     * Nothing here copies values between the two fields.
     */
    private InvoiceBean invoice;
    private InvoiceDataBean invoiceData;
    /**
     * Primitive boolean whose getter is isIsTaxableState and setter setIsTaxableState. Both names
     * derive from the same IsTaxableState suffix, so tools that pair getters with setters by name
     * treat them as one property; renaming only one side breaks that pairing.
     */
    private boolean isTaxableState;
    private Object iwaAsiaCreditNoteId;
    private Object iwaCashPinCode;
    private IwaStoreData iwaStoreData;
    /**
     * long defaulting to 0. Like created, it has no unit attached and takes part in no arithmetic
     * here.
     */
    private long iwaTlogGeneration;
    private Object iwaTrackingId;
    /**
     * double, unlike the int amount values in most nested holders. Binary floating point cannot
     * represent many decimal fractions exactly: adding 0.1 ten times gives 0.9999999999999999.
     * Compare such values with a tolerance, not with ==.
     */
    private double iwaWaivedTax;
    /**
     * Primitive flag read through the short getter isNet; false when never set.
     */
    private boolean net;
    /**
     * Order discount holder; one of three discount holders, none of which is computed from the
     * others.
     */
    private OrderDiscountsBean orderDiscounts;
    /**
     * Object, null until set. The class draws no link between it and canRateProductFlag, so a
     * rating may be present while the flag reads false, or the reverse.
     */
    private Object orderRating;
    private Object paymentAddress;
    private Object paymentInfo;
    /**
     * Typed holder of three strings: code, description and name.
     */
    private PaymentModeBean paymentMode;
    /**
     * Stored beside orderDiscounts and totalDiscounts. The class never adds the order and product
     * discounts to produce the total, so the three can disagree.
     */
    private ProductDiscountsBean productDiscounts;
    /**
     * A third wildcard promotion list, independent of the two applied lists; nothing here filters
     * one by another.
     */
    private List<?> receivedPromotions;
    /**
     * Object rather than a numeric type. Arithmetic on it needs an instanceof check and a cast,
     * and null means it was never set.
     */
    private Object rounding;
    /**
     * int, so any fractional discount must be rounded by whoever calls the setter. An unset value
     * reads as 0, the same as an explicit zero.
     */
    private int staffDiscount;
    /**
     * Separate int from totalRedeemedPoints; the class never sums or compares the two.
     */
    private int staffDiscountPointsToRedeem;
    /**
     * Status holder with code and type strings. Changing it does not touch statusDisplay.
     */
    private StatusBean status;
    /**
     * Display string kept apart from status. Calling only setStatus leaves this text unchanged, so
     * the two can disagree.
     */
    private String statusDisplay;
    private SubTotalBean subTotal;
    /**
     * Object counterpart to the typed cashOrCreditPaidPrice. Reading an amount from it needs a
     * cast to whatever type was stored.
     */
    private Object summaryCashOrCreditPaidPrice;
    /**
     * Object, unlike the typed totalPrice. Neither type is assignable to the other without a cast,
     * so code moving a value between them must convert it.
     */
    private Object summaryTotal;
    private TotalDiscountsBean totalDiscounts;
    /**
     * int point total. Summing past 2,147,483,647 wraps: 2,147,483,647 + 1 evaluates to
     * -2,147,483,648. Callers accumulating points should widen to long first.
     */
    private int totalEarnedPoints;
    /**
     * totalItems and totalUnitCount are separate ints. Neither is derived from entries, so neither
     * changes when the entries list is edited.
     */
    private int totalItems;
    /**
     * Order total as a typed holder. The class never checks it against subTotal, deliveryCost, the
     * discount holders or totalTax; each is stored exactly as given.
     */
    private TotalPriceBean totalPrice;
    /**
     * Stored on its own. Nothing here subtracts deliveryCost from totalPrice to produce it or
     * checks that such a difference matches.
     */
    private TotalPriceWithoutShippingFeeBean totalPriceWithoutShippingFee;
    /**
     * int; points redeemed are not subtracted from totalEarnedPoints anywhere in this class.
     */
    private int totalRedeemedPoints;
    /**
     * Its value is a double, while every other order-level amount holder stores an int. A tax
     * amount with a fractional part survives here but needs explicit rounding before it can move
     * into any of the others.
     */
    private TotalTaxBean totalTax;
    private int totalUnitCount;
    /**
     * Voucher holder, independent of couponCodes and of voucherOverflowValue.
     */
    private TotalVoucherBean totalVoucher;
    private VoucherOverflowValueBean voucherOverflowValue;

    /**
     * Returns the field itself, not a copy. Changes made to the returned list are visible through
     * this object, and the same holds for every list and nested-object getter in this file.
     */
    public List<?> getAppliedOrderPromotions() {
        return appliedOrderPromotions;
    }

    public List<?> getAppliedProductPromotions() {
        return appliedProductPromotions;
    }

    /**
     * Null until setBaseTotalPrice runs, so a chained call like getBaseTotalPrice().getValue()
     * throws NullPointerException on an unfilled instance.
     */
    public BaseTotalPriceBean getBaseTotalPrice() {
        return baseTotalPrice;
    }

    /**
     * Returns the typed holder, not the Object-typed summary variant further down.
     */
    public CashOrCreditPaidPriceBean getCashOrCreditPaidPrice() {
        return cashOrCreditPaidPrice;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the raw stored Object; no conversion or default value is applied.
     */
    public Object getConsignmentRefundAmount() {
        return consignmentRefundAmount;
    }

    public List<?> getCouponCodes() {
        return couponCodes;
    }

    /**
     * Returns 0 when never set, which callers cannot tell apart from a stored zero.
     */
    public long getCreated() {
        return created;
    }

    /**
     * Returns the live address object; editing it edits this order.
     */
    public DeliveryAddressBean getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * Returns the order-level cost holder, not the one inside getDeliveryMode().
     */
    public DeliveryCostBean getDeliveryCost() {
        return deliveryCost;
    }

    public DeliveryModeBean getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * Returns null, not an empty list, when setEntries was never called, so an enhanced for loop
     * over it needs a null check first.
     */
    public List<EntriesBean> getEntries() {
        return entries;
    }

    public String getExportStatus() {
        return exportStatus;
    }

    public String getIgcEmail() {
        return igcEmail;
    }

    public IgcTenderDataBean getIgcTenderData() {
        return igcTenderData;
    }

    /**
     * Returns Object. Calling toString on the result throws NullPointerException when nothing was
     * stored.
     */
    public Object getIgcTrackingUrl() {
        return igcTrackingUrl;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public InvoiceDataBean getInvoiceData() {
        return invoiceData;
    }

    public Object getIwaAsiaCreditNoteId() {
        return iwaAsiaCreditNoteId;
    }

    public Object getIwaCashPinCode() {
        return iwaCashPinCode;
    }

    public IwaStoreData getIwaStoreData() {
        return iwaStoreData;
    }

    public long getIwaTlogGeneration() {
        return iwaTlogGeneration;
    }

    public Object getIwaTrackingId() {
        return iwaTrackingId;
    }

    /**
     * Returns the stored double unchanged. A NaN or infinity stored through the setter comes back
     * as is.
     */
    public double getIwaWaivedTax() {
        return iwaWaivedTax;
    }

    /**
     * One of three discount getters; each returns its own holder, and none is derived from
     * another.
     */
    public OrderDiscountsBean getOrderDiscounts() {
        return orderDiscounts;
    }

    public Object getOrderRating() {
        return orderRating;
    }

    public Object getPaymentAddress() {
        return paymentAddress;
    }

    public Object getPaymentInfo() {
        return paymentInfo;
    }

    public PaymentModeBean getPaymentMode() {
        return paymentMode;
    }

    public ProductDiscountsBean getProductDiscounts() {
        return productDiscounts;
    }

    /**
     * Returns the stored list reference, null when unset.
     */
    public List<?> getReceivedPromotions() {
        return receivedPromotions;
    }

    /**
     * Returns Object; a numeric use needs an instanceof check first.
     */
    public Object getRounding() {
        return rounding;
    }

    public int getStaffDiscount() {
        return staffDiscount;
    }

    public int getStaffDiscountPointsToRedeem() {
        return staffDiscountPointsToRedeem;
    }

    /**
     * Returns the status holder, whose code and type strings are read separately and are not
     * validated.
     */
    public StatusBean getStatus() {
        return status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public SubTotalBean getSubTotal() {
        return subTotal;
    }

    public Object getSummaryCashOrCreditPaidPrice() {
        return summaryCashOrCreditPaidPrice;
    }

    public Object getSummaryTotal() {
        return summaryTotal;
    }

    /**
     * Returns the total-discount holder exactly as stored. It is not the sum of the order and
     * product discount values.
     */
    public TotalDiscountsBean getTotalDiscounts() {
        return totalDiscounts;
    }

    public int getTotalEarnedPoints() {
        return totalEarnedPoints;
    }

    public int getTotalItems() {
        return totalItems;
    }

    /**
     * Dereferencing the result needs the order to have been filled, since it is null until
     * setTotalPrice runs.
     */
    public TotalPriceBean getTotalPrice() {
        return totalPrice;
    }

    public TotalPriceWithoutShippingFeeBean getTotalPriceWithoutShippingFee() {
        return totalPriceWithoutShippingFee;
    }

    public int getTotalRedeemedPoints() {
        return totalRedeemedPoints;
    }

    /**
     * Returns the tax holder, whose getValue is a double, unlike the int getValue of the other
     * order-level amount holders.
     */
    public TotalTaxBean getTotalTax() {
        return totalTax;
    }

    /**
     * Returns the stored int; not the size of the entries list.
     */
    public int getTotalUnitCount() {
        return totalUnitCount;
    }

    public TotalVoucherBean getTotalVoucher() {
        return totalVoucher;
    }

    public VoucherOverflowValueBean getVoucherOverflowValue() {
        return voucherOverflowValue;
    }

    /**
     * Each boolean getter here uses the is prefix and returns false on an instance whose setter
     * never ran.
     */
    public boolean isCanRateProductFlag() {
        return canRateProductFlag;
    }

    /**
     * False on a fresh instance, so callers see "not cancellable" until setCancellable(true).
     */
    public boolean isCancellable() {
        return cancellable;
    }

    public boolean isFreeShippingFlag() {
        return freeShippingFlag;
    }

    /**
     * The doubled "is" comes from the field name isTaxableState itself; callers write
     * isIsTaxableState().
     */
    public boolean isIsTaxableState() {
        return isTaxableState;
    }

    public boolean isNet() {
        return net;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list appear through the getter. Passing null resets the field to its unset state.
     */
    public void setAppliedOrderPromotions(List<?> appliedOrderPromotions) {
        this.appliedOrderPromotions = appliedOrderPromotions;
    }

    public void setAppliedProductPromotions(List<?> appliedProductPromotions) {
        this.appliedProductPromotions = appliedProductPromotions;
    }

    /**
     * Replaces the whole holder. The previous holder object is not modified, so code still holding
     * it keeps the old values.
     */
    public void setBaseTotalPrice(BaseTotalPriceBean baseTotalPrice) {
        this.baseTotalPrice = baseTotalPrice;
    }

    public void setCanRateProductFlag(boolean canRateProductFlag) {
        this.canRateProductFlag = canRateProductFlag;
    }

    /**
     * Writes only cancellable; no other flag or status changes with it.
     */
    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setCashOrCreditPaidPrice(CashOrCreditPaidPriceBean cashOrCreditPaidPrice) {
        this.cashOrCreditPaidPrice = cashOrCreditPaidPrice;
    }

    /**
     * Accepts any string, including null and empty, with no trimming or format check.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setConsignmentRefundAmount(Object consignmentRefundAmount) {
        this.consignmentRefundAmount = consignmentRefundAmount;
    }

    public void setCouponCodes(List<?> couponCodes) {
        this.couponCodes = couponCodes;
    }

    /**
     * Takes a long, so an int argument widens without loss.
     */
    public void setCreated(long created) {
        this.created = created;
    }

    /**
     * Stores the reference; the address is not copied, so later edits through the caller's
     * reference show here.
     */
    public void setDeliveryAddress(DeliveryAddressBean deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCost(DeliveryCostBean deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public void setDeliveryMode(DeliveryModeBean deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * Requires a List<EntriesBean>. A list with another element type is rejected at compile time,
     * unlike the wildcard setters that accept a list of anything.
     */
    public void setEntries(List<EntriesBean> entries) {
        this.entries = entries;
    }

    public void setExportStatus(String exportStatus) {
        this.exportStatus = exportStatus;
    }

    /**
     * Writes only the flag; deliveryCost and totalPrice are left as they are.
     */
    public void setFreeShippingFlag(boolean freeShippingFlag) {
        this.freeShippingFlag = freeShippingFlag;
    }

    public void setIgcEmail(String igcEmail) {
        this.igcEmail = igcEmail;
    }

    public void setIgcTenderData(IgcTenderDataBean igcTenderData) {
        this.igcTenderData = igcTenderData;
    }

    /**
     * Any object is accepted, including non-text values.
     */
    public void setIgcTrackingUrl(Object igcTrackingUrl) {
        this.igcTrackingUrl = igcTrackingUrl;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceData(InvoiceDataBean invoiceData) {
        this.invoiceData = invoiceData;
    }

    /**
     * Pairs with isIsTaxableState; both read and write the single isTaxableState field.
     */
    public void setIsTaxableState(boolean isTaxableState) {
        this.isTaxableState = isTaxableState;
    }

    public void setIwaAsiaCreditNoteId(Object iwaAsiaCreditNoteId) {
        this.iwaAsiaCreditNoteId = iwaAsiaCreditNoteId;
    }

    public void setIwaCashPinCode(Object iwaCashPinCode) {
        this.iwaCashPinCode = iwaCashPinCode;
    }

    public void setIwaStoreData(IwaStoreData iwaStoreData) {
        this.iwaStoreData = iwaStoreData;
    }

    public void setIwaTlogGeneration(long iwaTlogGeneration) {
        this.iwaTlogGeneration = iwaTlogGeneration;
    }

    public void setIwaTrackingId(Object iwaTrackingId) {
        this.iwaTrackingId = iwaTrackingId;
    }

    /**
     * Accepts any double, including negatives, NaN and infinities; nothing here checks range.
     */
    public void setIwaWaivedTax(double iwaWaivedTax) {
        this.iwaWaivedTax = iwaWaivedTax;
    }

    public void setNet(boolean net) {
        this.net = net;
    }

    public void setOrderDiscounts(OrderDiscountsBean orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    /**
     * Any object is stored; canRateProductFlag is not updated.
     */
    public void setOrderRating(Object orderRating) {
        this.orderRating = orderRating;
    }

    public void setPaymentAddress(Object paymentAddress) {
        this.paymentAddress = paymentAddress;
    }

    public void setPaymentInfo(Object paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentMode(PaymentModeBean paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setProductDiscounts(ProductDiscountsBean productDiscounts) {
        this.productDiscounts = productDiscounts;
    }

    public void setReceivedPromotions(List<?> receivedPromotions) {
        this.receivedPromotions = receivedPromotions;
    }

    public void setRounding(Object rounding) {
        this.rounding = rounding;
    }

    /**
     * int parameter. A caller holding a long must cast, and the cast keeps only the low 32 bits,
     * so (int) 3_000_000_000L stores -1,294,967,296.
     */
    public void setStaffDiscount(int staffDiscount) {
        this.staffDiscount = staffDiscount;
    }

    public void setStaffDiscountPointsToRedeem(int staffDiscountPointsToRedeem) {
        this.staffDiscountPointsToRedeem = staffDiscountPointsToRedeem;
    }

    /**
     * Setting status leaves statusDisplay unchanged; set both when the display text should follow
     * the new status.
     */
    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    /**
     * Replaces the subtotal holder; entries and totalPrice are untouched.
     */
    public void setSubTotal(SubTotalBean subTotal) {
        this.subTotal = subTotal;
    }

    public void setSummaryCashOrCreditPaidPrice(Object summaryCashOrCreditPaidPrice) {
        this.summaryCashOrCreditPaidPrice = summaryCashOrCreditPaidPrice;
    }

    public void setSummaryTotal(Object summaryTotal) {
        this.summaryTotal = summaryTotal;
    }

    public void setTotalDiscounts(TotalDiscountsBean totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    /**
     * No overflow check; the int is stored exactly as passed.
     */
    public void setTotalEarnedPoints(int totalEarnedPoints) {
        this.totalEarnedPoints = totalEarnedPoints;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    /**
     * Stores the holder as given; no total is recomputed, since this class computes nothing.
     */
    public void setTotalPrice(TotalPriceBean totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceWithoutShippingFee(TotalPriceWithoutShippingFeeBean totalPriceWithoutShippingFee) {
        this.totalPriceWithoutShippingFee = totalPriceWithoutShippingFee;
    }

    public void setTotalRedeemedPoints(int totalRedeemedPoints) {
        this.totalRedeemedPoints = totalRedeemedPoints;
    }

    /**
     * Replaces the tax holder. The order's totalPrice is not recalculated afterwards.
     */
    public void setTotalTax(TotalTaxBean totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * Stores the count as given; it is not checked against the quantities in entries.
     */
    public void setTotalUnitCount(int totalUnitCount) {
        this.totalUnitCount = totalUnitCount;
    }

    public void setTotalVoucher(TotalVoucherBean totalVoucher) {
        this.totalVoucher = totalVoucher;
    }

    public void setVoucherOverflowValue(VoucherOverflowValueBean voucherOverflowValue) {
        this.voucherOverflowValue = voucherOverflowValue;
    }

    /**
     * Amount holder referenced by baseTotalPrice. Its six fields are independent: formattedValue
     * is not produced from value and currencyIso, so changing only value leaves the formatted text
     * showing the old amount.
     */
    public static class BaseTotalPriceBean {

        private String currencyIso;
        private String formattedValue;
        /**
         * maxQuantity and minQuantity are Object, so they read null rather than 0 when unset, and
         * no ordering between them is enforced.
         */
        private Object maxQuantity;
        private Object minQuantity;
        /**
         * Free-form string; the class defines no fixed set of allowed price types.
         */
        private String priceType;
        /**
         * int, so only whole amounts fit. The class defines no scale, so a fractional amount must
         * be rounded or scaled by the caller before setValue.
         */
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        /**
         * Returns the stored text verbatim; it is never regenerated from value.
         */
        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        /**
         * Returns 0 both for an explicit zero and for an unset holder.
         */
        public int getValue() {
            return value;
        }

        /**
         * No check that the string is a valid currency code.
         */
        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        /**
         * Any int is accepted, negative values included.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Held by cashOrCreditPaidPrice. It has the same six fields as BaseTotalPriceBean but is a
     * separate class, so a method written for one does not accept the other; a shared helper would
     * have to take the individual fields instead.
     */
    public static class CashOrCreditPaidPriceBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        /**
         * Whole-number value like its siblings; 0 when unset.
         */
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        /**
         * Returns only the int value; combine it with getCurrencyIso to know what the number is
         * counted in.
         */
        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        /**
         * Stores the int directly, with no check against currencyIso or formattedValue.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Address record in which most parts are typed Object, so the runtime type of each is not
     * fixed by the class. Only id is a scalar String, fullAddressForDisplay is a list of strings,
     * country is a nested holder, and six address-role flags are primitive booleans.
     */
    public static class DeliveryAddressBean {

        /**
         * The Object-typed address parts may each hold a string, a number or another object. Read
         * them with instanceof checks, and note that String.valueOf(null) yields the text "null",
         * not an empty string.
         */
        private Object alley;
        private Object barangay;
        /**
         * One of six primitive role flags, with contactAddress, defaultAddress, shippingAddress,
         * specialAddress and visibleInAddressBook. Each is false when unset and none excludes
         * another, so several may be true at once.
         */
        private boolean billingAddress;
        private Object block;
        private Object building;
        private Object city;
        private Object cityOrMunicipality;
        private Object companyName;
        private boolean contactAddress;
        /**
         * Nested country holder, null until setCountry, so reading its isocode needs a null check
         * on it first.
         */
        private CountryBean country;
        /**
         * dayOfBirth, monthOfBirth and yearOfBirth are three independent Object fields; the class
         * neither combines nor validates them as a date.
         */
        private Object dayOfBirth;
        private boolean defaultAddress;
        private Object district;
        private Object districtCode;
        private Object districtText;
        private Object email;
        private Object extension;
        private Object firstName;
        private Object floor;
        /**
         * Object, and not produced from the line fields or from fullAddressForDisplay.
         */
        private Object formattedAddress;
        /**
         * The one typed list in the address. Its elements are Strings, so they can be joined for
         * display without casting; their order is whatever the setter's list holds.
         */
        private List<String> fullAddressForDisplay;
        private Object gender;
        private Object houseOrBuildingNumber;
        /**
         * The only scalar String in this address; not checked for uniqueness or format.
         */
        private String id;
        /**
         * Unlike the boolean flags in this class it is typed Object, so its getter yields null
         * when unset rather than false, and a stored Boolean must be unboxed by the caller.
         */
        private Object isPickUpAddress;
        private Object iwaNationalID;
        private Object iwaPhonePrefix;
        private Object iwaState;
        private Object lane;
        private Object lastName;
        /**
         * line1, line2 and line3 are separate Object fields. Nothing concatenates them or keeps
         * them in step with fullAddressForDisplay or formattedAddress.
         */
        private Object line1;
        private Object line2;
        private Object line3;
        private Object mobilePhone;
        private Object monthOfBirth;
        private Object moo;
        private Object no;
        private Object otherLangFirstName;
        private Object otherLangLastName;
        /**
         * phone, phone2 and mobilePhone are independent; none falls back to another when empty.
         */
        private Object phone;
        private Object phone2;
        private Object postalCode;
        private Object province;
        private Object qasData;
        private Object region;
        private Object regionCode;
        private Object regionText;
        private Object room;
        private Object section;
        /**
         * Primitive flag independent of billingAddress; both can be true on the same address.
         */
        private boolean shippingAddress;
        private Object soi;
        private boolean specialAddress;
        private Object state;
        private Object streetName;
        private Object streetNumber;
        private Object subDistrict;
        private Object title;
        private Object titleCode;
        private Object town;
        private Object village;
        private Object villageOrBuilding;
        private boolean visibleInAddressBook;
        private Object yearOfBirth;

        public Object getAlley() {
            return alley;
        }

        public Object getBarangay() {
            return barangay;
        }

        public Object getBlock() {
            return block;
        }

        public Object getBuilding() {
            return building;
        }

        public Object getCity() {
            return city;
        }

        public Object getCityOrMunicipality() {
            return cityOrMunicipality;
        }

        public Object getCompanyName() {
            return companyName;
        }

        /**
         * Returns the CountryBean reference; editing it changes this address in place.
         */
        public CountryBean getCountry() {
            return country;
        }

        public Object getDayOfBirth() {
            return dayOfBirth;
        }

        public Object getDistrict() {
            return district;
        }

        public Object getDistrictCode() {
            return districtCode;
        }

        public Object getDistrictText() {
            return districtText;
        }

        public Object getEmail() {
            return email;
        }

        public Object getExtension() {
            return extension;
        }

        public Object getFirstName() {
            return firstName;
        }

        public Object getFloor() {
            return floor;
        }

        public Object getFormattedAddress() {
            return formattedAddress;
        }

        /**
         * Returns the stored list reference. A caller that sorts or edits it changes the address
         * for every later reader.
         */
        public List<String> getFullAddressForDisplay() {
            return fullAddressForDisplay;
        }

        public Object getGender() {
            return gender;
        }

        public Object getHouseOrBuildingNumber() {
            return houseOrBuildingNumber;
        }

        /**
         * The only accessor in this class returning a String scalar; null when unset.
         */
        public String getId() {
            return id;
        }

        /**
         * Returns Object, so a stored Boolean must be unboxed by the caller. It is null when
         * unset, unlike the boolean getters below, which return false.
         */
        public Object getIsPickUpAddress() {
            return isPickUpAddress;
        }

        public Object getIwaNationalID() {
            return iwaNationalID;
        }

        public Object getIwaPhonePrefix() {
            return iwaPhonePrefix;
        }

        public Object getIwaState() {
            return iwaState;
        }

        public Object getLane() {
            return lane;
        }

        public Object getLastName() {
            return lastName;
        }

        public Object getLine1() {
            return line1;
        }

        public Object getLine2() {
            return line2;
        }

        public Object getLine3() {
            return line3;
        }

        public Object getMobilePhone() {
            return mobilePhone;
        }

        public Object getMonthOfBirth() {
            return monthOfBirth;
        }

        public Object getMoo() {
            return moo;
        }

        public Object getNo() {
            return no;
        }

        public Object getOtherLangFirstName() {
            return otherLangFirstName;
        }

        public Object getOtherLangLastName() {
            return otherLangLastName;
        }

        public Object getPhone() {
            return phone;
        }

        public Object getPhone2() {
            return phone2;
        }

        public Object getPostalCode() {
            return postalCode;
        }

        public Object getProvince() {
            return province;
        }

        public Object getQasData() {
            return qasData;
        }

        public Object getRegion() {
            return region;
        }

        public Object getRegionCode() {
            return regionCode;
        }

        public Object getRegionText() {
            return regionText;
        }

        public Object getRoom() {
            return room;
        }

        public Object getSection() {
            return section;
        }

        public Object getSoi() {
            return soi;
        }

        public Object getState() {
            return state;
        }

        public Object getStreetName() {
            return streetName;
        }

        public Object getStreetNumber() {
            return streetNumber;
        }

        public Object getSubDistrict() {
            return subDistrict;
        }

        public Object getTitle() {
            return title;
        }

        public Object getTitleCode() {
            return titleCode;
        }

        public Object getTown() {
            return town;
        }

        public Object getVillage() {
            return village;
        }

        public Object getVillageOrBuilding() {
            return villageOrBuilding;
        }

        public Object getYearOfBirth() {
            return yearOfBirth;
        }

        /**
         * Returns false both for an explicit false and for an unfilled address.
         */
        public boolean isBillingAddress() {
            return billingAddress;
        }

        public boolean isContactAddress() {
            return contactAddress;
        }

        public boolean isDefaultAddress() {
            return defaultAddress;
        }

        public boolean isShippingAddress() {
            return shippingAddress;
        }

        public boolean isSpecialAddress() {
            return specialAddress;
        }

        public boolean isVisibleInAddressBook() {
            return visibleInAddressBook;
        }

        public void setAlley(Object alley) {
            this.alley = alley;
        }

        public void setBarangay(Object barangay) {
            this.barangay = barangay;
        }

        public void setBillingAddress(boolean billingAddress) {
            this.billingAddress = billingAddress;
        }

        public void setBlock(Object block) {
            this.block = block;
        }

        public void setBuilding(Object building) {
            this.building = building;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public void setCityOrMunicipality(Object cityOrMunicipality) {
            this.cityOrMunicipality = cityOrMunicipality;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public void setContactAddress(boolean contactAddress) {
            this.contactAddress = contactAddress;
        }

        public void setCountry(CountryBean country) {
            this.country = country;
        }

        public void setDayOfBirth(Object dayOfBirth) {
            this.dayOfBirth = dayOfBirth;
        }

        public void setDefaultAddress(boolean defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setDistrictCode(Object districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictText(Object districtText) {
            this.districtText = districtText;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setExtension(Object extension) {
            this.extension = extension;
        }

        public void setFirstName(Object firstName) {
            this.firstName = firstName;
        }

        public void setFloor(Object floor) {
            this.floor = floor;
        }

        public void setFormattedAddress(Object formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        /**
         * Stores the list reference as given; later edits by the caller to that list show through
         * getFullAddressForDisplay.
         */
        public void setFullAddressForDisplay(List<String> fullAddressForDisplay) {
            this.fullAddressForDisplay = fullAddressForDisplay;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public void setHouseOrBuildingNumber(Object houseOrBuildingNumber) {
            this.houseOrBuildingNumber = houseOrBuildingNumber;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accepts any object. Storing a String here and later casting the result to Boolean fails
         * with ClassCastException at the caller.
         */
        public void setIsPickUpAddress(Object isPickUpAddress) {
            this.isPickUpAddress = isPickUpAddress;
        }

        public void setIwaNationalID(Object iwaNationalID) {
            this.iwaNationalID = iwaNationalID;
        }

        public void setIwaPhonePrefix(Object iwaPhonePrefix) {
            this.iwaPhonePrefix = iwaPhonePrefix;
        }

        public void setIwaState(Object iwaState) {
            this.iwaState = iwaState;
        }

        public void setLane(Object lane) {
            this.lane = lane;
        }

        public void setLastName(Object lastName) {
            this.lastName = lastName;
        }

        public void setLine1(Object line1) {
            this.line1 = line1;
        }

        public void setLine2(Object line2) {
            this.line2 = line2;
        }

        public void setLine3(Object line3) {
            this.line3 = line3;
        }

        public void setMobilePhone(Object mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setMonthOfBirth(Object monthOfBirth) {
            this.monthOfBirth = monthOfBirth;
        }

        public void setMoo(Object moo) {
            this.moo = moo;
        }

        public void setNo(Object no) {
            this.no = no;
        }

        public void setOtherLangFirstName(Object otherLangFirstName) {
            this.otherLangFirstName = otherLangFirstName;
        }

        public void setOtherLangLastName(Object otherLangLastName) {
            this.otherLangLastName = otherLangLastName;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setPhone2(Object phone2) {
            this.phone2 = phone2;
        }

        public void setPostalCode(Object postalCode) {
            this.postalCode = postalCode;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public void setQasData(Object qasData) {
            this.qasData = qasData;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public void setRegionCode(Object regionCode) {
            this.regionCode = regionCode;
        }

        public void setRegionText(Object regionText) {
            this.regionText = regionText;
        }

        public void setRoom(Object room) {
            this.room = room;
        }

        public void setSection(Object section) {
            this.section = section;
        }

        public void setShippingAddress(boolean shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public void setSoi(Object soi) {
            this.soi = soi;
        }

        public void setSpecialAddress(boolean specialAddress) {
            this.specialAddress = specialAddress;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public void setStreetName(Object streetName) {
            this.streetName = streetName;
        }

        public void setStreetNumber(Object streetNumber) {
            this.streetNumber = streetNumber;
        }

        public void setSubDistrict(Object subDistrict) {
            this.subDistrict = subDistrict;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setTitleCode(Object titleCode) {
            this.titleCode = titleCode;
        }

        public void setTown(Object town) {
            this.town = town;
        }

        public void setVillage(Object village) {
            this.village = village;
        }

        public void setVillageOrBuilding(Object villageOrBuilding) {
            this.villageOrBuilding = villageOrBuilding;
        }

        public void setVisibleInAddressBook(boolean visibleInAddressBook) {
            this.visibleInAddressBook = visibleInAddressBook;
        }

        public void setYearOfBirth(Object yearOfBirth) {
            this.yearOfBirth = yearOfBirth;
        }

        /**
         * Two strings, with no check that the code and the name describe the same country.
         */
        public static class CountryBean {

            private String isocode;
            private String name;

            public String getIsocode() {
                return isocode;
            }

            public String getName() {
                return name;
            }

            public void setIsocode(String isocode) {
                this.isocode = isocode;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Referenced by the top-level deliveryCost field. It has the same six-field layout as the
     * other amount holders, while DeliveryModeBean uses the separate DeliveryCostBeanX class for
     * its own cost.
     */
    public static class DeliveryCostBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        /**
         * int value; freeShippingFlag on the order is not derived from it.
         */
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        /**
         * Stored text, not formatted from getValue.
         */
        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        /**
         * Reads only this holder's value; the mode's DeliveryCostBeanX value is separate.
         */
        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Delivery mode: code and name Strings, a typed cost holder, and Object description, image
     * data and rewarded cost. Nothing here picks between the two costs or checks code against
     * name.
     */
    public static class DeliveryModeBean {

        private String code;
        /**
         * Typed DeliveryCostBeanX, not DeliveryCostBean, so passing the order-level deliveryCost
         * object to this class's setter does not compile.
         */
        private DeliveryCostBeanX deliveryCost;
        /**
         * description and imageData are Object, while code and name are Strings, so only the
         * latter two can be used as text without a cast.
         */
        private Object description;
        private Object imageData;
        private String name;
        /**
         * Object-typed cost kept beside deliveryCost; the class never chooses between them or
         * compares them.
         */
        private Object rewardedDeliveryCost;

        public String getCode() {
            return code;
        }

        /**
         * Returns this mode's own cost holder, independent of GetOrderReview.getDeliveryCost().
         */
        public DeliveryCostBeanX getDeliveryCost() {
            return deliveryCost;
        }

        public Object getDescription() {
            return description;
        }

        public Object getImageData() {
            return imageData;
        }

        public String getName() {
            return name;
        }

        public Object getRewardedDeliveryCost() {
            return rewardedDeliveryCost;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Accepts only a DeliveryCostBeanX; an order-level DeliveryCostBean must be copied field
         * by field into a new one.
         */
        public void setDeliveryCost(DeliveryCostBeanX deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setImageData(Object imageData) {
            this.imageData = imageData;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRewardedDeliveryCost(Object rewardedDeliveryCost) {
            this.rewardedDeliveryCost = rewardedDeliveryCost;
        }

        /**
         * Separate class from the order-level DeliveryCostBean despite identical members, so code
         * that handles both must treat them as unrelated types.
         */
        public static class DeliveryCostBeanX {

            private String currencyIso;
            private String formattedValue;
            private Object maxQuantity;
            private Object minQuantity;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
            }

            public Object getMaxQuantity() {
                return maxQuantity;
            }

            public Object getMinQuantity() {
                return minQuantity;
            }

            public String getPriceType() {
                return priceType;
            }

            /**
             * int, 0 when unset; same whole-number limit as the other holders.
             */
            public int getValue() {
                return value;
            }

            public void setCurrencyIso(String currencyIso) {
                this.currencyIso = currencyIso;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            public void setMaxQuantity(Object maxQuantity) {
                this.maxQuantity = maxQuantity;
            }

            public void setMinQuantity(Object minQuantity) {
                this.minQuantity = minQuantity;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }

    /**
     * One line of the order. It holds an int entryNumber and quantity, a typed product, three
     * typed amount holders, a primitive updateable flag, and many Object and wildcard-list fields.
     * Nothing in it relates quantity to the amounts.
     */
    public static class EntriesBean {

        /**
         * Wildcard list of entry promotions, separate from the order-level promotion lists.
         */
        private List<?> appliedIwaPromotions;
        private List<?> appliedPromotionsDescription;
        /**
         * basePrice, finalEntryPrice and totalPrice are three differently typed amount holders.
         * The class never multiplies basePrice by quantity or otherwise derives totalPrice, so
         * each reflects only what its setter received.
         */
        private BasePriceBean basePrice;
        private Object breadcrumb;
        private Object comments;
        private Object configurationInfos;
        /**
         * Plain Object, unlike the order's typed DeliveryModeBean, so reading its members needs a
         * cast to whatever type was stored.
         */
        private Object deliveryMode;
        private Object deliveryPointOfService;
        /**
         * An Object, not a List<EntriesBean>; nothing here links it to the order's entries list.
         */
        private Object entries;
        private Object entryGroupNumbers;
        /**
         * Defaults to 0, so an unset entry number cannot be told apart from one stored as 0.
         * Duplicate numbers across entries are not detected.
         */
        private int entryNumber;
        private FinalEntryPriceBean finalEntryPrice;
        /**
         * isPartialCancelAllowed and isPartialReturnAllowed are Object, not boolean, so each is
         * null when unset. Boolean.TRUE.equals(value) treats null and any non-Boolean as not
         * allowed.
         */
        private Object isPartialCancelAllowed;
        private Object isPartialReturnAllowed;
        private Object memberCardData;
        /**
         * missedPromos is an Object, while missedPromotions and missedPromotionTags are wildcard
         * lists; the three are stored independently.
         */
        private Object missedPromos;
        private List<?> missedPromotionTags;
        private List<?> missedPromotions;
        private Object netPrice;
        /**
         * The product for this line. It has its own quantity field, typed Object, which is
         * separate from the int quantity here.
         */
        private ProductBean product;
        /**
         * int quantity, 0 when unset. No lower bound is enforced, so a negative value passed to
         * setQuantity is stored as is.
         */
        private int quantity;
        private List<?> redemptionProducts;
        private Object returnPrice;
        private Object rewardAmount;
        private Object statusSummaryMap;
        private Object supportedActions;
        /**
         * Typed TotalPriceBeanX, distinct from the order-level TotalPriceBean and from the
         * product's Object-typed totalPrice.
         */
        private TotalPriceBeanX totalPrice;
        /**
         * Primitive flag, false by default.
         */
        private boolean updateable;

        public List<?> getAppliedIwaPromotions() {
            return appliedIwaPromotions;
        }

        public List<?> getAppliedPromotionsDescription() {
            return appliedPromotionsDescription;
        }

        public BasePriceBean getBasePrice() {
            return basePrice;
        }

        public Object getBreadcrumb() {
            return breadcrumb;
        }

        public Object getComments() {
            return comments;
        }

        public Object getConfigurationInfos() {
            return configurationInfos;
        }

        public Object getDeliveryMode() {
            return deliveryMode;
        }

        public Object getDeliveryPointOfService() {
            return deliveryPointOfService;
        }

        /**
         * Returns Object; casting it to List works only if a List was stored.
         */
        public Object getEntries() {
            return entries;
        }

        public Object getEntryGroupNumbers() {
            return entryGroupNumbers;
        }

        public int getEntryNumber() {
            return entryNumber;
        }

        /**
         * Null until set; not derived from getBasePrice.
         */
        public FinalEntryPriceBean getFinalEntryPrice() {
            return finalEntryPrice;
        }

        public Object getIsPartialCancelAllowed() {
            return isPartialCancelAllowed;
        }

        public Object getIsPartialReturnAllowed() {
            return isPartialReturnAllowed;
        }

        public Object getMemberCardData() {
            return memberCardData;
        }

        public Object getMissedPromos() {
            return missedPromos;
        }

        public List<?> getMissedPromotionTags() {
            return missedPromotionTags;
        }

        public List<?> getMissedPromotions() {
            return missedPromotions;
        }

        public Object getNetPrice() {
            return netPrice;
        }

        /**
         * Null on an unfilled entry, so chained reads such as getProduct().getName() need a null
         * check.
         */
        public ProductBean getProduct() {
            return product;
        }

        /**
         * The entry's own int count, not ProductBean.getQuantity().
         */
        public int getQuantity() {
            return quantity;
        }

        public List<?> getRedemptionProducts() {
            return redemptionProducts;
        }

        public Object getReturnPrice() {
            return returnPrice;
        }

        public Object getRewardAmount() {
            return rewardAmount;
        }

        public Object getStatusSummaryMap() {
            return statusSummaryMap;
        }

        public Object getSupportedActions() {
            return supportedActions;
        }

        public TotalPriceBeanX getTotalPrice() {
            return totalPrice;
        }

        public boolean isUpdateable() {
            return updateable;
        }

        public void setAppliedIwaPromotions(List<?> appliedIwaPromotions) {
            this.appliedIwaPromotions = appliedIwaPromotions;
        }

        public void setAppliedPromotionsDescription(List<?> appliedPromotionsDescription) {
            this.appliedPromotionsDescription = appliedPromotionsDescription;
        }

        public void setBasePrice(BasePriceBean basePrice) {
            this.basePrice = basePrice;
        }

        public void setBreadcrumb(Object breadcrumb) {
            this.breadcrumb = breadcrumb;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public void setConfigurationInfos(Object configurationInfos) {
            this.configurationInfos = configurationInfos;
        }

        public void setDeliveryMode(Object deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public void setDeliveryPointOfService(Object deliveryPointOfService) {
            this.deliveryPointOfService = deliveryPointOfService;
        }

        public void setEntries(Object entries) {
            this.entries = entries;
        }

        public void setEntryGroupNumbers(Object entryGroupNumbers) {
            this.entryGroupNumbers = entryGroupNumbers;
        }

        public void setEntryNumber(int entryNumber) {
            this.entryNumber = entryNumber;
        }

        /**
         * Replaces the final price holder; basePrice and totalPrice are left unchanged.
         */
        public void setFinalEntryPrice(FinalEntryPriceBean finalEntryPrice) {
            this.finalEntryPrice = finalEntryPrice;
        }

        public void setIsPartialCancelAllowed(Object isPartialCancelAllowed) {
            this.isPartialCancelAllowed = isPartialCancelAllowed;
        }

        public void setIsPartialReturnAllowed(Object isPartialReturnAllowed) {
            this.isPartialReturnAllowed = isPartialReturnAllowed;
        }

        public void setMemberCardData(Object memberCardData) {
            this.memberCardData = memberCardData;
        }

        public void setMissedPromos(Object missedPromos) {
            this.missedPromos = missedPromos;
        }

        public void setMissedPromotionTags(List<?> missedPromotionTags) {
            this.missedPromotionTags = missedPromotionTags;
        }

        public void setMissedPromotions(List<?> missedPromotions) {
            this.missedPromotions = missedPromotions;
        }

        public void setNetPrice(Object netPrice) {
            this.netPrice = netPrice;
        }

        /**
         * Stores the product reference; the same ProductBean placed in two entries would be shared
         * by both.
         */
        public void setProduct(ProductBean product) {
            this.product = product;
        }

        /**
         * Any int is stored, including zero and negatives.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRedemptionProducts(List<?> redemptionProducts) {
            this.redemptionProducts = redemptionProducts;
        }

        public void setReturnPrice(Object returnPrice) {
            this.returnPrice = returnPrice;
        }

        public void setRewardAmount(Object rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setStatusSummaryMap(Object statusSummaryMap) {
            this.statusSummaryMap = statusSummaryMap;
        }

        public void setSupportedActions(Object supportedActions) {
            this.supportedActions = supportedActions;
        }

        /**
         * Only a TotalPriceBeanX is accepted; order-level holders must be copied into one.
         */
        public void setTotalPrice(TotalPriceBeanX totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUpdateable(boolean updateable) {
            this.updateable = updateable;
        }

        /**
         * Line-level amount holder under basePrice. Same six fields as the order-level holders,
         * but its own class.
         */
        public static class BasePriceBean {

            private String currencyIso;
            private String formattedValue;
            private Object maxQuantity;
            private Object minQuantity;
            private String priceType;
            /**
             * int value; the class never multiplies it by the entry's quantity.
             */
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
            }

            public Object getMaxQuantity() {
                return maxQuantity;
            }

            public Object getMinQuantity() {
                return minQuantity;
            }

            public String getPriceType() {
                return priceType;
            }

            public int getValue() {
                return value;
            }

            public void setCurrencyIso(String currencyIso) {
                this.currencyIso = currencyIso;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            public void setMaxQuantity(Object maxQuantity) {
                this.maxQuantity = maxQuantity;
            }

            public void setMinQuantity(Object minQuantity) {
                this.minQuantity = minQuantity;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Held by finalEntryPrice. Nothing here compares it with basePrice, so a final price above
         * the base price is stored without complaint.
         */
        public static class FinalEntryPriceBean {

            private String currencyIso;
            private String formattedValue;
            private Object maxQuantity;
            private Object minQuantity;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
            }

            public Object getMaxQuantity() {
                return maxQuantity;
            }

            public Object getMinQuantity() {
                return minQuantity;
            }

            public String getPriceType() {
                return priceType;
            }

            /**
             * Returns 0 when unset, which is the same as a stored zero price.
             */
            public int getValue() {
                return value;
            }

            public void setCurrencyIso(String currencyIso) {
                this.currencyIso = currencyIso;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            public void setMaxQuantity(Object maxQuantity) {
                this.maxQuantity = maxQuantity;
            }

            public void setMinQuantity(Object minQuantity) {
                this.minQuantity = minQuantity;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Product snapshot held by an entry. Its quantity is an Object, while EntriesBean.quantity
         * is an int, so the two are separate values. Its totalPrice is an Object rather than an
         * amount holder. Most members are independent Object, String, primitive or list fields,
         * none computed from another.
         */
        public static class ProductBean {

            /**
             * addToCartDisabled and addToCartDisabledMessage are both Object; the message is not
             * cleared when the flag value changes.
             */
            private Object addToCartDisabled;
            private Object addToCartDisabledMessage;
            private Object allergenFreeIndicator;
            private List<?> applicableProductDatas;
            private String approvalStatus;
            private Object availableForPickup;
            /**
             * double, 0.0 when unset, with no range check. numberOfReviews is a separate int not
             * tied to it, so a non-zero rating with zero reviews is representable.
             */
            private double averageRating;
            private Object averageRatingBaseProduct;
            private String baseCode;
            /**
             * Typed list of BaseOptionsBean, each grouping variant options with one selected
             * variant.
             */
            private List<BaseOptionsBean> baseOptions;
            private Object baseProduct;
            private Object bestSeller;
            /**
             * Typed brand holder; its code and name are not checked against igcBrandCode and
             * igcBrandName below.
             */
            private BrandDataBean brandData;
            private List<?> categories;
            /**
             * categoriesCodes, categoriesHierarchy, categoriesHierarchySortCodes and
             * categoriesName are four separate String lists. Index i of one is not guaranteed to
             * match index i of another, since nothing here checks their lengths or order.
             */
            private List<String> categoriesCodes;
            private List<String> categoriesHierarchy;
            private List<String> categoriesHierarchySortCodes;
            private List<String> categoriesName;
            /**
             * categoryCodePath and categoryNamePath are single strings stored independently of the
             * category lists above.
             */
            private String categoryCodePath;
            private String categoryNamePath;
            private Object classifications;
            private String code;
            private Object colorDescription;
            private Object colorGroupVariants;
            private Object concerns;
            private Object configurable;
            private Object creationTime;
            private Object defaultVariantCode;
            private List<?> defaultVariantPromotionTag;
            private String description;
            private Object descriptionHtml;
            private String eanNumber;
            private Object firstCategoryNameList;
            /**
             * freeGift, giveaway and isPureFreeGift are three separate primitive flags; none
             * implies another in this class.
             */
            private boolean freeGift;
            private Object futureStocks;
            private boolean giveaway;
            /**
             * The gtm-prefixed Strings and the Object gtmRangeName are stored beside name, code
             * and brandData without being derived from them.
             */
            private String gtmBaseProductCode;
            private String gtmBaseProductName;
            private String gtmBrandName;
            private String gtmCategoryPath;
            private String gtmProductCode;
            private String gtmProductName;
            private Object gtmRangeName;
            private String gtmVariantName;
            private Object healthPermitNo;
            private Object igcAgeRange;
            private String igcBrandCode;
            private String igcBrandName;
            private Object igcDefaultSku;
            private Object igcDepartmentCode;
            private Object igcExclusiveBrand;
            private Object igcFeatures;
            private boolean igcGeneralPromotion;
            private Object igcGeneralPromotionText;
            private Object igcInformativeText1;
            private Object igcInformativeText2;
            private Object igcInformativeText3;
            private Object igcIngredients;
            /**
             * int points, 0 when unset; it is not summed into the order's totalEarnedPoints here.
             */
            private int igcLoyaltyPoints;
            /**
             * igcMarkDownMemPrice, igcMarkDownPrice and igcOldPrice are Object here, whereas
             * OptionsBean and SelectedBean use dedicated markdown holder classes for fields of the
             * same names.
             */
            private Object igcMarkDownMemPrice;
            private Object igcMarkDownPrice;
            private boolean igcNewProduct;
            private Object igcOldPrice;
            private Object igcPharmacy;
            private String igcProductType;
            private List<?> igcPromoBundleData;
            private List<?> igcPromotionTag;
            private List<?> igcPromotionsData;
            private Object igcRecyclingInfo;
            private Object igcSeoDescription;
            private String igcShortDescription;
            private Object igcSupplierName;
            private Object igcTipsAdviceHtml;
            private Object igcUses;
            private String igcVariantType;
            private Object igcWarnings;
            private Object igcWeight;
            private Object igcdepth;
            private Object igcheight;
            private Object igcwidth;
            private Object images;
            private Object isLazadaProduct;
            /**
             * Primitive; its getter is isIsPureFreeGift and its setter setIsPureFreeGift.
             */
            private boolean isPureFreeGift;
            /**
             * Primitive; read through isIsSDD and written through setIsSDD.
             */
            private boolean isSDD;
            private Object isWatching;
            private Object iwaBestSellerQty;
            private String iwaBrandNamePrimaryLang;
            private Object iwaBreadcrumbs;
            private List<String> iwaCategoriesNamePrimaryLang;
            private String iwaGrossWeight;
            private List<?> iwaIMemeberPromotionTag;
            /**
             * Primitive flag, false by default; separate from the order's consignmentRefundAmount.
             */
            private boolean iwaIsConsignment;
            /**
             * int defaulting to 0; no ordering of products is applied by this class.
             */
            private int iwaManualRanking;
            private List<?> iwaNonIMemberPromotiontag;
            private String iwaPackingWeight;
            private String iwaProductCapacity;
            private String iwaProductNamePrimaryLang;
            private Object iwaPromotionColor;
            private List<?> iwaPromotionsData;
            private Object iwaSellQuantity;
            private Object iwaShippingFee;
            private boolean iwaStorePickupAllowed;
            private String iwaXBorderDeliveryRegion;
            private List<?> keywords;
            private Object manufacturer;
            private List<?> marionnaudPromotionColor;
            /**
             * maxOrderQuality and maxQrderQuality are two independent int fields with their own
             * accessors. Setting one leaves the other at its previous value, 0 by default.
             */
            private int maxOrderQuality;
            private int maxQrderQuality;
            private Object multidimensional;
            private String name;
            private Object naturalIndicator;
            private boolean newProduct;
            private int numberOfReviews;
            private Object numberOfReviewsBaseProduct;
            private Object oilFreeIndicator;
            private Object parabenFreeIndicator;
            private Object potentialPromotions;
            /**
             * Typed PriceBean, while totalPrice below is a plain Object. No relation between
             * price, totalPrice and the entry's amount holders is kept.
             */
            private PriceBean price;
            private Object priceRange;
            private List<?> productOptions;
            private Object productReferences;
            private Object productSize;
            private Object promotionTagDescription;
            private Object promotionTagIconUrl;
            private List<?> promotionTags;
            private Object promotionsFirstTag;
            private Object promotionsFirstTagCode;
            private Object purchasable;
            /**
             * Object-typed quantity, separate from EntriesBean's int quantity; it may be null or
             * of any type.
             */
            private Object quantity;
            private Object rangeName;
            private List<?> redemptionProductDatas;
            private Object redemptionPromotionDesc;
            private Object returnReason;
            /**
             * Typed list of ReviewsBean. numberOfReviews is not its size and is not updated when
             * the list changes.
             */
            private List<ReviewsBean> reviews;
            private Object shippingInformation;
            private Object skinType;
            private Object spf;
            /**
             * The product carries stock twice: directly as stockLevel and stockLevelStatus, and
             * inside stock, a StockBean with its own level and a StockLevelStatusBeanX status.
             * Nothing here keeps the two in step.
             */
            private StockBean stock;
            private int stockLevel;
            private StockLevelStatusBean stockLevelStatus;
            private Object storageInformation;
            private String summary;
            private Object supportedDeliveryMethods;
            private Object testedonAnimalsIndicator;
            /**
             * Object-typed, unlike the entry's TotalPriceBeanX.
             */
            private Object totalPrice;
            /**
             * Primitive flag read through isTprPriceFlag; false when unset.
             */
            private boolean tprPriceFlag;
            private Object updatePrice;
            private String url;
            private String variantCode;
            private Object variantMatrix;
            private Object variantOptions;
            private String variantSize;
            private String variantType;
            /**
             * int count independent of baseOptions; it is not the size of any list here.
             */
            private int variantsNumber;
            private Object volumePrices;
            private Object volumePricesFlag;
            private boolean zoomDisabled;

            public Object getAddToCartDisabled() {
                return addToCartDisabled;
            }

            public Object getAddToCartDisabledMessage() {
                return addToCartDisabledMessage;
            }

            public Object getAllergenFreeIndicator() {
                return allergenFreeIndicator;
            }

            public List<?> getApplicableProductDatas() {
                return applicableProductDatas;
            }

            public String getApprovalStatus() {
                return approvalStatus;
            }

            public Object getAvailableForPickup() {
                return availableForPickup;
            }

            /**
             * Returns the stored double with no rounding.
             */
            public double getAverageRating() {
                return averageRating;
            }

            public Object getAverageRatingBaseProduct() {
                return averageRatingBaseProduct;
            }

            public String getBaseCode() {
                return baseCode;
            }

            /**
             * Returns the stored list, null when unset.
             */
            public List<BaseOptionsBean> getBaseOptions() {
                return baseOptions;
            }

            public Object getBaseProduct() {
                return baseProduct;
            }

            public Object getBestSeller() {
                return bestSeller;
            }

            public BrandDataBean getBrandData() {
                return brandData;
            }

            public List<?> getCategories() {
                return categories;
            }

            public List<String> getCategoriesCodes() {
                return categoriesCodes;
            }

            public List<String> getCategoriesHierarchy() {
                return categoriesHierarchy;
            }

            public List<String> getCategoriesHierarchySortCodes() {
                return categoriesHierarchySortCodes;
            }

            public List<String> getCategoriesName() {
                return categoriesName;
            }

            public String getCategoryCodePath() {
                return categoryCodePath;
            }

            public String getCategoryNamePath() {
                return categoryNamePath;
            }

            public Object getClassifications() {
                return classifications;
            }

            public String getCode() {
                return code;
            }

            public Object getColorDescription() {
                return colorDescription;
            }

            public Object getColorGroupVariants() {
                return colorGroupVariants;
            }

            public Object getConcerns() {
                return concerns;
            }

            public Object getConfigurable() {
                return configurable;
            }

            public Object getCreationTime() {
                return creationTime;
            }

            public Object getDefaultVariantCode() {
                return defaultVariantCode;
            }

            public List<?> getDefaultVariantPromotionTag() {
                return defaultVariantPromotionTag;
            }

            public String getDescription() {
                return description;
            }

            public Object getDescriptionHtml() {
                return descriptionHtml;
            }

            public String getEanNumber() {
                return eanNumber;
            }

            public Object getFirstCategoryNameList() {
                return firstCategoryNameList;
            }

            public Object getFutureStocks() {
                return futureStocks;
            }

            public String getGtmBaseProductCode() {
                return gtmBaseProductCode;
            }

            public String getGtmBaseProductName() {
                return gtmBaseProductName;
            }

            public String getGtmBrandName() {
                return gtmBrandName;
            }

            public String getGtmCategoryPath() {
                return gtmCategoryPath;
            }

            public String getGtmProductCode() {
                return gtmProductCode;
            }

            public String getGtmProductName() {
                return gtmProductName;
            }

            public Object getGtmRangeName() {
                return gtmRangeName;
            }

            public String getGtmVariantName() {
                return gtmVariantName;
            }

            public Object getHealthPermitNo() {
                return healthPermitNo;
            }

            public Object getIgcAgeRange() {
                return igcAgeRange;
            }

            public String getIgcBrandCode() {
                return igcBrandCode;
            }

            public String getIgcBrandName() {
                return igcBrandName;
            }

            public Object getIgcDefaultSku() {
                return igcDefaultSku;
            }

            public Object getIgcDepartmentCode() {
                return igcDepartmentCode;
            }

            public Object getIgcExclusiveBrand() {
                return igcExclusiveBrand;
            }

            public Object getIgcFeatures() {
                return igcFeatures;
            }

            public Object getIgcGeneralPromotionText() {
                return igcGeneralPromotionText;
            }

            public Object getIgcInformativeText1() {
                return igcInformativeText1;
            }

            public Object getIgcInformativeText2() {
                return igcInformativeText2;
            }

            public Object getIgcInformativeText3() {
                return igcInformativeText3;
            }

            public Object getIgcIngredients() {
                return igcIngredients;
            }

            /**
             * Returns 0 for an unset value.
             */
            public int getIgcLoyaltyPoints() {
                return igcLoyaltyPoints;
            }

            public Object getIgcMarkDownMemPrice() {
                return igcMarkDownMemPrice;
            }

            public Object getIgcMarkDownPrice() {
                return igcMarkDownPrice;
            }

            public Object getIgcOldPrice() {
                return igcOldPrice;
            }

            public Object getIgcPharmacy() {
                return igcPharmacy;
            }

            public String getIgcProductType() {
                return igcProductType;
            }

            public List<?> getIgcPromoBundleData() {
                return igcPromoBundleData;
            }

            public List<?> getIgcPromotionTag() {
                return igcPromotionTag;
            }

            public List<?> getIgcPromotionsData() {
                return igcPromotionsData;
            }

            public Object getIgcRecyclingInfo() {
                return igcRecyclingInfo;
            }

            public Object getIgcSeoDescription() {
                return igcSeoDescription;
            }

            public String getIgcShortDescription() {
                return igcShortDescription;
            }

            public Object getIgcSupplierName() {
                return igcSupplierName;
            }

            public Object getIgcTipsAdviceHtml() {
                return igcTipsAdviceHtml;
            }

            public Object getIgcUses() {
                return igcUses;
            }

            public String getIgcVariantType() {
                return igcVariantType;
            }

            public Object getIgcWarnings() {
                return igcWarnings;
            }

            public Object getIgcWeight() {
                return igcWeight;
            }

            public Object getIgcdepth() {
                return igcdepth;
            }

            public Object getIgcheight() {
                return igcheight;
            }

            public Object getIgcwidth() {
                return igcwidth;
            }

            public Object getImages() {
                return images;
            }

            public Object getIsLazadaProduct() {
                return isLazadaProduct;
            }

            public Object getIsWatching() {
                return isWatching;
            }

            public Object getIwaBestSellerQty() {
                return iwaBestSellerQty;
            }

            public String getIwaBrandNamePrimaryLang() {
                return iwaBrandNamePrimaryLang;
            }

            public Object getIwaBreadcrumbs() {
                return iwaBreadcrumbs;
            }

            public List<String> getIwaCategoriesNamePrimaryLang() {
                return iwaCategoriesNamePrimaryLang;
            }

            public String getIwaGrossWeight() {
                return iwaGrossWeight;
            }

            public List<?> getIwaIMemeberPromotionTag() {
                return iwaIMemeberPromotionTag;
            }

            public int getIwaManualRanking() {
                return iwaManualRanking;
            }

            public List<?> getIwaNonIMemberPromotiontag() {
                return iwaNonIMemberPromotiontag;
            }

            public String getIwaPackingWeight() {
                return iwaPackingWeight;
            }

            public String getIwaProductCapacity() {
                return iwaProductCapacity;
            }

            public String getIwaProductNamePrimaryLang() {
                return iwaProductNamePrimaryLang;
            }

            public Object getIwaPromotionColor() {
                return iwaPromotionColor;
            }

            public List<?> getIwaPromotionsData() {
                return iwaPromotionsData;
            }

            public Object getIwaSellQuantity() {
                return iwaSellQuantity;
            }

            public Object getIwaShippingFee() {
                return iwaShippingFee;
            }

            public String getIwaXBorderDeliveryRegion() {
                return iwaXBorderDeliveryRegion;
            }

            public List<?> getKeywords() {
                return keywords;
            }

            public Object getManufacturer() {
                return manufacturer;
            }

            public List<?> getMarionnaudPromotionColor() {
                return marionnaudPromotionColor;
            }

            /**
             * Reads maxOrderQuality only.
             */
            public int getMaxOrderQuality() {
                return maxOrderQuality;
            }

            /**
             * Reads maxQrderQuality, a different field from the one getMaxOrderQuality returns.
             */
            public int getMaxQrderQuality() {
                return maxQrderQuality;
            }

            public Object getMultidimensional() {
                return multidimensional;
            }

            public String getName() {
                return name;
            }

            public Object getNaturalIndicator() {
                return naturalIndicator;
            }

            public int getNumberOfReviews() {
                return numberOfReviews;
            }

            public Object getNumberOfReviewsBaseProduct() {
                return numberOfReviewsBaseProduct;
            }

            public Object getOilFreeIndicator() {
                return oilFreeIndicator;
            }

            public Object getParabenFreeIndicator() {
                return parabenFreeIndicator;
            }

            public Object getPotentialPromotions() {
                return potentialPromotions;
            }

            /**
             * Null until setPrice; a chained getPrice().getValue() needs a null check.
             */
            public PriceBean getPrice() {
                return price;
            }

            public Object getPriceRange() {
                return priceRange;
            }

            public List<?> getProductOptions() {
                return productOptions;
            }

            public Object getProductReferences() {
                return productReferences;
            }

            public Object getProductSize() {
                return productSize;
            }

            public Object getPromotionTagDescription() {
                return promotionTagDescription;
            }

            public Object getPromotionTagIconUrl() {
                return promotionTagIconUrl;
            }

            public List<?> getPromotionTags() {
                return promotionTags;
            }

            public Object getPromotionsFirstTag() {
                return promotionsFirstTag;
            }

            public Object getPromotionsFirstTagCode() {
                return promotionsFirstTagCode;
            }

            public Object getPurchasable() {
                return purchasable;
            }

            /**
             * Returns Object, so a caller expecting a number must check the type first.
             */
            public Object getQuantity() {
                return quantity;
            }

            public Object getRangeName() {
                return rangeName;
            }

            public List<?> getRedemptionProductDatas() {
                return redemptionProductDatas;
            }

            public Object getRedemptionPromotionDesc() {
                return redemptionPromotionDesc;
            }

            public Object getReturnReason() {
                return returnReason;
            }

            /**
             * Returns the stored list reference, null when unset.
             */
            public List<ReviewsBean> getReviews() {
                return reviews;
            }

            public Object getShippingInformation() {
                return shippingInformation;
            }

            public Object getSkinType() {
                return skinType;
            }

            public Object getSpf() {
                return spf;
            }

            /**
             * Returns the nested stock holder; its level may differ from getStockLevel.
             */
            public StockBean getStock() {
                return stock;
            }

            /**
             * The product's direct level, not getStock().getStockLevel().
             */
            public int getStockLevel() {
                return stockLevel;
            }

            public StockLevelStatusBean getStockLevelStatus() {
                return stockLevelStatus;
            }

            public Object getStorageInformation() {
                return storageInformation;
            }

            public String getSummary() {
                return summary;
            }

            public Object getSupportedDeliveryMethods() {
                return supportedDeliveryMethods;
            }

            public Object getTestedonAnimalsIndicator() {
                return testedonAnimalsIndicator;
            }

            /**
             * Returns Object, not an amount holder.
             */
            public Object getTotalPrice() {
                return totalPrice;
            }

            public Object getUpdatePrice() {
                return updatePrice;
            }

            public String getUrl() {
                return url;
            }

            public String getVariantCode() {
                return variantCode;
            }

            public Object getVariantMatrix() {
                return variantMatrix;
            }

            public Object getVariantOptions() {
                return variantOptions;
            }

            public String getVariantSize() {
                return variantSize;
            }

            public String getVariantType() {
                return variantType;
            }

            public int getVariantsNumber() {
                return variantsNumber;
            }

            public Object getVolumePrices() {
                return volumePrices;
            }

            public Object getVolumePricesFlag() {
                return volumePricesFlag;
            }

            public boolean isFreeGift() {
                return freeGift;
            }

            public boolean isGiveaway() {
                return giveaway;
            }

            public boolean isIgcGeneralPromotion() {
                return igcGeneralPromotion;
            }

            public boolean isIgcNewProduct() {
                return igcNewProduct;
            }

            /**
             * Getter for the isPureFreeGift field.
             */
            public boolean isIsPureFreeGift() {
                return isPureFreeGift;
            }

            /**
             * Getter for the isSDD field.
             */
            public boolean isIsSDD() {
                return isSDD;
            }

            public boolean isIwaIsConsignment() {
                return iwaIsConsignment;
            }

            public boolean isIwaStorePickupAllowed() {
                return iwaStorePickupAllowed;
            }

            public boolean isNewProduct() {
                return newProduct;
            }

            public boolean isTprPriceFlag() {
                return tprPriceFlag;
            }

            public boolean isZoomDisabled() {
                return zoomDisabled;
            }

            public void setAddToCartDisabled(Object addToCartDisabled) {
                this.addToCartDisabled = addToCartDisabled;
            }

            public void setAddToCartDisabledMessage(Object addToCartDisabledMessage) {
                this.addToCartDisabledMessage = addToCartDisabledMessage;
            }

            public void setAllergenFreeIndicator(Object allergenFreeIndicator) {
                this.allergenFreeIndicator = allergenFreeIndicator;
            }

            public void setApplicableProductDatas(List<?> applicableProductDatas) {
                this.applicableProductDatas = applicableProductDatas;
            }

            public void setApprovalStatus(String approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public void setAvailableForPickup(Object availableForPickup) {
                this.availableForPickup = availableForPickup;
            }

            public void setAverageRating(double averageRating) {
                this.averageRating = averageRating;
            }

            public void setAverageRatingBaseProduct(Object averageRatingBaseProduct) {
                this.averageRatingBaseProduct = averageRatingBaseProduct;
            }

            public void setBaseCode(String baseCode) {
                this.baseCode = baseCode;
            }

            /**
             * Stores the list reference as given; later edits to it by the caller show through
             * getBaseOptions.
             */
            public void setBaseOptions(List<BaseOptionsBean> baseOptions) {
                this.baseOptions = baseOptions;
            }

            public void setBaseProduct(Object baseProduct) {
                this.baseProduct = baseProduct;
            }

            public void setBestSeller(Object bestSeller) {
                this.bestSeller = bestSeller;
            }

            public void setBrandData(BrandDataBean brandData) {
                this.brandData = brandData;
            }

            public void setCategories(List<?> categories) {
                this.categories = categories;
            }

            public void setCategoriesCodes(List<String> categoriesCodes) {
                this.categoriesCodes = categoriesCodes;
            }

            public void setCategoriesHierarchy(List<String> categoriesHierarchy) {
                this.categoriesHierarchy = categoriesHierarchy;
            }

            public void setCategoriesHierarchySortCodes(List<String> categoriesHierarchySortCodes) {
                this.categoriesHierarchySortCodes = categoriesHierarchySortCodes;
            }

            public void setCategoriesName(List<String> categoriesName) {
                this.categoriesName = categoriesName;
            }

            public void setCategoryCodePath(String categoryCodePath) {
                this.categoryCodePath = categoryCodePath;
            }

            public void setCategoryNamePath(String categoryNamePath) {
                this.categoryNamePath = categoryNamePath;
            }

            public void setClassifications(Object classifications) {
                this.classifications = classifications;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setColorDescription(Object colorDescription) {
                this.colorDescription = colorDescription;
            }

            public void setColorGroupVariants(Object colorGroupVariants) {
                this.colorGroupVariants = colorGroupVariants;
            }

            public void setConcerns(Object concerns) {
                this.concerns = concerns;
            }

            public void setConfigurable(Object configurable) {
                this.configurable = configurable;
            }

            public void setCreationTime(Object creationTime) {
                this.creationTime = creationTime;
            }

            public void setDefaultVariantCode(Object defaultVariantCode) {
                this.defaultVariantCode = defaultVariantCode;
            }

            public void setDefaultVariantPromotionTag(List<?> defaultVariantPromotionTag) {
                this.defaultVariantPromotionTag = defaultVariantPromotionTag;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDescriptionHtml(Object descriptionHtml) {
                this.descriptionHtml = descriptionHtml;
            }

            public void setEanNumber(String eanNumber) {
                this.eanNumber = eanNumber;
            }

            public void setFirstCategoryNameList(Object firstCategoryNameList) {
                this.firstCategoryNameList = firstCategoryNameList;
            }

            public void setFreeGift(boolean freeGift) {
                this.freeGift = freeGift;
            }

            public void setFutureStocks(Object futureStocks) {
                this.futureStocks = futureStocks;
            }

            public void setGiveaway(boolean giveaway) {
                this.giveaway = giveaway;
            }

            public void setGtmBaseProductCode(String gtmBaseProductCode) {
                this.gtmBaseProductCode = gtmBaseProductCode;
            }

            public void setGtmBaseProductName(String gtmBaseProductName) {
                this.gtmBaseProductName = gtmBaseProductName;
            }

            public void setGtmBrandName(String gtmBrandName) {
                this.gtmBrandName = gtmBrandName;
            }

            public void setGtmCategoryPath(String gtmCategoryPath) {
                this.gtmCategoryPath = gtmCategoryPath;
            }

            public void setGtmProductCode(String gtmProductCode) {
                this.gtmProductCode = gtmProductCode;
            }

            public void setGtmProductName(String gtmProductName) {
                this.gtmProductName = gtmProductName;
            }

            public void setGtmRangeName(Object gtmRangeName) {
                this.gtmRangeName = gtmRangeName;
            }

            public void setGtmVariantName(String gtmVariantName) {
                this.gtmVariantName = gtmVariantName;
            }

            public void setHealthPermitNo(Object healthPermitNo) {
                this.healthPermitNo = healthPermitNo;
            }

            public void setIgcAgeRange(Object igcAgeRange) {
                this.igcAgeRange = igcAgeRange;
            }

            public void setIgcBrandCode(String igcBrandCode) {
                this.igcBrandCode = igcBrandCode;
            }

            public void setIgcBrandName(String igcBrandName) {
                this.igcBrandName = igcBrandName;
            }

            public void setIgcDefaultSku(Object igcDefaultSku) {
                this.igcDefaultSku = igcDefaultSku;
            }

            public void setIgcDepartmentCode(Object igcDepartmentCode) {
                this.igcDepartmentCode = igcDepartmentCode;
            }

            public void setIgcExclusiveBrand(Object igcExclusiveBrand) {
                this.igcExclusiveBrand = igcExclusiveBrand;
            }

            public void setIgcFeatures(Object igcFeatures) {
                this.igcFeatures = igcFeatures;
            }

            public void setIgcGeneralPromotion(boolean igcGeneralPromotion) {
                this.igcGeneralPromotion = igcGeneralPromotion;
            }

            public void setIgcGeneralPromotionText(Object igcGeneralPromotionText) {
                this.igcGeneralPromotionText = igcGeneralPromotionText;
            }

            public void setIgcInformativeText1(Object igcInformativeText1) {
                this.igcInformativeText1 = igcInformativeText1;
            }

            public void setIgcInformativeText2(Object igcInformativeText2) {
                this.igcInformativeText2 = igcInformativeText2;
            }

            public void setIgcInformativeText3(Object igcInformativeText3) {
                this.igcInformativeText3 = igcInformativeText3;
            }

            public void setIgcIngredients(Object igcIngredients) {
                this.igcIngredients = igcIngredients;
            }

            public void setIgcLoyaltyPoints(int igcLoyaltyPoints) {
                this.igcLoyaltyPoints = igcLoyaltyPoints;
            }

            public void setIgcMarkDownMemPrice(Object igcMarkDownMemPrice) {
                this.igcMarkDownMemPrice = igcMarkDownMemPrice;
            }

            public void setIgcMarkDownPrice(Object igcMarkDownPrice) {
                this.igcMarkDownPrice = igcMarkDownPrice;
            }

            public void setIgcNewProduct(boolean igcNewProduct) {
                this.igcNewProduct = igcNewProduct;
            }

            public void setIgcOldPrice(Object igcOldPrice) {
                this.igcOldPrice = igcOldPrice;
            }

            public void setIgcPharmacy(Object igcPharmacy) {
                this.igcPharmacy = igcPharmacy;
            }

            public void setIgcProductType(String igcProductType) {
                this.igcProductType = igcProductType;
            }

            public void setIgcPromoBundleData(List<?> igcPromoBundleData) {
                this.igcPromoBundleData = igcPromoBundleData;
            }

            public void setIgcPromotionTag(List<?> igcPromotionTag) {
                this.igcPromotionTag = igcPromotionTag;
            }

            public void setIgcPromotionsData(List<?> igcPromotionsData) {
                this.igcPromotionsData = igcPromotionsData;
            }

            public void setIgcRecyclingInfo(Object igcRecyclingInfo) {
                this.igcRecyclingInfo = igcRecyclingInfo;
            }

            public void setIgcSeoDescription(Object igcSeoDescription) {
                this.igcSeoDescription = igcSeoDescription;
            }

            public void setIgcShortDescription(String igcShortDescription) {
                this.igcShortDescription = igcShortDescription;
            }

            public void setIgcSupplierName(Object igcSupplierName) {
                this.igcSupplierName = igcSupplierName;
            }

            public void setIgcTipsAdviceHtml(Object igcTipsAdviceHtml) {
                this.igcTipsAdviceHtml = igcTipsAdviceHtml;
            }

            public void setIgcUses(Object igcUses) {
                this.igcUses = igcUses;
            }

            public void setIgcVariantType(String igcVariantType) {
                this.igcVariantType = igcVariantType;
            }

            public void setIgcWarnings(Object igcWarnings) {
                this.igcWarnings = igcWarnings;
            }

            public void setIgcWeight(Object igcWeight) {
                this.igcWeight = igcWeight;
            }

            public void setIgcdepth(Object igcdepth) {
                this.igcdepth = igcdepth;
            }

            public void setIgcheight(Object igcheight) {
                this.igcheight = igcheight;
            }

            public void setIgcwidth(Object igcwidth) {
                this.igcwidth = igcwidth;
            }

            public void setImages(Object images) {
                this.images = images;
            }

            public void setIsLazadaProduct(Object isLazadaProduct) {
                this.isLazadaProduct = isLazadaProduct;
            }

            public void setIsPureFreeGift(boolean isPureFreeGift) {
                this.isPureFreeGift = isPureFreeGift;
            }

            public void setIsSDD(boolean isSDD) {
                this.isSDD = isSDD;
            }

            public void setIsWatching(Object isWatching) {
                this.isWatching = isWatching;
            }

            public void setIwaBestSellerQty(Object iwaBestSellerQty) {
                this.iwaBestSellerQty = iwaBestSellerQty;
            }

            public void setIwaBrandNamePrimaryLang(String iwaBrandNamePrimaryLang) {
                this.iwaBrandNamePrimaryLang = iwaBrandNamePrimaryLang;
            }

            public void setIwaBreadcrumbs(Object iwaBreadcrumbs) {
                this.iwaBreadcrumbs = iwaBreadcrumbs;
            }

            public void setIwaCategoriesNamePrimaryLang(List<String> iwaCategoriesNamePrimaryLang) {
                this.iwaCategoriesNamePrimaryLang = iwaCategoriesNamePrimaryLang;
            }

            public void setIwaGrossWeight(String iwaGrossWeight) {
                this.iwaGrossWeight = iwaGrossWeight;
            }

            public void setIwaIMemeberPromotionTag(List<?> iwaIMemeberPromotionTag) {
                this.iwaIMemeberPromotionTag = iwaIMemeberPromotionTag;
            }

            public void setIwaIsConsignment(boolean iwaIsConsignment) {
                this.iwaIsConsignment = iwaIsConsignment;
            }

            public void setIwaManualRanking(int iwaManualRanking) {
                this.iwaManualRanking = iwaManualRanking;
            }

            public void setIwaNonIMemberPromotiontag(List<?> iwaNonIMemberPromotiontag) {
                this.iwaNonIMemberPromotiontag = iwaNonIMemberPromotiontag;
            }

            public void setIwaPackingWeight(String iwaPackingWeight) {
                this.iwaPackingWeight = iwaPackingWeight;
            }

            public void setIwaProductCapacity(String iwaProductCapacity) {
                this.iwaProductCapacity = iwaProductCapacity;
            }

            public void setIwaProductNamePrimaryLang(String iwaProductNamePrimaryLang) {
                this.iwaProductNamePrimaryLang = iwaProductNamePrimaryLang;
            }

            public void setIwaPromotionColor(Object iwaPromotionColor) {
                this.iwaPromotionColor = iwaPromotionColor;
            }

            public void setIwaPromotionsData(List<?> iwaPromotionsData) {
                this.iwaPromotionsData = iwaPromotionsData;
            }

            public void setIwaSellQuantity(Object iwaSellQuantity) {
                this.iwaSellQuantity = iwaSellQuantity;
            }

            public void setIwaShippingFee(Object iwaShippingFee) {
                this.iwaShippingFee = iwaShippingFee;
            }

            public void setIwaStorePickupAllowed(boolean iwaStorePickupAllowed) {
                this.iwaStorePickupAllowed = iwaStorePickupAllowed;
            }

            public void setIwaXBorderDeliveryRegion(String iwaXBorderDeliveryRegion) {
                this.iwaXBorderDeliveryRegion = iwaXBorderDeliveryRegion;
            }

            public void setKeywords(List<?> keywords) {
                this.keywords = keywords;
            }

            public void setManufacturer(Object manufacturer) {
                this.manufacturer = manufacturer;
            }

            public void setMarionnaudPromotionColor(List<?> marionnaudPromotionColor) {
                this.marionnaudPromotionColor = marionnaudPromotionColor;
            }

            /**
             * Writes maxOrderQuality only; maxQrderQuality keeps its value.
             */
            public void setMaxOrderQuality(int maxOrderQuality) {
                this.maxOrderQuality = maxOrderQuality;
            }

            /**
             * Writes maxQrderQuality only.
             */
            public void setMaxQrderQuality(int maxQrderQuality) {
                this.maxQrderQuality = maxQrderQuality;
            }

            public void setMultidimensional(Object multidimensional) {
                this.multidimensional = multidimensional;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNaturalIndicator(Object naturalIndicator) {
                this.naturalIndicator = naturalIndicator;
            }

            public void setNewProduct(boolean newProduct) {
                this.newProduct = newProduct;
            }

            public void setNumberOfReviews(int numberOfReviews) {
                this.numberOfReviews = numberOfReviews;
            }

            public void setNumberOfReviewsBaseProduct(Object numberOfReviewsBaseProduct) {
                this.numberOfReviewsBaseProduct = numberOfReviewsBaseProduct;
            }

            public void setOilFreeIndicator(Object oilFreeIndicator) {
                this.oilFreeIndicator = oilFreeIndicator;
            }

            public void setParabenFreeIndicator(Object parabenFreeIndicator) {
                this.parabenFreeIndicator = parabenFreeIndicator;
            }

            public void setPotentialPromotions(Object potentialPromotions) {
                this.potentialPromotions = potentialPromotions;
            }

            public void setPrice(PriceBean price) {
                this.price = price;
            }

            public void setPriceRange(Object priceRange) {
                this.priceRange = priceRange;
            }

            public void setProductOptions(List<?> productOptions) {
                this.productOptions = productOptions;
            }

            public void setProductReferences(Object productReferences) {
                this.productReferences = productReferences;
            }

            public void setProductSize(Object productSize) {
                this.productSize = productSize;
            }

            public void setPromotionTagDescription(Object promotionTagDescription) {
                this.promotionTagDescription = promotionTagDescription;
            }

            public void setPromotionTagIconUrl(Object promotionTagIconUrl) {
                this.promotionTagIconUrl = promotionTagIconUrl;
            }

            public void setPromotionTags(List<?> promotionTags) {
                this.promotionTags = promotionTags;
            }

            public void setPromotionsFirstTag(Object promotionsFirstTag) {
                this.promotionsFirstTag = promotionsFirstTag;
            }

            public void setPromotionsFirstTagCode(Object promotionsFirstTagCode) {
                this.promotionsFirstTagCode = promotionsFirstTagCode;
            }

            public void setPurchasable(Object purchasable) {
                this.purchasable = purchasable;
            }

            /**
             * Any Object is stored, whether a Number, a String or null.
             */
            public void setQuantity(Object quantity) {
                this.quantity = quantity;
            }

            public void setRangeName(Object rangeName) {
                this.rangeName = rangeName;
            }

            public void setRedemptionProductDatas(List<?> redemptionProductDatas) {
                this.redemptionProductDatas = redemptionProductDatas;
            }

            public void setRedemptionPromotionDesc(Object redemptionPromotionDesc) {
                this.redemptionPromotionDesc = redemptionPromotionDesc;
            }

            public void setReturnReason(Object returnReason) {
                this.returnReason = returnReason;
            }

            /**
             * Stores the list reference; numberOfReviews is not updated.
             */
            public void setReviews(List<ReviewsBean> reviews) {
                this.reviews = reviews;
            }

            public void setShippingInformation(Object shippingInformation) {
                this.shippingInformation = shippingInformation;
            }

            public void setSkinType(Object skinType) {
                this.skinType = skinType;
            }

            public void setSpf(Object spf) {
                this.spf = spf;
            }

            /**
             * Replaces the nested stock holder; the product's own stockLevel and stockLevelStatus
             * are not updated from it.
             */
            public void setStock(StockBean stock) {
                this.stock = stock;
            }

            /**
             * Sets only the product's direct stockLevel; the level inside stock is untouched.
             */
            public void setStockLevel(int stockLevel) {
                this.stockLevel = stockLevel;
            }

            public void setStockLevelStatus(StockLevelStatusBean stockLevelStatus) {
                this.stockLevelStatus = stockLevelStatus;
            }

            public void setStorageInformation(Object storageInformation) {
                this.storageInformation = storageInformation;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setSupportedDeliveryMethods(Object supportedDeliveryMethods) {
                this.supportedDeliveryMethods = supportedDeliveryMethods;
            }

            public void setTestedonAnimalsIndicator(Object testedonAnimalsIndicator) {
                this.testedonAnimalsIndicator = testedonAnimalsIndicator;
            }

            public void setTotalPrice(Object totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setTprPriceFlag(boolean tprPriceFlag) {
                this.tprPriceFlag = tprPriceFlag;
            }

            public void setUpdatePrice(Object updatePrice) {
                this.updatePrice = updatePrice;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVariantCode(String variantCode) {
                this.variantCode = variantCode;
            }

            public void setVariantMatrix(Object variantMatrix) {
                this.variantMatrix = variantMatrix;
            }

            public void setVariantOptions(Object variantOptions) {
                this.variantOptions = variantOptions;
            }

            public void setVariantSize(String variantSize) {
                this.variantSize = variantSize;
            }

            public void setVariantType(String variantType) {
                this.variantType = variantType;
            }

            public void setVariantsNumber(int variantsNumber) {
                this.variantsNumber = variantsNumber;
            }

            public void setVolumePrices(Object volumePrices) {
                this.volumePrices = volumePrices;
            }

            public void setVolumePricesFlag(Object volumePricesFlag) {
                this.volumePricesFlag = volumePricesFlag;
            }

            public void setZoomDisabled(boolean zoomDisabled) {
                this.zoomDisabled = zoomDisabled;
            }

            /**
             * Brand details: code and name Strings, URL Strings and Object fields for other logos,
             * and one primitive flag. No field is derived from another.
             */
            public static class BrandDataBean {

                private Object activeBrandReview;
                private Object activeBrandSocialLink;
                private String brandTypeIcon;
                private Object brandTypeName;
                private Object brandTypeText;
                private String code;
                /**
                 * Primitive flag read through isIsABrand and written through setIsABrand.
                 */
                private boolean isABrand;
                private String largeLogoUrl;
                /**
                 * largeStrinpLogoUrl and mobileStripLogoUrl are Object, while largeLogoUrl and
                 * smallLogoUrl are Strings, so only the latter two are text without a cast.
                 */
                private Object largeStrinpLogoUrl;
                private Object mobileStripLogoUrl;
                private String name;
                private Object pdpBrandLogUrl;
                private String smallLogoUrl;

                public Object getActiveBrandReview() {
                    return activeBrandReview;
                }

                public Object getActiveBrandSocialLink() {
                    return activeBrandSocialLink;
                }

                public String getBrandTypeIcon() {
                    return brandTypeIcon;
                }

                public Object getBrandTypeName() {
                    return brandTypeName;
                }

                public Object getBrandTypeText() {
                    return brandTypeText;
                }

                public String getCode() {
                    return code;
                }

                public String getLargeLogoUrl() {
                    return largeLogoUrl;
                }

                public Object getLargeStrinpLogoUrl() {
                    return largeStrinpLogoUrl;
                }

                public Object getMobileStripLogoUrl() {
                    return mobileStripLogoUrl;
                }

                public String getName() {
                    return name;
                }

                public Object getPdpBrandLogUrl() {
                    return pdpBrandLogUrl;
                }

                public String getSmallLogoUrl() {
                    return smallLogoUrl;
                }

                /**
                 * Named isIsABrand because the field itself begins with "is".
                 */
                public boolean isIsABrand() {
                    return isABrand;
                }

                public void setActiveBrandReview(Object activeBrandReview) {
                    this.activeBrandReview = activeBrandReview;
                }

                public void setActiveBrandSocialLink(Object activeBrandSocialLink) {
                    this.activeBrandSocialLink = activeBrandSocialLink;
                }

                public void setBrandTypeIcon(String brandTypeIcon) {
                    this.brandTypeIcon = brandTypeIcon;
                }

                public void setBrandTypeName(Object brandTypeName) {
                    this.brandTypeName = brandTypeName;
                }

                public void setBrandTypeText(Object brandTypeText) {
                    this.brandTypeText = brandTypeText;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setIsABrand(boolean isABrand) {
                    this.isABrand = isABrand;
                }

                public void setLargeLogoUrl(String largeLogoUrl) {
                    this.largeLogoUrl = largeLogoUrl;
                }

                public void setLargeStrinpLogoUrl(Object largeStrinpLogoUrl) {
                    this.largeStrinpLogoUrl = largeStrinpLogoUrl;
                }

                public void setMobileStripLogoUrl(Object mobileStripLogoUrl) {
                    this.mobileStripLogoUrl = mobileStripLogoUrl;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPdpBrandLogUrl(Object pdpBrandLogUrl) {
                    this.pdpBrandLogUrl = pdpBrandLogUrl;
                }

                public void setSmallLogoUrl(String smallLogoUrl) {
                    this.smallLogoUrl = smallLogoUrl;
                }
            }

            /**
             * Product-level price holder, separate from the entry's BasePriceBean and
             * FinalEntryPriceBean even though all three share the same fields.
             */
            public static class PriceBean {

                private String currencyIso;
                private String formattedValue;
                private Object maxQuantity;
                private Object minQuantity;
                private String priceType;
                /**
                 * int value, 0 when unset.
                 */
                private int value;

                public String getCurrencyIso() {
                    return currencyIso;
                }

                public String getFormattedValue() {
                    return formattedValue;
                }

                public Object getMaxQuantity() {
                    return maxQuantity;
                }

                public Object getMinQuantity() {
                    return minQuantity;
                }

                public String getPriceType() {
                    return priceType;
                }

                public int getValue() {
                    return value;
                }

                public void setCurrencyIso(String currencyIso) {
                    this.currencyIso = currencyIso;
                }

                public void setFormattedValue(String formattedValue) {
                    this.formattedValue = formattedValue;
                }

                public void setMaxQuantity(Object maxQuantity) {
                    this.maxQuantity = maxQuantity;
                }

                public void setMinQuantity(Object minQuantity) {
                    this.minQuantity = minQuantity;
                }

                public void setPriceType(String priceType) {
                    this.priceType = priceType;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }

            /**
             * Nested stock record: an int level, a StockLevelStatusBeanX status and an Object
             * threshold. The class does not compare stockLevel with stockThreshold, so no status
             * is derived from them.
             */
            public static class StockBean {

                private int stockLevel;
                private StockLevelStatusBeanX stockLevelStatus;
                /**
                 * Object threshold, null when unset. Comparing it with the int stockLevel needs a
                 * cast to a numeric type first.
                 */
                private Object stockThreshold;

                public int getStockLevel() {
                    return stockLevel;
                }

                public StockLevelStatusBeanX getStockLevelStatus() {
                    return stockLevelStatus;
                }

                public Object getStockThreshold() {
                    return stockThreshold;
                }

                public void setStockLevel(int stockLevel) {
                    this.stockLevel = stockLevel;
                }

                public void setStockLevelStatus(StockLevelStatusBeanX stockLevelStatus) {
                    this.stockLevelStatus = stockLevelStatus;
                }

                public void setStockThreshold(Object stockThreshold) {
                    this.stockThreshold = stockThreshold;
                }

                /**
                 * Code and type strings, the same shape as StockLevelStatusBean and its other
                 * lettered variants, but a separate class, so instances cannot be interchanged.
                 */
                public static class StockLevelStatusBeanX {

                    private String code;
                    private String type;

                    public String getCode() {
                        return code;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }

            /**
             * One review: alias and comment Strings, a long date, an int rating, and Object
             * headline, id and principal. The rating range is not checked, so any int is stored.
             */
            public static class ReviewsBean {

                private String alias;
                private String comment;
                /**
                 * long, 0 when unset; the class attaches no unit.
                 */
                private long date;
                private Object headline;
                /**
                 * Object id, unlike the String id of DeliveryAddressBean.
                 */
                private Object id;
                private Object principal;
                private int rating;

                public String getAlias() {
                    return alias;
                }

                public String getComment() {
                    return comment;
                }

                public long getDate() {
                    return date;
                }

                public Object getHeadline() {
                    return headline;
                }

                public Object getId() {
                    return id;
                }

                public Object getPrincipal() {
                    return principal;
                }

                public int getRating() {
                    return rating;
                }

                public void setAlias(String alias) {
                    this.alias = alias;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setDate(long date) {
                    this.date = date;
                }

                public void setHeadline(Object headline) {
                    this.headline = headline;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public void setPrincipal(Object principal) {
                    this.principal = principal;
                }

                /**
                 * No bounds; storing 0 looks the same as never setting a rating.
                 */
                public void setRating(int rating) {
                    this.rating = rating;
                }
            }

            /**
             * Status held directly on the product beside stockLevel; StockBean carries its own
             * status in StockLevelStatusBeanX.
             */
            public static class StockLevelStatusBean {

                private String code;
                private String type;

                public String getCode() {
                    return code;
                }

                public String getType() {
                    return type;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Groups a list of OptionsBean choices with one SelectedBean. selected has a different
             * type from the list elements, so it is never an element of options, and the class
             * does not check that a matching option exists in the list.
             */
            public static class BaseOptionsBean {

                private List<OptionsBean> options;
                private SelectedBean selected;
                /**
                 * This variantType, the one on each option and the one on the selection are stored
                 * separately; the class does not check that they agree.
                 */
                private String variantType;

                /**
                 * Returns the stored list, null when unset.
                 */
                public List<OptionsBean> getOptions() {
                    return options;
                }

                /**
                 * Returns the selection holder, which is separate from every element of
                 * getOptions.
                 */
                public SelectedBean getSelected() {
                    return selected;
                }

                public String getVariantType() {
                    return variantType;
                }

                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                public void setSelected(SelectedBean selected) {
                    this.selected = selected;
                }

                public void setVariantType(String variantType) {
                    this.variantType = variantType;
                }

                /**
                 * One selectable variant. Field for field it mirrors SelectedBean, but its nested
                 * types carry X suffixes and differ from SelectedBean's, so turning an option into
                 * a selection means copying each field, including into new nested objects.
                 */
                public static class OptionsBean {

                    /**
                     * bigSwatch, smallSwatch and the four color fields appear here as Object and
                     * again as Strings inside igcVariantOptionQualifiers. The two sets are
                     * independent, and either may be filled without the other.
                     */
                    private Object bigSwatch;
                    private String code;
                    private Object colorCode;
                    private Object colorDescription;
                    private Object colorGroup;
                    private Object colorHexCode;
                    private Object igcContentSize;
                    /**
                     * String unit beside the Object content size and content unit; the class does
                     * not combine the three.
                     */
                    private String igcContentSizeUnit;
                    private Object igcContentUnit;
                    /**
                     * Markdown holders whose four fields are all Object, unlike priceData, whose
                     * value is an int.
                     */
                    private IgcMarkDownMemPriceBeanX igcMarkDownMemPrice;
                    private IgcMarkDownPriceBeanX igcMarkDownPrice;
                    private IgcVariantOptionQualifiersBeanX igcVariantOptionQualifiers;
                    private PriceDataBeanX priceData;
                    private Object smallSwatch;
                    /**
                     * Option-level stock in StockBeanXX, plus stockLevel and stockLevelStatus
                     * directly on the option; the class keeps no link between the two levels.
                     */
                    private StockBeanXX stock;
                    private int stockLevel;
                    private StockLevelStatusBeanXXXX stockLevelStatus;
                    private String url;
                    /**
                     * Typed list of qualifier holders, separate from igcVariantOptionQualifiers,
                     * which is one holder with fixed String fields.
                     */
                    private List<VariantOptionQualifiersBeanX> variantOptionQualifiers;
                    private String variantType;

                    public Object getBigSwatch() {
                        return bigSwatch;
                    }

                    public String getCode() {
                        return code;
                    }

                    public Object getColorCode() {
                        return colorCode;
                    }

                    public Object getColorDescription() {
                        return colorDescription;
                    }

                    public Object getColorGroup() {
                        return colorGroup;
                    }

                    public Object getColorHexCode() {
                        return colorHexCode;
                    }

                    public Object getIgcContentSize() {
                        return igcContentSize;
                    }

                    public String getIgcContentSizeUnit() {
                        return igcContentSizeUnit;
                    }

                    public Object getIgcContentUnit() {
                        return igcContentUnit;
                    }

                    public IgcMarkDownMemPriceBeanX getIgcMarkDownMemPrice() {
                        return igcMarkDownMemPrice;
                    }

                    public IgcMarkDownPriceBeanX getIgcMarkDownPrice() {
                        return igcMarkDownPrice;
                    }

                    public IgcVariantOptionQualifiersBeanX getIgcVariantOptionQualifiers() {
                        return igcVariantOptionQualifiers;
                    }

                    public PriceDataBeanX getPriceData() {
                        return priceData;
                    }

                    public Object getSmallSwatch() {
                        return smallSwatch;
                    }

                    /**
                     * Returns the StockBeanXX reference; its stockLevel is separate from this
                     * option's getStockLevel.
                     */
                    public StockBeanXX getStock() {
                        return stock;
                    }

                    public int getStockLevel() {
                        return stockLevel;
                    }

                    public StockLevelStatusBeanXXXX getStockLevelStatus() {
                        return stockLevelStatus;
                    }

                    public String getUrl() {
                        return url;
                    }

                    /**
                     * Returns the stored list reference, null when unset.
                     */
                    public List<VariantOptionQualifiersBeanX> getVariantOptionQualifiers() {
                        return variantOptionQualifiers;
                    }

                    public String getVariantType() {
                        return variantType;
                    }

                    public void setBigSwatch(Object bigSwatch) {
                        this.bigSwatch = bigSwatch;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setColorCode(Object colorCode) {
                        this.colorCode = colorCode;
                    }

                    public void setColorDescription(Object colorDescription) {
                        this.colorDescription = colorDescription;
                    }

                    public void setColorGroup(Object colorGroup) {
                        this.colorGroup = colorGroup;
                    }

                    public void setColorHexCode(Object colorHexCode) {
                        this.colorHexCode = colorHexCode;
                    }

                    public void setIgcContentSize(Object igcContentSize) {
                        this.igcContentSize = igcContentSize;
                    }

                    public void setIgcContentSizeUnit(String igcContentSizeUnit) {
                        this.igcContentSizeUnit = igcContentSizeUnit;
                    }

                    public void setIgcContentUnit(Object igcContentUnit) {
                        this.igcContentUnit = igcContentUnit;
                    }

                    public void setIgcMarkDownMemPrice(IgcMarkDownMemPriceBeanX igcMarkDownMemPrice) {
                        this.igcMarkDownMemPrice = igcMarkDownMemPrice;
                    }

                    public void setIgcMarkDownPrice(IgcMarkDownPriceBeanX igcMarkDownPrice) {
                        this.igcMarkDownPrice = igcMarkDownPrice;
                    }

                    public void setIgcVariantOptionQualifiers(IgcVariantOptionQualifiersBeanX igcVariantOptionQualifiers) {
                        this.igcVariantOptionQualifiers = igcVariantOptionQualifiers;
                    }

                    public void setPriceData(PriceDataBeanX priceData) {
                        this.priceData = priceData;
                    }

                    public void setSmallSwatch(Object smallSwatch) {
                        this.smallSwatch = smallSwatch;
                    }

                    public void setStock(StockBeanXX stock) {
                        this.stock = stock;
                    }

                    public void setStockLevel(int stockLevel) {
                        this.stockLevel = stockLevel;
                    }

                    public void setStockLevelStatus(StockLevelStatusBeanXXXX stockLevelStatus) {
                        this.stockLevelStatus = stockLevelStatus;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public void setVariantOptionQualifiers(List<VariantOptionQualifiersBeanX> variantOptionQualifiers) {
                        this.variantOptionQualifiers = variantOptionQualifiers;
                    }

                    public void setVariantType(String variantType) {
                        this.variantType = variantType;
                    }

                    /**
                     * All four fields are Object, so value may hold a Number, a String or null.
                     * Arithmetic on it needs an instanceof check and a cast, and unlike
                     * PriceDataBeanX there are no quantity bounds.
                     */
                    public static class IgcMarkDownMemPriceBeanX {

                        private Object currencyIso;
                        private Object formattedValue;
                        private Object priceType;
                        /**
                         * Object value; null when unset rather than 0.
                         */
                        private Object value;

                        public Object getCurrencyIso() {
                            return currencyIso;
                        }

                        public Object getFormattedValue() {
                            return formattedValue;
                        }

                        public Object getPriceType() {
                            return priceType;
                        }

                        public Object getValue() {
                            return value;
                        }

                        public void setCurrencyIso(Object currencyIso) {
                            this.currencyIso = currencyIso;
                        }

                        public void setFormattedValue(Object formattedValue) {
                            this.formattedValue = formattedValue;
                        }

                        public void setPriceType(Object priceType) {
                            this.priceType = priceType;
                        }

                        public void setValue(Object value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Same three fields as StockBean and StockBeanX but a separate class; its
                     * status type, StockLevelStatusBeanXXXXX, is likewise distinct.
                     */
                    public static class StockBeanXX {

                        private int stockLevel;
                        private StockLevelStatusBeanXXXXX stockLevelStatus;
                        private Object stockThreshold;

                        public int getStockLevel() {
                            return stockLevel;
                        }

                        public StockLevelStatusBeanXXXXX getStockLevelStatus() {
                            return stockLevelStatus;
                        }

                        public Object getStockThreshold() {
                            return stockThreshold;
                        }

                        public void setStockLevel(int stockLevel) {
                            this.stockLevel = stockLevel;
                        }

                        public void setStockLevelStatus(StockLevelStatusBeanXXXXX stockLevelStatus) {
                            this.stockLevelStatus = stockLevelStatus;
                        }

                        public void setStockThreshold(Object stockThreshold) {
                            this.stockThreshold = stockThreshold;
                        }

                        /**
                         * Code and type Strings only; null when unset.
                         */
                        public static class StockLevelStatusBeanXXXXX {

                            private String code;
                            private String type;

                            public String getCode() {
                                return code;
                            }

                            public String getType() {
                                return type;
                            }

                            public void setCode(String code) {
                                this.code = code;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }
                    }

                    /**
                     * Same four Object fields as IgcMarkDownMemPriceBeanX but a distinct class;
                     * nothing here compares the two markdown values.
                     */
                    public static class IgcMarkDownPriceBeanX {

                        private Object currencyIso;
                        private Object formattedValue;
                        private Object priceType;
                        private Object value;

                        public Object getCurrencyIso() {
                            return currencyIso;
                        }

                        public Object getFormattedValue() {
                            return formattedValue;
                        }

                        public Object getPriceType() {
                            return priceType;
                        }

                        public Object getValue() {
                            return value;
                        }

                        public void setCurrencyIso(Object currencyIso) {
                            this.currencyIso = currencyIso;
                        }

                        public void setFormattedValue(Object formattedValue) {
                            this.formattedValue = formattedValue;
                        }

                        public void setPriceType(Object priceType) {
                            this.priceType = priceType;
                        }

                        public void setValue(Object value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Typed price for an option: String currency, formatted text and price type,
                     * Object quantity bounds and an int value.
                     */
                    public static class PriceDataBeanX {

                        private String currencyIso;
                        private String formattedValue;
                        private Object maxQuantity;
                        private Object minQuantity;
                        private String priceType;
                        /**
                         * int, so an option price with a fraction must be scaled or rounded before
                         * setValue.
                         */
                        private int value;

                        public String getCurrencyIso() {
                            return currencyIso;
                        }

                        public String getFormattedValue() {
                            return formattedValue;
                        }

                        public Object getMaxQuantity() {
                            return maxQuantity;
                        }

                        public Object getMinQuantity() {
                            return minQuantity;
                        }

                        public String getPriceType() {
                            return priceType;
                        }

                        public int getValue() {
                            return value;
                        }

                        public void setCurrencyIso(String currencyIso) {
                            this.currencyIso = currencyIso;
                        }

                        public void setFormattedValue(String formattedValue) {
                            this.formattedValue = formattedValue;
                        }

                        public void setMaxQuantity(Object maxQuantity) {
                            this.maxQuantity = maxQuantity;
                        }

                        public void setMinQuantity(Object minQuantity) {
                            this.minQuantity = minQuantity;
                        }

                        public void setPriceType(String priceType) {
                            this.priceType = priceType;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Status placed directly on the option, next to the separate one inside
                     * StockBeanXX.
                     */
                    public static class StockLevelStatusBeanXXXX {

                        private String code;
                        private String type;

                        public String getCode() {
                            return code;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }

                    /**
                     * One qualifier entry: qualifier and value Strings, with name and image as
                     * Object. Duplicate qualifiers within the list are not detected.
                     */
                    public static class VariantOptionQualifiersBeanX {

                        private Object image;
                        private Object name;
                        private String qualifier;
                        private String value;

                        public Object getImage() {
                            return image;
                        }

                        public Object getName() {
                            return name;
                        }

                        public String getQualifier() {
                            return qualifier;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setImage(Object image) {
                            this.image = image;
                        }

                        public void setName(Object name) {
                            this.name = name;
                        }

                        public void setQualifier(String qualifier) {
                            this.qualifier = qualifier;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Seven String fields, each null when unset. colorHexCode is stored as given,
                     * with no format check.
                     */
                    public static class IgcVariantOptionQualifiersBeanX {

                        private String bigSwatch;
                        private String colorCode;
                        private String colorDescription;
                        private String colorGroup;
                        private String colorHexCode;
                        private String smallSwatch;
                        private String variantSize;

                        public String getBigSwatch() {
                            return bigSwatch;
                        }

                        public String getColorCode() {
                            return colorCode;
                        }

                        public String getColorDescription() {
                            return colorDescription;
                        }

                        public String getColorGroup() {
                            return colorGroup;
                        }

                        public String getColorHexCode() {
                            return colorHexCode;
                        }

                        public String getSmallSwatch() {
                            return smallSwatch;
                        }

                        public String getVariantSize() {
                            return variantSize;
                        }

                        public void setBigSwatch(String bigSwatch) {
                            this.bigSwatch = bigSwatch;
                        }

                        public void setColorCode(String colorCode) {
                            this.colorCode = colorCode;
                        }

                        public void setColorDescription(String colorDescription) {
                            this.colorDescription = colorDescription;
                        }

                        public void setColorGroup(String colorGroup) {
                            this.colorGroup = colorGroup;
                        }

                        public void setColorHexCode(String colorHexCode) {
                            this.colorHexCode = colorHexCode;
                        }

                        public void setSmallSwatch(String smallSwatch) {
                            this.smallSwatch = smallSwatch;
                        }

                        public void setVariantSize(String variantSize) {
                            this.variantSize = variantSize;
                        }
                    }
                }

                /**
                 * The chosen variant of a BaseOptionsBean. It mirrors OptionsBean but uses other
                 * nested types (StockBeanX, StockLevelStatusBeanXX, PriceDataBean and the rest),
                 * so an OptionsBean instance cannot be stored here directly.
                 */
                public static class SelectedBean {

                    private Object bigSwatch;
                    private String code;
                    private Object colorCode;
                    private Object colorDescription;
                    private Object colorGroup;
                    private Object colorHexCode;
                    private Object igcContentSize;
                    private String igcContentSizeUnit;
                    private Object igcContentUnit;
                    private IgcMarkDownMemPriceBean igcMarkDownMemPrice;
                    private IgcMarkDownPriceBean igcMarkDownPrice;
                    /**
                     * A single holder of fixed String fields, while variantOptionQualifiers is a
                     * list of qualifier holders; both can be set independently.
                     */
                    private IgcVariantOptionQualifiersBean igcVariantOptionQualifiers;
                    private PriceDataBean priceData;
                    private Object smallSwatch;
                    /**
                     * StockBeanX holds its own level and a StockLevelStatusBeanXXX status, beside
                     * stockLevel and stockLevelStatus on the selection itself.
                     */
                    private StockBeanX stock;
                    private int stockLevel;
                    private StockLevelStatusBeanXX stockLevelStatus;
                    private String url;
                    private List<VariantOptionQualifiersBean> variantOptionQualifiers;
                    private String variantType;

                    public Object getBigSwatch() {
                        return bigSwatch;
                    }

                    public String getCode() {
                        return code;
                    }

                    public Object getColorCode() {
                        return colorCode;
                    }

                    public Object getColorDescription() {
                        return colorDescription;
                    }

                    public Object getColorGroup() {
                        return colorGroup;
                    }

                    public Object getColorHexCode() {
                        return colorHexCode;
                    }

                    public Object getIgcContentSize() {
                        return igcContentSize;
                    }

                    public String getIgcContentSizeUnit() {
                        return igcContentSizeUnit;
                    }

                    public Object getIgcContentUnit() {
                        return igcContentUnit;
                    }

                    public IgcMarkDownMemPriceBean getIgcMarkDownMemPrice() {
                        return igcMarkDownMemPrice;
                    }

                    public IgcMarkDownPriceBean getIgcMarkDownPrice() {
                        return igcMarkDownPrice;
                    }

                    public IgcVariantOptionQualifiersBean getIgcVariantOptionQualifiers() {
                        return igcVariantOptionQualifiers;
                    }

                    /**
                     * Null until set; copying an option's price into it needs a new PriceDataBean.
                     */
                    public PriceDataBean getPriceData() {
                        return priceData;
                    }

                    public Object getSmallSwatch() {
                        return smallSwatch;
                    }

                    public StockBeanX getStock() {
                        return stock;
                    }

                    public int getStockLevel() {
                        return stockLevel;
                    }

                    public StockLevelStatusBeanXX getStockLevelStatus() {
                        return stockLevelStatus;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public List<VariantOptionQualifiersBean> getVariantOptionQualifiers() {
                        return variantOptionQualifiers;
                    }

                    public String getVariantType() {
                        return variantType;
                    }

                    public void setBigSwatch(Object bigSwatch) {
                        this.bigSwatch = bigSwatch;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setColorCode(Object colorCode) {
                        this.colorCode = colorCode;
                    }

                    public void setColorDescription(Object colorDescription) {
                        this.colorDescription = colorDescription;
                    }

                    public void setColorGroup(Object colorGroup) {
                        this.colorGroup = colorGroup;
                    }

                    public void setColorHexCode(Object colorHexCode) {
                        this.colorHexCode = colorHexCode;
                    }

                    public void setIgcContentSize(Object igcContentSize) {
                        this.igcContentSize = igcContentSize;
                    }

                    public void setIgcContentSizeUnit(String igcContentSizeUnit) {
                        this.igcContentSizeUnit = igcContentSizeUnit;
                    }

                    public void setIgcContentUnit(Object igcContentUnit) {
                        this.igcContentUnit = igcContentUnit;
                    }

                    public void setIgcMarkDownMemPrice(IgcMarkDownMemPriceBean igcMarkDownMemPrice) {
                        this.igcMarkDownMemPrice = igcMarkDownMemPrice;
                    }

                    public void setIgcMarkDownPrice(IgcMarkDownPriceBean igcMarkDownPrice) {
                        this.igcMarkDownPrice = igcMarkDownPrice;
                    }

                    public void setIgcVariantOptionQualifiers(IgcVariantOptionQualifiersBean igcVariantOptionQualifiers) {
                        this.igcVariantOptionQualifiers = igcVariantOptionQualifiers;
                    }

                    public void setPriceData(PriceDataBean priceData) {
                        this.priceData = priceData;
                    }

                    public void setSmallSwatch(Object smallSwatch) {
                        this.smallSwatch = smallSwatch;
                    }

                    public void setStock(StockBeanX stock) {
                        this.stock = stock;
                    }

                    public void setStockLevel(int stockLevel) {
                        this.stockLevel = stockLevel;
                    }

                    public void setStockLevelStatus(StockLevelStatusBeanXX stockLevelStatus) {
                        this.stockLevelStatus = stockLevelStatus;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public void setVariantOptionQualifiers(List<VariantOptionQualifiersBean> variantOptionQualifiers) {
                        this.variantOptionQualifiers = variantOptionQualifiers;
                    }

                    public void setVariantType(String variantType) {
                        this.variantType = variantType;
                    }

                    /**
                     * Object-only price holder used by SelectedBean. Its members are identical to
                     * IgcMarkDownMemPriceBeanX on OptionsBean, but it is not the same class.
                     */
                    public static class IgcMarkDownMemPriceBean {

                        private Object currencyIso;
                        private Object formattedValue;
                        private Object priceType;
                        private Object value;

                        public Object getCurrencyIso() {
                            return currencyIso;
                        }

                        public Object getFormattedValue() {
                            return formattedValue;
                        }

                        public Object getPriceType() {
                            return priceType;
                        }

                        public Object getValue() {
                            return value;
                        }

                        public void setCurrencyIso(Object currencyIso) {
                            this.currencyIso = currencyIso;
                        }

                        public void setFormattedValue(Object formattedValue) {
                            this.formattedValue = formattedValue;
                        }

                        public void setPriceType(Object priceType) {
                            this.priceType = priceType;
                        }

                        public void setValue(Object value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Selection-side stock record with the same fields as StockBeanXX; its status
                     * type is StockLevelStatusBeanXXX.
                     */
                    public static class StockBeanX {

                        private int stockLevel;
                        private StockLevelStatusBeanXXX stockLevelStatus;
                        private Object stockThreshold;

                        public int getStockLevel() {
                            return stockLevel;
                        }

                        public StockLevelStatusBeanXXX getStockLevelStatus() {
                            return stockLevelStatus;
                        }

                        public Object getStockThreshold() {
                            return stockThreshold;
                        }

                        public void setStockLevel(int stockLevel) {
                            this.stockLevel = stockLevel;
                        }

                        public void setStockLevelStatus(StockLevelStatusBeanXXX stockLevelStatus) {
                            this.stockLevelStatus = stockLevelStatus;
                        }

                        public void setStockThreshold(Object stockThreshold) {
                            this.stockThreshold = stockThreshold;
                        }

                        /**
                         * Two Strings, null when unset.
                         */
                        public static class StockLevelStatusBeanXXX {

                            private String code;
                            private String type;

                            public String getCode() {
                                return code;
                            }

                            public String getType() {
                                return type;
                            }

                            public void setCode(String code) {
                                this.code = code;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }
                    }

                    /**
                     * Object-only markdown holder for the selection; distinct from
                     * IgcMarkDownPriceBeanX.
                     */
                    public static class IgcMarkDownPriceBean {

                        private Object currencyIso;
                        private Object formattedValue;
                        private Object priceType;
                        private Object value;

                        public Object getCurrencyIso() {
                            return currencyIso;
                        }

                        public Object getFormattedValue() {
                            return formattedValue;
                        }

                        public Object getPriceType() {
                            return priceType;
                        }

                        public Object getValue() {
                            return value;
                        }

                        public void setCurrencyIso(Object currencyIso) {
                            this.currencyIso = currencyIso;
                        }

                        public void setFormattedValue(Object formattedValue) {
                            this.formattedValue = formattedValue;
                        }

                        public void setPriceType(Object priceType) {
                            this.priceType = priceType;
                        }

                        public void setValue(Object value) {
                            this.value = value;
                        }
                    }

                    /**
                     * The selection's typed price. Copying an option's PriceDataBeanX into it
                     * means reading and setting each of the six fields.
                     */
                    public static class PriceDataBean {

                        private String currencyIso;
                        private String formattedValue;
                        private Object maxQuantity;
                        private Object minQuantity;
                        private String priceType;
                        private int value;

                        public String getCurrencyIso() {
                            return currencyIso;
                        }

                        public String getFormattedValue() {
                            return formattedValue;
                        }

                        public Object getMaxQuantity() {
                            return maxQuantity;
                        }

                        public Object getMinQuantity() {
                            return minQuantity;
                        }

                        public String getPriceType() {
                            return priceType;
                        }

                        public int getValue() {
                            return value;
                        }

                        public void setCurrencyIso(String currencyIso) {
                            this.currencyIso = currencyIso;
                        }

                        public void setFormattedValue(String formattedValue) {
                            this.formattedValue = formattedValue;
                        }

                        public void setMaxQuantity(Object maxQuantity) {
                            this.maxQuantity = maxQuantity;
                        }

                        public void setMinQuantity(Object minQuantity) {
                            this.minQuantity = minQuantity;
                        }

                        public void setPriceType(String priceType) {
                            this.priceType = priceType;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Status directly on the selection, separate from the one inside StockBeanX.
                     */
                    public static class StockLevelStatusBeanXX {

                        private String code;
                        private String type;

                        public String getCode() {
                            return code;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }

                    /**
                     * Qualifier entry for the selection, same shape as
                     * VariantOptionQualifiersBeanX but a separate class.
                     */
                    public static class VariantOptionQualifiersBean {

                        private Object image;
                        private Object name;
                        private String qualifier;
                        private String value;

                        public Object getImage() {
                            return image;
                        }

                        public Object getName() {
                            return name;
                        }

                        public String getQualifier() {
                            return qualifier;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setImage(Object image) {
                            this.image = image;
                        }

                        public void setName(Object name) {
                            this.name = name;
                        }

                        public void setQualifier(String qualifier) {
                            this.qualifier = qualifier;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Selection-side counterpart of IgcVariantOptionQualifiersBeanX; seven
                     * independent Strings.
                     */
                    public static class IgcVariantOptionQualifiersBean {

                        private String bigSwatch;
                        private String colorCode;
                        private String colorDescription;
                        private String colorGroup;
                        private String colorHexCode;
                        private String smallSwatch;
                        private String variantSize;

                        public String getBigSwatch() {
                            return bigSwatch;
                        }

                        public String getColorCode() {
                            return colorCode;
                        }

                        public String getColorDescription() {
                            return colorDescription;
                        }

                        public String getColorGroup() {
                            return colorGroup;
                        }

                        public String getColorHexCode() {
                            return colorHexCode;
                        }

                        public String getSmallSwatch() {
                            return smallSwatch;
                        }

                        public String getVariantSize() {
                            return variantSize;
                        }

                        public void setBigSwatch(String bigSwatch) {
                            this.bigSwatch = bigSwatch;
                        }

                        public void setColorCode(String colorCode) {
                            this.colorCode = colorCode;
                        }

                        public void setColorDescription(String colorDescription) {
                            this.colorDescription = colorDescription;
                        }

                        public void setColorGroup(String colorGroup) {
                            this.colorGroup = colorGroup;
                        }

                        public void setColorHexCode(String colorHexCode) {
                            this.colorHexCode = colorHexCode;
                        }

                        public void setSmallSwatch(String smallSwatch) {
                            this.smallSwatch = smallSwatch;
                        }

                        public void setVariantSize(String variantSize) {
                            this.variantSize = variantSize;
                        }
                    }
                }
            }
        }

        /**
         * Entry-level total holder, separate from the order's TotalPriceBean. Summing entry totals
         * into the order total would mean adding getValue results as ints, with int overflow
         * possible; the class itself never does this.
         */
        public static class TotalPriceBeanX {

            private String currencyIso;
            private String formattedValue;
            private Object maxQuantity;
            private Object minQuantity;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
            }

            public Object getMaxQuantity() {
                return maxQuantity;
            }

            public Object getMinQuantity() {
                return minQuantity;
            }

            public String getPriceType() {
                return priceType;
            }

            public int getValue() {
                return value;
            }

            public void setCurrencyIso(String currencyIso) {
                this.currencyIso = currencyIso;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            public void setMaxQuantity(Object maxQuantity) {
                this.maxQuantity = maxQuantity;
            }

            public void setMinQuantity(Object minQuantity) {
                this.minQuantity = minQuantity;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }

    /**
     * An int clpeId, description and uid Strings, and an Object media. clpeId defaults to 0 and
     * uid to null, so an unfilled holder shows only as null strings.
     */
    public static class IgcTenderDataBean {

        private int clpeId;
        private String description;
        private Object media;
        private String uid;

        public int getClpeId() {
            return clpeId;
        }

        public String getDescription() {
            return description;
        }

        public Object getMedia() {
            return media;
        }

        public String getUid() {
            return uid;
        }

        public void setClpeId(int clpeId) {
            this.clpeId = clpeId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMedia(Object media) {
            this.media = media;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Invoice details referenced by the invoice field. Almost every member is Object; carrierType,
     * invoiceNumber, invoiceNumberForDisplay and memberId are the only Strings.
     */
    public static class InvoiceBean {

        private Object address;
        private Object businessNumber;
        /**
         * carrierType is a String while carrierTypeName here is an Object; InvoiceDataBean types
         * both as String.
         */
        private String carrierType;
        private Object carrierTypeName;
        private Object charityCarrierType;
        private Object charityCode;
        private Object charityMoreFlag;
        /**
         * citizenDCBarCode and confirmCitizenDCBarCode are stored independently, as are
         * phoneBarCode and confirmPhoneBarCode; the class compares neither pair.
         */
        private Object citizenDCBarCode;
        private Object confirmCitizenDCBarCode;
        private Object confirmPhoneBarCode;
        /**
         * Object, so a stored link must be converted to text by the caller before use; null when
         * unset.
         */
        private Object creditNoteDownloadUrl;
        private Object creditNoteNumber;
        private Object creditNoteNumberForDisplay;
        private Object district;
        private Object districtCode;
        private Object invoiceDownloadUrl;
        /**
         * invoiceNumber and invoiceNumberForDisplay are separate Strings; the display form is not
         * derived from the number.
         */
        private String invoiceNumber;
        private String invoiceNumberForDisplay;
        private String memberId;
        private Object otherCharityCodeText;
        private Object phoneBarCode;
        private Object randomCode;
        private Object receiverName;
        private Object region;
        private Object regionCode;
        /**
         * Object rather than boolean, so null is possible and distinct from a stored false.
         */
        private Object sameWithAddressFlag;

        public Object getAddress() {
            return address;
        }

        public Object getBusinessNumber() {
            return businessNumber;
        }

        public String getCarrierType() {
            return carrierType;
        }

        /**
         * Returns Object, unlike InvoiceDataBean.getCarrierTypeName, which returns String.
         */
        public Object getCarrierTypeName() {
            return carrierTypeName;
        }

        public Object getCharityCarrierType() {
            return charityCarrierType;
        }

        public Object getCharityCode() {
            return charityCode;
        }

        public Object getCharityMoreFlag() {
            return charityMoreFlag;
        }

        public Object getCitizenDCBarCode() {
            return citizenDCBarCode;
        }

        public Object getConfirmCitizenDCBarCode() {
            return confirmCitizenDCBarCode;
        }

        public Object getConfirmPhoneBarCode() {
            return confirmPhoneBarCode;
        }

        public Object getCreditNoteDownloadUrl() {
            return creditNoteDownloadUrl;
        }

        public Object getCreditNoteNumber() {
            return creditNoteNumber;
        }

        public Object getCreditNoteNumberForDisplay() {
            return creditNoteNumberForDisplay;
        }

        public Object getDistrict() {
            return district;
        }

        public Object getDistrictCode() {
            return districtCode;
        }

        public Object getInvoiceDownloadUrl() {
            return invoiceDownloadUrl;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getInvoiceNumberForDisplay() {
            return invoiceNumberForDisplay;
        }

        public String getMemberId() {
            return memberId;
        }

        public Object getOtherCharityCodeText() {
            return otherCharityCodeText;
        }

        public Object getPhoneBarCode() {
            return phoneBarCode;
        }

        public Object getRandomCode() {
            return randomCode;
        }

        public Object getReceiverName() {
            return receiverName;
        }

        public Object getRegion() {
            return region;
        }

        public Object getRegionCode() {
            return regionCode;
        }

        public Object getSameWithAddressFlag() {
            return sameWithAddressFlag;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setBusinessNumber(Object businessNumber) {
            this.businessNumber = businessNumber;
        }

        public void setCarrierType(String carrierType) {
            this.carrierType = carrierType;
        }

        public void setCarrierTypeName(Object carrierTypeName) {
            this.carrierTypeName = carrierTypeName;
        }

        public void setCharityCarrierType(Object charityCarrierType) {
            this.charityCarrierType = charityCarrierType;
        }

        public void setCharityCode(Object charityCode) {
            this.charityCode = charityCode;
        }

        public void setCharityMoreFlag(Object charityMoreFlag) {
            this.charityMoreFlag = charityMoreFlag;
        }

        public void setCitizenDCBarCode(Object citizenDCBarCode) {
            this.citizenDCBarCode = citizenDCBarCode;
        }

        public void setConfirmCitizenDCBarCode(Object confirmCitizenDCBarCode) {
            this.confirmCitizenDCBarCode = confirmCitizenDCBarCode;
        }

        public void setConfirmPhoneBarCode(Object confirmPhoneBarCode) {
            this.confirmPhoneBarCode = confirmPhoneBarCode;
        }

        public void setCreditNoteDownloadUrl(Object creditNoteDownloadUrl) {
            this.creditNoteDownloadUrl = creditNoteDownloadUrl;
        }

        public void setCreditNoteNumber(Object creditNoteNumber) {
            this.creditNoteNumber = creditNoteNumber;
        }

        public void setCreditNoteNumberForDisplay(Object creditNoteNumberForDisplay) {
            this.creditNoteNumberForDisplay = creditNoteNumberForDisplay;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setDistrictCode(Object districtCode) {
            this.districtCode = districtCode;
        }

        public void setInvoiceDownloadUrl(Object invoiceDownloadUrl) {
            this.invoiceDownloadUrl = invoiceDownloadUrl;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setInvoiceNumberForDisplay(String invoiceNumberForDisplay) {
            this.invoiceNumberForDisplay = invoiceNumberForDisplay;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setOtherCharityCodeText(Object otherCharityCodeText) {
            this.otherCharityCodeText = otherCharityCodeText;
        }

        public void setPhoneBarCode(Object phoneBarCode) {
            this.phoneBarCode = phoneBarCode;
        }

        public void setRandomCode(Object randomCode) {
            this.randomCode = randomCode;
        }

        public void setReceiverName(Object receiverName) {
            this.receiverName = receiverName;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public void setRegionCode(Object regionCode) {
            this.regionCode = regionCode;
        }

        public void setSameWithAddressFlag(Object sameWithAddressFlag) {
            this.sameWithAddressFlag = sameWithAddressFlag;
        }
    }

    /**
     * Second invoice holder, referenced by invoiceData. Its member names match InvoiceBean's, but
     * carrierTypeName is a String and the two classes are unrelated, so values must be copied
     * field by field to move between them.
     */
    public static class InvoiceDataBean {

        private Object address;
        private Object businessNumber;
        private String carrierType;
        /**
         * String here, Object in InvoiceBean. Copying from an InvoiceBean needs a cast or
         * String.valueOf, and String.valueOf turns null into the text "null".
         */
        private String carrierTypeName;
        private Object charityCarrierType;
        private Object charityCode;
        private Object charityMoreFlag;
        private Object citizenDCBarCode;
        private Object confirmCitizenDCBarCode;
        private Object confirmPhoneBarCode;
        private Object creditNoteDownloadUrl;
        private Object creditNoteNumber;
        private Object creditNoteNumberForDisplay;
        private Object district;
        private Object districtCode;
        private Object invoiceDownloadUrl;
        private String invoiceNumber;
        private String invoiceNumberForDisplay;
        private String memberId;
        private Object otherCharityCodeText;
        private Object phoneBarCode;
        private Object randomCode;
        private Object receiverName;
        private Object region;
        private Object regionCode;
        private Object sameWithAddressFlag;

        public Object getAddress() {
            return address;
        }

        public Object getBusinessNumber() {
            return businessNumber;
        }

        public String getCarrierType() {
            return carrierType;
        }

        /**
         * Returns String, so no cast is needed.
         */
        public String getCarrierTypeName() {
            return carrierTypeName;
        }

        public Object getCharityCarrierType() {
            return charityCarrierType;
        }

        public Object getCharityCode() {
            return charityCode;
        }

        public Object getCharityMoreFlag() {
            return charityMoreFlag;
        }

        public Object getCitizenDCBarCode() {
            return citizenDCBarCode;
        }

        public Object getConfirmCitizenDCBarCode() {
            return confirmCitizenDCBarCode;
        }

        public Object getConfirmPhoneBarCode() {
            return confirmPhoneBarCode;
        }

        public Object getCreditNoteDownloadUrl() {
            return creditNoteDownloadUrl;
        }

        public Object getCreditNoteNumber() {
            return creditNoteNumber;
        }

        public Object getCreditNoteNumberForDisplay() {
            return creditNoteNumberForDisplay;
        }

        public Object getDistrict() {
            return district;
        }

        public Object getDistrictCode() {
            return districtCode;
        }

        public Object getInvoiceDownloadUrl() {
            return invoiceDownloadUrl;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getInvoiceNumberForDisplay() {
            return invoiceNumberForDisplay;
        }

        public String getMemberId() {
            return memberId;
        }

        public Object getOtherCharityCodeText() {
            return otherCharityCodeText;
        }

        public Object getPhoneBarCode() {
            return phoneBarCode;
        }

        public Object getRandomCode() {
            return randomCode;
        }

        public Object getReceiverName() {
            return receiverName;
        }

        public Object getRegion() {
            return region;
        }

        public Object getRegionCode() {
            return regionCode;
        }

        public Object getSameWithAddressFlag() {
            return sameWithAddressFlag;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setBusinessNumber(Object businessNumber) {
            this.businessNumber = businessNumber;
        }

        public void setCarrierType(String carrierType) {
            this.carrierType = carrierType;
        }

        /**
         * Accepts only a String.
         */
        public void setCarrierTypeName(String carrierTypeName) {
            this.carrierTypeName = carrierTypeName;
        }

        public void setCharityCarrierType(Object charityCarrierType) {
            this.charityCarrierType = charityCarrierType;
        }

        public void setCharityCode(Object charityCode) {
            this.charityCode = charityCode;
        }

        public void setCharityMoreFlag(Object charityMoreFlag) {
            this.charityMoreFlag = charityMoreFlag;
        }

        public void setCitizenDCBarCode(Object citizenDCBarCode) {
            this.citizenDCBarCode = citizenDCBarCode;
        }

        public void setConfirmCitizenDCBarCode(Object confirmCitizenDCBarCode) {
            this.confirmCitizenDCBarCode = confirmCitizenDCBarCode;
        }

        public void setConfirmPhoneBarCode(Object confirmPhoneBarCode) {
            this.confirmPhoneBarCode = confirmPhoneBarCode;
        }

        public void setCreditNoteDownloadUrl(Object creditNoteDownloadUrl) {
            this.creditNoteDownloadUrl = creditNoteDownloadUrl;
        }

        public void setCreditNoteNumber(Object creditNoteNumber) {
            this.creditNoteNumber = creditNoteNumber;
        }

        public void setCreditNoteNumberForDisplay(Object creditNoteNumberForDisplay) {
            this.creditNoteNumberForDisplay = creditNoteNumberForDisplay;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public void setDistrictCode(Object districtCode) {
            this.districtCode = districtCode;
        }

        public void setInvoiceDownloadUrl(Object invoiceDownloadUrl) {
            this.invoiceDownloadUrl = invoiceDownloadUrl;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setInvoiceNumberForDisplay(String invoiceNumberForDisplay) {
            this.invoiceNumberForDisplay = invoiceNumberForDisplay;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setOtherCharityCodeText(Object otherCharityCodeText) {
            this.otherCharityCodeText = otherCharityCodeText;
        }

        public void setPhoneBarCode(Object phoneBarCode) {
            this.phoneBarCode = phoneBarCode;
        }

        public void setRandomCode(Object randomCode) {
            this.randomCode = randomCode;
        }

        public void setReceiverName(Object receiverName) {
            this.receiverName = receiverName;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public void setRegionCode(Object regionCode) {
            this.regionCode = regionCode;
        }

        public void setSameWithAddressFlag(Object sameWithAddressFlag) {
            this.sameWithAddressFlag = sameWithAddressFlag;
        }
    }

    /**
     * Held by orderDiscounts. The product and total discount holders use other classes with the
     * same members, and this class never adds the order and product discounts to produce the
     * total.
     */
    public static class OrderDiscountsBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        /**
         * int value. Its sign is not fixed by the class, so a discount may be stored as positive
         * or negative and callers must agree on which.
         */
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Three Strings: code, description and name. No check that code belongs to a known set.
     */
    public static class PaymentModeBean {

        private String code;
        private String description;
        private String name;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Held by productDiscounts; same six-field layout as OrderDiscountsBean but a separate type.
     */
    public static class ProductDiscountsBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Code and type Strings; the order's statusDisplay is stored apart from it.
     */
    public static class StatusBean {

        private String code;
        private String type;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Held by subTotal. It is not recomputed from the entries' totals when entries change.
     */
    public static class SubTotalBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Held by totalDiscounts, stored independently of orderDiscounts and productDiscounts.
     */
    public static class TotalDiscountsBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Held by totalPrice. Distinct from the entry-level TotalPriceBeanX and from summaryTotal,
     * which is an Object.
     */
    public static class TotalPriceBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Held by totalPriceWithoutShippingFee. The class never subtracts deliveryCost from totalPrice
     * to produce it, so the three values can disagree.
     */
    public static class TotalPriceWithoutShippingFeeBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * The only amount holder in this file with a double value; all others use int. Moving a tax
     * value into an int holder needs an explicit cast, which truncates toward zero: (int) 12.99 is
     * 12 and (int) -12.99 is -12. Math.round gives the nearest whole value instead.
     */
    public static class TotalTaxBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        /**
         * double, 0.0 when unset.
         */
        private double value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        /**
         * Returns double, so assigning it to an int variable does not compile without a cast.
         */
        public double getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        /**
         * Takes a double, so an int argument widens automatically; NaN is accepted.
         */
        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * Held by totalVoucher. voucherOverflowValue is a separate holder, and neither is derived from
     * couponCodes.
     */
    public static class TotalVoucherBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Held by voucherOverflowValue, the last of the order-level amount holders; like the others it
     * stores formattedValue and value independently.
     */
    public static class VoucherOverflowValueBean {

        private String currencyIso;
        private String formattedValue;
        private Object maxQuantity;
        private Object minQuantity;
        private String priceType;
        /**
         * int value, 0 when unset, so a zero cannot be told apart from absence.
         */
        private int value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public Object getMaxQuantity() {
            return maxQuantity;
        }

        public Object getMinQuantity() {
            return minQuantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public int getValue() {
            return value;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setMaxQuantity(Object maxQuantity) {
            this.maxQuantity = maxQuantity;
        }

        public void setMinQuantity(Object minQuantity) {
            this.minQuantity = minQuantity;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        /**
         * Stores the int as given; the order's totals are not adjusted.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }
}
