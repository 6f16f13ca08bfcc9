/*
 * Tags one CartData section with an optional address ID; the section is fixed at construction
 * while the address can be set later.
 */
package com.lorrevo.android.model;

public class CartDataModel {

	String addressID;
	CartData cartData;

	public CartDataModel(CartData cartData)
	{
		this.cartData = cartData;
	}

	public String getAddressID() {
		return addressID;
	}

	public CartData getCartData() {
		return cartData;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}

	/**
	 * Names the cart sections a CartDataModel can refer to.
	 */
	public enum CartData
	{
		DELIVERY_METHOD, ECOUPON, EVOUCHER, PROMOTION_CODE, POINT_REDEMPTION, MYBAG, BILLING_ADDRESS
	}
}
