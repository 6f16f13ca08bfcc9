/*
 * Runs the SMS code step of password recovery. It shows the destination number with all but the
 * first four characters masked, starts a two-minute resend countdown, and mirrors one input field
 * into six digit boxes with coloured underlines. Submitting a six-character code calls
 * WebServiceModel.verifyCodeBySMS, and the send-again button calls getForgotPwdBySMS; the answers
 * arrive as EventBus events handled by onVerifySmsEvent and onForgotPwdEvent. mobileNo must be set
 * before the view is created, and verifyCode holds the submitted code until the verify answer
 * arrives, when both are passed to ForgetPasswordChangePwdFragment. One countdown timer is shared
 * by the first view setup, a successful resend and onDestroy.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.ForgotPasswordEvent;
import com.lorrevo.android.rest.lorrevo.event.VerifySmsEvent;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordWithSmsVerifyFragment extends BaseMemberFragment {
    /**
     * The real input field; its text is copied character by character into the six boxes below and
     * is read directly on submit.
     */
    @BindView(R.id.edtWHVerifyCode)
    EditText edtWHVerifyCode;

    /**
     * Six display boxes, one per code character, filled only by the TextWatcher in initViews.
     */
    @BindView(R.id.edtWHVerifyCode1)
    TextView edtWHVerifyCode1;
    @BindView(R.id.edtWHVerifyCode2)
    TextView edtWHVerifyCode2;
    @BindView(R.id.edtWHVerifyCode3)
    TextView edtWHVerifyCode3;
    @BindView(R.id.edtWHVerifyCode4)
    TextView edtWHVerifyCode4;
    @BindView(R.id.edtWHVerifyCode5)
    TextView edtWHVerifyCode5;
    @BindView(R.id.edtWHVerifyCode6)
    TextView edtWHVerifyCode6;

    /**
     * Underline views for the six boxes; a box's underline is green while it holds a character and
     * grey otherwise.
     */
    @BindView(R.id.vWHVerifyCode1)
    View vWHVerifyCode1;
    @BindView(R.id.vWHVerifyCode2)
    View vWHVerifyCode2;
    @BindView(R.id.vWHVerifyCode3)
    View vWHVerifyCode3;
    @BindView(R.id.vWHVerifyCode4)
    View vWHVerifyCode4;
    @BindView(R.id.vWHVerifyCode5)
    View vWHVerifyCode5;
    @BindView(R.id.vWHVerifyCode6)
    View vWHVerifyCode6;

    /**
     * Shown while the countdown runs and swapped with tvBtnSendAgain when it ends, so only one of
     * the two is visible at a time.
     */
    @BindView(R.id.layCountdown)
    LinearLayout layCountdown;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvBtnSendAgain)
    LinearLayout tvBtnSendAgain;

    /**
     * Made visible only when a resend answer carries error code E190339; nothing in this class
     * hides it again.
     */
    @BindView(R.id.tvBtnSendAgainDeem)
    View tvBtnSendAgainDeem;

    @BindView(R.id.tvVerifyCodeSdTo)
    TextView tvVerifyCodeSdTo;

    /**
     * Created once by startCountdown and reused on later restarts; onDestroy cancels it and sets
     * it back to null.
     */
    CountDownTimer countDownTimer;

    /**
     * 120 * 1000 = 120000 ms, so the countdown runs two minutes with one-second ticks.
     */
    int countdownMillis = 120 * 1000;

    /**
     * Set in onSubmitClick before the request is sent, and read again in onVerifySmsEvent to pass
     * the code to the next screen.
     */
    String verifyCode;
    /**
     * Set by the caller before onCreateView, since initViews reads it to build the masked number.
     */
    public String mobileNo;
    /**
     * Cached so a second onCreateView returns the same view without binding it again or adding a
     * second TextWatcher.
     */
    View rootView;

    /**
     * Runs once per fragment, from the first onCreateView, after ButterKnife has bound the fields
     * it touches.
     */
    public void initViews() {
        startCountdown();
        //update mobile phone
        if (!TextUtils.isEmpty(mobileNo)) {
            // Keeps the first four characters and replaces every later one with '*', e.g.
            // "12345678" becomes "1234****"; a number of four or fewer characters is shown in
            // full.
            String sd_to = "";
            for (int i = 0; i < mobileNo.length(); i++) {
                if (i < 4) {
                    sd_to += mobileNo.charAt(i);
                } else {
                    sd_to += "*";
                }
            }
            tvVerifyCodeSdTo.setText(sd_to);
        }

        // Each edit redraws all six boxes from the whole current text, not just the changed
        // character.
        edtWHVerifyCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lengths 1 to 6 fill that many boxes from the left and clear the rest, e.g. "482"
                // shows 4, 8 and 2 in boxes 1 to 3 with green underlines and leaves boxes 4 to 6
                // empty and grey; an empty text, or anything longer than six characters, falls to
                // the default branch.
                switch (s.length()) {
                    case 1:
                        edtWHVerifyCode1.setText(s.toString().subSequence(0, 1));
                        edtWHVerifyCode2.setText("");
                        edtWHVerifyCode3.setText("");
                        edtWHVerifyCode4.setText("");
                        edtWHVerifyCode5.setText("");
                        edtWHVerifyCode6.setText("");

                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode2.setBackgroundResource(R.color.grey);
                        vWHVerifyCode3.setBackgroundResource(R.color.grey);
                        vWHVerifyCode4.setBackgroundResource(R.color.grey);
                        vWHVerifyCode5.setBackgroundResource(R.color.grey);
                        vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    case 2:
                        edtWHVerifyCode1.setText(s.toString().subSequence(0, 1));
                        edtWHVerifyCode2.setText(s.toString().subSequence(1, 2));
                        edtWHVerifyCode3.setText("");
                        edtWHVerifyCode4.setText("");
                        edtWHVerifyCode5.setText("");
                        edtWHVerifyCode6.setText("");

                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.grey);
                        vWHVerifyCode4.setBackgroundResource(R.color.grey);
                        vWHVerifyCode5.setBackgroundResource(R.color.grey);
                        vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    case 3:
                        edtWHVerifyCode1.setText(s.toString().subSequence(0, 1));
                        edtWHVerifyCode2.setText(s.toString().subSequence(1, 2));
                        edtWHVerifyCode3.setText(s.toString().subSequence(2, 3));
                        edtWHVerifyCode4.setText("");
                        edtWHVerifyCode5.setText("");
                        edtWHVerifyCode6.setText("");

                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode4.setBackgroundResource(R.color.grey);
                        vWHVerifyCode5.setBackgroundResource(R.color.grey);
                        vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    case 4:
                        edtWHVerifyCode1.setText(s.toString().subSequence(0, 1));
                        edtWHVerifyCode2.setText(s.toString().subSequence(1, 2));
                        edtWHVerifyCode3.setText(s.toString().subSequence(2, 3));
                        edtWHVerifyCode4.setText(s.toString().subSequence(3, 4));
                        edtWHVerifyCode5.setText("");
                        edtWHVerifyCode6.setText("");

                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode4.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode5.setBackgroundResource(R.color.grey);
                        vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    case 5:
                        edtWHVerifyCode1.setText(s.toString().subSequence(0, 1));
                        edtWHVerifyCode2.setText(s.toString().subSequence(1, 2));
                        edtWHVerifyCode3.setText(s.toString().subSequence(2, 3));
                        edtWHVerifyCode4.setText(s.toString().subSequence(3, 4));
                        edtWHVerifyCode5.setText(s.toString().subSequence(4, 5));
                        edtWHVerifyCode6.setText("");

                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode4.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode5.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    case 6:
                        edtWHVerifyCode1.setText(s.toString().subSequence(0, 1));
                        edtWHVerifyCode2.setText(s.toString().subSequence(1, 2));
                        edtWHVerifyCode3.setText(s.toString().subSequence(2, 3));
                        edtWHVerifyCode4.setText(s.toString().subSequence(3, 4));
                        edtWHVerifyCode5.setText(s.toString().subSequence(4, 5));
                        edtWHVerifyCode6.setText(s.toString().subSequence(5, 6));

                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode4.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode5.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode6.setBackgroundResource(R.color.watson_main_green);
                        break;
                    // Reached for length 0, for example after the last character is deleted, and
                    // for any length above 6; every box is cleared and every underline turns grey.
                    default:
                        edtWHVerifyCode1.setText("");
                        edtWHVerifyCode2.setText("");
                        edtWHVerifyCode3.setText("");
                        edtWHVerifyCode4.setText("");
                        edtWHVerifyCode5.setText("");
                        edtWHVerifyCode6.setText("");

                        vWHVerifyCode1.setBackgroundResource(R.color.grey);
                        vWHVerifyCode2.setBackgroundResource(R.color.grey);
                        vWHVerifyCode3.setBackgroundResource(R.color.grey);
                        vWHVerifyCode4.setBackgroundResource(R.color.grey);
                        vWHVerifyCode5.setBackgroundResource(R.color.grey);
                        vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Called from initViews and again after a successful resend; each call hides the send-again
     * button and shows the countdown.
     */
    private void startCountdown() {
        layCountdown.setVisibility(View.VISIBLE);
        tvBtnSendAgain.setVisibility(View.GONE);
        // The first call builds and starts the timer; later calls cancel it and start it again,
        // and CountDownTimer.start restarts from the full 120 seconds.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into minutes and seconds, e.g. 75000 ms gives 75
                    // s, so minutes 1 and seconds 15, written as "01" and "15".
                    int seconds = (int) (millisUntilFinished / 1000);
                    int minutes = seconds / 60;
                    seconds = seconds % 60;
                    // The "mm" and "ss" tokens in the format string are replaced by the two
                    // zero-padded values.
                    tvTime.setText(getString(R.string.general_time_format_min_second)
                            .replace("mm", String.format("%02d", minutes))
                            .replace("ss", String.format("%02d", seconds)));
                }

                @Override
                public void onFinish() {
                    // When the time runs out, the countdown is hidden and the send-again button is
                    // shown in its place.
                    layCountdown.setVisibility(View.GONE);
                    tvBtnSendAgain.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * Shows the loading indicator and asks for a new SMS code; the answer comes back through
     * onForgotPwdEvent, which hides it again.
     */
    @OnClick(R.id.tvBtnSendAgain)
    public void onSendAgainClick() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getForgotPwdBySMS(mobileNo);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        // The code is sent only when it has exactly six characters; any other length shows the
        // empty-code dialog and no request is made.
        if (!TextUtils.isEmpty(edtWHVerifyCode.getText()) && edtWHVerifyCode.getText().length() == 6) {
            // Stored before the request so that onVerifySmsEvent can pass the code that was
            // actually sent.
            verifyCode = edtWHVerifyCode.getText().toString();

            showLoading();
            WebServiceModel.getInstance(getActivity()).verifyCodeBySMS(mobileNo, verifyCode);
        } else {
            showPopupGeneralDialog("", getString(R.string.VerificationCode_Empty), getString(R.string.btn_try_again));
        }
    }


    @OnClick(R.id.btnHaveProblem)
    public void onBtnHaveProblem() {
        showPopupGeneralDialog("", getString(R.string.reg_imember_verify_have_problem_msg), getString(R.string.btn_dismiss));
    }

    /**
     * Inflates and binds only when rootView is still null; after that the cached view is returned
     * unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater()
                    .inflate(R.layout.fragment_forget_password_sms_verify, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar back up on every resume, so the title and back button come back after
        // returning from a later screen.
        hideAllItem();
        showToolbar();
        showTitle();
        showBackButton();
        setTitle(getString(R.string.reg_imember_verify_title));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates views after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // A non-empty number is handed to ForgetPasswordWithSMSFragment.setSavedMobile.
        if (!TextUtils.isEmpty(mobileNo)) {
            ForgetPasswordWithSMSFragment.setSavedMobile(mobileNo);
        }
    }

    /**
     * POSTING mode runs this on whatever thread posts the event. Both success and failure hide the
     * loading indicator first.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForgotPwdEvent(ForgotPasswordEvent e) {
        hideLoading();
        if (e.getSuccess()) {
            // The resend succeeded only when the event reports success and the response's result
            // is exactly "success"; then the countdown restarts and a confirmation dialog is
            // shown.
            if (e.getForgotPasswordResponse() != null && "success".equals(e.getForgotPasswordResponse().getResult())) {
                startCountdown();
                showPopupGeneralDialog("", getString(R.string.sms_verify_verify_code_resent), getString(R.string.btn_dismiss));
            } else if (e.getForgotPasswordResponse() != null) {
                if (e.getForgotPasswordResponse().getDescriptions() != null
                        && e.getForgotPasswordResponse().getDescriptions().size() > 0) {
                    showPopupGeneralDialog("", e.getForgotPasswordResponse().getDescriptions().get(0).toString(), getString(R.string.btn_try_again));
                } else if (e.getForgotPasswordResponse().getErrorCode() != null) {
                    showErrorDialog(e.getErrorType(), e.getErrorCode(), "", e.getMessage(), getString(R.string.btn_dismiss));
                    // Error code E190339 also makes tvBtnSendAgainDeem visible, besides the error
                    // dialog.
                    if (e.getForgotPasswordResponse().getErrorCode().equals("E190339")) {
                        tvBtnSendAgainDeem.setVisibility(View.VISIBLE);
                    }
                } else if (e.getForgotPasswordResponse().getMessage() != null) {
                    showPopupGeneralDialog("", e.getForgotPasswordResponse().getMessage(), getString(R.string.btn_try_again));
                }
            }

        } else {
            if (e.getForgotPasswordResponse() != null) {
                if (e.getForgotPasswordResponse().getDescriptions() != null
                        && e.getForgotPasswordResponse().getDescriptions().size() > 0) {
                    showPopupGeneralDialog("", e.getForgotPasswordResponse().getDescriptions().get(0).toString(), getString(R.string.btn_try_again));
                } else if (e.getForgotPasswordResponse().getErrorCode() != null) {
                    showErrorDialog(e.getErrorType(), e.getErrorCode(), "", e.getMessage(), getString(R.string.btn_dismiss));
                    if (e.getForgotPasswordResponse().getErrorCode().equals("E190339")) {
                        tvBtnSendAgainDeem.setVisibility(View.VISIBLE);
                    }
                } else if (e.getForgotPasswordResponse().getMessage() != null) {
                    showPopupGeneralDialog("", e.getForgotPasswordResponse().getMessage(), getString(R.string.btn_try_again));
                }
            }

        }
    }

    /**
     * Handles the answer to verifyCodeBySMS. A success moves on to the change-password screen, a
     * rejected code shows its first description, and a failed request shows the error dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onVerifySmsEvent(VerifySmsEvent e) {
        hideLoading();
        if (e.getSuccess()) {
            if (e.getForgotPasswordResponse() != null && "success".equals(e.getForgotPasswordResponse().getResult())) {
                // The next screen gets the number and the code that were checked, and isSmsReset
                // is set so it takes the SMS reset path; it is added with a back stack entry.
                ForgetPasswordChangePwdFragment fragment = ForgetPasswordChangePwdFragment.newInstance();
                fragment.isSmsReset = true;
                fragment.smsPhone = mobileNo;
                fragment.smsCode=verifyCode;
                placeFragmentWithBackStack(fragment, getFragmentID());
            } else {
                // A success event whose result is not "success" shows a dialog only when there is
                // at least one description; otherwise only the loading indicator is hidden.
                if (e.getForgotPasswordResponse() != null) {
                    if (e.getForgotPasswordResponse().getDescriptions() != null) {
                        if (e.getForgotPasswordResponse().getDescriptions().size() > 0) {
                            showPopupGeneralDialog("", e.getForgotPasswordResponse().getDescriptions().get(0).toString(), getString(R.string.btn_try_again));
                        }
                    }
                }
            }
        } else {
            showErrorDialog(e.getErrorType(), e.getErrorCode(), "", e.getMessage(), getString(R.string.btn_dismiss));
        }
    }

}
