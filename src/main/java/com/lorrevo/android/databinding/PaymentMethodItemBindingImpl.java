/*
 * Binds one payment method row. Each setter stores its variable, raises its bit in mDirtyFlags and
 * requests a rebind. executeBindings copies and clears the bits, refreshes the icon and texts from
 * the payment method, and attaches the row's click listener on a full invalidation. A click goes
 * through onItemClick, which hands the stored payment method and position to the callback.
 */
package com.lorrevo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.click.ItemClickListener;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageSelectPaymentMethodFragment;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;

public class PaymentMethodItemBindingImpl extends PaymentMethodItemBinding implements ItemClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		INCLUDES = null;
		// With no ids listed, mapBindings finds every view through its binding tag.
		VIEWS_WITH_IDS = null;
	}

	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	private final View.OnClickListener mCallback;
	/**
	 * Bits: 0x1 callback, 0x2 position, 0x4 payment method, 0x8 full invalidation; -1 sets them
	 * all for the first pass.
	 */
	private long mDirtyFlags = -1L;

	public PaymentMethodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the root at 0 and the four bound views at 1 to 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Ids 2, 3 and 1 match the ids each setter passes to notifyPropertyChanged.
		if (2 == variableId) {
			setCallback((CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler) variable);
		} else if (3 == variableId) {
			setPosition((Integer) variable);
		} else if (1 == variableId) {
			setPaymentMethod((PaymentListResponse.Data.PaymentMethodList) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		PaymentListResponse.Data.PaymentMethodList paymentMethod = this.paymentMethod;
		String subName = null;

		// 0xc is 0x4 | 0x8, so a new payment method or a full invalidation refreshes the row. For
		// example, setPosition alone raises 0x2; 0x2 & 0xc is 0, so no view changes, and the
		// position is read only at click time.
		if ((dirtyFlags & 0xcL) != 0) {

			// A null payment method leaves subName null, and that null is what the sub-name view
			// is given.
			if (paymentMethod != null) {
				// read paymentMethod.subName
				subName = paymentMethod.getSubName();
			}
		}
		if ((dirtyFlags & 0xcL) != 0) {

			// The static helpers receive the payment method even when it is null.
			PaymentListResponse.Data.PaymentMethodList.loadPaymentIcon(this.imgPaymentIcon, paymentMethod);
			PaymentListResponse.Data.PaymentMethodList.setPaymentImage(this.imgPaymentIcon, paymentMethod);
			PaymentListResponse.Data.PaymentMethodList.setPaymentText(this.tvPaymentName, paymentMethod);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentSubName, subName);
		}
		// The listener is created once in the constructor, so it only needs attaching on a full
		// invalidation.
		if ((dirtyFlags & 0x8L) != 0) {

			this.layoutPayment.setOnClickListener(mCallback);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	private PaymentMethodItemBindingImpl(DataBindingComponent bindingComponent, @SuppressWarnings("unused") View root, Object[] bindings) {
		// localFieldCount is 0, so no observable field is tracked and onFieldChange always returns
		// false.
		super(bindingComponent, root, 0
				, (ImageView) bindings[2]
				, (LinearLayout) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[4]);
		this.imgPaymentIcon.setTag(null);
		this.layoutPayment.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvPaymentName.setTag(null);
		this.tvPaymentSubName.setTag(null);
		setRootTag(root);
		this.mCallback = new ItemClickListener(this, 0x1);
		invalidateAll();
	}

	/**
	 * Each setter follows the same order: store the value, mark it dirty under the lock, notify,
	 * then request a rebind, so the next executeBindings sees the new value.
	 */
	public void setCallback(@Nullable CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback) {
		this.callback = callback;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	public void setPosition(@Nullable Integer position) {
		this.position = position;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	public void setPaymentMethod(@Nullable PaymentListResponse.Data.PaymentMethodList paymentMethod) {
		this.paymentMethod = paymentMethod;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View v) {
		// callback != null
		CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback = this.callback;

		Integer position = this.position;
		// paymentMethod
		PaymentListResponse.Data.PaymentMethodList paymentMethod = this.paymentMethod;

		// Without a callback the click is ignored. With one, a null position is passed as
		// zero.
		boolean callbackNotNull1 = (callback != null);
		if (callbackNotNull1) {

			callback.onPaymentMethodSelected(paymentMethod, position != null ? position.intValue() : 0);
		}
	}
}
