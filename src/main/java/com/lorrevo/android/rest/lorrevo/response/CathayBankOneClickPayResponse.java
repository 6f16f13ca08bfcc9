/*
 * Holds the result fields of a one-click card payment as strings, beside what ErrorCode provides.
 * These are amounts, approval and status codes, a masked card number, order and transaction
 * identifiers, and points redemption figures. Each getter returns its field as stored, possibly
 * null, except getOrderNo.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

public class CathayBankOneClickPayResponse extends ErrorCode {
    private String amount;
    private String approvalCode;
    private String cardId;
    private String issuerName;
    private String maskedPan;
    private String orderNo;
    private String payload;
    private String redemptionAmount;
    private String redemptionPaidAmount;
    private String redemptionPoints;
    private String statusCode;
    private String statusMessage;
    private String transactionId;

    public String getAmount() {
        return amount;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getCardId() {
        return cardId;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getOrderNo() {
        // A null or empty order number comes back as "", so callers can compare or concatenate it
        // without a null check.
        return (TextUtils.isEmpty(orderNo)?"":orderNo);
    }

    public String getPayload() {
        return payload;
    }

    public String getRedemptionAmount() {
        return redemptionAmount;
    }

    public String getRedemptionPaidAmount() {
        return redemptionPaidAmount;
    }

    public String getRedemptionPoints() {
        return redemptionPoints;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
