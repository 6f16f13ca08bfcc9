/*
 * Fills the dialog footer holder's add-card button and no-default-card text from the footer view;
 * ButterKnife.bind in FooterHolder finds this class by its name.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class CreditCardDialogAdapter$FooterHolder_ViewBinding implements Unbinder {
    /**
     * Throws, naming the field, if either id is missing or the view is of another class.
     */
    public CreditCardDialogAdapter$FooterHolder_ViewBinding(CreditCardDialogAdapter.FooterHolder target, View source) {
        target.gtvBtnAddCard = Utils.findRequiredViewAsType(source, R.id.gtvBtnAddCard, "field 'gtvBtnAddCard'", GeneralTitleView.class);
        target.tvNoDefaultCard = Utils.findRequiredViewAsType(source, R.id.tv_no_default_card, "field 'tvNoDefaultCard'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
