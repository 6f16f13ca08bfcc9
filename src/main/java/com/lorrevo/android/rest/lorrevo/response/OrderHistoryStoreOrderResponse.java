/*
 * Holds one store order from the order history: amount, date, earned and redeemed values, store
 * code and name, and its line items as OrderEntries. Every field is read through a getter and none
 * has a setter.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class OrderHistoryStoreOrderResponse extends ErrorCode {
    double amount;
    String custOrderNum;
    /**
     * date is a long and amount a double; both read zero when no value was set.
     */
    long date;
    int earnValue;
    /**
     * The getter returns this list itself, or null when absent, so callers should check for null
     * before iterating.
     */
    ArrayList<OrderEntries> orderEntries;
    String orderNum;
    int rdmValue;
    String store;
    String storeName;

    public double getAmount() {
        return this.amount;
    }

    public String getCustOrderNum() {
        return this.custOrderNum;
    }

    public long getDate() {
        return this.date;
    }

    public int getEarnValue() {
        return this.earnValue;
    }

    public ArrayList<OrderEntries> getOrderEntries() {
        return this.orderEntries;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public int getRdmValue() {
        return this.rdmValue;
    }

    public String getStore() {
        return this.store;
    }

    public String getStoreName() {
        return this.storeName;
    }

    /**
     * OrderEntries is a non-static inner class tied to its enclosing response. productQuantity is
     * kept as a String, so numeric use needs parsing by the caller, while sequence is an int that
     * defaults to 0.
     */
    public class OrderEntries {
        String backFlag;
        String productName;
        String productNumber;
        String productOrderNum;
        String productQuantity;
        String salesDate;
        int sequence;

        public OrderEntries() {
        }

        public String getBackFlag() {
            return this.backFlag;
        }

        public String getProductName() {
            return this.productName;
        }

        public String getProductNumber() {
            return this.productNumber;
        }

        public String getProductOrderNum() {
            return this.productOrderNum;
        }

        public String getProductQuantity() {
            return this.productQuantity;
        }

        public String getSalesDate() {
            return this.salesDate;
        }

        public int getSequence() {
            return this.sequence;
        }
    }
}
