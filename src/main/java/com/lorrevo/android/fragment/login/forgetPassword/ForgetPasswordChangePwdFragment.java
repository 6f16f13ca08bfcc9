/*
 * Lets the user enter a new password at the end of a password reset. The caller fills email, the
 * member card fields or the SMS fields before showing it. onResume sets up the toolbar and
 * attaches validation listeners that turn each field's hint red or back to normal as the user
 * edits. The continue button validates both entries, then shows a loading indicator and asks
 * WebServiceModel for a reset using whichever identifiers were supplied. The reply arrives as a
 * ForgotPasswordEvent, which hides the indicator and shows either a success dialog leading back to
 * login or an error popup.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.login.LoginFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.ForgotPasswordEvent;
import com.lorrevo.android.rest.lorrevo.response.ForgotPasswordResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordChangePwdFragment extends BaseMemberFragment {
    /**
     * Email for an email based reset; a non-empty value makes the continue button send
     * getResetPwd. It is package-private, unlike the other inputs.
     */
    String email;
    /**
     * Set for an SMS verified reset. It both triggers getResetPwdBySms and selects the first
     * success branch in onForgotPwdEvent.
     */
    public boolean isSmsReset = false;
    /**
     * Card number and verification code for a card based reset; a non-empty card number makes the
     * continue button send getResetPwdByCard with both values.
     */
    public String memberCardNo;
    public String cardVerifyCode;
    /**
     * Phone and code sent with the SMS reset, used only when isSmsReset is true.
     */
    public String smsPhone = "";
    public String smsCode = "";
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.edt_confirm_new_password)
    EditTextWithHeader edt_confirm_new_password;
    @BindView(R.id.edt_new_password)
    EditTextWithHeader edt_new_password;

    /**
     * The argument bundle stays empty; every input arrives through the fields after construction.
     */
    public static ForgetPasswordChangePwdFragment newInstance() {
        ForgetPasswordChangePwdFragment fragment = new ForgetPasswordChangePwdFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every resume, so the toolbar is restored and the listeners below are set again each
     * time the screen returns to the front.
     */
    public void setupViews() {
        hideAllItem();
        showToolbar();
        showBackButton();
        showTitle();
        setTitle(getString(R.string.forget_pwd_reset_pwd_title));
        // When the keyboard is dismissed from the new password field, its hint turns red only for
        // non-empty text that fails CommonUtils.isValidPassword. Empty text restores the normal
        // colour.
        this.edt_new_password.setOnImeListener(new EditTextWithHeader.EditTextImeListener() {
            public void onImeBack(String text) {
                if (!TextUtils.isEmpty(text)) {
                    if (!CommonUtils.isValidPassword(text)) {
                        ForgetPasswordChangePwdFragment.this.edt_new_password.setHintRedColor();
                    } else {
                        ForgetPasswordChangePwdFragment.this.edt_new_password.setHintOrginColor();
                    }
                } else {
                    ForgetPasswordChangePwdFragment.this.edt_new_password.setHintOrginColor();
                }
                // A confirmation already typed that no longer matches the edited new password is
                // flagged red here. This listener never turns it back to normal; only the
                // confirmation field's own listeners do that.
                if (!TextUtils.isEmpty(ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.getText()) && !ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.getText().equals(ForgetPasswordChangePwdFragment.this.edt_new_password.getText())) {
                    ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.setHintRedColor();
                }
            }
        });
        edt_confirm_new_password.setOnImeListener(new EditTextWithHeader.EditTextImeListener() {
            public void onImeBack(String text) {
                if (!TextUtils.isEmpty(text)) {
                    // The confirmation counts as good only if it passes the same password rule and
                    // equals the new password text, so a valid but different entry is still marked
                    // red.
                    if (!(CommonUtils.isValidPassword(text) && text.equals(ForgetPasswordChangePwdFragment.this.edt_new_password.getText()))) {
                        ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.setHintRedColor();
                    } else {
                        ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.setHintOrginColor();
                    }
                } else {
                    ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.setHintOrginColor();
                }
            }
        });
        // Repeats the confirmation check whenever focus changes, so leaving the field by tapping
        // elsewhere also updates its colour, not only the IME back key.
        edt_confirm_new_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (!TextUtils.isEmpty(ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.getText())) {
                    if (!(CommonUtils.isValidPassword(ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.getText()) && ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.getText().equals(ForgetPasswordChangePwdFragment.this.edt_new_password.getText()))) {
                        ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.setHintRedColor();
                    } else {
                        ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.setHintOrginColor();
                    }
                } else {
                    ForgetPasswordChangePwdFragment.this.edt_confirm_new_password.setHintOrginColor();
                }
            }
        });
    }

    @OnClick
    public void onBtnContinueClick() {
        hideKeyboard();
        // Messages are appended, so two failing fields produce two lines in one popup. For
        // example, an empty new password with a valid confirmation yields only the first message.
        String errorMessage = "";
        if (!(!TextUtils.isEmpty(this.edt_new_password.getText().toString()) && CommonUtils.isValidPassword(this.edt_new_password.getText().toString()))) {
            errorMessage = errorMessage + getString(R.string.forget_pwd_reset_pwd_empty) + "\n";
        }
        if (TextUtils.isEmpty(this.edt_confirm_new_password.getText().toString()) || !CommonUtils.isValidPassword(this.edt_confirm_new_password.getText().toString())) {
            errorMessage = errorMessage + getString(R.string.forget_pwd_reset_confirm_pwd_empty);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            showPopupGeneralDialog("", errorMessage, getString(R.string.btn_try_again));
        } else if (!this.edt_new_password.getText().toString().equals(this.edt_confirm_new_password.getText().toString())) {
            this.edt_new_password.setHintRedColor();
            this.edt_confirm_new_password.setHintRedColor();
        } else {
            // The indicator is hidden again only when a ForgotPasswordEvent reaches
            // onForgotPwdEvent.
            showLoading();
            // The three checks are independent, so which reset calls are made depends entirely on
            // which identifier fields the caller filled in.
            if (!TextUtils.isEmpty(this.memberCardNo)) {
                WebServiceModel.getInstance(getActivity()).getResetPwdByCard(this.memberCardNo, this.cardVerifyCode, this.edt_new_password.getText(), this.edt_confirm_new_password.getText());
            }
            if (!TextUtils.isEmpty(this.email)) {
                WebServiceModel.getInstance(getActivity()).getResetPwd(this.email, this.edt_new_password.getText(), this.edt_confirm_new_password.getText());
            }
            if (this.isSmsReset) {
                WebServiceModel.getInstance(getActivity()).getResetPwdBySms(this.smsPhone, this.smsCode, this.edt_new_password.getText(), this.edt_confirm_new_password.getText());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with the activity's inflater with attachToRoot false, because the
        // fragment manager adds the returned view itself. ButterKnife.bind then fills the bound
        // fields and wires the continue click.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_forget_password_change_password_layout, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * POSTING runs this handler synchronously on the thread that posted the event, with no switch
     * to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForgotPwdEvent(ForgotPasswordEvent forgotPasswordEvent) {
        hideLoading();
        // A failed event or a missing response only hides the loading indicator and shows nothing
        // else.
        if (forgotPasswordEvent.getSuccess() && forgotPasswordEvent.getForgotPasswordResponse() != null) {
            ForgotPasswordResponse forgotPasswordResponse = forgotPasswordEvent.getForgotPasswordResponse();
            // The result is compared ignoring case, so "SUCCESS" and "success" both count as
            // success.
            if (forgotPasswordResponse.getResult().equalsIgnoreCase("success") && this.isSmsReset) {
                final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
                simpleConfirmDialogFragment.setMessage(getString(R.string.forget_pwd_reset_success));
                simpleConfirmDialogFragment.setIconRes(R.mipmap.icon_forgotpassword);
                // The icon is 100 dp square, converted to pixels for the current screen density.
                simpleConfirmDialogFragment.setIconSize(CommonUtils.dpToPx(100, getBaseActivity()), CommonUtils.dpToPx(100, getBaseActivity()));
                simpleConfirmDialogFragment.setButtonMode(3);
                simpleConfirmDialogFragment.setConfirmText(getString(R.string.btn_dismiss));
                simpleConfirmDialogFragment.setConfirmClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        simpleConfirmDialogFragment.dismiss();
                        // Confirming dismisses the dialog and puts a new LoginFragment, with
                        // isAtLogoScreen false, on top in this fragment's container.
                        LoginFragment loginFragment = new LoginFragment();
                        loginFragment.isAtLogoScreen = false;
                        ForgetPasswordChangePwdFragment forgetPasswordChangePwdFragment = ForgetPasswordChangePwdFragment.this;
                        forgetPasswordChangePwdFragment.addFragmentToTop(loginFragment, forgetPasswordChangePwdFragment.getFragmentID());
                    }
                });
                simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
            } else if (!forgotPasswordResponse.getResult().equalsIgnoreCase("success") || this.isSmsReset) {
                // The popup shows the first entry of getDescriptions when there is one, otherwise
                // the raw result string.
                showPopupGeneralDialog("Error", forgotPasswordResponse.getDescriptions().size() > 0 ? forgotPasswordResponse.getDescriptions().get(0).toString() : forgotPasswordResponse.getResult(), getString(R.string.button_cancel_upper));
            } else {
                // A successful non-SMS reset shows the same success dialog and the same return to
                // login as the SMS case.
                final SimpleConfirmDialogFragment simpleConfirmDialogFragment2 = new SimpleConfirmDialogFragment();
                simpleConfirmDialogFragment2.setMessage(getString(R.string.forget_pwd_reset_success));
                simpleConfirmDialogFragment2.setIconRes(R.mipmap.icon_forgotpassword);
                simpleConfirmDialogFragment2.setIconSize(CommonUtils.dpToPx(100, getBaseActivity()), CommonUtils.dpToPx(100, getBaseActivity()));
                simpleConfirmDialogFragment2.setButtonMode(3);
                simpleConfirmDialogFragment2.setConfirmText(getString(R.string.btn_dismiss));
                simpleConfirmDialogFragment2.setConfirmClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        simpleConfirmDialogFragment2.dismiss();
                        LoginFragment loginFragment = new LoginFragment();
                        loginFragment.isAtLogoScreen = false;
                        ForgetPasswordChangePwdFragment forgetPasswordChangePwdFragment = ForgetPasswordChangePwdFragment.this;
                        forgetPasswordChangePwdFragment.addFragmentToTop(loginFragment, forgetPasswordChangePwdFragment.getFragmentID());
                    }
                });
                simpleConfirmDialogFragment2.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked under the login/register page name, as the login page name
        // followed by /forgot-password/reset-password.
        String screenName = AnalyticsTracker.loginPageName + "/forgot-password/reset-password";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, screenName);
        setupViews();
    }
}
