/*
 * Holds one page of a customer's order history: a list of Order records and a PaginationBean that
 * places the page within the full result set. Each Order carries dates, two Status objects,
 * delivery details, payment codes, display flags and prices, and nests DeliveryType and per-entry
 * tracking records. Orders and their nested objects expose getters only, apart from
 * setExternalRefNo, while pagination can be both read and replaced. Because the class extends
 * ErrorCode, one instance carries whatever ErrorCode defines next to the order data.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class OrderHistoryResponse extends ErrorCode {

    /**
     * There is no setter, and getOrders returns this same list object, so a caller that adds or
     * removes elements changes this response's contents. The field is null until assigned.
     */
    ArrayList<Order> orders;
    /**
     * Unlike orders, pagination has a public setter, so code holding the response can swap in a
     * different PaginationBean after it is built.
     */
    private PaginationBean pagination;

    public ArrayList<Order> getOrders() {
        return orders;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Order is a non-static inner class, so each Order instance is bound to an enclosing
     * OrderHistoryResponse and cannot be created without one. The same holds one level down for
     * Status, DeliveryType and IwaOrderEntryHistoryDataList inside Order.
     */
    public class Order {
        /**
         * Most timestamps here, such as arrivalDateTime, paidDateTime and shippedDateTime, are
         * Strings, while placed and packagingDateTime are longs. Nothing in this class converts
         * between the two forms, so each kind must be handled separately.
         */
        String arrivalDateTime;
        String code;
        boolean canRateProductFlag;
        boolean canRateProductFlagNeglectTlog;
        boolean canReturnFlag;
        String consignmentShippedDate;
        /**
         * The field and its getter getConsignmentStaus share this spelling, and renaming either
         * one changes the public method name that callers use.
         */
        String consignmentStaus;
        boolean consignmentOrderFlag;
        Address deliveryAddress;
        /**
         * deliveryStatus and status share the Status type, so both expose the same code and type
         * pair but are set independently.
         */
        Status deliveryStatus;
        String deliveryTimeslot;
        DeliveryType deliveryType;
        String externalRefNo;
        boolean homeDelivery;
        String igcTrackingUrl;
        String invoiceNumber;
        String iwaInvoiceDownloadUrl;
        /**
         * One record per order entry, each with its own carrier, supplier, tracking id and
         * tracking URL. A single order can therefore show several tracking links.
         */
        ArrayList<IwaOrderEntryHistoryDataList> iwaOrderEntryHistoryDataList;
        String iwaReturnFormDownloadUrl;
        String iwaTrackingId;
        String iwaTrackUrl;
        String orderDisplayStatus;

        String paidDateTime;
        String payInSlipVO;
        String paymentModeCode;
        String paymentModeGroup;
        String pickUpDateTime;
        /**
         * placed is a primitive long, so it reads 0 when no value was set. It cannot be told apart
         * from a real zero.
         */
        long placed;
        boolean showReturnFormFlag;
        boolean showInvoiceFlag;
        String shippedDateTime;
        Status status;
        String properStatus;
        String statusDisplay;
        String trackingCode;
        boolean canTrackOwnDeliveryFlag;
        ArrayList<String> productNames;
        long packagingDateTime;
        /**
         * totalPrice and the two paid-price doubles default to 0.0 when unset. The separate total
         * field keeps the amount as a Price object with its own currency and formatting.
         */
        double totalPrice;
        double cashOrCreditPaidPrice;
        double cashOrCreditCardPaidPrice;
        boolean cancellable;
        String properStatusDesc;
        /**
         * total may be null, and getTotal returns it as is, so callers must check it before
         * calling Price methods such as getFormattedValue.
         */
        Price total;

        public String getProperStatusDesc() {
            return properStatusDesc;
        }

        public boolean isCancellable() {
            return cancellable;
        }

        public String getArrivalDateTime() {
            return arrivalDateTime;
        }

        public double getCashOrCreditCardPaidPrice() {
            return cashOrCreditCardPaidPrice;
        }

        public double getCashOrCreditPaidPrice() {
            return cashOrCreditPaidPrice;
        }

        public String getCode() {
            return code;
        }

        public String getConsignmentShippedDate() {
            return consignmentShippedDate;
        }

        public String getConsignmentStaus() {
            return consignmentStaus;
        }

        public Address getDeliveryAddress() {
            return deliveryAddress;
        }

        public Status getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getDeliveryTimeslot() {
            return deliveryTimeslot;
        }

        public DeliveryType getDeliveryType() {
            return deliveryType;
        }

        public String getExternalRefNo() {
            return externalRefNo;
        }

        public String getIgcTrackingUrl() {
            return igcTrackingUrl;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getIwaInvoiceDownloadUrl() {
            return iwaInvoiceDownloadUrl;
        }

        public ArrayList<IwaOrderEntryHistoryDataList> getIwaOrderEntryHistoryDataList() {
            return iwaOrderEntryHistoryDataList;
        }

        public String getIwaReturnFormDownloadUrl() {
            return iwaReturnFormDownloadUrl;
        }

        public String getIwaTrackUrl() {
            return iwaTrackUrl;
        }

        public String getIwaTrackingId() {
            return iwaTrackingId;
        }

        public String getOrderDisplayStatus() {
            return orderDisplayStatus;
        }

        public long getPackagingDateTime() {
            return packagingDateTime;
        }

        public String getPaidDateTime() {
            return paidDateTime;
        }

        public String getPayInSlipVO() {
            return payInSlipVO;
        }

        public String getPaymentModeCode() {
            return paymentModeCode;
        }

        public String getPaymentModeGroup() {
            return paymentModeGroup;
        }

        public String getPickUpDateTime() {
            return pickUpDateTime;
        }

        public long getPlaced() {
            return placed;
        }

        public ArrayList<String> getProductNames() {
            return productNames;
        }

        public String getProperStatus() {
            return properStatus;
        }

        public String getShippedDateTime() {
            return shippedDateTime;
        }

        public Status getStatus() {
            return status;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        public boolean isCanRateProductFlag() {
            return canRateProductFlag;
        }

        public boolean isCanRateProductFlagNeglectTlog() {
            return canRateProductFlagNeglectTlog;
        }

        public boolean isCanReturnFlag() {
            return canReturnFlag;
        }

        public boolean isConsignmentOrderFlag() {
            return consignmentOrderFlag;
        }

        public boolean isHomeDelivery() {
            return homeDelivery;
        }

        public boolean isShowInvoiceFlag() {
            return showInvoiceFlag;
        }

        public boolean isShowReturnFormFlag() {
            return showReturnFormFlag;
        }

        public boolean isCanTrackOwnDeliveryFlag() {
            return canTrackOwnDeliveryFlag;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getTrackingCode() {
            return trackingCode;
        }

        public Price getTotal() {
            return total;
        }

        /**
         * This is the only setter on Order, so externalRefNo is the only Order field that code
         * outside this package can overwrite.
         */
        public void setExternalRefNo(String externalRefNo) {
            this.externalRefNo = externalRefNo;
        }

        /**
         * Holds a code and type pair with only getters. The explicit no-arg constructor is the
         * only way to create one, and it needs an enclosing Order.
         */
        public class Status {
            String code;
            String type;

            public Status() {
            }

            public String getCode() {
                return this.code;
            }

            public String getType() {
                return this.type;
            }
        }

        /**
         * DeliveryType has the same shape as Status but is a separate class, so one cannot be
         * assigned where the other is expected.
         */
        public class DeliveryType {
            String code;
            String type;

            public DeliveryType() {
            }

            public String getCode() {
                return this.code;
            }

            public String getType() {
                return this.type;
            }
        }

        /**
         * Each instance describes one entry despite the plural-sounding name, and Order holds them
         * in an ArrayList. images is a single String and iwaIsConsignment is a String rather than
         * a boolean, so any parsing falls to the caller.
         */
        public class IwaOrderEntryHistoryDataList {
            String carrierName;
            String images;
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
                return this.iwaSupplierName;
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
    }

    /**
     * This nested class is static, so it can be created without an outer instance. Its int fields
     * read 0 until set. It is a different class from PointTransactionResponse.PaginationBean,
     * which stores the same names as Strings, so imports must name the right outer class.
     */
    public static class PaginationBean {
        private int currentPage;
        private int numberOfPages;
        private int pageSize;
        private String sort;
        private int totalNumberOfResults;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getNumberOfPages() {
            return numberOfPages;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getSort() {
            return sort;
        }

        public int getTotalNumberOfResults() {
            return totalNumberOfResults;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setNumberOfPages(int numberOfPages) {
            this.numberOfPages = numberOfPages;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTotalNumberOfResults(int totalNumberOfResults) {
            this.totalNumberOfResults = totalNumberOfResults;
        }
    }
}
