/*
 * Fills the management footer holder's only field, its add-card button, from the footer view by
 * id.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class CreditCardManagementAdapter$FooterHolder_ViewBinding implements Unbinder {
    /**
     * Throws, naming gtvBtnAddCard, if the view is missing or is not a GeneralTitleView.
     */
    public CreditCardManagementAdapter$FooterHolder_ViewBinding(CreditCardManagementAdapter$FooterHolder target, View source) {
        target.gtvBtnAddCard = Utils.findRequiredViewAsType(source, R.id.gtvBtnAddCard, "field 'gtvBtnAddCard'", GeneralTitleView.class);
    }

    @Override
    public void unbind() {
    }
}
