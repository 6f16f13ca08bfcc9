/*
 * Concrete binding for the product grid: it maps eight view ids to array slots, lets mapBindings
 * find them under the root, and passes the image and layout pairs to ProductGridBinding. No
 * variable or observable field is bound, so a rebind only clears the pending mark.
 */
package com.lorrevo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.vn.android.R;

public class ProductGridBindingImpl extends ProductGridBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		// Ids alternate layout then image, so product n has its layout at slot 2n-1 and its image
		// at slot 2n; product 3, for example, uses slots 5 and 6.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.rlProduct1, 1);
		VIEWS_WITH_IDS.put(R.id.imgProduct1, 2);
		VIEWS_WITH_IDS.put(R.id.rlProduct2, 3);
		VIEWS_WITH_IDS.put(R.id.imgProduct2, 4);
		VIEWS_WITH_IDS.put(R.id.rlProduct3, 5);
		VIEWS_WITH_IDS.put(R.id.imgProduct3, 6);
		VIEWS_WITH_IDS.put(R.id.rlProduct4, 7);
		VIEWS_WITH_IDS.put(R.id.imgProduct4, 8);
	}

	@NonNull
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	public ProductGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine slots: the root plus eight ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every id, known or not, returns true, though nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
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
			// 0x1 is just a nonzero pending mark, so hasPendingBindings stays true until
			// executeBindings runs.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	private ProductGridBindingImpl(DataBindingComponent bindingComponent, @SuppressWarnings("unused") View root, Object[] bindings) {
		// The casts take the even slots for images and the odd slots for layouts, matching the
		// parameter order of ProductGridBinding.
		super(bindingComponent, root, 0
				, (ImageView) bindings[2]
				, (ImageView) bindings[4]
				, (ImageView) bindings[6]
				, (ImageView) bindings[8]
				, (RelativeLayout) bindings[1]
				, (RelativeLayout) bindings[3]
				, (RelativeLayout) bindings[5]
				, (RelativeLayout) bindings[7]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
