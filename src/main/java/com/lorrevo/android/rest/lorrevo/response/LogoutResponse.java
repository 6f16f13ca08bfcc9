/*
 * Holds a logout reply on top of ErrorCode: a result text such as SUCCESS in the sample, and the
 * popupImemberReminder flag, which reads false unless set.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class LogoutResponse extends ErrorCode {

    /**
     * result : SUCCESS
     * popupImemberReminder : true
     */

    String result;
    boolean popupImemberReminder;

    public String getResult() {
        return result;
    }

    public boolean isPopupImemberReminder() {
        return popupImemberReminder;
    }
}
