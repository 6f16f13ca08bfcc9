/*
 * Records the payment choices a user has made: a payment method and option from
 * PaymentListResponse, a display name and a card from GetCardsResponse. Each is set on its own,
 * and nothing here checks that the option belongs to the selected method.
 */
package com.lorrevo.android.model;

import android.text.TextUtils;

import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;

/**
 * Model that will hold the PaymentMethod,
 * PaymentOption and
 * CardResponse that was selected by the user
 *
 */
public class PaymentDataModel {

	/**
	 * Null until setSelectedPaymentMethod is called; the option and card fields likewise start
	 * null.
	 */
	private PaymentListResponse.Data.PaymentMethodList selectedPaymentMethod;
	private String selectedPaymentName;
	private PaymentListResponse.Data.PaymentMethodList.PaymentOptionList selectedPaymentOption;
	private GetCardsResponse selectedCardResponse;

	public GetCardsResponse getSelectedCardResponse() {
		return selectedCardResponse;
	}

	public PaymentListResponse.Data.PaymentMethodList getSelectedPaymentMethod() {
		return selectedPaymentMethod;
	}

	/**
	 * Null and empty names both come back as "", so this getter never returns null.
	 */
	public String getSelectedPaymentName() {

		if (TextUtils.isEmpty(selectedPaymentName)){
			return "";
		}else {
			return selectedPaymentName;
		}
	}

	public PaymentListResponse.Data.PaymentMethodList.PaymentOptionList getSelectedPaymentOption() {
		return selectedPaymentOption;
	}

	public void setSelectedCardResponse(GetCardsResponse selectedCardResponse) {
		this.selectedCardResponse = selectedCardResponse;
	}

	public void setSelectedPaymentMethod(PaymentListResponse.Data.PaymentMethodList selectedPaymentMethod) {
		this.selectedPaymentMethod = selectedPaymentMethod;
	}

	public void setSelectedPaymentName(String selectedPaymentName) {
		this.selectedPaymentName = selectedPaymentName;
	}

	public void setSelectedPaymentOption(PaymentListResponse.Data.PaymentMethodList.PaymentOptionList selectedPaymentOption) {
		this.selectedPaymentOption = selectedPaymentOption;
	}
}
