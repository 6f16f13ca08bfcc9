/*
 * Declares the three views that a promotion function detail row exposes: a main banner image, a
 * title text and a button. Each is tagged with its layout id for view binding.
 */
package com.lorrevo.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class PromotionFunctionDetailRecyclerAdapter$PromotionFunctionDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_main_banner)
    ImageView img_main_banner;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_title)
    GeneralButton btn_title;

    protected PromotionFunctionDetailRecyclerAdapter$PromotionFunctionDetailViewHolder() {
        super(null);
    }
}
