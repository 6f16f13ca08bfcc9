/*
 * Wraps a PaymentListResponse with the ErrorCode fields; the response is null until setResponse is
 * called.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;

public class PaymentListModel extends ErrorCode {

	PaymentListResponse response;
	public PaymentListResponse getResponse() {
		return response;
	}
	public void setResponse(PaymentListResponse response) {
		this.response = response;
	}
}
