package com.lorrevo.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;

/**
 * Dynamically assigned view to the RecyclerView.
 */
public class MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are filled by the matching _ViewBinding class, not by this class.
     */
    @BindView
    SwipeLayout swipe_layout;
    @BindView
    TextView tv_credit_card_number;
    @BindView
    LinearLayout btnDelete;
    @BindView
    ImageView iv_payment_option;

    protected MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder() {
        super(null);
    }
}
