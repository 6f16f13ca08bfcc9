/*
 * Declares one promotion-label TextView for ButterKnife; the no-argument constructor passes null
 * to RecyclerView.ViewHolder and binds nothing itself.
 */
package com.lorrevo.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrevo.vn.android.R;

public class GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_promotion_label)
    TextView tv_promotion_label;

    protected GenericPromotionTagRecyclerViewAdapter$AdapterTemplateViewHolder() {
        super(null);
    }
}
