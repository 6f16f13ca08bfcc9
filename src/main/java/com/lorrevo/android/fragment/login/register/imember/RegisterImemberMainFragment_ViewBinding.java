/*
 * Binds RegisterImemberMainFragment's views. The instruction text, card number and password fields
 * go into the fragment's fields, and debounced click listeners send taps on the forgot-password
 * text, next button, scanner image and instruction row to the matching handlers. ButterKnife.bind
 * in the fragment's onCreateView builds this binding, so the fields are filled before
 * setupInputFields runs on them. unbind clears only this class's target reference.
 */
package com.lorrevo.android.fragment.login.register.imember;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

/**
 * View binding for {@link RegisterImemberMainFragment}
 */
public class RegisterImemberMainFragment_ViewBinding implements Unbinder {
    private RegisterImemberMainFragment target;

    private View viewForgetPw;
    private View viewNext;
    private View viewScanner;
    private View viewInstruction;

    public RegisterImemberMainFragment_ViewBinding(final RegisterImemberMainFragment target, View source) {
        this.target = target;

        View view;


        // Each lookup throws IllegalStateException naming its description when an id is missing
        // from the inflated layout.
        target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tvInstruction, "field 'tvInstruction'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvForgetPw, "field 'tvForgetPw' and method 'onForgetPwClick'");
        target.tvForgetPw = Utils.castView(view, R.id.tvForgetPw, "field 'tvForgetPw'", TextView.class);
        viewForgetPw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgetPwClick();
            }
        });

        target.edtWHCardNo = Utils.findRequiredViewAsType(source, R.id.edtWHCardNo, "field 'edtWHCardNo'", EditTextWithHeader.class);
        target.edtWHPassword = Utils.findRequiredViewAsType(source, R.id.edtWHPassword, "field 'edtWHPassword'", EditTextWithHeader.class);


        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", GeneralButton.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });

        // imgScanner and ll_instruction get listeners only; the fragment has no fields for them.
        view = Utils.findRequiredView(source, R.id.imgScanner, "method 'onScannerClick'");
        viewScanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScannerClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_instruction, "method 'onInstructionClick'");
        viewInstruction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstructionClick();
            }
        });
    }

    /**
     * The fragment's fields and the listeners remain after this; the listeners hold the final
     * constructor parameter, not this field.
     */
    @Override
    public void unbind() {
        target = null;
    }

}
