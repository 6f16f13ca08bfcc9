/*
 * Exposes forgot-password reply fields. getCustomer, getResult and getToken return "" when unset,
 * getDescriptions returns an empty list, and getRegisterForm may return null.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class ForgotPasswordResponse extends ErrorCode {

    public RegisterForm getRegisterForm() {
        return registerForm;
    }

    RegisterForm registerForm;

    public String getCustomer() {
        return customer == null ? "" : customer;
    }

    /**
     * The fallback list is new on each call and is not stored, so items added to it are lost.
     */
    public ArrayList getDescriptions() {
        return descriptions == null ? new ArrayList() : descriptions;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    String customer;
    ArrayList descriptions;
    String result;
    String token;

}
