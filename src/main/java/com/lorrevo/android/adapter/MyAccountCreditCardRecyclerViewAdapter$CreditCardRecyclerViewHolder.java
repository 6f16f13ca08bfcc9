/*
 * Holds the views of one saved payment card row: the SwipeLayout around the row, the card number
 * text, the btnDelete container and the payment option icon. The constructor fills all four fields
 * through ButterKnife, which uses the matching _ViewBinding class.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorrevo.vn.android.R;

import com.daimajia.swipe.SwipeLayout;

/**
 * Dynamically assigned view to the RecyclerView.
 */
public class MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.swipe_layout)
    SwipeLayout swipe_layout;
    @BindView(R.id.tv_credit_card_number)
    TextView tv_credit_card_number;
    @BindView(R.id.btnDelete)
    LinearLayout btnDelete;
    @BindView(R.id.iv_payment_option)
    ImageView iv_payment_option;

    protected MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
