/*
 * Connects RegisterJoinNowFragment's Facebook button field and its five click handlers to views in
 * the inflated layout. Each view is looked up by id and must exist. Each click target is stored so
 * that unbind can remove its listener and drop the reference. btnFacebook is the only view also
 * stored in a fragment field, because onResume changes its visibility.
 */
package com.lorrevo.android.fragment.login.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class RegisterJoinNowFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and a null value marks the binding as already released.
     */
    private RegisterJoinNowFragment target;

    private View facebookView;
    private View backView;
    private View imemberView;
    private View eshopperView;
    private View haveAccountView;

    public RegisterJoinNowFragment_ViewBinding(final RegisterJoinNowFragment target, View source) {
        this.target = target;

        // Looked up once, then used both as the btnFacebook field and as the click target for
        // onFBClick.
        View view = Utils.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onFBClick'");
        target.btnFacebook = Utils.castView(view, R.id.btnFacebook, "field 'btnFacebook'", TextView.class);
        facebookView = view;
        facebookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFBClick();
            }
        });
        // The other four views carry only click handlers and get no fragment field; the same local
        // variable is reused for each lookup.
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "method 'onBackClick'");
        backView = view;
        // The debouncing listener ignores a second tap that arrives before the first has finished
        // dispatching, so one double tap does not run onBackClick twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnImember, "method 'onImemberClick'");
        imemberView = view;
        imemberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onImemberClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEshopper, "method 'onEshopperClick'");
        eshopperView = view;
        eshopperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEshopperClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHaveAccount, "method 'onHaveAccountClick'");
        haveAccountView = view;
        haveAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHaveAccountClick();
            }
        });
    }

    /**
     * Throws if called a second time. Otherwise it clears btnFacebook and detaches all five
     * listeners, so the released views stop calling into the fragment.
     */
    @Override
    public void unbind() {
        RegisterJoinNowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFacebook = null;

        facebookView.setOnClickListener(null);
        facebookView = null;
        backView.setOnClickListener(null);
        backView = null;
        imemberView.setOnClickListener(null);
        imemberView = null;
        eshopperView.setOnClickListener(null);
        eshopperView = null;
        haveAccountView.setOnClickListener(null);
        haveAccountView = null;
    }
}
