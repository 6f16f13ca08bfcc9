/*
 * Fills the six view fields of an edit-list card row holder from its row view by id, so the image,
 * texts, checkbox, default label and root are all set before the row is bound. unbind does
 * nothing.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CreditCardManagementEditAdapter$CreditCardItemHolder_ViewBinding implements Unbinder {
    /**
     * The five typed lookups throw, naming the field, on a missing id or a view of another class;
     * root is only required to exist and is stored as a plain View from ll_root.
     */
    public CreditCardManagementEditAdapter$CreditCardItemHolder_ViewBinding(CreditCardManagementEditAdapter$CreditCardItemHolder target,
            View source) {
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", ImageView.class);
        target.tvCreditCardName = Utils.findRequiredViewAsType(source, R.id.tvCreditCardName, "field 'tvCreditCardName'", TextView.class);
        target.tvCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCreditCardNumber, "field 'tvCreditCardNumber'", TextView.class);
        target.cbx = Utils.findRequiredViewAsType(source, R.id.cbx, "field 'cbx'", AppCompatCheckBox.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
        target.root = Utils.findRequiredView(source, R.id.ll_root, "field 'root'");
    }

    /**
     * Leaves every field of the target pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
