/*
 * Holds the views of one card row in the edit list: a checkbox, card image, name and number texts,
 * a default label, and the row's root container bound from ll_root as root.
 * CreditCardManagementEditAdapter$CreditCardItemHolder_ViewBinding fills these fields from the row
 * view.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lorrevo.vn.android.R;

public class CreditCardManagementEditAdapter$CreditCardItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cbx)
    AppCompatCheckBox cbx;
    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.ll_root)
    View root;
    @BindView(R.id.tvCreditCardName)
    TextView tvCreditCardName;
    @BindView(R.id.tvCreditCardNumber)
    TextView tvCreditCardNumber;
    @BindView(R.id.tvDefault)
    TextView tvDefault;

    protected CreditCardManagementEditAdapter$CreditCardItemHolder() {
        super(null);
    }
}
