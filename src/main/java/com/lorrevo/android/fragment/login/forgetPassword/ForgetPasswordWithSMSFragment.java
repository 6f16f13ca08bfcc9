/*
 * Lets a user request a password reset by SMS to a mobile number. The number is checked as it is
 * typed and again on continue, and then the trimmed number is sent through the web service
 * singleton. The reply comes back as a ForgotPasswordEvent. A success result opens the SMS verify
 * fragment with the same number; any other outcome shows the most specific message the response
 * carries. A static savedMobile, set from outside through setSavedMobile, prefills the field on
 * each resume.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.ForgotPasswordEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordWithSMSFragment extends BaseMemberFragment {

    @BindView(R.id.txtTopMsg)
    TextView txtTopMsg;
    @BindView(R.id.edt_mobile)
    EditTextWithHeader edt_mobile;
    @BindView(R.id.btn_continue)
    GeneralButton btn_continue;

    /**
     * Static, so the value is shared by every instance and survives this fragment being recreated;
     * onResume copies it into the field only when it is non-empty.
     */
    public static String savedMobile = "";

    public static void setSavedMobile(String savedMobile) {
        ForgetPasswordWithSMSFragment.savedMobile = savedMobile;
    }

    public String getSavedMobile() {
        return savedMobile;
    }

    /**
     * Each edit re-runs the mobile check on the full text and colors the hint red while it fails;
     * this is feedback only and does not block the continue tap.
     */
    public void addMobileTextWatcher() {
        edt_mobile.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!CommonUtils.isValidMobile(s.toString())) {
                    edt_mobile.setHintRedColor();
                } else {
                    edt_mobile.setHintOrginColor();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick
    public void onBtnContinueClick() {
        // Validation and the request both use the trimmed text, so leading or trailing spaces
        // neither fail the check nor reach the server.
        if (!CommonUtils.isValidMobile(edt_mobile.getText().trim())) {
            showPopupGeneralDialog("", getString(R.string.forget_pwd_mobile_invalid),
                    getString(R.string.btn_try_again));

            return;

        } else {
            showLoading();
            WebServiceModel.getInstance(getActivity()).getForgotPwdBySMS(edt_mobile.getText().trim());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_forget_password_with_sms_layout, container, false);
        ButterKnife.bind(this, view);
        // Added right after binding, since edt_mobile is null until ButterKnife.bind runs; each
        // created view gets its own watcher.
        addMobileTextWatcher();
        return view;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForgotPwdEvent(ForgotPasswordEvent forgotPasswordEvent) {
        // Hidden first, so the indicator clears whatever the outcome.
        hideLoading();
        LogUtil.logDebug("ForgotPasswordEvent", "ForgotPasswordEvent:" + forgotPasswordEvent.getSuccess());
        if (forgotPasswordEvent.getSuccess()) {
            // Opens the verify screen in the member base container with the trimmed number it must
            // confirm; the back-stack entry lets back return here.
            if (forgotPasswordEvent.getForgotPasswordResponse() != null && forgotPasswordEvent.getForgotPasswordResponse().getResult().equals("success")) {
                ForgetPasswordWithSmsVerifyFragment forgetPasswordWithSmsVerifyFragment = new ForgetPasswordWithSmsVerifyFragment();
                forgetPasswordWithSmsVerifyFragment.mobileNo = edt_mobile.getText().trim();
                placeFragmentWithBackStack(forgetPasswordWithSmsVerifyFragment, R.id.rlFragmentContainerMemberBase);
            } else {
                // A call that succeeded but did not return success is handled the same way as a
                // failed call below. It shows the first server description if there is one;
                // otherwise the event's error dialog when the response has an error code;
                // otherwise the response message. With no response, nothing happens beyond hiding
                // the loading indicator.
                if (forgotPasswordEvent.getForgotPasswordResponse() != null) {
                    if (forgotPasswordEvent.getForgotPasswordResponse().getDescriptions() != null
                            && forgotPasswordEvent.getForgotPasswordResponse().getDescriptions().size() > 0) {
                        showPopupGeneralDialog("", forgotPasswordEvent.getForgotPasswordResponse().getDescriptions().get(0).toString(),
                                getString(R.string.btn_try_again));
                    } else if (forgotPasswordEvent.getForgotPasswordResponse().getErrorCode() != null) {
                        showErrorDialog(forgotPasswordEvent.getErrorType(), forgotPasswordEvent.getErrorCode(), "",
                                forgotPasswordEvent.getMessage(), getString(R.string.btn_dismiss));

                    } else if (forgotPasswordEvent.getForgotPasswordResponse().getMessage() != null) {
                        showPopupGeneralDialog("", forgotPasswordEvent.getForgotPasswordResponse().getMessage(),
                                getString(R.string.btn_try_again));
                    }
                }
            }

        } else {
            if (forgotPasswordEvent.getForgotPasswordResponse() != null) {
                if (forgotPasswordEvent.getForgotPasswordResponse().getDescriptions() != null
                        && forgotPasswordEvent.getForgotPasswordResponse().getDescriptions().size() > 0) {
                    showPopupGeneralDialog("", forgotPasswordEvent.getForgotPasswordResponse().getDescriptions().get(0).toString(),
                            getString(R.string.btn_try_again));
                } else if (forgotPasswordEvent.getForgotPasswordResponse().getErrorCode() != null) {
                    showErrorDialog(forgotPasswordEvent.getErrorType(), forgotPasswordEvent.getErrorCode(), "",
                            forgotPasswordEvent.getMessage(), getString(R.string.btn_dismiss));

                } else if (forgotPasswordEvent.getForgotPasswordResponse().getMessage() != null) {
                    showPopupGeneralDialog("", forgotPasswordEvent.getForgotPasswordResponse().getMessage(),
                            getString(R.string.btn_try_again));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is reset on every resume: all items are hidden first, then only the toolbar,
        // back button and title are shown.
        hideAllItem();
        showToolbar();
        showBackButton();
        showTitle();
        setTitle(getString(R.string.forget_pwd_toolbar_title));
        String screenName = AnalyticsTracker.loginPageName + "/forgot-password/reset-by-sms";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, screenName);
        txtTopMsg.setText(getString(R.string.forget_pwd_reset_password_with_SMS_header));

        if (!TextUtils.isEmpty(getSavedMobile()))
            edt_mobile.setText(getSavedMobile());
    }

}
