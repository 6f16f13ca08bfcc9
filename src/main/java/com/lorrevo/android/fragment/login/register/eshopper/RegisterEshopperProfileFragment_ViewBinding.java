/*
 * Wires the eshopper registration profile layout to RegisterEshopperProfileFragment. The
 * constructor looks up each required view in the source tree by id and writes it into the matching
 * fragment field. It also attaches debounced click listeners that forward taps on the Facebook
 * register row and the submit button to onFacebookRegister and onSubmitClick. Every lookup runs
 * eagerly in the constructor, so the fragment's fields are filled before its own code uses them
 * after binding. unbind only clears the held target; the fragment's fields and the installed
 * listeners stay as set.
 */
package com.lorrevo.android.fragment.login.register.eshopper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.CustomSwitch;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;

/**
 * View binding for {@link RegisterEshopperProfileFragment}
 */
public class RegisterEshopperProfileFragment_ViewBinding implements Unbinder {
    /**
     * The listeners below capture the constructor's final target parameter rather than this field,
     * so clearing this field in unbind does not stop them calling the fragment.
     */
    private RegisterEshopperProfileFragment target;

    /**
     * Same instance as the fragment's ll_facebook_register, kept here as the view that carries the
     * onFacebookRegister listener.
     */
    private View viewFacebookRegister;

    /**
     * Same instance as the fragment's btnSubmit, kept here as the view that carries the
     * onSubmitClick listener.
     */
    private View viewSubmit;

    /**
     * Utils.findRequiredView throws IllegalStateException naming the description string when an id
     * is absent from source, so a layout missing any of these ids fails here at bind time rather
     * than leaving a null field.
     */
    public RegisterEshopperProfileFragment_ViewBinding(final RegisterEshopperProfileFragment target, View source) {
        this.target = target;

        View view;

        target.cpCountry = Utils.findRequiredViewAsType(source, R.id.cpCountry, "field 'cpCountry'", CustomPicker.class);

        // The view is fetched untyped once so the same instance can be cast into the field and
        // also receive the click listener; castView throws if it is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.ll_facebook_register, "field 'll_facebook_register' and method 'onFacebookRegister'");
        target.ll_facebook_register = Utils.castView(view, R.id.ll_facebook_register, "field 'll_facebook_register'", RelativeLayout.class);
        viewFacebookRegister = view;
        // DebouncingOnClickListener drops further taps until its re-enable callback has run on the
        // main thread, which limits how fast repeated taps can reach onFacebookRegister.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebookRegister();
            }
        });

        target.rl_facebook_ac_info = Utils.findRequiredViewAsType(source, R.id.rl_facebook_ac_info, "field 'rl_facebook_ac_info'", RelativeLayout.class);
        target.ivFBProfilePic = Utils.findRequiredViewAsType(source, R.id.ivFBProfilePic, "field 'ivFBProfilePic'", PureCircleImageView.class);
        target.tvFBId = Utils.findRequiredViewAsType(source, R.id.tvFBId, "field 'tvFBId'", TextView.class);
        target.tvFBHint = Utils.findRequiredViewAsType(source, R.id.tvFBHint, "field 'tvFBHint'", TextView.class);

        // Same untyped-then-cast pattern as the Facebook row, with the submit listener calling
        // onSubmitClick through the same debouncing.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", GeneralButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });

        // The remaining views need no listener and are looked up and typed in one call each;
        // findRequiredViewAsType throws if the id is missing or the view is of another class.
        target.edtWHEmail = Utils.findRequiredViewAsType(source, R.id.edtWHEmail, "field 'edtWHEmail'", EditTextWithHeader.class);
        target.edtWHConfirmEmail = Utils.findRequiredViewAsType(source, R.id.edtWHConfirmEmail, "field 'edtWHConfirmEmail'", EditTextWithHeader.class);
        target.edtWHPw = Utils.findRequiredViewAsType(source, R.id.edtWHPw, "field 'edtWHPw'", EditTextWithHeader.class);
        target.edtWHConfirmPw = Utils.findRequiredViewAsType(source, R.id.edtWHConfirmPw, "field 'edtWHConfirmPw'", EditTextWithHeader.class);
        target.ll_country_tw = Utils.findRequiredViewAsType(source, R.id.ll_country_vn, "field 'll_country_tw'", LinearLayout.class);
        target.edtWHTwMobile = Utils.findRequiredViewAsType(source, R.id.edtWHTwMobile, "field 'edtWHTwMobile'", EditTextWithHeader.class);
        target.edtWHTwPostCode = Utils.findRequiredViewAsType(source, R.id.edtWHTwPostCode, "field 'edtWHTwPostCode'", EditTextWithHeader.class);
        target.edtWHTwTelPhone = Utils.findRequiredViewAsType(source, R.id.edtWHTwTelPhone, "field 'edtWHTwTelPhone'", EditTextWithHeader.class);
        target.edtWHTwTelPhoneExtend = Utils.findRequiredViewAsType(source, R.id.edtWHTwTelPhoneExtend, "field 'edtWHTwTelPhoneExtend'", EditTextWithHeader.class);
        target.ll_oversea = Utils.findRequiredViewAsType(source, R.id.ll_oversea, "field 'll_oversea'", LinearLayout.class);
        target.cpPostCode = Utils.findRequiredViewAsType(source, R.id.cpPostCode, "field 'cpPostCode'", CustomPicker.class);
        target.edtWHPhone = Utils.findRequiredViewAsType(source, R.id.edtWHPhone, "field 'edtWHPhone'", EditTextWithHeader.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        target.cbxTandC = Utils.findRequiredViewAsType(source, R.id.cbxTandC, "field 'cbxTandC'", AppCompatCheckBox.class);
        target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
        target.tvLogin_now = Utils.findRequiredViewAsType(source, R.id.tvLogin_now, "field 'tvLogin_now'", TextView.class);
        target.viewPersonalInfo = Utils.findRequiredViewAsType(source, R.id.viewPersonalInfo, "field 'viewPersonalInfo'", LinearLayout.class);
        target.edtWHName = Utils.findRequiredViewAsType(source, R.id.edtWHName, "field 'edtWHName'", EditTextWithHeader.class);
        target.cpGender = Utils.findRequiredViewAsType(source, R.id.cpGender, "field 'cpGender'", CustomPicker.class);
        target.cpBirthday = Utils.findRequiredViewAsType(source, R.id.cpBirthday, "field 'cpBirthday'", CustomPicker.class);
        target.viewRemind = Utils.findRequiredViewAsType(source, R.id.viewRemind, "field 'viewRemind'", LinearLayout.class);
        target.viewLanguagePreference = Utils.findRequiredViewAsType(source, R.id.viewLanguagePreference, "field 'viewLanguagePreference'" ,LinearLayout.class);
        target.cpLanguagePreference = Utils.findRequiredViewAsType(source, R.id.cpLanguagePreference, "field 'cpLanguagePreference'", CustomPicker.class);

        target.viewContactPreference = Utils.findRequiredViewAsType(source, R.id.viewContactPreference, "field 'viewContactPreference'", LinearLayout.class);
        target.viewPromotion = Utils.findRequiredViewAsType(source, R.id.viewPromotion, "field 'viewPromotion'", LinearLayout.class);
        target.viewPhoneExtend = Utils.findRequiredViewAsType(source, R.id.viewPhoneExtend, "field 'viewPhoneExtend'", LinearLayout.class);
        target.viewPhone = Utils.findRequiredViewAsType(source, R.id.viewPhone, "field 'viewPhone'", LinearLayout.class);
        target.edtWHPhone2 = Utils.findRequiredViewAsType(source, R.id.edtWHPhone2, "field 'edtWHPhone2'", EditTextWithHeader.class);

        // greyLine is bound as a plain View, so no type check is made for it.
        target.greyLine = Utils.findRequiredView(source, R.id.greyLine, "field 'greyLine'");

        // The switch ids email_switch, sms_switch and contract_prefernence_switch are spelled
        // differently from the field names they fill, so search the layout by id, not by field
        // name.
        target.emailSwitch = Utils.findRequiredViewAsType(source, R.id.email_switch, "field 'emailSwitch'", CustomSwitch.class);
        target.smsSwitch = Utils.findRequiredViewAsType(source, R.id.sms_switch, "field 'smsSwitch'", CustomSwitch.class);
        target.contract_prefernence_switch = Utils.findRequiredViewAsType(source, R.id.contract_prefernence_switch, "field 'contract_prefernence_switch'", CustomSwitch.class);
        target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edtInviteCode, "field 'edtInviteCode'", EditTextWithHeader.class);
        target.rlInviteCode = Utils.findRequiredViewAsType(source, R.id.rlInviteCode, "field 'rlInviteCode'", RelativeLayout.class);
    }

    /**
     * Only drops this binding's reference to the fragment; the fragment's view fields and the
     * click listeners set in the constructor are not cleared.
     */
    @Override
    public void unbind() {
        target = null;
    }

}
