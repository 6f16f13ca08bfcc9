/*
 * Abstract holder for the checkout payment method screen, exposing its button, its payment
 * recycler view and the included toolbar's own binding, plus the callback variable that
 * CheckoutPaymentMethodBindingImpl stores, pushes into the toolbar and calls when the button is
 * clicked.
 */
package com.lorrevo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageSelectPaymentMethodFragment;
import com.lorrevo.android.view.GeneralButton;

public abstract class CheckoutPaymentMethodBinding extends ViewDataBinding {
	@NonNull
	public final GeneralButton button;
	@NonNull
	public final RecyclerView paymentList;
	@Nullable
	public final ToolbarLayoutBinding toolbarBinding;
	// variables
	@Nullable
	protected CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback;

	protected CheckoutPaymentMethodBinding(Object bindingComponent, View root, int localFieldCount, GeneralButton button, RecyclerView paymentList, ToolbarLayoutBinding toolbarBinding) {
		super(bindingComponent, root, localFieldCount);
		this.button = button;
		this.paymentList = paymentList;
		this.toolbarBinding = toolbarBinding;
		// Registers the toolbar binding as contained in this one, so the toolbar is driven as part
		// of this binding rather than on its own.
		setContainedBinding(toolbarBinding);

	}

	/**
	 * Returns the handler last given to setCallback, or null if none was set.
	 */
	@androidx.annotation.Nullable
	public CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler getCallback() {
		return callback;
	}

	/**
	 * CheckoutPaymentMethodBindingImpl stores the handler, marks it dirty and requests a rebind,
	 * so the toolbar receives it on the next pass.
	 */
	public abstract void setCallback(@androidx.annotation.Nullable CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback);
}
