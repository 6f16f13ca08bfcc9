/*
 * Assigns the template holder's promotion-label TextView from the given view by id, throwing if
 * that view is absent or not a TextView. unbind nulls the field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder target;

    public GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder_ViewBinding(GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder holder, View view) {
        this.target = holder;
        holder.tv_promotion_label = Utils.findRequiredViewAsType(view, R.id.tv_promotion_label, "field \'tv_promotion_label\'", TextView.class);
    }

    @Override
    public void unbind() {
        GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_promotion_label = null;
    }
}
