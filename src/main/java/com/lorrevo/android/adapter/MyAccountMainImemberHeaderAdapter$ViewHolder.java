/*
 * Holds the tvPoint, tvRM and tvPointExpire text views of a header row. The constructor binds all
 * three through ButterKnife using the matching _ViewBinding class.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorrevo.vn.android.R;

/**
 * Dynamically assigned view to the RecyclerView
 */
public class MyAccountMainImemberHeaderAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvRM)
    TextView tvRM;
    @BindView(R.id.tvPointExpire)
    TextView tvPointExpire;

    protected MyAccountMainImemberHeaderAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
