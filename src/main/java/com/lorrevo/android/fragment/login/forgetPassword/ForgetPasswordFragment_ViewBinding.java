/*
 * Binds ForgetPasswordFragment to its layout. The constructor looks up the message text, the four
 * option items and the continue button by id, throwing if any is missing. It routes debounced
 * clicks on the items to onItem1Click through onItem4Click and clicks on the button to
 * onContinueClick. unbind clears the five fragment fields and all five listeners, and may run only
 * once.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.vn.android.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {

    private ForgetPasswordFragment target;

    /**
     * Each clicked view is kept here only so unbind can detach its listener; the continue button
     * has no fragment field and is reachable only through btnContinueView.
     */
    private View cbxWTItem1View;

    private View cbxWTItem2View;

    private View cbxWTItem3View;

    private View cbxWTItem4View;

    private View btnContinueView;

    public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
        this.target = target;

        View view;
        // The message text needs a field but no click handler, so lookup and cast happen in one
        // findRequiredViewAsType call.
        target.txtTopMsg = Utils.findRequiredViewAsType(source, R.id.txtTopMsg, "field 'txtTopMsg'", TextView.class);
        // The description names both the field and the click method, so a missing id reports both
        // when the binding fails.
        view = Utils.findRequiredView(source, R.id.cbxWTItem1, "field 'cbxWTItem1' and method 'onItem1Click'");
        target.cbxWTItem1 = Utils.castView(view, R.id.cbxWTItem1, "field 'cbxWTItem1'", CheckBoxWithText.class);
        cbxWTItem1View = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a fast double tap cannot toggle the item twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem1Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.cbxWTItem2, "field 'cbxWTItem2' and method 'onItem2Click'");
        target.cbxWTItem2 = Utils.castView(view, R.id.cbxWTItem2, "field 'cbxWTItem2'", CheckBoxWithText.class);
        cbxWTItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem2Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.cbxWTItem3, "field 'cbxWTItem3' and method 'onItem3Click'");
        target.cbxWTItem3 = Utils.castView(view, R.id.cbxWTItem3, "field 'cbxWTItem3'", CheckBoxWithText.class);
        cbxWTItem3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem3Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.cbxWTItem4, "field 'cbxWTItem4' and method 'onItem4Click'");
        target.cbxWTItem4 = Utils.castView(view, R.id.cbxWTItem4, "field 'cbxWTItem4'", CheckBoxWithText.class);
        cbxWTItem4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItem4Click();
            }
        });
        // The continue button is bound for its click only and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
        btnContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.txtTopMsg = null;
        target.cbxWTItem1 = null;
        target.cbxWTItem2 = null;
        target.cbxWTItem3 = null;
        target.cbxWTItem4 = null;

        // Removing each listener drops the anonymous class's hold on the fragment before the view
        // fields are cleared.
        cbxWTItem1View.setOnClickListener(null);
        cbxWTItem1View = null;
        cbxWTItem2View.setOnClickListener(null);
        cbxWTItem2View = null;
        cbxWTItem3View.setOnClickListener(null);
        cbxWTItem3View = null;
        cbxWTItem4View.setOnClickListener(null);
        cbxWTItem4View = null;
        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
    }
}
