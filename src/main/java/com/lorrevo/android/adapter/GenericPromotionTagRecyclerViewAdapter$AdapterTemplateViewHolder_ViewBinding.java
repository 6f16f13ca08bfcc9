package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder_ViewBinding implements Unbinder {

    /**
     * Throws if the row has no tv_promotion_label view, or if that view is not a TextView.
     */
    public GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder_ViewBinding(GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder holder, View view) {
        holder.tv_promotion_label = Utils.findRequiredViewAsType(view, R.id.tv_promotion_label, "field \'tv_promotion_label\'", TextView.class);
    }
}
