/*
 * Connects the SMS reset fragment to its layout. The constructor finds the header text, continue
 * button and mobile field by id and assigns them to the fragment, and unbind clears them.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class ForgetPasswordWithSMSFragment_ViewBinding implements Unbinder {
    private ForgetPasswordWithSMSFragment target;

    /**
     * Kept so unbind can detach the click listener that calls back into the fragment.
     */
    private View viewBtnContinue;

    public ForgetPasswordWithSMSFragment_ViewBinding(final ForgetPasswordWithSMSFragment target, View source) {
        this.target = target;

        View view;
        target.txtTopMsg = Utils.findRequiredViewAsType(source, R.id.txtTopMsg, "field 'txtTopMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onBtnContinueClick'");
        target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", GeneralButton.class);
        viewBtnContinue = view;
        // The debouncing listener ignores repeat taps in quick succession, so one double tap sends
        // one SMS request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnContinueClick();
            }
        });
        target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditTextWithHeader.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordWithSMSFragment target = this.target;
        // Nulling target before anything else makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTopMsg = null;
        target.btn_continue = null;
        target.edt_mobile = null;

        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
    }
}
