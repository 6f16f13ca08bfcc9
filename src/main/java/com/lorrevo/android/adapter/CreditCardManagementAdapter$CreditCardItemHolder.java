package com.lorrevo.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;

/**
 * Row holder for the management list: a SwipeLayout, slItem, with rename, set-default and remove
 * buttons, plus the card's image, name, number, default label and checkbox.
 */
public class CreditCardManagementAdapter$CreditCardItemHolder extends RecyclerView.ViewHolder {
    @BindView
    AppCompatCheckBox cbx;
    @BindView
    ImageView ivCard;
    @BindView
    LinearLayout llBtnReNameCreditCard;
    @BindView
    LinearLayout llBtnRemove;
    @BindView
    LinearLayout llBtnSetDefault;
    @BindView
    SwipeLayout slItem;
    @BindView
    TextView tvCreditCardName;
    @BindView
    TextView tvCreditCardNumber;
    @BindView
    TextView tvDefault;

    protected CreditCardManagementAdapter$CreditCardItemHolder() {
        super(null);
    }
}
