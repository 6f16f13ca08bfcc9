/*
 * Profile reply carrying a card number, customer type and a MemberProfile on top of ErrorCode
 * fields; getIwaCustomerData creates and keeps an empty MemberProfile when none is set, so it
 * never returns null.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class ProfileResponse extends ErrorCode{
    String cardNumber;
    String customerType;
    MemberProfile iwaCustomerData;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public MemberProfile getIwaCustomerData() {
        if(iwaCustomerData == null)
            iwaCustomerData = new MemberProfile();
        return iwaCustomerData;
    }
}
