package com.lorrevo.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds one promotion label. The matching _ViewBinding assigns tv_promotion_label.
 */
public class GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder extends RecyclerView.ViewHolder {

    @BindView
    TextView tv_promotion_label;

    protected GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder() {
        super(null);
    }
}
