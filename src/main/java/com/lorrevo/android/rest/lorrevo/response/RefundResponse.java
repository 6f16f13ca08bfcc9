/*
 * Describes a refund reply as a tree of plain mutable holder classes. The root, which extends
 * ErrorCode, holds seven parts: a return form, two code/name lists, a debit note, the order being
 * returned, a return record and a partial-return flag. Each part nests further static holder
 * classes, down to product variants, images and reviews. No method computes or checks anything:
 * each getter returns its field as stored, and each setter overwrites that field with its
 * argument, so totals, display text and flags agree only if whoever fills the tree sets them that
 * way. Reference fields start null, numbers start at zero and flags start false until a setter
 * runs, and lists are kept by reference rather than copied.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.List;

/**
 * Root of the reply tree. Because it extends ErrorCode, an instance can be passed wherever an
 * ErrorCode is expected, and whatever that superclass declares travels along with the seven fields
 * below. No constructor is declared, so Java supplies a public no-argument one, and a new instance
 * has all seven fields at their defaults.
 */
public class RefundResponse extends ErrorCode {

    /**
     * Form data for the refund. It stays null until setAddressForm runs, so a chain such as
     * getAddressForm().getBankCode() on a fresh response throws a NullPointerException.
     */
    private AddressFormBean addressForm;
    /**
     * Code/name pairs for banks. An unset field is null, not an empty list, so a for-each over
     * getBanks() needs a null guard first.
     */
    private List<BanksBean> banks;
    /**
     * Has its own element type, apart from banks. Nothing here ties a branch entry to a bank
     * entry, so pairing them by code, if needed, is left to the caller.
     */
    private List<BranchBanksBean> branchBanks;
    private DebitBean debit;
    /**
     * Because the field itself starts with "is", the generated accessors are
     * isIsPartialReturnAllowed and setIsPartialReturnAllowed. Renaming only the field or only the
     * accessors breaks callers that use these exact names. The field starts false.
     */
    private boolean isPartialReturnAllowed;
    private OrderBean order;
    /**
     * Return record with its own bank, buyer and order fields. These are separate copies from the
     * matching fields in addressForm, and setting one does not update the other.
     */
    private ReturnBeanBean returnBean;

    public AddressFormBean getAddressForm() {
        return addressForm;
    }

    /**
     * Returns the stored list object itself. Adding to or removing from the result changes this
     * response, so a caller that needs an independent list has to copy it.
     */
    public List<BanksBean> getBanks() {
        return banks;
    }

    public List<BranchBanksBean> getBranchBanks() {
        return branchBanks;
    }

    public DebitBean getDebit() {
        return debit;
    }

    public OrderBean getOrder() {
        return order;
    }

    public ReturnBeanBean getReturnBean() {
        return returnBean;
    }

    /**
     * Reads the partial-return flag. It reports false on any response whose setter was never
     * called.
     */
    public boolean isIsPartialReturnAllowed() {
        return isPartialReturnAllowed;
    }

    public void setAddressForm(AddressFormBean addressForm) {
        this.addressForm = addressForm;
    }

    /**
     * Keeps the caller's list object as passed. Later edits the caller makes to that list show up
     * here, and passing null returns the field to its unset state.
     */
    public void setBanks(List<BanksBean> banks) {
        this.banks = banks;
    }

    /**
     * Stores the reference as given, with no check that its codes relate to anything in banks.
     */
    public void setBranchBanks(List<BranchBanksBean> branchBanks) {
        this.branchBanks = branchBanks;
    }

    public void setDebit(DebitBean debit) {
        this.debit = debit;
    }

    public void setIsPartialReturnAllowed(boolean isPartialReturnAllowed) {
        this.isPartialReturnAllowed = isPartialReturnAllowed;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setReturnBean(ReturnBeanBean returnBean) {
        this.returnBean = returnBean;
    }

    /**
     * Refund form contents: bank account holder and number, bank and branch codes with their
     * names, buyer, order code, reasons, a credit-note flag and two lists. Every value is
     * independent; for example, setting bankCode neither looks up nor changes bankName, so the two
     * match only if both are set.
     */
    public static class AddressFormBean {

        private String bankAccountName;
        private String bankAccountNo;
        /**
         * Kept as a String rather than a number, so leading zeros survive; a code of "007" stays
         * three characters. Comparing it with BanksBean.getCode() is a string comparison the
         * caller does.
         */
        private String bankCode;
        private String bankName;
        private String branchBankCode;
        private String branchBankName;
        private String buyerName;
        /**
         * One of four separate orderCode-style strings in this tree, alongside DebitBean,
         * OrderBean.code and ReturnBeanBean. Nothing keeps them equal.
         */
        private String orderCode;
        /**
         * A single String, unlike returnEntries beside it, which is a list. No separator rule
         * applies, so it holds whatever one string it is given.
         */
        private String returnReasons;
        /**
         * Starts false, so a form whose flag was never set reads as not showing a credit note.
         */
        private boolean showCreditNote;
        /**
         * A list of Strings in which null and empty are different states: null means never set,
         * and empty means set to a list with no elements.
         */
        private List<String> returnEntries;
        /**
         * Declared as List<?>, so readers get elements only as Object and cannot add anything but
         * null through this type. Code that needs the prices must cast each element to whatever
         * type actually fills the list.
         */
        private List<?> returnProductPrices;

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchBankCode() {
            return branchBankCode;
        }

        public String getBranchBankName() {
            return branchBankName;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public List<String> getReturnEntries() {
            return returnEntries;
        }

        /**
         * Returns the wildcard list unchanged. Each element comes out as Object and must be cast
         * by the caller.
         */
        public List<?> getReturnProductPrices() {
            return returnProductPrices;
        }

        public String getReturnReasons() {
            return returnReasons;
        }

        public boolean isShowCreditNote() {
            return showCreditNote;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchBankCode(String branchBankCode) {
            this.branchBankCode = branchBankCode;
        }

        public void setBranchBankName(String branchBankName) {
            this.branchBankName = branchBankName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setReturnEntries(List<String> returnEntries) {
            this.returnEntries = returnEntries;
        }

        /**
         * Accepts a list of any element type, since the parameter is List<?>. No element type is
         * checked at this point.
         */
        public void setReturnProductPrices(List<?> returnProductPrices) {
            this.returnProductPrices = returnProductPrices;
        }

        public void setReturnReasons(String returnReasons) {
            this.returnReasons = returnReasons;
        }

        public void setShowCreditNote(boolean showCreditNote) {
            this.showCreditNote = showCreditNote;
        }
    }

    /**
     * One code/name pair from the banks list. BranchBanksBean has the same two String fields but
     * is a separate type, so a BanksBean cannot be put into the branchBanks list or the other way
     * round.
     */
    public static class BanksBean {

        /**
         * Stored as text. No format or length is enforced, so an empty string and null are both
         * accepted and remain distinct.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One code/name pair from the branchBanks list. It has no field naming its parent bank, so
     * nothing in this type ties a branch to an entry in banks.
     */
    public static class BranchBanksBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Debit note for the return: order and request codes, a numbering prefix and suffix, several
     * totals, a contact holder, a return date split into parts, and one line per invoiced product.
     * The int totals are independent fields; nothing here sums debitInvoiceBeanList into total, so
     * they agree only if they were set consistently.
     */
    public static class DebitBean {

        private ContactAddressBean contactAddress;
        /**
         * Paired with deliveryCostRounding on the next line. Each is its own int with no link, so
         * changing one leaves the other at its previous value, or at 0 on a fresh object.
         */
        private int deliveryCostRateRounding;
        private int deliveryCostRounding;
        private String orderCode;
        private OrderReturnDateBean orderReturnDate;
        /**
         * A String separate from the order-level data in OrderBean. Nothing here checks it against
         * any other name.
         */
        private String orderer;
        /**
         * prefixNum and suffixNum are text, so their exact characters are kept. Nothing joins
         * them, so any combined number is assembled by the caller.
         */
        private String prefixNum;
        private String returnRequestCode;
        /**
         * A free-form String with no fixed set of values. ReturnBeanBean has its own
         * iwaReturnType, which is not linked to this one.
         */
        private String returnType;
        private String suffixNum;
        /**
         * A whole-number int, so a fractional amount cannot be held here, and a value above
         * 2147483647 does not fit the setter's int parameter.
         */
        private int total;
        /**
         * totalRate, totalRateRounding and totalRounding sit beside total with no formula linking
         * them. Setting total to 1000 on a fresh object leaves the other three at 0.
         */
        private int totalRate;
        private int totalRateRounding;
        private int totalRounding;
        /**
         * One element per invoice line. The list object is shared with whoever set it, and it
         * stays null until setDebitInvoiceBeanList runs.
         */
        private List<DebitInvoiceBeanListBean> debitInvoiceBeanList;

        public ContactAddressBean getContactAddress() {
            return contactAddress;
        }

        /**
         * Returns the shared invoice-line list. Iterating it without a null check fails on a debit
         * whose list was never set.
         */
        public List<DebitInvoiceBeanListBean> getDebitInvoiceBeanList() {
            return debitInvoiceBeanList;
        }

        public int getDeliveryCostRateRounding() {
            return deliveryCostRateRounding;
        }

        public int getDeliveryCostRounding() {
            return deliveryCostRounding;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public OrderReturnDateBean getOrderReturnDate() {
            return orderReturnDate;
        }

        public String getOrderer() {
            return orderer;
        }

        public String getPrefixNum() {
            return prefixNum;
        }

        public String getReturnRequestCode() {
            return returnRequestCode;
        }

        public String getReturnType() {
            return returnType;
        }

        public String getSuffixNum() {
            return suffixNum;
        }

        /**
         * Returns total exactly as stored. It is not recalculated from the invoice lines at read
         * time.
         */
        public int getTotal() {
            return total;
        }

        public int getTotalRate() {
            return totalRate;
        }

        public int getTotalRateRounding() {
            return totalRateRounding;
        }

        public int getTotalRounding() {
            return totalRounding;
        }

        public void setContactAddress(ContactAddressBean contactAddress) {
            this.contactAddress = contactAddress;
        }

        /**
         * Stores the caller's list reference directly, so later additions by the caller appear in
         * this debit too.
         */
        public void setDebitInvoiceBeanList(List<DebitInvoiceBeanListBean> debitInvoiceBeanList) {
            this.debitInvoiceBeanList = debitInvoiceBeanList;
        }

        public void setDeliveryCostRateRounding(int deliveryCostRateRounding) {
            this.deliveryCostRateRounding = deliveryCostRateRounding;
        }

        public void setDeliveryCostRounding(int deliveryCostRounding) {
            this.deliveryCostRounding = deliveryCostRounding;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderReturnDate(OrderReturnDateBean orderReturnDate) {
            this.orderReturnDate = orderReturnDate;
        }

        public void setOrderer(String orderer) {
            this.orderer = orderer;
        }

        public void setPrefixNum(String prefixNum) {
            this.prefixNum = prefixNum;
        }

        public void setReturnRequestCode(String returnRequestCode) {
            this.returnRequestCode = returnRequestCode;
        }

        public void setReturnType(String returnType) {
            this.returnType = returnType;
        }

        public void setSuffixNum(String suffixNum) {
            this.suffixNum = suffixNum;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalRate(int totalRate) {
            this.totalRate = totalRate;
        }

        public void setTotalRateRounding(int totalRateRounding) {
            this.totalRateRounding = totalRateRounding;
        }

        public void setTotalRounding(int totalRounding) {
            this.totalRounding = totalRounding;
        }

        /**
         * Holds only a credit-note flag and an untyped list, the same two members AddressFormBean
         * carries. The two are unrelated objects, so setting showCreditNote on one has no effect
         * on the other.
         */
        public static class ContactAddressBean {

            private boolean showCreditNote;
            /**
             * A wildcard list, readable only as Object elements. It is separate from
             * AddressFormBean's list of the same name.
             */
            private List<?> returnProductPrices;

            public List<?> getReturnProductPrices() {
                return returnProductPrices;
            }

            public boolean isShowCreditNote() {
                return showCreditNote;
            }

            public void setReturnProductPrices(List<?> returnProductPrices) {
                this.returnProductPrices = returnProductPrices;
            }

            public void setShowCreditNote(boolean showCreditNote) {
                this.showCreditNote = showCreditNote;
            }
        }

        /**
         * Keeps day, month and year as three separate Strings with no parsing or range check. A
         * month of "13" or a day of "32" is stored unchanged, and building a real calendar value
         * from the parts is left to the caller.
         */
        public static class OrderReturnDateBean {

            private String day;
            private String month;
            private String year;

            /**
             * Returns the day text as set. Any zero padding, such as "05" against "5", depends
             * only on what was stored.
             */
            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getYear() {
                return year;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }

        /**
         * One invoice line of the debit: product code and name, quantity, base price and rounded
         * sums, plus its own prefixNum and suffixNum. With quantity 3 and basePrice 200, nothing
         * here produces 600; sumRounding and sumRateRounding hold whatever was set.
         */
        public static class DebitInvoiceBeanListBean {

            /**
             * basePrice and basePriceRounding are independent ints. Setting basePrice to 199 does
             * not change basePriceRounding.
             */
            private int basePrice;
            private int basePriceRounding;
            /**
             * A separate copy from the debit-level prefixNum. The two are not required to match.
             */
            private String prefixNum;
            private String productCode;
            private String productName;
            /**
             * Accepts any int, including 0 and negative values, because no check guards the
             * setter.
             */
            private int quantity;
            private String suffixNum;
            /**
             * Like sumRounding below, this is stored rather than derived, so it can disagree with
             * quantity times basePrice.
             */
            private int sumRateRounding;
            private int sumRounding;

            public int getBasePrice() {
                return basePrice;
            }

            public int getBasePriceRounding() {
                return basePriceRounding;
            }

            public String getPrefixNum() {
                return prefixNum;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getSuffixNum() {
                return suffixNum;
            }

            public int getSumRateRounding() {
                return sumRateRounding;
            }

            public int getSumRounding() {
                return sumRounding;
            }

            public void setBasePrice(int basePrice) {
                this.basePrice = basePrice;
            }

            public void setBasePriceRounding(int basePriceRounding) {
                this.basePriceRounding = basePriceRounding;
            }

            public void setPrefixNum(String prefixNum) {
                this.prefixNum = prefixNum;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Stores the quantity without validation; setQuantity(-1) is accepted.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setSuffixNum(String suffixNum) {
                this.suffixNum = suffixNum;
            }

            public void setSumRateRounding(int sumRateRounding) {
                this.sumRateRounding = sumRateRounding;
            }

            public void setSumRounding(int sumRounding) {
                this.sumRounding = sumRounding;
            }
        }
    }

    /**
     * Snapshot of the order being returned: identity and status, many price holders (each with its
     * own type), delivery and payment details, store data, discount and point counts, flags, and
     * the product lines in entries. Some prices are holder objects and some are bare ints such as
     * sddDeliveryFee and staffDiscount, and none are derived from entries: subTotal,
     * totalDiscounts and totalPrice hold whatever was stored.
     */
    public static class OrderBean {

        /**
         * Each price-like field below has its own nested type, even where the members match, so
         * one cannot be assigned to another. BaseTotalPriceBean and CashOrCreditPaidPriceBean, for
         * example, are not interchangeable without copying fields.
         */
        private BaseTotalPriceBean baseTotalPrice;
        /**
         * canRateProductFlag and canRateProductFlagNeglectTlog are two separate flags that both
         * start false. Reading one tells nothing about the other.
         */
        private boolean canRateProductFlag;
        private boolean canRateProductFlagNeglectTlog;
        /**
         * Starts false. Nothing here changes it when status or paymentStatus changes.
         */
        private boolean cancellable;
        private CashOrCreditPaidPriceBean cashOrCreditPaidPrice;
        /**
         * The order's code. It is one of several order-code strings in this tree, including those
         * in AddressFormBean, DebitBean and ReturnBeanBean, and nothing keeps them equal.
         */
        private String code;
        /**
         * A long, so values beyond the int limit of 2147483647 fit. This code does not state the
         * unit and does no conversion on get or set.
         */
        private long created;
        private DeliveryAddressBean deliveryAddress;
        /**
         * Order-level delivery cost. The delivery mode holds its own cost in a different type, and
         * the two can differ because neither is copied from the other.
         */
        private DeliveryCostBean deliveryCost;
        private DeliveryModeBean deliveryMode;
        private boolean freeShippingFlag;
        private String igcEmail;
        private IgcTenderDataBean igcTenderData;
        /**
         * invoice and invoiceData have identical members but separate types, and each is set on
         * its own. Filling one leaves the other null.
         */
        private InvoiceBean invoice;
        private InvoiceDataBean invoiceData;
        /**
         * Kept as a String, so any leading zeros in the value are preserved.
         */
        private String iwaCashPinCode;
        private IwaRoundedDownValueBean iwaRoundedDownValue;
        private IwaStoreDataBean iwaStoreData;
        /**
         * Starts false, and its setter is the only thing that changes it.
         */
        private boolean net;
        private OrderDiscountsBean orderDiscounts;
        private PaymentModeBean paymentMode;
        /**
         * One of three independent status fields, together with status (a code/type holder) and
         * statusDisplay (plain text). Updating one does not touch the others.
         */
        private String paymentStatus;
        private ProductDiscountsBean productDiscounts;
        /**
         * sddDeliveryFee, staffDiscount and staffDiscountPointsToRedeem are bare ints. Unlike the
         * holder fields, they carry no currency code or display text.
         */
        private int sddDeliveryFee;
        private int staffDiscount;
        private int staffDiscountPointsToRedeem;
        private StatusBean status;
        private String statusDisplay;
        private SubTotalBean subTotal;
        private TotalDiscountsBean totalDiscounts;
        /**
         * totalEarnedPoints and totalRedeemedPoints are stored counts. Neither is derived from the
         * other or from any price.
         */
        private int totalEarnedPoints;
        /**
         * totalItems and totalUnitCount are separate counts, and neither is recomputed from
         * entries. An order whose entries have quantities 2 and 3 reports whatever was set, not 2
         * or 5.
         */
        private int totalItems;
        private TotalPriceBean totalPrice;
        private TotalPriceWithoutShippingFeeBean totalPriceWithoutShippingFee;
        private int totalRedeemedPoints;
        private TotalTaxBean totalTax;
        private int totalUnitCount;
        private TotalVoucherBean totalVoucher;
        private VoucherOverflowValueBean voucherOverflowValue;
        /**
         * The untyped promotion lists here are declared List<?>, so their elements are usable only
         * as Object unless cast.
         */
        private List<?> appliedOrderPromotions;
        private List<?> appliedProductPromotions;
        private List<?> couponCodes;
        /**
         * The only typed list on the order. Each element is an EntriesBean describing one product
         * line.
         */
        private List<EntriesBean> entries;
        private List<?> iwaOrderEntryDataList;
        private List<?> receivedPromotions;

        /**
         * Returns the wildcard list as stored, with no copy and no null substitution.
         */
        public List<?> getAppliedOrderPromotions() {
            return appliedOrderPromotions;
        }

        public List<?> getAppliedProductPromotions() {
            return appliedProductPromotions;
        }

        public BaseTotalPriceBean getBaseTotalPrice() {
            return baseTotalPrice;
        }

        public CashOrCreditPaidPriceBean getCashOrCreditPaidPrice() {
            return cashOrCreditPaidPrice;
        }

        public String getCode() {
            return code;
        }

        public List<?> getCouponCodes() {
            return couponCodes;
        }

        /**
         * Returns the raw long as set, with no unit conversion.
         */
        public long getCreated() {
            return created;
        }

        public DeliveryAddressBean getDeliveryAddress() {
            return deliveryAddress;
        }

        public DeliveryCostBean getDeliveryCost() {
            return deliveryCost;
        }

        public DeliveryModeBean getDeliveryMode() {
            return deliveryMode;
        }

        /**
         * Returns the shared entries list. Removing an element through it removes that line from
         * this order object.
         */
        public List<EntriesBean> getEntries() {
            return entries;
        }

        public String getIgcEmail() {
            return igcEmail;
        }

        public IgcTenderDataBean getIgcTenderData() {
            return igcTenderData;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        public InvoiceDataBean getInvoiceData() {
            return invoiceData;
        }

        public String getIwaCashPinCode() {
            return iwaCashPinCode;
        }

        public List<?> getIwaOrderEntryDataList() {
            return iwaOrderEntryDataList;
        }

        public IwaRoundedDownValueBean getIwaRoundedDownValue() {
            return iwaRoundedDownValue;
        }

        public IwaStoreDataBean getIwaStoreData() {
            return iwaStoreData;
        }

        public OrderDiscountsBean getOrderDiscounts() {
            return orderDiscounts;
        }

        public PaymentModeBean getPaymentMode() {
            return paymentMode;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public ProductDiscountsBean getProductDiscounts() {
            return productDiscounts;
        }

        public List<?> getReceivedPromotions() {
            return receivedPromotions;
        }

        public int getSddDeliveryFee() {
            return sddDeliveryFee;
        }

        public int getStaffDiscount() {
            return staffDiscount;
        }

        public int getStaffDiscountPointsToRedeem() {
            return staffDiscountPointsToRedeem;
        }

        public StatusBean getStatus() {
            return status;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        public SubTotalBean getSubTotal() {
            return subTotal;
        }

        public TotalDiscountsBean getTotalDiscounts() {
            return totalDiscounts;
        }

        public int getTotalEarnedPoints() {
            return totalEarnedPoints;
        }

        public int getTotalItems() {
            return totalItems;
        }

        public TotalPriceBean getTotalPrice() {
            return totalPrice;
        }

        public TotalPriceWithoutShippingFeeBean getTotalPriceWithoutShippingFee() {
            return totalPriceWithoutShippingFee;
        }

        public int getTotalRedeemedPoints() {
            return totalRedeemedPoints;
        }

        public TotalTaxBean getTotalTax() {
            return totalTax;
        }

        public int getTotalUnitCount() {
            return totalUnitCount;
        }

        public TotalVoucherBean getTotalVoucher() {
            return totalVoucher;
        }

        public VoucherOverflowValueBean getVoucherOverflowValue() {
            return voucherOverflowValue;
        }

        public boolean isCanRateProductFlag() {
            return canRateProductFlag;
        }

        public boolean isCanRateProductFlagNeglectTlog() {
            return canRateProductFlagNeglectTlog;
        }

        /**
         * Reports the stored flag only. Nothing here decides cancellability from status.
         */
        public boolean isCancellable() {
            return cancellable;
        }

        public boolean isFreeShippingFlag() {
            return freeShippingFlag;
        }

        public boolean isNet() {
            return net;
        }

        public void setAppliedOrderPromotions(List<?> appliedOrderPromotions) {
            this.appliedOrderPromotions = appliedOrderPromotions;
        }

        public void setAppliedProductPromotions(List<?> appliedProductPromotions) {
            this.appliedProductPromotions = appliedProductPromotions;
        }

        public void setBaseTotalPrice(BaseTotalPriceBean baseTotalPrice) {
            this.baseTotalPrice = baseTotalPrice;
        }

        public void setCanRateProductFlag(boolean canRateProductFlag) {
            this.canRateProductFlag = canRateProductFlag;
        }

        public void setCanRateProductFlagNeglectTlog(boolean canRateProductFlagNeglectTlog) {
            this.canRateProductFlagNeglectTlog = canRateProductFlagNeglectTlog;
        }

        public void setCancellable(boolean cancellable) {
            this.cancellable = cancellable;
        }

        public void setCashOrCreditPaidPrice(CashOrCreditPaidPriceBean cashOrCreditPaidPrice) {
            this.cashOrCreditPaidPrice = cashOrCreditPaidPrice;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCouponCodes(List<?> couponCodes) {
            this.couponCodes = couponCodes;
        }

        public void setCreated(long created) {
            this.created = created;
        }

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
         * Keeps the caller's list reference. Passing an empty list and passing null leave
         * different states: empty versus unset.
         */
        public void setEntries(List<EntriesBean> entries) {
            this.entries = entries;
        }

        public void setFreeShippingFlag(boolean freeShippingFlag) {
            this.freeShippingFlag = freeShippingFlag;
        }

        public void setIgcEmail(String igcEmail) {
            this.igcEmail = igcEmail;
        }

        public void setIgcTenderData(IgcTenderDataBean igcTenderData) {
            this.igcTenderData = igcTenderData;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public void setInvoiceData(InvoiceDataBean invoiceData) {
            this.invoiceData = invoiceData;
        }

        public void setIwaCashPinCode(String iwaCashPinCode) {
            this.iwaCashPinCode = iwaCashPinCode;
        }

        public void setIwaOrderEntryDataList(List<?> iwaOrderEntryDataList) {
            this.iwaOrderEntryDataList = iwaOrderEntryDataList;
        }

        public void setIwaRoundedDownValue(IwaRoundedDownValueBean iwaRoundedDownValue) {
            this.iwaRoundedDownValue = iwaRoundedDownValue;
        }

        public void setIwaStoreData(IwaStoreDataBean iwaStoreData) {
            this.iwaStoreData = iwaStoreData;
        }

        public void setNet(boolean net) {
            this.net = net;
        }

        public void setOrderDiscounts(OrderDiscountsBean orderDiscounts) {
            this.orderDiscounts = orderDiscounts;
        }

        public void setPaymentMode(PaymentModeBean paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setProductDiscounts(ProductDiscountsBean productDiscounts) {
            this.productDiscounts = productDiscounts;
        }

        public void setReceivedPromotions(List<?> receivedPromotions) {
            this.receivedPromotions = receivedPromotions;
        }

        public void setSddDeliveryFee(int sddDeliveryFee) {
            this.sddDeliveryFee = sddDeliveryFee;
        }

        public void setStaffDiscount(int staffDiscount) {
            this.staffDiscount = staffDiscount;
        }

        public void setStaffDiscountPointsToRedeem(int staffDiscountPointsToRedeem) {
            this.staffDiscountPointsToRedeem = staffDiscountPointsToRedeem;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public void setStatusDisplay(String statusDisplay) {
            this.statusDisplay = statusDisplay;
        }

        public void setSubTotal(SubTotalBean subTotal) {
            this.subTotal = subTotal;
        }

        public void setTotalDiscounts(TotalDiscountsBean totalDiscounts) {
            this.totalDiscounts = totalDiscounts;
        }

        public void setTotalEarnedPoints(int totalEarnedPoints) {
            this.totalEarnedPoints = totalEarnedPoints;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public void setTotalPrice(TotalPriceBean totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalPriceWithoutShippingFee(TotalPriceWithoutShippingFeeBean totalPriceWithoutShippingFee) {
            this.totalPriceWithoutShippingFee = totalPriceWithoutShippingFee;
        }

        public void setTotalRedeemedPoints(int totalRedeemedPoints) {
            this.totalRedeemedPoints = totalRedeemedPoints;
        }

        public void setTotalTax(TotalTaxBean totalTax) {
            this.totalTax = totalTax;
        }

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
         * Price holder with a currency code, display text, price type and an int value.
         * formattedValue is not built from value: setting value to 1500 on a fresh object leaves
         * formattedValue null, so display code cannot assume the two match unless both were set.
         */
        public static class BaseTotalPriceBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            /**
             * An int, so only whole amounts fit. TotalTaxBean is the sibling whose value is a
             * double and can hold a fractional part.
             */
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Same four members as BaseTotalPriceBean, but a distinct type. The amount it holds is
         * independent of totalPrice and subTotal.
         */
        public static class CashOrCreditPaidPriceBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            /**
             * A whole-number amount, stored exactly as passed to setValue.
             */
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Delivery address with display lines, contact fields and six boolean roles: billing,
         * contact, default, shipping, special and visible in the address book. The flags are
         * independent, so an address can report billing and shipping both true, or all six false,
         * which is how a new object starts.
         */
        public static class DeliveryAddressBean {

            private boolean billingAddress;
            private boolean contactAddress;
            private CountryBean country;
            private boolean defaultAddress;
            private String email;
            private String firstName;
            /**
             * The address id is a String, so any leading zeros are preserved and it compares as
             * text, not as a number.
             */
            private String id;
            /**
             * Stored apart from mobilePhone. Nothing joins prefix and number, so a full number has
             * to be assembled by the caller.
             */
            private String iwaPhonePrefix;
            /**
             * line1 and streetName are separate texts, and setting one does not fill the other.
             */
            private String line1;
            private String mobilePhone;
            private String postalCode;
            private boolean shippingAddress;
            private boolean specialAddress;
            private String streetName;
            private boolean visibleInAddressBook;
            /**
             * Prepared display lines kept as their own list. It is not rebuilt from line1,
             * streetName or postalCode, so editing those fields leaves these lines unchanged.
             */
            private List<String> fullAddressForDisplay;

            public CountryBean getCountry() {
                return country;
            }

            public String getEmail() {
                return email;
            }

            public String getFirstName() {
                return firstName;
            }

            /**
             * Returns the stored display lines. The list order is exactly as it was set.
             */
            public List<String> getFullAddressForDisplay() {
                return fullAddressForDisplay;
            }

            public String getId() {
                return id;
            }

            public String getIwaPhonePrefix() {
                return iwaPhonePrefix;
            }

            public String getLine1() {
                return line1;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public String getStreetName() {
                return streetName;
            }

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

            public void setBillingAddress(boolean billingAddress) {
                this.billingAddress = billingAddress;
            }

            public void setContactAddress(boolean contactAddress) {
                this.contactAddress = contactAddress;
            }

            public void setCountry(CountryBean country) {
                this.country = country;
            }

            public void setDefaultAddress(boolean defaultAddress) {
                this.defaultAddress = defaultAddress;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setFullAddressForDisplay(List<String> fullAddressForDisplay) {
                this.fullAddressForDisplay = fullAddressForDisplay;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIwaPhonePrefix(String iwaPhonePrefix) {
                this.iwaPhonePrefix = iwaPhonePrefix;
            }

            public void setLine1(String line1) {
                this.line1 = line1;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }

            public void setShippingAddress(boolean shippingAddress) {
                this.shippingAddress = shippingAddress;
            }

            public void setSpecialAddress(boolean specialAddress) {
                this.specialAddress = specialAddress;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            public void setVisibleInAddressBook(boolean visibleInAddressBook) {
                this.visibleInAddressBook = visibleInAddressBook;
            }

            /**
             * Country as an isocode plus a name, both unchecked text. CountryBeanX under the store
             * address has the same members but a different type, so neither can be assigned to the
             * other.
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
         * Same four members as DeliveryModeBean.DeliveryCostBeanX but a different type. The
         * order-level deliveryCost and the one inside deliveryMode are stored separately, so they
         * can hold different values.
         */
        public static class DeliveryCostBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Delivery mode with a code, a name and its own nested cost holder. The nested cost is
         * null until setDeliveryCost is called on this mode.
         */
        public static class DeliveryModeBean {

            private String code;
            private DeliveryCostBeanX deliveryCost;
            private String name;

            public String getCode() {
                return code;
            }

            public DeliveryCostBeanX getDeliveryCost() {
                return deliveryCost;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDeliveryCost(DeliveryCostBeanX deliveryCost) {
                this.deliveryCost = deliveryCost;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The X suffix distinguishes this type from OrderBean.DeliveryCostBean, which has the
             * same members. Code handling both needs separate handling or copying for each type.
             */
            public static class DeliveryCostBeanX {

                private String currencyIso;
                private String formattedValue;
                private String priceType;
                private int value;

                public String getCurrencyIso() {
                    return currencyIso;
                }

                public String getFormattedValue() {
                    return formattedValue;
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

                public void setPriceType(String priceType) {
                    this.priceType = priceType;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }

        /**
         * Holds an int id, a description and a String uid. The two identifiers are separate
         * fields, and nothing maps one to the other.
         */
        public static class IgcTenderDataBean {

            /**
             * An int, so it starts at 0, and an unset id reads the same as an id explicitly set to
             * 0.
             */
            private int clpeId;
            private String description;
            private String uid;

            public int getClpeId() {
                return clpeId;
            }

            public String getDescription() {
                return description;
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

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * Four text fields: carrier type, its display name, member id and receiver name. The
         * carrier name is not derived from the carrier type, so both must be set for them to
         * agree.
         */
        public static class InvoiceBean {

            private String carrierType;
            private String carrierTypeName;
            private String memberId;
            private String receiverName;

            public String getCarrierType() {
                return carrierType;
            }

            public String getCarrierTypeName() {
                return carrierTypeName;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setCarrierType(String carrierType) {
                this.carrierType = carrierType;
            }

            public void setCarrierTypeName(String carrierTypeName) {
                this.carrierTypeName = carrierTypeName;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }
        }

        /**
         * Matches InvoiceBean member for member but is a separate type. The order holds one of
         * each, and they are not synchronized.
         */
        public static class InvoiceDataBean {

            private String carrierType;
            private String carrierTypeName;
            private String memberId;
            private String receiverName;

            public String getCarrierType() {
                return carrierType;
            }

            public String getCarrierTypeName() {
                return carrierTypeName;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setCarrierType(String carrierType) {
                this.carrierType = carrierType;
            }

            public void setCarrierTypeName(String carrierTypeName) {
                this.carrierTypeName = carrierTypeName;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }
        }

        /**
         * Another price holder with an int value. The type does no rounding itself; value is kept
         * exactly as passed to setValue.
         */
        public static class IwaRoundedDownValueBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Store record: address, description, features, name, number, language code, content text,
         * five boolean flags and three untyped lists. The five flags are independent and all start
         * false.
         */
        public static class IwaStoreDataBean {

            private AddressBean address;
            private String description;
            /**
             * The store-type flags in this class are separate booleans with no rule that only one
             * is true. Several can be true at once.
             */
            private boolean familyMartStore;
            /**
             * FeaturesBean declares no members, so getFeatures() can only distinguish null from
             * non-null.
             */
            private FeaturesBean features;
            private boolean hiLifeStore;
            private boolean igcPayCollect;
            private String langCode;
            private String name;
            private boolean okstore;
            private String storeContent;
            /**
             * Kept as text, so a store number such as "0012" keeps its leading zeros and compares
             * as a string.
             */
            private String storeNumber;
            private boolean watsonStore;
            /**
             * igcMasterBrandSet, storeIconUrls and storeImages are wildcard lists. Their elements
             * must be cast before use, and each stays null until set.
             */
            private List<?> igcMasterBrandSet;
            private List<?> storeIconUrls;
            private List<?> storeImages;

            public AddressBean getAddress() {
                return address;
            }

            public String getDescription() {
                return description;
            }

            public FeaturesBean getFeatures() {
                return features;
            }

            public List<?> getIgcMasterBrandSet() {
                return igcMasterBrandSet;
            }

            public String getLangCode() {
                return langCode;
            }

            public String getName() {
                return name;
            }

            public String getStoreContent() {
                return storeContent;
            }

            public List<?> getStoreIconUrls() {
                return storeIconUrls;
            }

            public List<?> getStoreImages() {
                return storeImages;
            }

            public String getStoreNumber() {
                return storeNumber;
            }

            public boolean isFamilyMartStore() {
                return familyMartStore;
            }

            public boolean isHiLifeStore() {
                return hiLifeStore;
            }

            public boolean isIgcPayCollect() {
                return igcPayCollect;
            }

            public boolean isOkstore() {
                return okstore;
            }

            public boolean isWatsonStore() {
                return watsonStore;
            }

            public void setAddress(AddressBean address) {
                this.address = address;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFamilyMartStore(boolean familyMartStore) {
                this.familyMartStore = familyMartStore;
            }

            public void setFeatures(FeaturesBean features) {
                this.features = features;
            }

            public void setHiLifeStore(boolean hiLifeStore) {
                this.hiLifeStore = hiLifeStore;
            }

            public void setIgcMasterBrandSet(List<?> igcMasterBrandSet) {
                this.igcMasterBrandSet = igcMasterBrandSet;
            }

            public void setIgcPayCollect(boolean igcPayCollect) {
                this.igcPayCollect = igcPayCollect;
            }

            public void setLangCode(String langCode) {
                this.langCode = langCode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOkstore(boolean okstore) {
                this.okstore = okstore;
            }

            public void setStoreContent(String storeContent) {
                this.storeContent = storeContent;
            }

            public void setStoreIconUrls(List<?> storeIconUrls) {
                this.storeIconUrls = storeIconUrls;
            }

            public void setStoreImages(List<?> storeImages) {
                this.storeImages = storeImages;
            }

            public void setStoreNumber(String storeNumber) {
                this.storeNumber = storeNumber;
            }

            public void setWatsonStore(boolean watsonStore) {
                this.watsonStore = watsonStore;
            }

            /**
             * Store address. Compared with DeliveryAddressBean it adds streetNumber and
             * subDistrict and has no email, name or phone fields. It is a separate type, so the
             * two cannot be swapped.
             */
            public static class AddressBean {

                private boolean billingAddress;
                private boolean contactAddress;
                private CountryBeanX country;
                private boolean defaultAddress;
                private String id;
                private String line1;
                private String postalCode;
                private boolean shippingAddress;
                private boolean specialAddress;
                private String streetName;
                /**
                 * Kept apart from streetName. Nothing here joins number and street into one line.
                 */
                private String streetNumber;
                private String subDistrict;
                private boolean visibleInAddressBook;
                /**
                 * Display lines stored as given. They are not rebuilt when line1 or postalCode
                 * change.
                 */
                private List<String> fullAddressForDisplay;

                public CountryBeanX getCountry() {
                    return country;
                }

                public List<String> getFullAddressForDisplay() {
                    return fullAddressForDisplay;
                }

                public String getId() {
                    return id;
                }

                public String getLine1() {
                    return line1;
                }

                public String getPostalCode() {
                    return postalCode;
                }

                public String getStreetName() {
                    return streetName;
                }

                public String getStreetNumber() {
                    return streetNumber;
                }

                public String getSubDistrict() {
                    return subDistrict;
                }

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

                public void setBillingAddress(boolean billingAddress) {
                    this.billingAddress = billingAddress;
                }

                public void setContactAddress(boolean contactAddress) {
                    this.contactAddress = contactAddress;
                }

                public void setCountry(CountryBeanX country) {
                    this.country = country;
                }

                public void setDefaultAddress(boolean defaultAddress) {
                    this.defaultAddress = defaultAddress;
                }

                public void setFullAddressForDisplay(List<String> fullAddressForDisplay) {
                    this.fullAddressForDisplay = fullAddressForDisplay;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLine1(String line1) {
                    this.line1 = line1;
                }

                public void setPostalCode(String postalCode) {
                    this.postalCode = postalCode;
                }

                public void setShippingAddress(boolean shippingAddress) {
                    this.shippingAddress = shippingAddress;
                }

                public void setSpecialAddress(boolean specialAddress) {
                    this.specialAddress = specialAddress;
                }

                public void setStreetName(String streetName) {
                    this.streetName = streetName;
                }

                public void setStreetNumber(String streetNumber) {
                    this.streetNumber = streetNumber;
                }

                public void setSubDistrict(String subDistrict) {
                    this.subDistrict = subDistrict;
                }

                public void setVisibleInAddressBook(boolean visibleInAddressBook) {
                    this.visibleInAddressBook = visibleInAddressBook;
                }

                /**
                 * Country holder local to the store address. It has the same isocode and name
                 * members as CountryBean, but code written against one type does not accept the
                 * other.
                 */
                public static class CountryBeanX {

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
             * Declares no fields or methods. Its instances are empty placeholders whose only
             * observable property is whether the reference is null.
             */
            public static class FeaturesBean {
            }
        }

        /**
         * Order-level discount holder. totalDiscounts is not computed from this and
         * productDiscounts: with orderDiscounts at 100 and productDiscounts at 50, totalDiscounts
         * stays at whatever was set, not 150.
         */
        public static class OrderDiscountsBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Payment mode as a code, a description and a name. All three are free text with no link
         * between them.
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
         * Product-level discount holder, with the same members as OrderDiscountsBean but a
         * different type.
         */
        public static class ProductDiscountsBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Status as a code and a type, both plain Strings. The order's statusDisplay text is
         * separate and not derived from these.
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
         * Subtotal holder. It is stored as set, not summed from the entries' totalPrice values.
         */
        public static class SubTotalBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Total discount holder. Its value is kept as given rather than added up from the order
         * and product discounts.
         */
        public static class TotalDiscountsBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Order total holder. No subtraction links it to TotalPriceWithoutShippingFeeBean or to
         * deliveryCost: with a total of 1200 and delivery of 100, the without-fee value is not set
         * to 1100 automatically.
         */
        public static class TotalPriceBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Total without shipping, held in its own type. Its value is independent of totalPrice and
         * deliveryCost.
         */
        public static class TotalPriceWithoutShippingFeeBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Tax holder. It is the one price holder in this order whose value is a double rather than
         * an int.
         */
        public static class TotalTaxBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            /**
             * Because this is a double, code that treats all price holders alike must accept a
             * fractional tax such as 47.62 and deal with binary floating-point representation when
             * formatting it.
             */
            private double value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
            }

            public String getPriceType() {
                return priceType;
            }

            /**
             * Returns the double as stored. No rounding is applied on the way out.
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }

        /**
         * Voucher total holder. It is stored independently of voucherOverflowValue and the
         * discount holders.
         */
        public static class TotalVoucherBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Another int-valued price holder. Nothing relates its value to totalVoucher.
         */
        public static class VoucherOverflowValueBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
            private int value;

            public String getCurrencyIso() {
                return currencyIso;
            }

            public String getFormattedValue() {
                return formattedValue;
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

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * One product line of the order: the product, quantity, a bare returnPrice int, a
         * totalPrice holder that carries only a value, an updateable flag and five untyped lists.
         * No field is derived from another.
         */
        public static class EntriesBean {

            private ProductBean product;
            /**
             * Accepts any int, including 0. Nothing ties it to the quantity in ReturnEntryBeanBean
             * or in DebitInvoiceBeanListBean.
             */
            private int quantity;
            /**
             * A bare int kept apart from totalPrice. With quantity 2 and a product price of 300,
             * neither returnPrice nor totalPrice is computed here.
             */
            private int returnPrice;
            /**
             * Uses TotalPriceBeanX, which has only an int value and no currency or display text,
             * unlike the order-level TotalPriceBean.
             */
            private TotalPriceBeanX totalPrice;
            /**
             * Starts false. It is changed only by setUpdateable.
             */
            private boolean updateable;
            /**
             * The promotion-related lists on this line are wildcard typed, so their elements must
             * be cast by any reader.
             */
            private List<?> appliedIwaPromotions;
            private List<?> appliedPromotionsDescription;
            private List<?> missedPromotionTags;
            private List<?> missedPromotions;
            private List<?> redemptionProducts;

            public List<?> getAppliedIwaPromotions() {
                return appliedIwaPromotions;
            }

            public List<?> getAppliedPromotionsDescription() {
                return appliedPromotionsDescription;
            }

            public List<?> getMissedPromotionTags() {
                return missedPromotionTags;
            }

            public List<?> getMissedPromotions() {
                return missedPromotions;
            }

            /**
             * Returns the nested product, which is null when the line was created without one.
             */
            public ProductBean getProduct() {
                return product;
            }

            public int getQuantity() {
                return quantity;
            }

            public List<?> getRedemptionProducts() {
                return redemptionProducts;
            }

            public int getReturnPrice() {
                return returnPrice;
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

            public void setMissedPromotionTags(List<?> missedPromotionTags) {
                this.missedPromotionTags = missedPromotionTags;
            }

            public void setMissedPromotions(List<?> missedPromotions) {
                this.missedPromotions = missedPromotions;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setRedemptionProducts(List<?> redemptionProducts) {
                this.redemptionProducts = redemptionProducts;
            }

            public void setReturnPrice(int returnPrice) {
                this.returnPrice = returnPrice;
            }

            public void setTotalPrice(TotalPriceBeanX totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUpdateable(boolean updateable) {
                this.updateable = updateable;
            }

            /**
             * Full product record: identity codes, names in several forms, brand data, category
             * paths and lists, promotion data, stock, price, images, reviews and variant options.
             * All fields are independent; for example, numberOfReviews is not the size of reviews,
             * and averageRating is not calculated from the ratings inside reviews.
             */
            public static class ProductBean {

                private String approvalStatus;
                /**
                 * Held as an int, so an average such as 4.5 cannot be stored exactly. Nothing here
                 * derives it from reviews.
                 */
                private int averageRating;
                /**
                 * baseCode, code and variantCode are three separate strings. Changing code leaves
                 * the other two untouched.
                 */
                private String baseCode;
                private BrandDataBean brandData;
                /**
                 * categoryCodePath and categoryNamePath are single Strings, kept separately from
                 * the category lists further down. Nothing keeps the strings and the lists
                 * consistent.
                 */
                private String categoryCodePath;
                private String categoryNamePath;
                private String code;
                private String description;
                /**
                 * Kept as text, so leading zeros are preserved. No check-digit or length
                 * validation happens here.
                 */
                private String eanNumber;
                /**
                 * freeGift and isPureFreeGift are separate flags. Either, both or neither can be
                 * true.
                 */
                private boolean freeGift;
                /**
                 * Seven gtm-prefixed strings sit beside name, code, brand and category fields with
                 * no link to them. Changing name does not change gtmProductName.
                 */
                private String gtmBaseProductCode;
                private String gtmBaseProductName;
                private String gtmBrandName;
                private String gtmCategoryPath;
                private String gtmProductCode;
                private String gtmProductName;
                private String gtmVariantName;
                /**
                 * igcBrandCode and igcBrandName are stored apart from brandData. The two brand
                 * sources can disagree.
                 */
                private String igcBrandCode;
                private String igcBrandName;
                private IgcExclusiveBrandBean igcExclusiveBrand;
                private boolean igcGeneralPromotion;
                private String igcInformativeText2;
                /**
                 * An int count, so it starts at 0 on a new product.
                 */
                private int igcLoyaltyPoints;
                /**
                 * igcNewProduct and newProduct are two independent flags, and setting one does not
                 * set the other.
                 */
                private boolean igcNewProduct;
                private String igcProductType;
                private String igcSeoDescription;
                private String igcShortDescription;
                private String igcUses;
                private String igcVariantType;
                /**
                 * The three size fields are text, so no unit or numeric check applies, and any
                 * arithmetic on them needs the caller to parse them.
                 */
                private String igcdepth;
                private String igcheight;
                private String igcwidth;
                /**
                 * As with other is-prefixed fields, the accessors are isIsPureFreeGift and
                 * setIsPureFreeGift.
                 */
                private boolean isPureFreeGift;
                /**
                 * Accessed through isIsSDD and setIsIsSDD-style naming, shown as isIsSDD and
                 * setIsSDD below. It starts false.
                 */
                private boolean isSDD;
                private String iwaBrandNamePrimaryLang;
                private String iwaProductNamePrimaryLang;
                private boolean iwaStorePickupAllowed;
                private String iwaXBorderDeliveryRegion;
                /**
                 * maxOrderQuality and maxQrderQuality are two independent ints, each with its own
                 * getter and setter. Setting one leaves the other at 0 on a fresh product.
                 */
                private int maxOrderQuality;
                private int maxQrderQuality;
                private String name;
                private boolean newProduct;
                /**
                 * Stored separately from the reviews list. A product can report 10 here while
                 * reviews holds 2 elements, or is null.
                 */
                private int numberOfReviews;
                /**
                 * Product price holder. It has the same members as the order-level price holders
                 * but its own type.
                 */
                private PriceBean price;
                private String returnReason;
                /**
                 * stockLevel and stockLevelStatus are set independently. Setting stockLevel to 0
                 * does not change the status code.
                 */
                private int stockLevel;
                private StockLevelStatusBean stockLevelStatus;
                private String summary;
                private boolean tprPriceFlag;
                private String url;
                private String variantCode;
                private String variantSize;
                private String variantType;
                /**
                 * Stored count, not computed from baseOptions or from the options inside it.
                 */
                private int variantsNumber;
                private boolean zoomDisabled;
                private List<?> applicableProductDatas;
                private List<?> defaultVariantPromotionTag;
                /**
                 * Typed list of variant groups. It is null until set, like the other lists here.
                 */
                private List<BaseOptionsBean> baseOptions;
                private List<?> categories;
                /**
                 * categoriesCodes, categoriesHierarchy, categoriesHierarchySortCodes and
                 * categoriesName are separate lists with no enforced equal length or order. Index
                 * 0 in one need not correspond to index 0 in another.
                 */
                private List<String> categoriesCodes;
                private List<String> categoriesHierarchy;
                private List<String> categoriesHierarchySortCodes;
                private List<String> categoriesName;
                private List<?> igcPromoBundleData;
                private List<?> igcPromotionTag;
                private List<?> igcPromotionsData;
                /**
                 * Typed image list. Its order is as set, and galleryIndex inside each element is
                 * not enforced against that order.
                 */
                private List<ImagesBean> images;
                private List<String> iwaCategoriesNamePrimaryLang;
                private List<?> iwaIMemeberPromotionTag;
                private List<?> iwaNonIMemberPromotiontag;
                /**
                 * The only typed promotion list on the product. The other promotion lists are
                 * wildcard typed and need casts.
                 */
                private List<IwaPromotionsDataBean> iwaPromotionsData;
                private List<String> keywords;
                private List<?> marionnaudPromotionColor;
                private List<?> productOptions;
                private List<?> promotionTags;
                private List<?> redemptionProductDatas;
                /**
                 * Typed review list. Its size is not reflected in numberOfReviews unless that was
                 * set to match.
                 */
                private List<ReviewsBean> reviews;

                public String getApprovalStatus() {
                    return approvalStatus;
                }

                public int getAverageRating() {
                    return averageRating;
                }

                public String getBaseCode() {
                    return baseCode;
                }

                public BrandDataBean getBrandData() {
                    return brandData;
                }

                public String getCategoryCodePath() {
                    return categoryCodePath;
                }

                public String getCategoryNamePath() {
                    return categoryNamePath;
                }

                public String getCode() {
                    return code;
                }

                public String getDescription() {
                    return description;
                }

                public String getEanNumber() {
                    return eanNumber;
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

                public String getGtmVariantName() {
                    return gtmVariantName;
                }

                public String getIgcBrandCode() {
                    return igcBrandCode;
                }

                public String getIgcBrandName() {
                    return igcBrandName;
                }

                public IgcExclusiveBrandBean getIgcExclusiveBrand() {
                    return igcExclusiveBrand;
                }

                public String getIgcInformativeText2() {
                    return igcInformativeText2;
                }

                public int getIgcLoyaltyPoints() {
                    return igcLoyaltyPoints;
                }

                public String getIgcProductType() {
                    return igcProductType;
                }

                public String getIgcSeoDescription() {
                    return igcSeoDescription;
                }

                public String getIgcShortDescription() {
                    return igcShortDescription;
                }

                public String getIgcUses() {
                    return igcUses;
                }

                public String getIgcVariantType() {
                    return igcVariantType;
                }

                public String getIgcdepth() {
                    return igcdepth;
                }

                public String getIgcheight() {
                    return igcheight;
                }

                public String getIgcwidth() {
                    return igcwidth;
                }

                public String getIwaBrandNamePrimaryLang() {
                    return iwaBrandNamePrimaryLang;
                }

                public String getIwaProductNamePrimaryLang() {
                    return iwaProductNamePrimaryLang;
                }

                public String getIwaXBorderDeliveryRegion() {
                    return iwaXBorderDeliveryRegion;
                }

                public int getMaxOrderQuality() {
                    return maxOrderQuality;
                }

                public int getMaxQrderQuality() {
                    return maxQrderQuality;
                }

                public String getName() {
                    return name;
                }

                public int getNumberOfReviews() {
                    return numberOfReviews;
                }

                public PriceBean getPrice() {
                    return price;
                }

                public String getReturnReason() {
                    return returnReason;
                }

                public int getStockLevel() {
                    return stockLevel;
                }

                public StockLevelStatusBean getStockLevelStatus() {
                    return stockLevelStatus;
                }

                public String getSummary() {
                    return summary;
                }

                public String getUrl() {
                    return url;
                }

                public String getVariantCode() {
                    return variantCode;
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

                public boolean isFreeGift() {
                    return freeGift;
                }

                public boolean isIgcGeneralPromotion() {
                    return igcGeneralPromotion;
                }

                public boolean isIgcNewProduct() {
                    return igcNewProduct;
                }

                /**
                 * Getter for isPureFreeGift. Its double "Is" comes from the field's own
                 * is-prefixed name.
                 */
                public boolean isIsPureFreeGift() {
                    return isPureFreeGift;
                }

                /**
                 * Reads the isSDD flag, which is false on a product whose setter never ran.
                 */
                public boolean isIsSDD() {
                    return isSDD;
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

                public List<?> getApplicableProductDatas() {
                    return applicableProductDatas;
                }

                public List<?> getDefaultVariantPromotionTag() {
                    return defaultVariantPromotionTag;
                }

                public List<BaseOptionsBean> getBaseOptions() {
                    return baseOptions;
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

                public List<?> getIgcPromoBundleData() {
                    return igcPromoBundleData;
                }

                public List<?> getIgcPromotionTag() {
                    return igcPromotionTag;
                }

                public List<?> getIgcPromotionsData() {
                    return igcPromotionsData;
                }

                /**
                 * Returns the shared image list. Sorting it in place reorders this product's
                 * images.
                 */
                public List<ImagesBean> getImages() {
                    return images;
                }

                public List<String> getIwaCategoriesNamePrimaryLang() {
                    return iwaCategoriesNamePrimaryLang;
                }

                public List<?> getIwaIMemeberPromotionTag() {
                    return iwaIMemeberPromotionTag;
                }

                public List<?> getIwaNonIMemberPromotiontag() {
                    return iwaNonIMemberPromotiontag;
                }

                public List<IwaPromotionsDataBean> getIwaPromotionsData() {
                    return iwaPromotionsData;
                }

                public List<String> getKeywords() {
                    return keywords;
                }

                public List<?> getMarionnaudPromotionColor() {
                    return marionnaudPromotionColor;
                }

                public List<?> getProductOptions() {
                    return productOptions;
                }

                public List<?> getPromotionTags() {
                    return promotionTags;
                }

                public List<?> getRedemptionProductDatas() {
                    return redemptionProductDatas;
                }

                /**
                 * Returns the stored review list reference, with no copy and no null substitution.
                 */
                public List<ReviewsBean> getReviews() {
                    return reviews;
                }

                public void setApprovalStatus(String approvalStatus) {
                    this.approvalStatus = approvalStatus;
                }

                public void setAverageRating(int averageRating) {
                    this.averageRating = averageRating;
                }

                public void setBaseCode(String baseCode) {
                    this.baseCode = baseCode;
                }

                public void setBrandData(BrandDataBean brandData) {
                    this.brandData = brandData;
                }

                public void setCategoryCodePath(String categoryCodePath) {
                    this.categoryCodePath = categoryCodePath;
                }

                public void setCategoryNamePath(String categoryNamePath) {
                    this.categoryNamePath = categoryNamePath;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setEanNumber(String eanNumber) {
                    this.eanNumber = eanNumber;
                }

                public void setFreeGift(boolean freeGift) {
                    this.freeGift = freeGift;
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

                public void setGtmVariantName(String gtmVariantName) {
                    this.gtmVariantName = gtmVariantName;
                }

                public void setIgcBrandCode(String igcBrandCode) {
                    this.igcBrandCode = igcBrandCode;
                }

                public void setIgcBrandName(String igcBrandName) {
                    this.igcBrandName = igcBrandName;
                }

                public void setIgcExclusiveBrand(IgcExclusiveBrandBean igcExclusiveBrand) {
                    this.igcExclusiveBrand = igcExclusiveBrand;
                }

                public void setIgcGeneralPromotion(boolean igcGeneralPromotion) {
                    this.igcGeneralPromotion = igcGeneralPromotion;
                }

                public void setIgcInformativeText2(String igcInformativeText2) {
                    this.igcInformativeText2 = igcInformativeText2;
                }

                public void setIgcLoyaltyPoints(int igcLoyaltyPoints) {
                    this.igcLoyaltyPoints = igcLoyaltyPoints;
                }

                public void setIgcNewProduct(boolean igcNewProduct) {
                    this.igcNewProduct = igcNewProduct;
                }

                public void setIgcProductType(String igcProductType) {
                    this.igcProductType = igcProductType;
                }

                public void setIgcSeoDescription(String igcSeoDescription) {
                    this.igcSeoDescription = igcSeoDescription;
                }

                public void setIgcShortDescription(String igcShortDescription) {
                    this.igcShortDescription = igcShortDescription;
                }

                public void setIgcUses(String igcUses) {
                    this.igcUses = igcUses;
                }

                public void setIgcVariantType(String igcVariantType) {
                    this.igcVariantType = igcVariantType;
                }

                public void setIgcdepth(String igcdepth) {
                    this.igcdepth = igcdepth;
                }

                public void setIgcheight(String igcheight) {
                    this.igcheight = igcheight;
                }

                public void setIgcwidth(String igcwidth) {
                    this.igcwidth = igcwidth;
                }

                public void setIsPureFreeGift(boolean isPureFreeGift) {
                    this.isPureFreeGift = isPureFreeGift;
                }

                public void setIsSDD(boolean isSDD) {
                    this.isSDD = isSDD;
                }

                public void setIwaBrandNamePrimaryLang(String iwaBrandNamePrimaryLang) {
                    this.iwaBrandNamePrimaryLang = iwaBrandNamePrimaryLang;
                }

                public void setIwaProductNamePrimaryLang(String iwaProductNamePrimaryLang) {
                    this.iwaProductNamePrimaryLang = iwaProductNamePrimaryLang;
                }

                public void setIwaStorePickupAllowed(boolean iwaStorePickupAllowed) {
                    this.iwaStorePickupAllowed = iwaStorePickupAllowed;
                }

                public void setIwaXBorderDeliveryRegion(String iwaXBorderDeliveryRegion) {
                    this.iwaXBorderDeliveryRegion = iwaXBorderDeliveryRegion;
                }

                /**
                 * Sets only maxOrderQuality. The similarly named maxQrderQuality has its own
                 * setter below.
                 */
                public void setMaxOrderQuality(int maxOrderQuality) {
                    this.maxOrderQuality = maxOrderQuality;
                }

                public void setMaxQrderQuality(int maxQrderQuality) {
                    this.maxQrderQuality = maxQrderQuality;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNewProduct(boolean newProduct) {
                    this.newProduct = newProduct;
                }

                public void setNumberOfReviews(int numberOfReviews) {
                    this.numberOfReviews = numberOfReviews;
                }

                public void setPrice(PriceBean price) {
                    this.price = price;
                }

                public void setReturnReason(String returnReason) {
                    this.returnReason = returnReason;
                }

                public void setStockLevel(int stockLevel) {
                    this.stockLevel = stockLevel;
                }

                public void setStockLevelStatus(StockLevelStatusBean stockLevelStatus) {
                    this.stockLevelStatus = stockLevelStatus;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setTprPriceFlag(boolean tprPriceFlag) {
                    this.tprPriceFlag = tprPriceFlag;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setVariantCode(String variantCode) {
                    this.variantCode = variantCode;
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

                public void setZoomDisabled(boolean zoomDisabled) {
                    this.zoomDisabled = zoomDisabled;
                }

                public void setApplicableProductDatas(List<?> applicableProductDatas) {
                    this.applicableProductDatas = applicableProductDatas;
                }

                public void setDefaultVariantPromotionTag(List<?> defaultVariantPromotionTag) {
                    this.defaultVariantPromotionTag = defaultVariantPromotionTag;
                }

                public void setBaseOptions(List<BaseOptionsBean> baseOptions) {
                    this.baseOptions = baseOptions;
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

                public void setIgcPromoBundleData(List<?> igcPromoBundleData) {
                    this.igcPromoBundleData = igcPromoBundleData;
                }

                public void setIgcPromotionTag(List<?> igcPromotionTag) {
                    this.igcPromotionTag = igcPromotionTag;
                }

                public void setIgcPromotionsData(List<?> igcPromotionsData) {
                    this.igcPromotionsData = igcPromotionsData;
                }

                /**
                 * Stores the caller's list, so later changes to that list object are visible
                 * through getImages.
                 */
                public void setImages(List<ImagesBean> images) {
                    this.images = images;
                }

                public void setIwaCategoriesNamePrimaryLang(List<String> iwaCategoriesNamePrimaryLang) {
                    this.iwaCategoriesNamePrimaryLang = iwaCategoriesNamePrimaryLang;
                }

                public void setIwaIMemeberPromotionTag(List<?> iwaIMemeberPromotionTag) {
                    this.iwaIMemeberPromotionTag = iwaIMemeberPromotionTag;
                }

                public void setIwaNonIMemberPromotiontag(List<?> iwaNonIMemberPromotiontag) {
                    this.iwaNonIMemberPromotiontag = iwaNonIMemberPromotiontag;
                }

                public void setIwaPromotionsData(List<IwaPromotionsDataBean> iwaPromotionsData) {
                    this.iwaPromotionsData = iwaPromotionsData;
                }

                public void setKeywords(List<String> keywords) {
                    this.keywords = keywords;
                }

                public void setMarionnaudPromotionColor(List<?> marionnaudPromotionColor) {
                    this.marionnaudPromotionColor = marionnaudPromotionColor;
                }

                public void setProductOptions(List<?> productOptions) {
                    this.productOptions = productOptions;
                }

                public void setPromotionTags(List<?> promotionTags) {
                    this.promotionTags = promotionTags;
                }

                public void setRedemptionProductDatas(List<?> redemptionProductDatas) {
                    this.redemptionProductDatas = redemptionProductDatas;
                }

                public void setReviews(List<ReviewsBean> reviews) {
                    this.reviews = reviews;
                }

                /**
                 * Brand as a code, a name and an isABrand flag whose accessors are isIsABrand and
                 * setIsABrand. The flag starts false.
                 */
                public static class BrandDataBean {

                    private String code;
                    private boolean isABrand;
                    private String name;

                    public String getCode() {
                        return code;
                    }

                    public String getName() {
                        return name;
                    }

                    public boolean isIsABrand() {
                        return isABrand;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setIsABrand(boolean isABrand) {
                        this.isABrand = isABrand;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * Code/type pair, both plain Strings with no fixed set of values.
                 */
                public static class IgcExclusiveBrandBean {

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
                 * Product-level price holder with an int value. Its formattedValue is independent
                 * of value, exactly as in the order-level holders.
                 */
                public static class PriceBean {

                    private String currencyIso;
                    private String formattedValue;
                    private String priceType;
                    private int value;

                    public String getCurrencyIso() {
                        return currencyIso;
                    }

                    public String getFormattedValue() {
                        return formattedValue;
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

                    public void setPriceType(String priceType) {
                        this.priceType = priceType;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }
                }

                /**
                 * Product stock status as a code and a type. The X and XX variants further down
                 * have the same members but are distinct types.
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
                 * Variant group: a variantType, a selected entry and a list of options. Nothing
                 * requires the selected entry to appear in options. SelectedBean and OptionsBean
                 * are different types with matching members, so a selected entry cannot be put
                 * into the options list without copying its fields.
                 */
                public static class BaseOptionsBean {

                    /**
                     * Null when no selection was set. Callers reading getSelected().getCode() need
                     * a null guard.
                     */
                    private SelectedBean selected;
                    private String variantType;
                    /**
                     * Typed list of alternatives. Duplicate codes are not prevented.
                     */
                    private List<OptionsBean> options;

                    public List<OptionsBean> getOptions() {
                        return options;
                    }

                    public SelectedBean getSelected() {
                        return selected;
                    }

                    public String getVariantType() {
                        return variantType;
                    }

                    /**
                     * Keeps the caller's list reference unchanged.
                     */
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
                     * The chosen variant: code, size unit, two markdown holders, a qualifiers
                     * holder, price data, stock level and status, url, variant type and a list of
                     * qualifier/value pairs.
                     */
                    public static class SelectedBean {

                        private String code;
                        private String igcContentSizeUnit;
                        private IgcMarkDownMemPriceBean igcMarkDownMemPrice;
                        private IgcMarkDownPriceBean igcMarkDownPrice;
                        private IgcVariantOptionQualifiersBean igcVariantOptionQualifiers;
                        private PriceDataBean priceData;
                        /**
                         * An int separate from the product-level stockLevel. The two can differ.
                         */
                        private int stockLevel;
                        private StockLevelStatusBeanX stockLevelStatus;
                        private String url;
                        private String variantType;
                        /**
                         * Qualifier/value pairs with no uniqueness rule. Two pairs with the same
                         * qualifier can both be present.
                         */
                        private List<VariantOptionQualifiersBean> variantOptionQualifiers;

                        public String getCode() {
                            return code;
                        }

                        public String getIgcContentSizeUnit() {
                            return igcContentSizeUnit;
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

                        public PriceDataBean getPriceData() {
                            return priceData;
                        }

                        public int getStockLevel() {
                            return stockLevel;
                        }

                        public StockLevelStatusBeanX getStockLevelStatus() {
                            return stockLevelStatus;
                        }

                        public String getUrl() {
                            return url;
                        }

                        public String getVariantType() {
                            return variantType;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setIgcContentSizeUnit(String igcContentSizeUnit) {
                            this.igcContentSizeUnit = igcContentSizeUnit;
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

                        public void setStockLevel(int stockLevel) {
                            this.stockLevel = stockLevel;
                        }

                        public void setStockLevelStatus(StockLevelStatusBeanX stockLevelStatus) {
                            this.stockLevelStatus = stockLevelStatus;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }

                        public void setVariantType(String variantType) {
                            this.variantType = variantType;
                        }

                        public List<VariantOptionQualifiersBean> getVariantOptionQualifiers() {
                            return variantOptionQualifiers;
                        }

                        /**
                         * Stores the list reference as given. Null returns the field to unset.
                         */
                        public void setVariantOptionQualifiers(List<VariantOptionQualifiersBean> variantOptionQualifiers) {
                            this.variantOptionQualifiers = variantOptionQualifiers;
                        }

                        /**
                         * Declares no members, so an instance carries no data beyond being
                         * non-null.
                         */
                        public static class IgcMarkDownMemPriceBean {
                        }

                        /**
                         * Empty holder like the one above it, but a separate type, so the two
                         * cannot stand in for each other.
                         */
                        public static class IgcMarkDownPriceBean {
                        }

                        /**
                         * Seven Strings describing a variant's swatches, colour and size. None is
                         * derived from another; for example, colorDescription is not looked up
                         * from colorCode.
                         */
                        public static class IgcVariantOptionQualifiersBean {

                            private String bigSwatch;
                            private String colorCode;
                            private String colorDescription;
                            private String colorGroup;
                            /**
                             * Plain text with no format check. A value without a leading # or with
                             * an unexpected length is stored as given.
                             */
                            private String colorHexCode;
                            private String smallSwatch;
                            /**
                             * Separate from ProductBean.variantSize. Setting one does not update
                             * the other.
                             */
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

                        /**
                         * Declares no members. priceData can only be null or an empty instance.
                         */
                        public static class PriceDataBean {
                        }

                        /**
                         * Same code/type members as StockLevelStatusBean, scoped to the selected
                         * variant as its own type.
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

                        /**
                         * A single qualifier/value pair of Strings. Neither value is checked
                         * against any list of allowed qualifiers.
                         */
                        public static class VariantOptionQualifiersBean {

                            private String qualifier;
                            private String value;

                            public String getQualifier() {
                                return qualifier;
                            }

                            public String getValue() {
                                return value;
                            }

                            public void setQualifier(String qualifier) {
                                this.qualifier = qualifier;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }
                        }
                    }

                    /**
                     * One selectable variant. It mirrors SelectedBean member for member, but each
                     * nested type carries an X or XX suffix, so objects from SelectedBean cannot
                     * be reused here directly.
                     */
                    public static class OptionsBean {

                        private String code;
                        private String igcContentSizeUnit;
                        private IgcMarkDownMemPriceBeanX igcMarkDownMemPrice;
                        private IgcMarkDownPriceBeanX igcMarkDownPrice;
                        private IgcVariantOptionQualifiersBeanX igcVariantOptionQualifiers;
                        private PriceDataBeanX priceData;
                        /**
                         * Stock level for this option only, stored independently of the selected
                         * entry's stockLevel.
                         */
                        private int stockLevel;
                        private StockLevelStatusBeanXX stockLevelStatus;
                        private String url;
                        private String variantType;
                        /**
                         * Qualifier pairs for this option, typed with VariantOptionQualifiersBeanX
                         * rather than the selected entry's pair type.
                         */
                        private List<VariantOptionQualifiersBeanX> variantOptionQualifiers;

                        public String getCode() {
                            return code;
                        }

                        public String getIgcContentSizeUnit() {
                            return igcContentSizeUnit;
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

                        public int getStockLevel() {
                            return stockLevel;
                        }

                        public StockLevelStatusBeanXX getStockLevelStatus() {
                            return stockLevelStatus;
                        }

                        public String getUrl() {
                            return url;
                        }

                        public String getVariantType() {
                            return variantType;
                        }

                        public void setCode(String code) {
                            this.code = code;
                        }

                        public void setIgcContentSizeUnit(String igcContentSizeUnit) {
                            this.igcContentSizeUnit = igcContentSizeUnit;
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

                        public void setStockLevel(int stockLevel) {
                            this.stockLevel = stockLevel;
                        }

                        public void setStockLevelStatus(StockLevelStatusBeanXX stockLevelStatus) {
                            this.stockLevelStatus = stockLevelStatus;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }

                        public void setVariantType(String variantType) {
                            this.variantType = variantType;
                        }

                        public List<VariantOptionQualifiersBeanX> getVariantOptionQualifiers() {
                            return variantOptionQualifiers;
                        }

                        public void setVariantOptionQualifiers(List<VariantOptionQualifiersBeanX> variantOptionQualifiers) {
                            this.variantOptionQualifiers = variantOptionQualifiers;
                        }

                        /**
                         * Empty holder with no members, distinct from IgcMarkDownMemPriceBean
                         * under SelectedBean.
                         */
                        public static class IgcMarkDownMemPriceBeanX {
                        }

                        /**
                         * Empty holder. A non-null reference is the only information it carries.
                         */
                        public static class IgcMarkDownPriceBeanX {
                        }

                        /**
                         * Option-side copy of the swatch, colour and size strings. It has its own
                         * type and no link to the selected entry's holder.
                         */
                        public static class IgcVariantOptionQualifiersBeanX {

                            private String bigSwatch;
                            private String colorCode;
                            private String colorDescription;
                            private String colorGroup;
                            /**
                             * Text stored without validation, like its counterpart in the selected
                             * entry.
                             */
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

                        /**
                         * Declares no members, so it carries no price values despite its place in
                         * the tree.
                         */
                        public static class PriceDataBeanX {
                        }

                        /**
                         * Code/type stock status for one option. The double-X suffix keeps it
                         * distinct from the product and selected-entry status types.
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
                         * Qualifier/value pair for one option. It has the same members as
                         * VariantOptionQualifiersBean but a different type.
                         */
                        public static class VariantOptionQualifiersBeanX {

                            private String qualifier;
                            private String value;

                            public String getQualifier() {
                                return qualifier;
                            }

                            public String getValue() {
                                return value;
                            }

                            public void setQualifier(String qualifier) {
                                this.qualifier = qualifier;
                            }

                            public void setValue(String value) {
                                this.value = value;
                            }
                        }
                    }
                }

                /**
                 * Image descriptor: alt text, format, gallery index, image type and url. Nothing
                 * enforces unique gallery indexes or known formats.
                 */
                public static class ImagesBean {

                    private String altText;
                    private String format;
                    /**
                     * An int starting at 0, so an image whose index was never set reads the same
                     * as one explicitly placed at index 0.
                     */
                    private int galleryIndex;
                    private String imageType;
                    private String url;

                    public String getAltText() {
                        return altText;
                    }

                    public String getFormat() {
                        return format;
                    }

                    public int getGalleryIndex() {
                        return galleryIndex;
                    }

                    public String getImageType() {
                        return imageType;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setAltText(String altText) {
                        this.altText = altText;
                    }

                    public void setFormat(String format) {
                        this.format = format;
                    }

                    public void setGalleryIndex(int galleryIndex) {
                        this.galleryIndex = galleryIndex;
                    }

                    public void setImageType(String imageType) {
                        this.imageType = imageType;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }

                /**
                 * One promotion: short and long descriptions, a link, a missed-offer flag, a
                 * priority and a numeric promo code.
                 */
                public static class IwaPromotionsDataBean {

                    private String description;
                    private String link;
                    private String longDescription;
                    private boolean missedOffer;
                    /**
                     * Nothing here sorts by priority. The order of iwaPromotionsData is whatever
                     * order it was set in.
                     */
                    private int priority;
                    /**
                     * An int, unlike the String codes elsewhere, so it cannot keep leading zeros:
                     * "0123" would read back as 123 if converted to this field.
                     */
                    private int promoCode;

                    public String getDescription() {
                        return description;
                    }

                    public String getLink() {
                        return link;
                    }

                    public String getLongDescription() {
                        return longDescription;
                    }

                    public int getPriority() {
                        return priority;
                    }

                    public int getPromoCode() {
                        return promoCode;
                    }

                    public boolean isMissedOffer() {
                        return missedOffer;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setLink(String link) {
                        this.link = link;
                    }

                    public void setLongDescription(String longDescription) {
                        this.longDescription = longDescription;
                    }

                    public void setMissedOffer(boolean missedOffer) {
                        this.missedOffer = missedOffer;
                    }

                    public void setPriority(int priority) {
                        this.priority = priority;
                    }

                    public void setPromoCode(int promoCode) {
                        this.promoCode = promoCode;
                    }
                }

                /**
                 * One review: alias, comment text, a long date value and an int rating. The rating
                 * has no range check, so 0, negative or very large values are kept.
                 */
                public static class ReviewsBean {

                    private String alias;
                    private String comment;
                    /**
                     * A long, so it can hold values beyond the int range. This code does no unit
                     * conversion.
                     */
                    private long date;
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

                    public void setRating(int rating) {
                        this.rating = rating;
                    }
                }
            }

            /**
             * Line total carrying only an int value. It has no currency code or display text,
             * unlike OrderBean.TotalPriceBean.
             */
            public static class TotalPriceBeanX {

                private int value;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }
    }

    /**
     * Return record: bank details, buyer, codes, creation time, two amounts, a status, a return
     * type, a reason, a cash-payment flag and per-product entries. Its bank fields overlap with
     * AddressFormBean but are separate copies with no syncing, and it has no bankName or
     * branchBankName.
     */
    public static class ReturnBeanBean {

        private String bankAccountName;
        private String bankAccountNo;
        private String bankCode;
        private String branchBankCode;
        private String buyerName;
        private String code;
        /**
         * A long stored exactly as given, with no conversion when read or written.
         */
        private long creationDate;
        /**
         * igcAmount and igcShippingAmout are two separate ints. Neither is summed from
         * returnEntryBean, so entries whose amounts total 300 do not set igcAmount to 300.
         */
        private int igcAmount;
        private int igcShippingAmout;
        /**
         * Return status as a code/type holder. It is null until setIgcStatus runs.
         */
        private IgcStatusBean igcStatus;
        private String iwaReturnType;
        private String orderCode;
        /**
         * Record-level reason, separate from the refundReason each entry carries. Setting this one
         * does not fill the entries.
         */
        private String refundReason;
        /**
         * Accessed through isIfCashPayment and setIfCashPayment. It starts false, so an unset
         * record reads as not a cash payment.
         */
        private boolean ifCashPayment;
        /**
         * Per-product return lines. It is null, not empty, until set, so iteration needs a null
         * guard.
         */
        private List<ReturnEntryBeanBean> returnEntryBean;

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBranchBankCode() {
            return branchBankCode;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getCode() {
            return code;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public int getIgcAmount() {
            return igcAmount;
        }

        public int getIgcShippingAmout() {
            return igcShippingAmout;
        }

        public IgcStatusBean getIgcStatus() {
            return igcStatus;
        }

        public String getIwaReturnType() {
            return iwaReturnType;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getRefundReason() {
            return refundReason;
        }

        /**
         * Returns the shared entry list. Changes made through it alter this return record.
         */
        public List<ReturnEntryBeanBean> getReturnEntryBean() {
            return returnEntryBean;
        }

        public boolean isIfCashPayment() {
            return ifCashPayment;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBranchBankCode(String branchBankCode) {
            this.branchBankCode = branchBankCode;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public void setIfCashPayment(boolean ifCashPayment) {
            this.ifCashPayment = ifCashPayment;
        }

        public void setIgcAmount(int igcAmount) {
            this.igcAmount = igcAmount;
        }

        public void setIgcShippingAmout(int igcShippingAmout) {
            this.igcShippingAmout = igcShippingAmout;
        }

        public void setIgcStatus(IgcStatusBean igcStatus) {
            this.igcStatus = igcStatus;
        }

        public void setIwaReturnType(String iwaReturnType) {
            this.iwaReturnType = iwaReturnType;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        /**
         * Keeps the caller's list object rather than a copy.
         */
        public void setReturnEntryBean(List<ReturnEntryBeanBean> returnEntryBean) {
            this.returnEntryBean = returnEntryBean;
        }

        /**
         * Code/type status pair for the return, separate in type from OrderBean.StatusBean
         * although the members match.
         */
        public static class IgcStatusBean {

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
         * One returned product: action, amount, base price, product code and name, quantity and
         * its own reason. The amount is not derived from the others: with quantity 2 and basePrice
         * 150, amount stays at whatever was set, not 300.
         */
        public static class ReturnEntryBeanBean {

            /**
             * Action holder for this entry. It is null when not set.
             */
            private ActionBean action;
            /**
             * A whole-number int. Negative values and 0 are accepted without checks.
             */
            private int amount;
            private int basePrice;
            private String productCode;
            private String productName;
            /**
             * Any int is stored, including 0. No link to the order line's quantity is kept.
             */
            private int quantity;
            /**
             * Per-entry reason. It can differ from the record-level refundReason, and neither is
             * copied from the other.
             */
            private String refundReason;

            public ActionBean getAction() {
                return action;
            }

            public int getAmount() {
                return amount;
            }

            public int getBasePrice() {
                return basePrice;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public void setAction(ActionBean action) {
                this.action = action;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setBasePrice(int basePrice) {
                this.basePrice = basePrice;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Stores the quantity as given, with no lower or upper bound.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setRefundReason(String refundReason) {
                this.refundReason = refundReason;
            }

            /**
             * Action as a code and a type, both free-form Strings with no set of allowed values
             * enforced here.
             */
            public static class ActionBean {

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
    }
}
