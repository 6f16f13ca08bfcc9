/*
 * Binds ForgetPasswordChangePwdFragment to its layout. The constructor looks up the two password
 * fields and the continue button by id, throwing if any is missing, and routes debounced button
 * clicks to onBtnContinueClick. unbind clears those three fragment fields and the button's
 * listener, and may be called only once.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

public class ForgetPasswordChangePwdFragment_ViewBinding implements Unbinder {

    private ForgetPasswordChangePwdFragment target;

    /**
     * Kept only so unbind can remove the button's click listener.
     */
    private View btnContinueView;

    public ForgetPasswordChangePwdFragment_ViewBinding(final ForgetPasswordChangePwdFragment target, View source) {
        this.target = target;

        View view;
        target.edt_new_password = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edt_new_password'", EditTextWithHeader.class);
        target.edt_confirm_new_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_new_password, "field 'edt_confirm_new_password'", EditTextWithHeader.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onBtnContinueClick'");
        target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
        btnContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordChangePwdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of clearing the same fields
        // again.
        this.target = null;

        target.edt_new_password = null;
        target.edt_confirm_new_password = null;
        target.btn_continue = null;

        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
    }
}
