package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Row holder for the edit list: checkbox, card image, name, number and default label, with root
 * bound to the row's ll_root view.
 */
public class CreditCardManagementEditAdapter$CreditCardItemHolder extends RecyclerView.ViewHolder {
    @BindView
    AppCompatCheckBox cbx;
    @BindView
    ImageView ivCard;
    @BindView
    View root;
    @BindView
    TextView tvCreditCardName;
    @BindView
    TextView tvCreditCardNumber;
    @BindView
    TextView tvDefault;

    protected CreditCardManagementEditAdapter$CreditCardItemHolder() {
        super(null);
    }
}
