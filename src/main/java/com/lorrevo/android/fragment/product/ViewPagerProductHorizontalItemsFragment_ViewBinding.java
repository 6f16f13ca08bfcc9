/*
 * Binds the single RecyclerView of a ViewPagerProductHorizontalItemsFragment, throwing an
 * exception naming the field if its id is missing or maps to another view type. unbind nulls that
 * field and the stored target, and a second call throws IllegalStateException.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ViewPagerProductHorizontalItemsFragment_ViewBinding implements Unbinder {
    private ViewPagerProductHorizontalItemsFragment target;

    public ViewPagerProductHorizontalItemsFragment_ViewBinding(ViewPagerProductHorizontalItemsFragment source, View view) {
        this.target = source;

        source.rv_product_item = Utils.findRequiredViewAsType(view, R.id.rv_product_item, "field 'rv_product_item'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewPagerProductHorizontalItemsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_product_item = null;
    }
}
