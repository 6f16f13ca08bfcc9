/*
 * Abstract holder for a four-slot product grid, keeping each product's image view and its
 * surrounding relative layout as public final fields. The layout declares no variables, so the
 * class carries views only.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProductGridBinding extends ViewDataBinding {
	// views
	@NonNull
	public final ImageView imgProduct1;
	@NonNull
	public final ImageView imgProduct2;
	@NonNull
	public final ImageView imgProduct3;
	@NonNull
	public final ImageView imgProduct4;
	@NonNull
	public final RelativeLayout rlProduct1;
	@NonNull
	public final RelativeLayout rlProduct2;
	@NonNull
	public final RelativeLayout rlProduct3;
	@NonNull
	public final RelativeLayout rlProduct4;

	/**
	 * The four images come first, then the four layouts, each numbered 1 to 4;
	 * ProductGridBindingImpl passes its looked-up views in exactly this order.
	 */
	protected ProductGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgProduct1, ImageView imgProduct2, ImageView imgProduct3, ImageView imgProduct4, RelativeLayout rlProduct1, RelativeLayout rlProduct2, RelativeLayout rlProduct3, RelativeLayout rlProduct4) {
		super(bindingComponent, root, localFieldCount);
		this.imgProduct1 = imgProduct1;
		this.imgProduct2 = imgProduct2;
		this.imgProduct3 = imgProduct3;
		this.imgProduct4 = imgProduct4;
		this.rlProduct1 = rlProduct1;
		this.rlProduct2 = rlProduct2;
		this.rlProduct3 = rlProduct3;
		this.rlProduct4 = rlProduct4;
	}

}
