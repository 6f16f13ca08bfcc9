/*
 * Carries a payment gateway's reply: status, order and payment identifiers, authorization fields,
 * a reference number, a pay-in slip, a URL and a FormBody of named String values. getOrderNo and
 * getUrl turn null or empty into "", so their results can be used without a null check. Every
 * other getter may return null. FormBody keeps two groups of fields, one with capitalised names
 * and one prefixed vpc_, and only some of them can be changed through setters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

public class PaymentGatewayResponse extends ErrorCode {

    /**
     * All of these are package-private and exposed by getters only. Nothing in this class sets
     * them.
     */
    String status, orderNo, payId, authCode, authMessage, desc, orderDatetime, refNum, payInSlip;
    String url;
    /**
     * formBody may be null, and getFormBody returns it unchanged, so callers must check before
     * reading any form value.
     */
    FormBody formBody;

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthMessage() {
        return authMessage;
    }

    public String getDesc() {
        return desc;
    }

    public FormBody getFormBody() {
        return formBody;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string. Null therefore becomes "", ""
     * stays "", and any other value, even a single space " ", is returned unchanged.
     */
    public String getOrderNo() {
        if (TextUtils.isEmpty(orderNo))
            return "";
        return orderNo;
    }

    public String getPayId() {
        return payId;
    }

    public String getPayInSlip() {
        return payInSlip;
    }

    public String getRefNum() {
        return refNum;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Follows the same rule as getOrderNo, so callers should detect a missing URL with isEmpty,
     * because this getter never returns null.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(url))
            return "";
        return url;
    }

    /**
     * FormBody is a non-static inner class, so each instance needs an enclosing
     * PaymentGatewayResponse. Its getters add "get" in front of the field names as they stand,
     * giving for example getPymtMethod and getHashValue.
     */
    public class FormBody {
        /**
         * Of these capitalised fields, only Title and AgainLink have setters. The rest can be read
         * but not changed from outside the package.
         */
        String Title, Token, TokenType, TransactionType, PaymentID, ServiceID, HashValue, PageTimeout, OrderNumber, Amount, CurrencyCode, LanguageCode, PaymentDesc, MerchantReturnURL, MerchantCallBackURL, CustName, CustPhone, CustEmail, CustIP, MerchantName, PymtMethod, AgainLink;

        public String getAgainLink() {
            return AgainLink;
        }

        public String getAmount() {
            return Amount;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public String getCustEmail() {
            return CustEmail;
        }

        public String getCustIP() {
            return CustIP;
        }

        public String getCustName() {
            return CustName;
        }

        public String getCustPhone() {
            return CustPhone;
        }

        public String getHashValue() {
            return HashValue;
        }

        public String getLanguageCode() {
            return LanguageCode;
        }

        public String getMerchantCallBackURL() {
            return MerchantCallBackURL;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public String getMerchantReturnURL() {
            return MerchantReturnURL;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public String getPageTimeout() {
            return PageTimeout;
        }

        public String getPaymentDesc() {
            return PaymentDesc;
        }

        public String getPaymentID() {
            return PaymentID;
        }

        public String getPymtMethod() {
            return PymtMethod;
        }

        public String getServiceID() {
            return ServiceID;
        }

        public String getTitle() {
            return Title;
        }

        public String getToken() {
            return Token;
        }

        public String getTokenType() {
            return TokenType;
        }

        public String getTransactionType() {
            return TransactionType;
        }

        /**
         * Every field in this vpc_ group has both a getter and a setter, unlike most of the
         * capitalised group above.
         */
        String vpc_AccessCode, vpc_Amount, vpc_Command, vpc_Currency, vpc_Locale, vpc_MerchTxnRef, vpc_Merchant, vpc_OrderInfo, vpc_ReturnURL, vpc_SecureHash, vpc_TicketNo, vpc_Version;

        public String getVpc_AccessCode() {
            return vpc_AccessCode;
        }

        public String getVpc_Amount() {
            return vpc_Amount;
        }

        public String getVpc_Command() {
            return vpc_Command;
        }

        public String getVpc_Currency() {
            return vpc_Currency;
        }

        public String getVpc_Locale() {
            return vpc_Locale;
        }

        public String getVpc_MerchTxnRef() {
            return vpc_MerchTxnRef;
        }

        public String getVpc_Merchant() {
            return vpc_Merchant;
        }

        public String getVpc_OrderInfo() {
            return vpc_OrderInfo;
        }

        public String getVpc_ReturnURL() {
            return vpc_ReturnURL;
        }

        public String getVpc_SecureHash() {
            return vpc_SecureHash;
        }

        public String getVpc_TicketNo() {
            return vpc_TicketNo;
        }

        public String getVpc_Version() {
            return vpc_Version;
        }

        /**
         * The parameter againLink differs from the field AgainLink only in case, and Java names
         * are case-sensitive, so the bare assignment targets the field without needing "this.".
         * setTitle relies on the same rule.
         */
        public void setAgainLink(String againLink) {
            AgainLink = againLink;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setVpc_AccessCode(String vpc_AccessCode) {
            this.vpc_AccessCode = vpc_AccessCode;
        }

        public void setVpc_Amount(String vpc_Amount) {
            this.vpc_Amount = vpc_Amount;
        }

        public void setVpc_Command(String vpc_Command) {
            this.vpc_Command = vpc_Command;
        }

        public void setVpc_Currency(String vpc_Currency) {
            this.vpc_Currency = vpc_Currency;
        }

        public void setVpc_Locale(String vpc_Locale) {
            this.vpc_Locale = vpc_Locale;
        }

        public void setVpc_MerchTxnRef(String vpc_MerchTxnRef) {
            this.vpc_MerchTxnRef = vpc_MerchTxnRef;
        }

        public void setVpc_Merchant(String vpc_Merchant) {
            this.vpc_Merchant = vpc_Merchant;
        }

        public void setVpc_OrderInfo(String vpc_OrderInfo) {
            this.vpc_OrderInfo = vpc_OrderInfo;
        }

        public void setVpc_ReturnURL(String vpc_ReturnURL) {
            this.vpc_ReturnURL = vpc_ReturnURL;
        }

        public void setVpc_SecureHash(String vpc_SecureHash) {
            this.vpc_SecureHash = vpc_SecureHash;
        }

        public void setVpc_TicketNo(String vpc_TicketNo) {
            this.vpc_TicketNo = vpc_TicketNo;
        }

        public void setVpc_Version(String vpc_Version) {
            this.vpc_Version = vpc_Version;
        }
    }
}
