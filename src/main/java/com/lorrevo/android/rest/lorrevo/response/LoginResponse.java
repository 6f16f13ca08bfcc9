/*
 * Holds a login reply on top of ErrorCode: the result, a session token, a touch-ID token, the
 * customer profile, a register form and a description text.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

public class LoginResponse extends ErrorCode {

    /**
     * result : true
     * token : <token>
     * customer : {"address":[],"bfp_loyaltyId":"","bfp_memberNumber":"0000000000","cuid":"<cuid>","currency":"THB","email":"user@mail.example","emailVerified":"true","iwarewardsstatus":false,"key":"<key>","legacybudid":"","loyaltyflag":"true","loyaltyid":"","loyaltytime":"2018-05-13T14:25:25+0700","member":"A","memberFor":"0D","phone":"0000000000","recommendStatus":true,"toshibaaudiostatus":false,"toshibacardstatus":false,"touchid_key":"<touchid_key>"}
     */


    String result;
    /**
     * Returned as is and may be null, unlike the touch-ID token.
     */
    String token;
    String touchIdToken;
    MemberProfile customer;

    RegisterForm registerForm;
    String descriptions;



    public String getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so this never returns
     * null; an absent token comes back as "".
     */
    public String getTouchIdToken(){
        if(TextUtils.isEmpty(touchIdToken)){
            return "";
        }
        return touchIdToken;
    }

    public MemberProfile getCustomer() {
        return customer;
    }

    public RegisterForm getRegisterForm() {
        return registerForm;
    }

    public String getDescriptions() {
        return descriptions;
    }
}
