/*
 * Holds Facebook association fields as strings, readable only through getters. isAssociated is
 * text rather than a boolean, so callers must compare its content instead of testing a flag.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class FBAssociationResponse extends ErrorCode {

    String isAssociated;
    String facebookId;
    String facebookUserName;
    String facebookUserEmail;
    String pk;
    String returnString;

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookUserEmail() {
        return facebookUserEmail;
    }

    public String getFacebookUserName() {
        return facebookUserName;
    }

    public String getIsAssociated() {
        return isAssociated;
    }

    public String getPk() {
        return pk;
    }

    public String getReturnString() {
        return returnString;
    }
}
