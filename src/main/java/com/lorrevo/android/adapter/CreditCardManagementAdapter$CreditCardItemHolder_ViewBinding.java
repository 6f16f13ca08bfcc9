/*
 * Fills the nine view fields of a management-list card row holder from its row view, each through
 * a required lookup by id, so the holder's swipe layout, its three action buttons, card image,
 * texts, default label and checkbox are all set before any row is bound. unbind does nothing.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

public class CreditCardManagementAdapter$CreditCardItemHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws, naming the field, if the id is missing from source or the view is not of
     * the requested class, so the row layout must contain all nine views, including the
     * SwipeLayout slItem and its three LinearLayout buttons.
     */
    public CreditCardManagementAdapter$CreditCardItemHolder_ViewBinding(CreditCardManagementAdapter$CreditCardItemHolder target,
            View source) {
        target.slItem = Utils.findRequiredViewAsType(source, R.id.slItem, "field 'slItem'", SwipeLayout.class);
        target.llBtnReNameCreditCard = Utils.findRequiredViewAsType(source, R.id.llBtnReNameCreditCard, "field 'llBtnReNameCreditCard'", LinearLayout.class);
        target.llBtnSetDefault = Utils.findRequiredViewAsType(source, R.id.llBtnSetDefault, "field 'llBtnSetDefault'", LinearLayout.class);
        target.llBtnRemove = Utils.findRequiredViewAsType(source, R.id.llBtnRemove, "field 'llBtnRemove'", LinearLayout.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", ImageView.class);
        target.tvCreditCardName = Utils.findRequiredViewAsType(source, R.id.tvCreditCardName, "field 'tvCreditCardName'", TextView.class);
        target.tvCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCreditCardNumber, "field 'tvCreditCardNumber'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
        target.cbx = Utils.findRequiredViewAsType(source, R.id.cbx, "field 'cbx'", AppCompatCheckBox.class);
    }

    /**
     * Leaves every field of the target pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
