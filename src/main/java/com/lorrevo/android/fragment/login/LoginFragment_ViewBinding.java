/*
 * Connects a LoginFragment to its inflated layout. The constructor finds each required view by id
 * in the source view, casts it, and writes it into the fragment's fields. It also attaches
 * debounced click listeners that forward to the fragment's handler methods. Ten fragment fields
 * are filled and six clicks are wired; the login button and the register text are wired for clicks
 * only and are never stored on the fragment. unbind reverses all of this once, clearing the
 * fragment fields and detaching every listener.
 */
package com.lorrevo.android.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

public class LoginFragment_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can clear the fragment's fields. It is null after unbind, which is how a
     * repeated unbind is detected.
     */
    private LoginFragment target;

    /**
     * Each of these view fields keeps a clicked view solely so unbind can detach its listener,
     * including views the fragment has no field for.
     */
    private View imgBtnCloseView;

    private View imgBtnBackView;

    private View btnFacebookView;

    private View txtForgetPwdView;

    private View btnLoginView;

    private View tvRegisterView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // absent from the layout, so a layout that drops this view fails at bind time rather than
        // on first use.
        view = Utils.findRequiredView(source, R.id.imgBtnClose, "field 'imgBtnClose' and method 'close'");
        target.imgBtnClose = Utils.castView(view, R.id.imgBtnClose, "field 'imgBtnClose'", ImageView.class);
        imgBtnCloseView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a rapid double tap reaches close only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call, for views that need a
        // field but no click handler.
        target.rlBG = Utils.findRequiredViewAsType(source, R.id.rlBG, "field 'rlBG'", RelativeLayout.class);
        target.ll_logo_panel = Utils.findRequiredViewAsType(source, R.id.ll_logo_panel, "field 'll_logo_panel'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'back'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        imgBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onFBClick'");
        target.btnFacebook = Utils.castView(view, R.id.btnFacebook, "field 'btnFacebook'", Button.class);
        btnFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFBClick();
            }
        });
        target.ll_info_panel = Utils.findRequiredViewAsType(source, R.id.ll_info_panel, "field 'll_info_panel'", LinearLayout.class);
        target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edtUserId, "field 'edtUserId'", EditTextWithHeader.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditTextWithHeader.class);
        view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "field 'txt_forget_pwd' and method 'forgetPwd'");
        target.txt_forget_pwd = Utils.castView(view, R.id.txt_forget_pwd, "field 'txt_forget_pwd'", TextView.class);
        txtForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPwd();
            }
        });
        target.cbx_remember_me = Utils.findRequiredViewAsType(source, R.id.cbx_remember_me, "field 'cbx_remember_me'", AppCompatCheckBox.class);
        // The login button has no fragment field, so the view is kept only in btnLoginView for
        // detaching its listener later.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onJoinNowClick'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJoinNowClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes the check above fail on any later call, so
        // unbinding happens at most once.
        this.target = null;

        // Nulling the fragment fields drops its references to the view hierarchy; fragment code
        // that touches these fields after unbind gets null.
        target.imgBtnClose = null;
        target.rlBG = null;
        target.ll_logo_panel = null;
        target.imgBtnBack = null;
        target.btnFacebook = null;
        target.ll_info_panel = null;
        target.edtUserId = null;
        target.edtPassword = null;
        target.txt_forget_pwd = null;
        target.cbx_remember_me = null;

        // The anonymous listeners hold the fragment, so removing them stops these views from
        // keeping the fragment reachable.
        imgBtnCloseView.setOnClickListener(null);
        imgBtnCloseView = null;
        imgBtnBackView.setOnClickListener(null);
        imgBtnBackView = null;
        btnFacebookView.setOnClickListener(null);
        btnFacebookView = null;
        txtForgetPwdView.setOnClickListener(null);
        txtForgetPwdView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
