package com.lorrevo.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Dynamically assigned view to the RecyclerView
 */
public class MyAccountMainImemberHeaderAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by the matching _ViewBinding class; this class assigns no views itself.
     */
    @BindView
    TextView tvPoint;
    @BindView
    TextView tvRM;
    @BindView
    TextView tvPointExpire;

    protected MyAccountMainImemberHeaderAdapter$ViewHolder() {
        super(null);
    }

}
