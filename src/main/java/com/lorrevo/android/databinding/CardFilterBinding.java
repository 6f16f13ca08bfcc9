/*
 * Abstract view holder for a card filter layout, keeping a checkbox group, two linear layouts, a
 * recycler view and a payment description text view in public final fields that
 * CardFilterBindingImpl fills once from the views it finds in the inflated layout.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.view.CustomCheckBoxGroup;

public abstract class CardFilterBinding extends ViewDataBinding {
	@NonNull
	public final CustomCheckBoxGroup cbxFilterGroup;
	@NonNull
	public final LinearLayout llCards;
	@NonNull
	public final LinearLayout llRoot;
	@NonNull
	public final RecyclerView rvCards;
	@NonNull
	public final TextView tvPaymentDescription;

	/**
	 * Each argument is stored as given, so a subclass must pass the view for each typed slot;
	 * CardFilterBindingImpl passes 0 for localFieldCount.
	 */
	protected CardFilterBinding(Object bindingComponent, View root, int localFieldCount, CustomCheckBoxGroup cbxFilterGroup, LinearLayout llCards, LinearLayout llRoot, RecyclerView rvCards, TextView tvPaymentDescription) {
		super(bindingComponent, root, localFieldCount);
		this.cbxFilterGroup = cbxFilterGroup;
		this.llCards = llCards;
		this.llRoot = llRoot;
		this.rvCards = rvCards;
		this.tvPaymentDescription = tvPaymentDescription;
	}
}
