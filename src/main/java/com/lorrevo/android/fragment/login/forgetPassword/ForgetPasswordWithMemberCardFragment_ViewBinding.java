/*
 * Connects the member card reset fragment to its layout. The constructor finds the card number,
 * phone, date picker and continue button by id and assigns them to the fragment, and unbind clears
 * them again.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class ForgetPasswordWithMemberCardFragment_ViewBinding implements Unbinder {
    private ForgetPasswordWithMemberCardFragment target;

    private View viewBtnContinue;

    public ForgetPasswordWithMemberCardFragment_ViewBinding(final ForgetPasswordWithMemberCardFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the layout has no view with that id
        // or the view has the wrong type.
        target.edt_member_card_number = Utils.findRequiredViewAsType(source, R.id.edt_member_card_number, "field 'edt_member_card_number'", EditTextWithHeader.class);
        target.edtWHPhone = Utils.findRequiredViewAsType(source, R.id.edtWHPhone, "field 'edtWHPhone'", EditTextWithHeader.class);
        target.cp_date_of_birth = Utils.findRequiredViewAsType(source, R.id.cp_date_of_birth, "field 'cp_date_of_birth'", CustomPicker.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onBtnContinueClick'");
        target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", GeneralButton.class);
        viewBtnContinue = view;
        // Taps go through a debouncing listener, so rapid repeat taps do not send the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordWithMemberCardFragment target = this.target;
        // Clearing target first means a second unbind throws; nulling the fields and the button's
        // listener leaves no view holding the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_member_card_number = null;
        target.edtWHPhone = null;
        target.cp_date_of_birth = null;
        target.btn_continue = null;

        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
    }
}
