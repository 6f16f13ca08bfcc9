/*
 * Holds a CartResponse plus a refresh flag and a type string, with the ErrorCode fields inherited.
 */
package com.lorrevo.android.model;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;

public class CartModel extends ErrorCode {

	/**
	 * Boxed Boolean that starts at false; setNeedRefresh(null) would make getNeedRefresh return
	 * null, and unboxing that throws NullPointerException.
	 */
	Boolean isNeedRefresh = false;
	String type;

	CartResponse cartResponse;

	public CartResponse getCartResponse() {
		return cartResponse;
	}

	public Boolean getNeedRefresh() {
		return isNeedRefresh;
	}

	/**
	 * Maps a null or empty type to "", so callers can compare or concatenate without a null check.
	 */
	public String getType() {

		if (TextUtils.isEmpty(type)){
			return "";
		}else {
			return type;
		}

	}

	public void setCartResponse(CartResponse cartResponse) {
		this.cartResponse = cartResponse;
	}

	public void setNeedRefresh(Boolean needRefresh) {
		isNeedRefresh = needRefresh;
	}

	public void setType(String type) {
		this.type = type;
	}
}
