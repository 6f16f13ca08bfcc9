/*
 * Holds the add-card button of the management list footer;
 * CreditCardManagementAdapter$FooterHolder_ViewBinding fills it.
 */
package com.lorrevo.android.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lorrevo.vn.android.R;

import com.lorrevo.android.view.GeneralTitleView;

public class CreditCardManagementAdapter$FooterHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gtvBtnAddCard)
    GeneralTitleView gtvBtnAddCard;

    protected CreditCardManagementAdapter$FooterHolder() {
        super(null);
    }
}
