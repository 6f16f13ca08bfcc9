/*
 * Abstract holder for one payment method row: an icon, a clickable layout, and name and sub-name
 * text views. It also holds the callback, position and payment method variables that
 * PaymentMethodItemBindingImpl sets, binds to those views and hands on when the row is clicked.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageSelectPaymentMethodFragment;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {
	@NonNull
	public final ImageView imgPaymentIcon;
	@NonNull
	public final LinearLayout layoutPayment;
	@NonNull
	public final TextView tvPaymentName;
	@NonNull
	public final TextView tvPaymentSubName;
	// variables
	@Nullable
	protected CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback;
	/**
	 * Read only when the row is clicked; setting it changes no view.
	 */
	@Nullable
	protected Integer position;
	/**
	 * Supplies the icon, name and sub-name on each rebind that covers it, and is passed to the
	 * callback on click.
	 */
	@Nullable
	protected PaymentListResponse.Data.PaymentMethodList paymentMethod;

	/**
	 * PaymentMethodItemBindingImpl passes 0 for localFieldCount and the four views in this
	 * parameter order.
	 */
	protected PaymentMethodItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgPaymentIcon, LinearLayout layoutPayment, TextView tvPaymentName, TextView tvPaymentSubName) {
		super(bindingComponent, root, localFieldCount);
		this.imgPaymentIcon = imgPaymentIcon;
		this.layoutPayment = layoutPayment;
		this.tvPaymentName = tvPaymentName;
		this.tvPaymentSubName = tvPaymentSubName;
	}
}
