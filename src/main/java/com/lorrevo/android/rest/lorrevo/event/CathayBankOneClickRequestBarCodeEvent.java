/*
 * Holds one bar code string in a mutable field that stays null until the setter runs.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

public class CathayBankOneClickRequestBarCodeEvent extends BaseEvent {

    String barCode;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
