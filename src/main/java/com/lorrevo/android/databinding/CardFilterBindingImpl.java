/*
 * Concrete binding for the card filter layout: it locates the root and five views by id and hands
 * the five to CardFilterBinding. No variable reaches any view, so its dirty flags only record that
 * a rebind was asked for, and executeBindings just clears them.
 */
package com.lorrevo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageSelectPaymentMethodFragment;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;

public class CardFilterBindingImpl extends CardFilterBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		INCLUDES = null;
		// Each id maps to its slot in the array mapBindings returns; slot 0 is the root layout, so
		// these ids start at 1.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.ll_root, 1);
		VIEWS_WITH_IDS.put(R.id.tv_payment_description, 2);
		VIEWS_WITH_IDS.put(R.id.ll_cards, 3);
		VIEWS_WITH_IDS.put(R.id.rvCards, 4);
		VIEWS_WITH_IDS.put(R.id.cbx_filter_group, 5);
	}

	@NonNull
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	public CardFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 6 sizes that array: the root plus the five ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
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
		synchronized (this) {
			// Clearing the flags is the whole rebind, and it makes hasPendingBindings return
			// false.
			mDirtyFlags = 0;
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
			// Any nonzero value marks a pending rebind; requestRebind then schedules
			// executeBindings.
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

	/**
	 * The slot numbers in the casts follow VIEWS_WITH_IDS, so cbx_filter_group at 5 becomes
	 * cbxFilterGroup and ll_root at 1 becomes llRoot.
	 */
	private CardFilterBindingImpl(DataBindingComponent bindingComponent, @SuppressWarnings("unused") View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (CustomCheckBoxGroup) bindings[5]
				, (LinearLayout) bindings[3]
				, (LinearLayout) bindings[1]
				, (RecyclerView) bindings[4]
				, (TextView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's tag is cleared once the view is held in rootLayout.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// mDirtyFlags starts at -1, so this call replaces the all-ones mask with a single pending
		// bit before the first rebind.
		invalidateAll();
	}

	// This layout binds none of the variables, so the setters store nothing.
	public void setCallback(@Nullable CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback) {
	}

	public void setPosition(@Nullable Integer position) {
	}

	public void setPaymentMethod(@Nullable PaymentListResponse.Data.PaymentMethodList paymentMethod) {
	}
}
