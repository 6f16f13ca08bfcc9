/*
 * Holds an invoice registration reply: a request URL and a RequestParams group of token, member
 * number, back URL and card fields, all readable through getters only.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class InvoiceRegistrationResponse extends ErrorCode {

    public RequestParams getRequestParams() {
        // When requestParams is null, each call returns a new RequestParams that is not stored and
        // has every field null. Callers avoid a null check but read null values.
        return requestParams == null ? new RequestParams() : requestParams;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    RequestParams requestParams;
    String requestUrl;

    /**
     * An inner class, so creating it needs an enclosing InvoiceRegistrationResponse;
     * getRequestParams supplies one implicitly.
     */
    public class RequestParams {

        String token;
        String memberNo;
        String back_url;
        String card_ban;
        String card_no1;
        String card_no2;
        String card_type;

        public String getBack_url() {
            return back_url;
        }

        public String getCard_ban() {
            return card_ban;
        }

        public String getCard_no1() {
            return card_no1;
        }

        public String getCard_no2() {
            return card_no2;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public String getToken() {
            return token;
        }
    }
}
