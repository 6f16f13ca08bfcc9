/*
 * Holds the views of one swipeable card row in the management list: a SwipeLayout with rename,
 * set-default and remove button containers, the card image, name and number texts, a default label
 * and a checkbox. The fields are package-visible so
 * CreditCardManagementAdapter$CreditCardItemHolder_ViewBinding can fill them from the row view.
 */
package com.lorrevo.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lorrevo.vn.android.R;

import com.daimajia.swipe.SwipeLayout;

public class CreditCardManagementAdapter$CreditCardItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cbx)
    AppCompatCheckBox cbx;
    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.llBtnReNameCreditCard)
    LinearLayout llBtnReNameCreditCard;
    @BindView(R.id.llBtnRemove)
    LinearLayout llBtnRemove;
    @BindView(R.id.llBtnSetDefault)
    LinearLayout llBtnSetDefault;
    @BindView(R.id.slItem)
    SwipeLayout slItem;
    @BindView(R.id.tvCreditCardName)
    TextView tvCreditCardName;
    @BindView(R.id.tvCreditCardNumber)
    TextView tvCreditCardNumber;
    @BindView(R.id.tvDefault)
    TextView tvDefault;

    protected CreditCardManagementAdapter$CreditCardItemHolder() {
        super(null);
    }
}
