/*
 * Binds RegisterNewAccountForLinkFacebookFragment's email field and already-have-account link to
 * views in the inflated layout. It routes taps on that link and on btnCreateAccount to the
 * fragment's handlers. Both click targets are kept so unbind can detach their listeners, and
 * unbind can succeed only once.
 */
package com.lorrevo.android.fragment.login.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

public class RegisterNewAccountForLinkFacebookFragment_ViewBinding implements Unbinder {
    private RegisterNewAccountForLinkFacebookFragment target;

    private View alreadyHaveView;
    private View createAccountView;

    public RegisterNewAccountForLinkFacebookFragment_ViewBinding(final RegisterNewAccountForLinkFacebookFragment target, View source) {
        this.target = target;

        View view;

        target.edtWHEmail = Utils.findRequiredViewAsType(source, R.id.edtWHEmail, "field 'edtWHEmail'", EditTextWithHeader.class);
        // tvAlreadyHaveAccount is looked up once and used both as the field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.tvAlreadyHaveAccount, "field 'tvAlreadyHaveAccount' and method 'onAlreadyHaveAccountClick'");
        target.tvAlreadyHaveAccount = Utils.castView(view, R.id.tvAlreadyHaveAccount, "field 'tvAlreadyHaveAccount'", TextView.class);
        alreadyHaveView = view;
        alreadyHaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAlreadyHaveAccountClick();
            }
        });

        // btnCreateAccount has no field in the fragment, only the click handler.
        view = Utils.findRequiredView(source, R.id.btnCreateAccount, "method 'onCreateAccountClick'");
        createAccountView = view;
        createAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCreateAccountClick();
            }
        });
    }

    /**
     * Clears target before anything else, so a second call throws. It then nulls both fragment
     * fields and removes the two listeners.
     */
    @Override
    public void unbind() {
        RegisterNewAccountForLinkFacebookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtWHEmail = null;
        target.tvAlreadyHaveAccount = null;

        alreadyHaveView.setOnClickListener(null);
        alreadyHaveView = null;

        createAccountView.setOnClickListener(null);
        createAccountView = null;
    }
}
