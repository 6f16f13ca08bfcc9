/*
 * Carries an entry number, a selected string and a variant code on top of BaseAdapterEvent's
 * fields, each with its own getter and setter.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

public class MyBagProductVerticalItemAdapterNumberPickerConfirmBtnClickEvent extends BaseAdapterEvent {
    int entryNumber;
    /**
     * The selected value stays a String and is never parsed here, so any conversion to a number
     * falls to whoever reads it.
     */
    String selectedStr;
    /**
     * Set independently of entryNumber, and nothing here keeps the two in step.
     */
    String codeVariant;

    public String getCodeVariant() {
        return codeVariant;
    }

    public int getEntryNumber() {
        return entryNumber;
    }

    public String getSelectedStr() {
        return selectedStr;
    }

    public void setCodeVariant(String codeVariant) {
        this.codeVariant = codeVariant;
    }

    public void setEntryNumber(int entryNumber) {
        this.entryNumber = entryNumber;
    }

    public void setSelectedStr(String selectedStr) {
        this.selectedStr = selectedStr;
    }
}
