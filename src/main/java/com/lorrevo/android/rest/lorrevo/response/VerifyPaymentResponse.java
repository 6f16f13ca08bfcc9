/*
 * Holds the outcome of a payment verification: order code, return code and message, and an Info
 * block with order and transaction ids, an authorization expiry date as text, and a list of
 * PayInfo amounts with their methods.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.io.Serializable;
import java.util.ArrayList;

public class VerifyPaymentResponse extends ErrorCode implements Serializable {
    Info info;
    String orderCode;
    String returnCode;
    String returnMessage;

    public Info getInfo() {
        return info;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    /**
     * Non-static inner class. getInfo returns null when no info block was set, so check it before
     * reading the ids or the payInfo list.
     */
    public class Info {
        String authorizationExpireDate;
        String orderId;
        ArrayList<PayInfo> payInfo;
        String transactionId;

        public String getAuthorizationExpireDate() {
            return authorizationExpireDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public ArrayList<PayInfo> getPayInfo() {
            return payInfo;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public class PayInfo {
            /**
             * amount is a double, so it reads 0.0 when never set and is subject to binary
             * rounding; method is free text.
             */
            double amount;
            String method;

            public double getAmount() {
                return amount;
            }

            public String getMethod() {
                return method;
            }
        }
    }
}
