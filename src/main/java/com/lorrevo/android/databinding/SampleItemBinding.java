/*
 * Abstract holder for a sample product item: an image, the product layout, an add-to-bag area with
 * its button text, and brand and product name texts. It also holds the callback and product that
 * SampleItemBindingImpl sets and reads when the add-to-bag area is clicked; with no callback, such
 * clicks do nothing.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment;
import com.lorrevo.android.rest.lorrevo.response.Product;

public abstract class SampleItemBinding extends ViewDataBinding {
	// views
	@NonNull
	public final ImageView ivProductImg;
	@NonNull
	public final ConstraintLayout layoutProduct;
	@NonNull
	public final RelativeLayout rlAddToBag;
	@NonNull
	public final TextView tvAddButton;
	@NonNull
	public final TextView tvBrandName;
	@NonNull
    public final TextView tvProductName;
	// variables
	@Nullable
	protected MyBagOnePageSampleItemFragment.SampleItemEventHandler callback;
	/**
	 * Passed unchanged to the callback on click; SampleItemBindingImpl fills no view from it.
	 */
	@Nullable
	protected Product product;

	/**
	 * SampleItemBindingImpl passes the root view itself as layoutProduct, with localFieldCount 0.
	 */
	protected SampleItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivProductImg, ConstraintLayout layoutProduct, RelativeLayout rlAddToBag, TextView tvAddButton, TextView tvBrandName, TextView tvProductName) {
		super(bindingComponent, root, localFieldCount);
		this.ivProductImg = ivProductImg;
		this.layoutProduct = layoutProduct;
		this.rlAddToBag = rlAddToBag;
		this.tvAddButton = tvAddButton;
		this.tvBrandName = tvBrandName;
        this.tvProductName = tvProductName;
	}
}
