/*
 * Runs the SMS-code step of member registration: it shows a masked mobile number, mirrors a typed
 * code into six digit boxes, and runs a two-minute countdown before a resend is offered.
 * Submitting sends the code with registerForm, and the @Subscribe handlers then chain the next
 * request: login on the normal path, or social registration when isFacebookRegister is set. After
 * login the user may be offered fingerprint enrollment, which registers a touch-id and then logs
 * in again with it. Each path that completes calls saveLoginSession and pushes the thank-you
 * fragment, carrying over smsToken, isMarketingOptIn, referrer and the social flag.
 */
package com.lorrevo.android.fragment.login.register.imember;

import android.annotation.SuppressLint;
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

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.rest.lorrevo.event.RegisterEvent;
import com.lorrevo.android.rest.lorrevo.event.RegisterTouchIDEvent;
import com.lorrevo.android.rest.lorrevo.event.ResendSmsEvent;
import com.lorrevo.android.rest.lorrevo.event.TouchIDLoginEvent;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.rest.lorrevo.response.LoginResponse;
import com.lorrevo.android.rest.lorrevo.response.RegisterForm;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BiometricUtil;
import com.lorrevo.android.utils.FingerprintCallback;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterImemberVerifyFragment extends BaseMemberFragment {

    /**
     * Set by the caller before the view is created: setupVerifyCodeInput reads its mobile number,
     * and the non-social submit calls registerForm.getRegisterType() with no null check.
     */
    public RegisterForm registerForm;
    /**
     * Filled from the customer in onLoginEvent and later sent by the biometric onSuccess callback
     * to registerTouchId, so they are only meaningful after a successful login.
     */
    String uid, token;
    CountDownTimer countDownTimer;

    BiometricUtil biometricUtil;
    FingerprintCallback taskHelper;
    /**
     * Chooses the social branch in onSubmitClick and onRegisterEvent, and is copied to the
     * thank-you fragment and into the analytics achievement_id.
     */
    public boolean isFacebookRegister;
    /**
     * Used only on the social path: onRegisterEvent sends no social registration request unless
     * both are non-empty.
     */
    public String mobile, email;

    @BindView(R.id.tvVerifyCodeSdTo)
    TextView tvVerifyCodeSdTo;
    /**
     * The one real input field; onTextChanged copies its characters one by one into the six
     * display boxes below.
     */
    @BindView(R.id.edtWHVerifyCode)
    EditText edtWHVerifyCode;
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
     * Background strips under the six boxes, coloured as filled or grey by the text watcher
     * according to the current code length.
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
    @BindView(R.id.layCountdown)
    LinearLayout layCountdown;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Shown by onFinish when the countdown ends and hidden again whenever startCountdown runs.
     */
    @BindView(R.id.tvBtnSendAgain)
    LinearLayout tvBtnSendAgain;
    /**
     * Made visible only when a resend fails with the error code checked in onResendSmsEvent.
     */
    @BindView(R.id.tvBtnSendAgainDeem)
    View tvBtnSendAgainDeem;

    View rootView;
    String verifyCode;
    /**
     * Sent with the code only on the social path, and always passed on to the thank-you fragment.
     */
    public String smsToken = "";
    public boolean isMarketingOptIn = false;
    public String referrer = "";
    /**
     * 2 × 60 × 1000 = 120000 ms; every start or restart of the timer counts down from this full
     * value.
     */
    int countdownMillis = 2 * 60 * 1000;

    /**
     * Shows the countdown row and hides the resend button. The first call builds and starts the
     * timer; later calls restart the same timer, so each successful resend gives a fresh two
     * minutes.
     */
    private void startCountdown() {
        layCountdown.setVisibility(View.VISIBLE);
        tvBtnSendAgain.setVisibility(View.GONE);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, split into minutes and seconds; e.g. 95400 ms gives x =
                    // 95, mins = 1, sec = 35, and the mm and ss placeholders in the format string
                    // become "01" and "35".
                    int x = (int) (millisUntilFinished / 1000);
                    int mins = x / 60;
                    int sec = x % 60;
                    tvTime.setText(getString(R.string.general_time_format_min_second).replace("mm", String.format("%02d", mins)).replace("ss", String.format("%02d", sec)));
                }

                // Ends the wait: the countdown row is hidden and the resend button is shown in its
                // place.
                public void onFinish() {
                    layCountdown.setVisibility(View.GONE);
                    tvBtnSendAgain.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            // Cancelling first drops any pending tick of the running countdown, so start() begins
            // again from countdownMillis.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so binding and setupVerifyCodeInput run once per fragment
        // instance; when the view is requested again, the same view is returned and the countdown
        // is not restarted here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_forget_password_sms_verify, container, false);
            ButterKnife.bind(RegisterImemberVerifyFragment.this, rootView);

            setupVerifyCodeInput();
        }
        return rootView;
    }

    /**
     * Starts the countdown, writes the masked number into tvVerifyCodeSdTo when the form has a
     * mobile number, and attaches the watcher that drives the six digit boxes.
     */
    public void setupVerifyCodeInput() {
        startCountdown();
        if (registerForm != null && !TextUtils.isEmpty(registerForm.getMobile())) {

            // Show only the first four digits of the mobile number
            StringBuilder sb = new StringBuilder();
            // Keeps the first four characters and masks the rest; e.g. "12345678" is shown as
            // "1234****". A number of four or fewer characters is shown unmasked.
            for (int i = 0; i < registerForm.getMobile().length(); i++) {
                if (i < 4)
                    sb.append(registerForm.getMobile().charAt(i));
                else sb.append("*");
            }
            tvVerifyCodeSdTo.setText(sb.toString());
        }
        // Only onTextChanged does work; the box contents and colours are rebuilt from the full
        // current text on every change, so deletions clear boxes as well.
        edtWHVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Branches on the total length, not on the edit: with length 3, e.g. "482", boxes
                // 1–3 show 4, 8, 2 with coloured strips, and boxes 4–6 are emptied and greyed.
                switch (s.length()) {
                    // Covers length 0 and any length above 6, emptying all six boxes and greying
                    // every strip.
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
                    case 1:
                        // Each box gets one character, taken by index from the current text.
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
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The timer is cancelled so that no tick or finish callback touches the views after
     * destruction, and it is nulled so that any later startCountdown builds a new timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (taskHelper != null) {
            taskHelper = null;
        }
    }

    @OnClick(R.id.bt_have_problem)
    public void onBtnHaveProblem() {
        // An information dialog only; it sends no request and leaves the countdown running.
        showPopupGeneralDialog("", getString(R.string.reg_imember_verify_have_problem_msg), getString(R.string.btn_dismiss));
    }

    @OnClick(R.id.tv_btn_send_again)
    public void onSendAgainClick() {
        // The loading indicator stays up until onResendSmsEvent hides it, on both success and
        // failure.
        showLoading();
        WebServiceModel.getInstance(getActivity()).getResendSms(registerForm);
    }

    @OnClick(R.id.bt_submit)
    public void onSubmitClick() {
        // Only a code of exactly six characters is submitted; shorter text, e.g. five digits,
        // shows the empty-code dialog instead.
        if (!TextUtils.isEmpty(edtWHVerifyCode.getText()) && edtWHVerifyCode.getText().length() == 6) {
            verifyCode = edtWHVerifyCode.getText().toString();
            showLoading();
            // The social path sends the fixed type "2" together with smsToken; the other path uses
            // the form's own register type and no token.
            if (isFacebookRegister) {
                WebServiceModel.getInstance(getActivity()).getSmsVerify(verifyCode, "2", smsToken, registerForm);
            } else
                WebServiceModel.getInstance(getActivity()).getSmsVerify(verifyCode, registerForm.getRegisterType(), null, registerForm);
        } else {
            showPopupGeneralDialog("", getString(R.string.VerificationCode_Empty), getString(R.string.btn_try_again));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the toolbar first, then re-enables title, back button and the verify title, so
        // that settings left by other fragments do not carry over.
        hideAllItem();
        showToolbar();
        showTitle();
        showBackButton();
        setTitle(getString(R.string.reg_imember_verify_title));
        // Appends the fixed suffix "/register/with-card/sms-verification" to the join-now page
        // name to form the tracked screen path.
        String path = AnalyticsTracker.joinNowPageName + "/register/with-card/sms-verification";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, path);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterEvent(RegisterEvent event) {
        // On success the loading indicator stays up, because the login or social-login request
        // started here takes over. It is hidden on failure, when no social request is sent, or by
        // the later login event. On the social path, no request is sent if the stored user, email
        // or mobile is missing.
        if (event.getSuccess()) {
            LogUtil.logDebug("RegisterImemberVerifyFragment", "onRegisterEvent");
            if (isFacebookRegister) {
                FacebookUser user = AppPreferences.getFacebookUser();
                if (user != null && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(mobile)) {
                    WebServiceModel.getInstance(getActivity()).requestFBRegisterUser(user.getId(), user.getAccessToken(), user.getEmail(), false, email, mobile);
                } else {
                    hideLoading();
                }
            } else {
                // Logs in with the email and password from the register form; the outcome is
                // handled in onLoginEvent.
                WebServiceModel.getInstance(getActivity()).getLogin(registerForm.getEmail(), registerForm.getPwd());
            }
        } else {
            hideLoading();
            // Shows the server's error type, code and message; the user stays on this step and can
            // submit again.
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Marks the user as logged in and stores the token and profile, then registers for push and
     * adds the user account. It is called on every completing path, just before the thank-you
     * fragment is placed.
     */
    public void saveLoginSession(LoginResponse response) {
        AppPreferences.setLoggedIn(true);
        AppPreferences.setToken(response.getToken());
        AppPreferences.setMemberProfile(response.getCustomer());

        // The instance id arrives asynchronously, so push registration may happen after this
        // method returns and after the thank-you fragment is shown.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (task.getResult() != null) {

                // An empty token is replaced with "", so requestRegisterPush receives an empty
                // string rather than null.
                String token = TextUtils.isEmpty(task.getResult().getToken()) ? "" : task.getResult().getToken();
                WebServiceModel.getInstance(getActivity()).requestRegisterPush(token, false);
            }
        });

        // Runs at once, without waiting for the push registration above.
        WebServiceModel.getInstance(getActivity()).addUserAccount();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginEvent(LoginEvent event) {
        // Loading is hidden right away, because the login ends the request chain or hands over to
        // dialogs; the biometric success path shows loading again.
        hideLoading();
        if (event.getSuccess()) {
            // These are kept in fields because the fingerprint callbacks fire later and read uid
            // and token from here.
            uid = event.getLoginResponse().getCustomer().getUid();
            token = event.getLoginResponse().getCustomer().getToken();
            // When fingerprint is available but the login returned no uid, a registration-failed
            // message is shown. Its button still saves the session and moves on to the thank-you
            // fragment.
            if (BiometricUtil.canUseFingerprint(getActivity()) && TextUtils.isEmpty(uid)) {
                showPopupGeneralDialog("", getString(R.string.registration_alertMessage_failed)
                        , getString(R.string.btn_try_again)
                        , view -> {
                            saveLoginSession(event.getLoginResponse());
                            RegisterImemberThankYouFragment thankYouFragment = new RegisterImemberThankYouFragment();
                            thankYouFragment.facebookRegistered = isFacebookRegister;
                            thankYouFragment.smsToken = smsToken;
                            thankYouFragment.isMarketingOptIn = isMarketingOptIn;
                            thankYouFragment.referrer = referrer;
                            // The email falls back to "" when the customer has no contact address
                            // or that address has no email.
                            thankYouFragment.emailAddress = event.getLoginResponse().getCustomer().getContactAddress() != null && event.getLoginResponse().getCustomer().getContactAddress().getEmail() != null ? event.getLoginResponse().getCustomer().getContactAddress().getEmail() : "";
                            placeFragmentWithBackStack(thankYouFragment, getFragmentID());
                        });
            } else if (!(AppPreferences.containsLoginUser(uid)) && BiometricUtil.canUseFingerprint(getActivity())) {
                String title = getString(R.string.login_fingerprint_title);
                String msg = getString(R.string.login_fingerprint_msg);
                String authenticate = getString(R.string.login_fingerprint_btn_great_thanks);
                String cancel = getString(R.string.login_fingerprint_btn_not_allow);
                showFingerPrintDialog(R.mipmap.icon_fingerprint, title, msg, authenticate, view -> {
                    // Accepting marks the user as enabled and opens the system prompt; the session
                    // is saved later, by the touch-id login or the prompt's cancel.
                    AppPreferences.setUserEnabled(uid, true);
                    showBiometricPrompt(event);
                }, cancel, view -> {
                    // Declining disables fingerprint for this uid, clears any stored touch-id
                    // token, and then completes registration normally.
                    AppPreferences.setUserEnabled(uid, false);
                    AppPreferences.setTouchIdToken("");
                    saveLoginSession(event.getLoginResponse());
                    RegisterImemberThankYouFragment thankYouFragment = new RegisterImemberThankYouFragment();
                    thankYouFragment.facebookRegistered = isFacebookRegister;
                    thankYouFragment.smsToken = smsToken;
                    thankYouFragment.isMarketingOptIn = isMarketingOptIn;
                    thankYouFragment.referrer = referrer;
                    thankYouFragment.emailAddress = event.getLoginResponse().getCustomer().getContactAddress() != null && event.getLoginResponse().getCustomer().getContactAddress().getEmail() != null ? event.getLoginResponse().getCustomer().getContactAddress().getEmail() : "";
                    placeFragmentWithBackStack(thankYouFragment, getFragmentID());
                });
            } else {
                saveLoginSession(event.getLoginResponse());
                RegisterImemberThankYouFragment thankYouFragment = new RegisterImemberThankYouFragment();
                thankYouFragment.facebookRegistered = isFacebookRegister;
                thankYouFragment.smsToken = smsToken;
                thankYouFragment.isMarketingOptIn = isMarketingOptIn;
                thankYouFragment.referrer = referrer;
                thankYouFragment.emailAddress = event.getLoginResponse().getCustomer().getContactAddress() != null && event.getLoginResponse().getCustomer().getContactAddress().getEmail() != null ? event.getLoginResponse().getCustomer().getContactAddress().getEmail() : "";
                placeFragmentWithBackStack(thankYouFragment, getFragmentID());
            }
            // Logged on every successful login, before the user answers any dialog; achievement_id
            // is "fb" on the social path and "" otherwise.
            Bundle bundle = new Bundle();
            bundle.putString("sign_up_method", "with-card");
            bundle.putString("achievement_id", isFacebookRegister ? "fb" : "");
            bundle.putString(AnalyticsTracker.eventLabelKey, "with-card");
            AnalyticsTracker.trackActivityEvent(getBaseActivity(), AnalyticsTracker.registerPageName, bundle);
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTouchIdLoginEvent(TouchIDLoginEvent event) {
        // Last step of the fingerprint path: on success the session saved comes from this touch-id
        // login response, not from the earlier login.
        hideLoading();
        if (event.getSuccess()) {
            saveLoginSession(event.getLoginResponse());
            RegisterImemberThankYouFragment thankYouFragment = new RegisterImemberThankYouFragment();
            thankYouFragment.facebookRegistered = isFacebookRegister;
            thankYouFragment.smsToken = smsToken;
            thankYouFragment.isMarketingOptIn = isMarketingOptIn;
            thankYouFragment.referrer = referrer;
            thankYouFragment.emailAddress = event.getLoginResponse().getCustomer().getContactAddress() != null && event.getLoginResponse().getCustomer().getContactAddress().getEmail() != null ? event.getLoginResponse().getCustomer().getContactAddress().getEmail() : "";
            placeFragmentWithBackStack(thankYouFragment, getFragmentID());
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterTouchIdEvent(RegisterTouchIDEvent event) {
        // On success loading stays up and a touch-id login follows, using the device's Android id
        // and the touch-id token read from preferences.
        if (event.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getTouchIdLogin(AndroidUtils.getAndroidId(getBaseActivity()), AppPreferences.getTouchIdToken());
        } else {
            hideLoading();
            // On failure the stored touch-id token is cleared, no session is saved, and the user
            // stays on this screen.
            AppPreferences.setTouchIdToken("");
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onResendSmsEvent(ResendSmsEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            // A successful resend restarts the countdown from the full two minutes and hides the
            // resend button again.
            startCountdown();
            showPopupGeneralDialog("", getString(R.string.sms_verify_verify_code_resent), getString(R.string.btn_dismiss));
        } else {
            // Failure messages are chosen in order: an error code, then the server's error
            // messages, then a generic resend-failed text.
            if (event.getErrorCode() != null) {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
                // Only this exact error code reveals tvBtnSendAgainDeem; the error dialog is shown
                // first in either case.
                if (event.getErrorCode().equals("E190339")) {
                    tvBtnSendAgainDeem.setVisibility(View.VISIBLE);
                }
            } else if (event.getErrorMessages() != null) {
                showPopupGeneralDialog("", event.getErrorMessages(), getString(R.string.btn_try_again));
            } else {
                showPopupGeneralDialog("", getString(R.string.sms_verify_verify_code_resent_fail), getString(R.string.btn_dismiss));
            }
        }
    }

    /**
     * Opens the fingerprint prompt for enrollment. The callback object is built only on the first
     * call, so its onCancel uses the LoginEvent from that first call.
     */
    public void showBiometricPrompt(LoginEvent event) {
        if (biometricUtil == null) {
            biometricUtil = new BiometricUtil(this) {
                @Override
                public void onFailed() {
                }

                @Override
                public void onError(int errorCode, String errString) {
                    // Only shows the error text: no session is saved and the fragment is not
                    // changed, so the user stays on this step.
                    showPopupGeneralDialog("", errString, getString(R.string.button_ok_upper), null);
                }

                @Override
                public void onSuccess() {
                    LogUtil.logDebug("RegisterImemberVerifyFragment", "androidId:" + AndroidUtils.getAndroidId(getBaseActivity()));
                    // Loading is shown again because onLoginEvent hid it; it stays up through
                    // registerTouchId and is hidden by onRegisterTouchIdEvent on failure, or by
                    // onTouchIdLoginEvent.
                    showLoading();
                    LogUtil.logDebug("RegisterImemberVerifyFragment", "uid:" + uid);
                    WebServiceModel.getInstance(getActivity()).registerTouchId(AndroidUtils.getAndroidId(getBaseActivity()), uid, token);
                }

                @Override
                public void onCancel() {
                    // Cancelling the prompt has the same effect as declining the enrollment
                    // dialog: fingerprint is disabled for this uid, the token is cleared and
                    // registration completes.
                    AppPreferences.setUserEnabled(uid, false);
                    AppPreferences.setTouchIdToken("");

                    saveLoginSession(event.getLoginResponse());
                    RegisterImemberThankYouFragment thankYouFragment = new RegisterImemberThankYouFragment();
                    thankYouFragment.facebookRegistered = isFacebookRegister;
                    thankYouFragment.smsToken = smsToken;
                    thankYouFragment.isMarketingOptIn = isMarketingOptIn;
                    thankYouFragment.referrer = referrer;
                    thankYouFragment.emailAddress = event.getLoginResponse().getCustomer().getContactAddress() != null && event.getLoginResponse().getCustomer().getContactAddress().getEmail() != null ? event.getLoginResponse().getCustomer().getContactAddress().getEmail() : "";
                    placeFragmentWithBackStack(thankYouFragment, getFragmentID());
                }
            };
        }
        // Called on every invocation, reusing the single BiometricUtil built above.
        biometricUtil.authenticate2();
    }
}
