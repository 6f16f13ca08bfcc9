/*
 * Adapter event describing a payment-method row: its name, whether an item was clicked, the row
 * position, the chosen PaymentMethodList and that method's option list. Every value is stored by
 * reference through plain setters. A receiver therefore sees later changes the sender makes to the
 * method object or the option list.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;

import java.util.ArrayList;

public class CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent extends BaseAdapterEvent {

    String paymentName;

    /**
     * False unless setOnClickItem(true) is called.
     */
    boolean isOnClickItem;
    /**
     * Stays 0 until setRowPos is called, and that default looks the same as a real first row.
     */
    int rowPos;
    PaymentListResponse.Data.PaymentMethodList paymentMethod;

    ArrayList<PaymentListResponse.Data.PaymentMethodList.PaymentOptionList> paymentOptionList;

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public boolean isOnClickItem() {
        return isOnClickItem;
    }

    public void setOnClickItem(boolean onClickItem) {
        isOnClickItem = onClickItem;
    }

    public int getRowPos() {
        return rowPos;
    }

    public void setRowPos(int rowPos) {
        this.rowPos = rowPos;
    }

    public PaymentListResponse.Data.PaymentMethodList getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentListResponse.Data.PaymentMethodList paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public ArrayList<PaymentListResponse.Data.PaymentMethodList.PaymentOptionList> getPaymentOptionList() {
        return paymentOptionList;
    }

    public void setPaymentOptionList(ArrayList<PaymentListResponse.Data.PaymentMethodList.PaymentOptionList> paymentOptionList) {
        this.paymentOptionList = paymentOptionList;
    }
}
