/*
 * Carries the result of an Android Pay payment: authorization code and message, order number and
 * time, payment id and status, all as Strings with getters and no setters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class PaymentGatewayAndroidPayResponse extends ErrorCode {

    String authCode,authMessage,orderDatetime;
    String orderNo,payId,status;

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthMessage() {
        return authMessage;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayId() {
        return payId;
    }

    public String getStatus() {
        return status;
    }
}
