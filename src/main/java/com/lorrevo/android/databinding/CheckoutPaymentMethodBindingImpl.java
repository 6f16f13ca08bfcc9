/*
 * Binds the checkout payment method layout. It finds the views, including a toolbar pulled in from
 * view_toolbar_layout, gives the button an ItemClickListener built on this binding, and forwards
 * the callback to the toolbar as its event handler. Setters and toolbar change notices raise bits
 * in mDirtyFlags. executeBindings snapshots and clears those bits, applies only the parts they
 * cover, then runs the toolbar's own pending bindings. onItemClick calls the callback's
 * onBackClicked.
 */
package com.lorrevo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.click.ItemClickListener;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageSelectPaymentMethodFragment;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class CheckoutPaymentMethodBindingImpl extends CheckoutPaymentMethodBinding implements ItemClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		// Five slots in all; slot 1, the container layout, holds the view_toolbar_layout include
		// at slot 3.
		INCLUDES = new ViewDataBinding.IncludedLayouts(5);
		INCLUDES.setIncludes(1
				, new String[]{"view_toolbar_layout"}
				, new int[]{3}
				, new int[]{R.layout.view_toolbar_layout});
		VIEWS_WITH_IDS = new SparseIntArray();
		// Only the payment list is found by id; the button and the two layouts are located through
		// their binding tags.
		VIEWS_WITH_IDS.put(R.id.rvPayment, 4);
	}

	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final LinearLayout containerLayout;
	@Nullable
	private final View.OnClickListener mCallback;
	/**
	 * Bits: 0x1 toolbar binding changed, 0x2 callback set, 0x4 full invalidation; starting at -1
	 * sets every bit.
	 */
	private long mDirtyFlags = -1L;

	public CheckoutPaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			setCallback((CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler) variable);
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
		CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback = this.callback;
		// The listener object never changes after construction, so it is attached only on a full
		// invalidation.
		if ((dirtyFlags & 0x4L) != 0) {
			this.button.setOnClickListener(mCallback);
		}
		// 0x6 covers both a new callback and a full invalidation. For example, setCallback raises
		// 0x2, and 0x2 & 0x6 is nonzero, so the toolbar gets the handler while the button is left
		// alone.
		if ((dirtyFlags & 0x6L) != 0) {
			this.toolbarBinding.setEventHandler(callback);
		}
		// Runs the toolbar's pending bindings in the same pass, after its handler has been set
		// above.
		ViewDataBinding.executeBindingsOn(toolbarBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending toolbar rebind counts as pending here too.
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		// The toolbar is invalidated with this binding so both rebind together.
		toolbarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local field 0 is the toolbar binding, the only observed field given the
				// localFieldCount of 1.
				return onChangeIncludedBinding((ToolbarLayoutBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeIncludedBinding(ToolbarLayoutBinding Binding, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					// executeBindings does not test bit 0x1, so it only keeps hasPendingBindings
					// true until the next pass clears it.
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	private CheckoutPaymentMethodBindingImpl(DataBindingComponent bindingComponent, @SuppressWarnings("unused") View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (GeneralButton) bindings[2]
				, (RecyclerView) bindings[4]
				, (ToolbarLayoutBinding) bindings[3]);
		// Clears the tags mapBindings used to find these views once the views are held in fields.
		this.button.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.containerLayout = (LinearLayout) bindings[1];
		this.containerLayout.setTag(null);
		setRootTag(root);
		// Source id 1 tags this listener; onItemClick does not read the id it receives.
		this.mCallback = new ItemClickListener(this, 0x1);
		invalidateAll();
	}

	public void setCallback(@Nullable CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback) {
		this.callback = callback;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		// Id 2 is the same one setVariable maps to the callback.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int position, View v) {
		// callback != null
		CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler callback = this.callback;

		boolean callbackNotNull1 = (callback != null);
		// With no callback set, the click does nothing.
		if (callbackNotNull1) {

			callback.onBackClicked();
		}
	}
}
