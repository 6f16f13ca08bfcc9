/*
 * Wraps a transaction password result, its description lines and a return string, with getters
 * that replace missing values with empty ones.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class TransactionPasswordResponse extends ErrorCode {
    public String result;
    public ArrayList<String> description;
    public String returnString;

    public ArrayList<String> getDescription(){
        // A null list yields a fresh empty list that is not stored, so adding to it leaves this
        // response unchanged. The public fields bypass this default.
        return description==null?new ArrayList<String>():description;
    }

    public String getResult(){
        return result;
    }

    public String getReturnString(){
        // Both null and "" come back as "".
        return TextUtils.isEmpty(returnString)?"":returnString;
    }

    public boolean popupImemberReminder;

    public boolean isPopupImemberReminder() {
        return popupImemberReminder;
    }
}
