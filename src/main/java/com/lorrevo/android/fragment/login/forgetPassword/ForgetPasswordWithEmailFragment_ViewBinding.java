/*
 * Connects the email reset fragment to its layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and routes continue taps to onBtnContinueClick; unbind
 * reverses all of that.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

public class ForgetPasswordWithEmailFragment_ViewBinding implements Unbinder {
    private ForgetPasswordWithEmailFragment target;

    /**
     * Kept so unbind can remove the click listener, which holds a reference to the fragment.
     */
    private View viewBtnContinue;

    public ForgetPasswordWithEmailFragment_ViewBinding(final ForgetPasswordWithEmailFragment target, View source) {
        this.target = target;

        View view;
        target.txtTopMsg = Utils.findRequiredViewAsType(source, R.id.txtTopMsg, "field 'txtTopMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onBtnContinueClick'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
        viewBtnContinue = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not send two reset
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnContinueClick();
            }
        });
        target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditTextWithHeader.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordWithEmailFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTopMsg = null;
        target.btnContinue = null;
        target.edt_email = null;

        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
    }
}
