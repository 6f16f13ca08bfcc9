/*
 * Binds LinkFacebookAccountFragment's annotated fields to views in the inflated layout and routes
 * five clickable views to the fragment's click handlers. The constructor looks up each view by id.
 * It keeps a reference to every click target so that unbind can later detach its listener. unbind
 * nulls the fragment's fields, removes the listeners, and can succeed only once.
 */
package com.lorrevo.android.fragment.login.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class LinkFacebookAccountFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here makes any later unbind throw.
     */
    private LinkFacebookAccountFragment target;

    /**
     * These are held only so unbind can remove the click listeners. Plain fields such as
     * tvMainBodyTitle need no matching reference here.
     */
    private View forgetPwView;
    private View linkButtonView;
    private View goLoginView;
    private View scannerView;
    private View instructionView;

    public LinkFacebookAccountFragment_ViewBinding(final LinkFacebookAccountFragment target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType fails when the id is missing from the layout or the view is not
        // of the given class. A layout change that drops one of these ids therefore surfaces at
        // bind time.
        target.edtWHAcc = Utils.findRequiredViewAsType(source, R.id.edtWHAcc, "field 'edtWHAcc'", EditTextWithHeader.class);
        target.edtWHPassword = Utils.findRequiredViewAsType(source, R.id.edtWHPassword, "field 'edtWHPassword'", EditTextWithHeader.class);
        // A view that is both a field and a click target is looked up once and then cast. The same
        // instance therefore lands in the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tvForgetPw, "field 'tvForgetPw' and method 'onForgetPwClick'");
        target.tvForgetPw = Utils.castView(view, R.id.tvForgetPw, "field 'tvForgetPw'", TextView.class);
        forgetPwView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has
        // finished dispatching, so a quick double tap does not run onForgetPwClick twice.
        forgetPwView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onForgetPwClick();
            }
        });

        // This listener calls linkAccount, which checks the inputs and then sends the link
        // request.
        view = Utils.findRequiredView(source, R.id.btnLink, "field 'btnLink' and method 'linkAccount'");
        target.btnLink = Utils.castView(view, R.id.btnLink, "field 'btnLink'", GeneralButton.class);
        linkButtonView = view;
        linkButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.linkAccount();
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_goLogin, "field 'tv_goLogin' and method 'goToLoginPage'");
        target.tv_goLogin = Utils.castView(view, R.id.tv_goLogin, "field 'tv_goLogin'", TextView.class);
        goLoginView = view;
        goLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToLoginPage();
            }
        });

        target.tvMainBodyTitle = Utils.findRequiredViewAsType(source, R.id.tvMainBodyTitle, "field 'tvMainBodyTitle'", TextView.class);
        target.tvMainBodyDesc = Utils.findRequiredViewAsType(source, R.id.tvMainBodyDesc, "field 'tvMainBodyDesc'", TextView.class);
        target.tvMainBodyReminder1 = Utils.findRequiredViewAsType(source, R.id.tvMainBodyReminder1, "field 'tvMainBodyReminder1'", TextView.class);
        target.tvMainBodyReminder2 = Utils.findRequiredViewAsType(source, R.id.tvMainBodyReminder2, "field 'tvMainBodyReminder2'", TextView.class);
        // imgScanner and ll_instruction only carry click handlers, so no fragment field is
        // assigned for them.
        scannerView = Utils.findRequiredView(source, R.id.imgScanner, "method 'onScannerClick'");
        scannerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScannerClick();
            }
        });
        instructionView = Utils.findRequiredView(source, R.id.ll_instruction, "method 'onInstructionClick'");
        instructionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInstructionClick();
            }
        });
    }

    /**
     * Reads and clears target first, so a second call fails with IllegalStateException. It then
     * nulls every field the constructor set and removes each listener, so the released views stop
     * calling into the fragment.
     */
    @Override
    public void unbind() {
        LinkFacebookAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtWHAcc = null;
        target.edtWHPassword = null;
        target.tvForgetPw = null;
        target.btnLink = null;
        target.tv_goLogin = null;

        target.tvMainBodyTitle = null;
        target.tvMainBodyDesc = null;
        target.tvMainBodyReminder1 = null;
        target.tvMainBodyReminder2 = null;

        forgetPwView.setOnClickListener(null);
        forgetPwView = null;

        linkButtonView.setOnClickListener(null);
        linkButtonView = null;

        goLoginView.setOnClickListener(null);
        goLoginView = null;

        scannerView.setOnClickListener(null);
        scannerView = null;

        instructionView.setOnClickListener(null);
        instructionView = null;
    }
}
