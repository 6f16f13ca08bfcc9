/*
 * Carries an entry number and a selected value as a string, on top of BaseAdapterEvent's fields.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

public class RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent extends BaseAdapterEvent {
    int entryNumber;
    /**
     * Kept as the raw string, so any parsing falls to whoever reads it.
     */
    String selectedStr;

    public int getEntryNumber() {
        return entryNumber;
    }

    public String getSelectedStr() {
        return selectedStr;
    }

    public void setEntryNumber(int entryNumber) {
        this.entryNumber = entryNumber;
    }

    public void setSelectedStr(String selectedStr) {
        this.selectedStr = selectedStr;
    }
}
