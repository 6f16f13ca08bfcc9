/*
 * Binds RegisterTandCFragment's tvContent text view from the inflated layout and clears it again
 * on unbind, which throws if called a second time.
 */
package com.lorrevo.android.fragment.login.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class RegisterTandCFragment_ViewBinding implements Unbinder {
    private RegisterTandCFragment target;

    public RegisterTandCFragment_ViewBinding(RegisterTandCFragment target, View source) {
        this.target = target;

        // The lookup fails at bind time if the layout lacks tvContent or that view is not a
        // TextView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterTandCFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
