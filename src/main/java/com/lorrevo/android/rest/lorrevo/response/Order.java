/*
 * Models a list of orders as plain mutable objects. An Order wraps a list of OrdersBean entries.
 * Each entry nests a delivery address with its country, three separate code/type objects for
 * delivery status, delivery type and status, and a list of product-code entries. Every nested
 * class is public static with no declared constructor, so each can be built with a no-argument
 * constructor and filled field by field in any order. No method checks, copies or derives
 * anything, and a field never set keeps the Java default of false, 0 or null.
 */
package com.lorrevo.android.rest.lorrevo.response;

import java.util.List;

public class Order {
    /**
     * Stays null until setOrders is called, and nothing here substitutes an empty list, so callers
     * that iterate it must handle null as well as an empty list.
     */
    private List<OrdersBean> orders;

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * the list this Order holds.
     */
    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * Keeps the given reference as it is: passing null clears the list, and later changes to the
     * caller's list show through getOrders.
     */
    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * One order in the list; being a static nested class it can be created without an Order
     * instance, as new Order.OrdersBean().
     */
    public static class OrdersBean {

        /**
         * These booleans start false, so isCanRateProductFlag, isCanReturnFlag, isCancellable and
         * the other boolean getters return false until their setters run.
         */
        private boolean canRateProductFlag;
        private boolean canReturnFlag;
        private boolean canTrackOwnDeliveryFlag;
        private boolean cancellable;
        /**
         * cashOrCreditCardPaidPrice and cashOrCreditPaidPrice are two independent int fields with
         * their own accessors, and neither is computed from the other or from totalPrice.
         */
        private int cashOrCreditCardPaidPrice;
        private int cashOrCreditPaidPrice;
        private String code;
        private boolean consignmentOrderFlag;
        /**
         * The field, its getter and its setter all use the spelling consignmentStaus, so the
         * accessors are getConsignmentStaus and setConsignmentStaus.
         */
        private String consignmentStaus;
        private DeliveryAddressBean deliveryAddress;
        private DeliveryStatusBean deliveryStatus;
        private DeliveryTypeBean deliveryType;
        private boolean homeDelivery;
        private String paymentModeCode;
        private String paymentModeGroup;
        /**
         * Stored as a long with no unit or conversion applied here; it reads 0 when never set.
         */
        private long placed;
        /**
         * Held and returned by reference like orders; each element carries only a product code.
         */
        private List<IwaOrderEntryHistoryDataListBean> iwaOrderEntryHistoryDataList;
        /**
         * Typed as a wildcard list, so setProductNames accepts a list of any element type and
         * elements read back as Object that callers must cast.
         */
        private List<?> productNames;
        /**
         * properStatus and properStatusDesc are plain strings kept apart from the status object
         * and from statusDisplay, and no method keeps the three in agreement.
         */
        private String properStatus;
        private String properStatusDesc;
        private boolean showInvoiceFlag;
        private boolean showReturnFormFlag;
        private StatusBean status;
        private String statusDisplay;
        /**
         * An int, so fractional amounts cannot be stored here and values above 2147483647 do not
         * fit.
         */
        private int totalPrice;

        public boolean isCanRateProductFlag() {
            return canRateProductFlag;
        }

        public void setCanRateProductFlag(boolean canRateProductFlag) {
            this.canRateProductFlag = canRateProductFlag;
        }

        public boolean isCanReturnFlag() {
            return canReturnFlag;
        }

        public void setCanReturnFlag(boolean canReturnFlag) {
            this.canReturnFlag = canReturnFlag;
        }

        public boolean isCanTrackOwnDeliveryFlag() {
            return canTrackOwnDeliveryFlag;
        }

        public void setCanTrackOwnDeliveryFlag(boolean canTrackOwnDeliveryFlag) {
            this.canTrackOwnDeliveryFlag = canTrackOwnDeliveryFlag;
        }

        public boolean isCancellable() {
            return cancellable;
        }

        public void setCancellable(boolean cancellable) {
            this.cancellable = cancellable;
        }

        public int getCashOrCreditCardPaidPrice() {
            return cashOrCreditCardPaidPrice;
        }

        public void setCashOrCreditCardPaidPrice(int cashOrCreditCardPaidPrice) {
            this.cashOrCreditCardPaidPrice = cashOrCreditCardPaidPrice;
        }

        public int getCashOrCreditPaidPrice() {
            return cashOrCreditPaidPrice;
        }

        public void setCashOrCreditPaidPrice(int cashOrCreditPaidPrice) {
            this.cashOrCreditPaidPrice = cashOrCreditPaidPrice;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isConsignmentOrderFlag() {
            return consignmentOrderFlag;
        }

        public void setConsignmentOrderFlag(boolean consignmentOrderFlag) {
            this.consignmentOrderFlag = consignmentOrderFlag;
        }

        public String getConsignmentStaus() {
            return consignmentStaus;
        }

        public void setConsignmentStaus(String consignmentStaus) {
            this.consignmentStaus = consignmentStaus;
        }

        public DeliveryAddressBean getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(DeliveryAddressBean deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public DeliveryStatusBean getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(DeliveryStatusBean deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public DeliveryTypeBean getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(DeliveryTypeBean deliveryType) {
            this.deliveryType = deliveryType;
        }

        public boolean isHomeDelivery() {
            return homeDelivery;
        }

        public void setHomeDelivery(boolean homeDelivery) {
            this.homeDelivery = homeDelivery;
        }

        public String getPaymentModeCode() {
            return paymentModeCode;
        }

        public void setPaymentModeCode(String paymentModeCode) {
            this.paymentModeCode = paymentModeCode;
        }

        public String getPaymentModeGroup() {
            return paymentModeGroup;
        }

        public void setPaymentModeGroup(String paymentModeGroup) {
            this.paymentModeGroup = paymentModeGroup;
        }

        public long getPlaced() {
            return placed;
        }

        public void setPlaced(long placed) {
            this.placed = placed;
        }

        public List<IwaOrderEntryHistoryDataListBean> getIwaOrderEntryHistoryDataList() {
            return iwaOrderEntryHistoryDataList;
        }

        public void setIwaOrderEntryHistoryDataList(List<IwaOrderEntryHistoryDataListBean> iwaOrderEntryHistoryDataList) {
            this.iwaOrderEntryHistoryDataList = iwaOrderEntryHistoryDataList;
        }

        /**
         * Because of the wildcard, the compiler accepts only null when adding to the returned
         * list; reading is unrestricted.
         */
        public List<?> getProductNames() {
            return productNames;
        }

        public void setProductNames(List<?> productNames) {
            this.productNames = productNames;
        }

        public String getProperStatus() {
            return properStatus;
        }

        public void setProperStatus(String properStatus) {
            this.properStatus = properStatus;
        }

        public String getProperStatusDesc() {
            return properStatusDesc;
        }

        public void setProperStatusDesc(String properStatusDesc) {
            this.properStatusDesc = properStatusDesc;
        }

        public boolean isShowInvoiceFlag() {
            return showInvoiceFlag;
        }

        public void setShowInvoiceFlag(boolean showInvoiceFlag) {
            this.showInvoiceFlag = showInvoiceFlag;
        }

        public boolean isShowReturnFormFlag() {
            return showReturnFormFlag;
        }

        public void setShowReturnFormFlag(boolean showReturnFormFlag) {
            this.showReturnFormFlag = showReturnFormFlag;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        public void setStatusDisplay(String statusDisplay) {
            this.statusDisplay = statusDisplay;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * The billing, contact, default, shipping, special and address-book booleans are
         * independent fields, so one address can have any combination of them true, including
         * none.
         */
        public static class DeliveryAddressBean {

            private boolean billingAddress;
            private boolean contactAddress;
            private CountryBean country;
            private boolean defaultAddress;
            private String district;
            private String districtCode;
            private String email;
            private String firstName;
            /**
             * Held by reference. Nothing here builds it from line1, streetName, town, district or
             * postalCode, so its lines can differ from those fields.
             */
            private List<String> fullAddressForDisplay;
            /**
             * The id is a String rather than a number, so two ids must be compared with equals,
             * not ==.
             */
            private String id;
            /**
             * Kept separate from mobilePhone; nothing in this class joins the prefix and the
             * number.
             */
            private String iwaPhonePrefix;
            private String line1;
            private String mobilePhone;
            private String postalCode;
            private String regionCode;
            private boolean shippingAddress;
            private boolean specialAddress;
            private String streetName;
            private String town;
            private boolean visibleInAddressBook;

            public boolean isBillingAddress() {
                return billingAddress;
            }

            public void setBillingAddress(boolean billingAddress) {
                this.billingAddress = billingAddress;
            }

            public boolean isContactAddress() {
                return contactAddress;
            }

            public void setContactAddress(boolean contactAddress) {
                this.contactAddress = contactAddress;
            }

            public CountryBean getCountry() {
                return country;
            }

            public void setCountry(CountryBean country) {
                this.country = country;
            }

            public boolean isDefaultAddress() {
                return defaultAddress;
            }

            public void setDefaultAddress(boolean defaultAddress) {
                this.defaultAddress = defaultAddress;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public List<String> getFullAddressForDisplay() {
                return fullAddressForDisplay;
            }

            public void setFullAddressForDisplay(List<String> fullAddressForDisplay) {
                this.fullAddressForDisplay = fullAddressForDisplay;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIwaPhonePrefix() {
                return iwaPhonePrefix;
            }

            public void setIwaPhonePrefix(String iwaPhonePrefix) {
                this.iwaPhonePrefix = iwaPhonePrefix;
            }

            public String getLine1() {
                return line1;
            }

            public void setLine1(String line1) {
                this.line1 = line1;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public boolean isShippingAddress() {
                return shippingAddress;
            }

            public void setShippingAddress(boolean shippingAddress) {
                this.shippingAddress = shippingAddress;
            }

            public boolean isSpecialAddress() {
                return specialAddress;
            }

            public void setSpecialAddress(boolean specialAddress) {
                this.specialAddress = specialAddress;
            }

            public String getStreetName() {
                return streetName;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public boolean isVisibleInAddressBook() {
                return visibleInAddressBook;
            }

            public void setVisibleInAddressBook(boolean visibleInAddressBook) {
                this.visibleInAddressBook = visibleInAddressBook;
            }

            /**
             * A pair of isocode and name strings, both null until set; an address whose country
             * was never set returns null from getCountry.
             */
            public static class CountryBean {

                private String isocode;
                private String name;

                public String getIsocode() {
                    return isocode;
                }

                public void setIsocode(String isocode) {
                    this.isocode = isocode;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * DeliveryStatusBean, DeliveryTypeBean and StatusBean have identical code and type string
         * fields. They are still distinct classes, so an instance of one cannot be assigned where
         * another is expected.
         */
        public static class DeliveryStatusBean {

            private String code;
            private String type;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Same code/type shape as DeliveryStatusBean; an instance is held in the deliveryType
         * field of OrdersBean.
         */
        public static class DeliveryTypeBean {

            private String code;
            private String type;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Held in the status field of OrdersBean; the strings properStatus, properStatusDesc and
         * statusDisplay there are not derived from it.
         */
        public static class StatusBean {

            private String code;
            private String type;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Element type of iwaOrderEntryHistoryDataList, holding only a product code string; an
         * order's product codes are read by iterating that list.
         */
        public static class IwaOrderEntryHistoryDataListBean {

            private String productCode;

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }
        }
    }
}
