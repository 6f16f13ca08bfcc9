/*
 * Fills the view fields of a credit-card dialog row holder from its inflated row view, one lookup
 * per id, so the holder can read and write those views when rows are bound. ButterKnife.bind in
 * the holder's constructor finds this class by its name and runs the constructor below; unbind
 * does nothing.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CreditCardDialogAdapter$CreditCardItemHolder_ViewBinding implements Unbinder {
    /**
     * Each typed lookup throws, naming the field, if the id is missing from source or the view is
     * not of the requested class, so the row layout must hold all nine views; ll_root is only
     * required to exist, as a plain View.
     */
    public CreditCardDialogAdapter$CreditCardItemHolder_ViewBinding(CreditCardDialogAdapter.CreditCardItemHolder target,
            View source) {
        target.imgCardFace = Utils.findRequiredViewAsType(source, R.id.imgCardFace, "field 'imgCardFace'", ImageView.class);
        target.imgCardLogo = Utils.findRequiredViewAsType(source, R.id.imgCardLogo, "field 'imgCardLogo'", ImageView.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
        target.tvCreditCardName = Utils.findRequiredViewAsType(source, R.id.tvCreditCardName, "field 'tvCreditCardName'", TextView.class);
        target.tvCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCreditCardNumber, "field 'tvCreditCardNumber'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
        target.cbx = Utils.findRequiredViewAsType(source, R.id.cbx, "field 'cbx'", AppCompatCheckBox.class);
        target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    }

    /**
     * Leaves every field of the target pointing at its view.
     */
    @Override
    public void unbind() {
    }
}
