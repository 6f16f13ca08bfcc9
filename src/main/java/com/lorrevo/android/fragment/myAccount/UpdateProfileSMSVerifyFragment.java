/*
 * Runs the SMS-code step of a profile mobile-number update. The user types into one hidden
 * EditText, and its watcher copies each character into six display cells before the code is
 * submitted with the pending profile form. onCreateView inflates and binds the layout once, then
 * calls initView. initView starts a two-minute countdown that hides the resend button, masks the
 * target number and attaches the watcher. Resend and submit both show a loading state and call
 * WebServiceModel, and their results come back as EventBus events to the two subscriber methods.
 * The caller must set mobileNumber, profileForm and containerId before the view is created or the
 * code is submitted.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.SmsVerificationEvent;
import com.lorrevo.android.rest.lorrevo.event.UpdateProfileSmsVerificationEvent;
import com.lorrevo.android.rest.lorrevo.response.UpdateMyProfileForm;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateProfileSMSVerifyFragment extends BaseFragment {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnMessage)
    ImageView ivBtnMessage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvVerifyCodeSdTo)
    TextView tvVerifyCodeSdTo;
    @BindView(R.id.tvBtnSendAgain)
    LinearLayout tvBtnSendAgain;
    @BindView(R.id.layCountdown)
    LinearLayout layCountdown;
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
    @BindView(R.id.tvBtnSendAgainDeem)
    View tvBtnSendAgainDeem;
    @BindView(R.id.tvTime)
    TextView tvTime;

    View rootView;
    String verifyCode;

    /**
     * Length of the resend lockout in milliseconds: 120000 ms is two minutes, counted down in
     * one-second ticks by startCountdown.
     */
    int countdownMillis = 120000;
    /**
     * Created on the first startCountdown call and reused after that. onDestroy cancels it and
     * sets it to null, so a later start builds a fresh timer.
     */
    CountDownTimer countDownTimer;

    /**
     * Container id passed to placeFragmentWithBackStack when the message button opens live chat.
     */
    public int containerId;
    /**
     * Number the code was sent to. initView masks it for display, and a successful verification
     * copies it to MyAccountProfileUpdateFragment.pendingMobile. It must be set before
     * onCreateView, because initView runs only there.
     */
    public String mobileNumber;

    /**
     * Assigned by the caller and sent unchanged with the typed code in onSubmitClick.
     */
    public UpdateMyProfileForm profileForm;

    // Mirrors the hidden input into the six code cells and highlights the filled ones
    private void watchVerifyCodeInput() {
        edtWHVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each case fills cells 1 to n from the first n characters and clears the rest,
                // then turns the first n underline views green and the rest grey. For example,
                // typing "482" gives cells "4", "8", "2" and three green bars. A length of 0, such
                // as after deleting everything, or over six falls to default and blanks every
                // cell.
                switch (s.length()) {
                    case 1: {
                        edtWHVerifyCode1.setText(s.toString().subSequence(0,1));
                        edtWHVerifyCode2.setText("");edtWHVerifyCode3.setText("");
                        edtWHVerifyCode4.setText("");edtWHVerifyCode5.setText("");
                        edtWHVerifyCode6.setText("");
                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode2.setBackgroundResource(R.color.grey);vWHVerifyCode3.setBackgroundResource(R.color.grey);
                        vWHVerifyCode4.setBackgroundResource(R.color.grey);vWHVerifyCode5.setBackgroundResource(R.color.grey);
                        vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    }
                    case 2: {
                        edtWHVerifyCode1.setText(s.toString().subSequence(0,1));edtWHVerifyCode2.setText(s.toString().subSequence(1,2));
                        edtWHVerifyCode3.setText("");edtWHVerifyCode4.setText("");
                        edtWHVerifyCode5.setText("");edtWHVerifyCode6.setText("");
                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.grey);vWHVerifyCode4.setBackgroundResource(R.color.grey);
                        vWHVerifyCode5.setBackgroundResource(R.color.grey);vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    }
                    case 3: {
                        edtWHVerifyCode1.setText(s.toString().subSequence(0,1));edtWHVerifyCode2.setText(s.toString().subSequence(1,2));
                        edtWHVerifyCode3.setText(s.toString().subSequence(2,3));edtWHVerifyCode4.setText("");
                        edtWHVerifyCode5.setText("");edtWHVerifyCode6.setText("");
                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode4.setBackgroundResource(R.color.grey);
                        vWHVerifyCode5.setBackgroundResource(R.color.grey);vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    }
                    case 4: {
                        edtWHVerifyCode1.setText(s.toString().subSequence(0,1));edtWHVerifyCode2.setText(s.toString().subSequence(1,2));
                        edtWHVerifyCode3.setText(s.toString().subSequence(2,3));edtWHVerifyCode4.setText(s.toString().subSequence(3,4));
                        edtWHVerifyCode5.setText("");edtWHVerifyCode6.setText("");
                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode4.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode5.setBackgroundResource(R.color.grey);vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    }
                    case 5: {
                        edtWHVerifyCode1.setText(s.toString().subSequence(0,1));edtWHVerifyCode2.setText(s.toString().subSequence(1,2));
                        edtWHVerifyCode3.setText(s.toString().subSequence(2,3));edtWHVerifyCode4.setText(s.toString().subSequence(3,4));
                        edtWHVerifyCode5.setText(s.toString().subSequence(4,5));edtWHVerifyCode6.setText("");
                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode4.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode5.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode6.setBackgroundResource(R.color.grey);
                        break;
                    }
                    case 6: {
                        edtWHVerifyCode1.setText(s.toString().subSequence(0,1));edtWHVerifyCode2.setText(s.toString().subSequence(1,2));
                        edtWHVerifyCode3.setText(s.toString().subSequence(2,3));edtWHVerifyCode4.setText(s.toString().subSequence(3,4));
                        edtWHVerifyCode5.setText(s.toString().subSequence(4,5));edtWHVerifyCode6.setText(s.toString().subSequence(5,6));
                        vWHVerifyCode1.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode2.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode3.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode4.setBackgroundResource(R.color.watson_main_green);
                        vWHVerifyCode5.setBackgroundResource(R.color.watson_main_green);vWHVerifyCode6.setBackgroundResource(R.color.watson_main_green);
                        break;
                    }
                    default: {
                        clearVerifyCodeViews();
                        break;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Shows the countdown row and hides the resend button until onFinish swaps them back. Calling
     * cancel and then start on an existing timer resets it to the full 120 seconds instead of
     * resuming it, so each successful resend gets a fresh lockout.
     */
    private void startCountdown() {
        layCountdown.setVisibility(View.VISIBLE);
        tvBtnSendAgain.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        } else {
            countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Example: 95400 ms left gives time 95, min 1 and sec 35, so the mm and ss
                    // tokens in the format string become "01" and "35". The string resource must
                    // contain literal mm and ss for the replacement to show anything.
                    int time = (int) (millisUntilFinished / 1000);
                    int min = time / 60;
                    int sec = time % 60;

                    String format = getString(R.string.general_time_format_min_second)
                            .replace("mm", String.format("%02d", min))
                            .replace("ss", String.format("%02d", sec));
                    tvTime.setText(format);
                }

                public void onFinish() {
                    layCountdown.setVisibility(View.GONE);
                    tvBtnSendAgain.setVisibility(View.VISIBLE);
                }
            }.start();
        }
    }

    /**
     * Runs once per fragment instance, because onCreateView calls it only while rootView is still
     * null, so the watcher is attached a single time.
     */
    public void initView() {
        startCountdown();

        // Show the first four digits of the number and mask the rest
        if (!TextUtils.isEmpty(mobileNumber)) {
            // Keeps the first four characters and replaces each later one with an asterisk, so the
            // length stays the same. For example, "12345678" becomes "1234****", and a number of
            // four or fewer characters is shown whole. A null or empty number leaves the text view
            // at its layout default.
            String maskedNumber = "";
            for (int i = 0; i < mobileNumber.length(); i++) {
                if (i < 4) {
                    maskedNumber += mobileNumber.charAt(i);
                } else {
                    maskedNumber += "*";
                }
            }
            tvVerifyCodeSdTo.setText(maskedNumber);
        }

        watchVerifyCodeInput();
    }

    /**
     * Blanks all six cells and greys all six underlines. It is used by the watcher's default case
     * and after every verification result, and it does not touch the hidden EditText itself.
     */
    public void clearVerifyCodeViews() {
        edtWHVerifyCode1.setText("");edtWHVerifyCode2.setText("");
        edtWHVerifyCode3.setText("");edtWHVerifyCode4.setText("");
        edtWHVerifyCode5.setText("");edtWHVerifyCode6.setText("");
        vWHVerifyCode1.setBackgroundResource(R.color.grey);vWHVerifyCode2.setBackgroundResource(R.color.grey);vWHVerifyCode3.setBackgroundResource(R.color.grey);
        vWHVerifyCode4.setBackgroundResource(R.color.grey);vWHVerifyCode5.setBackgroundResource(R.color.grey);
        vWHVerifyCode6.setBackgroundResource(R.color.grey);
    }

    @OnClick(R.id.btnHaveProblem)
    public void onBtnHaveProblem() {
        showPopupGeneralDialog("",
                getString(R.string.reg_imember_verify_have_problem_msg),
                getString(R.string.btn_dismiss));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound only on the first call. Later calls, such as when
        // coming back from the back stack, return the same root, so the countdown keeps running
        // and initView is not repeated.
        if (rootView == null) {
            LayoutInflater lf = getActivity().getLayoutInflater();
            rootView = lf.inflate(R.layout.fragment_forget_password_sms_verify, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen view is tracked on every resume, not only the first time the screen is shown.
        String pageNameToBeSent = AnalyticsTracker.joinNowPageName + "/register/purchase-card/sms-verification";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, pageNameToBeSent);

        // The header is set up again on each resume: the logo is hidden, the title is shown, and
        // the back and chat buttons are wired. The chat button pushes LiveChatMainFragment into
        // containerId with a back-stack entry.
        hideFooter();
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.reg_imember_verify_title));

        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());

        ivBtnMessage.setVisibility(View.VISIBLE);
        ivBtnMessage.setOnClickListener(v -> placeFragmentWithBackStack(new LiveChatMainFragment(), containerId));
    }

    @OnClick(R.id.tvBtnSendAgain)
    public void onSendAgainClick() {
        // Resend uses the mobile phone and card number from the stored member profile, not
        // mobileNumber. The loading state stays until onSmsVerificationEvent hides it.
        showLoading();
        WebServiceModel.getInstance(getActivity()).purchaseCardSmsResend(
                AppPreferences.getMemberProfile().getContactAddress().getMobilePhone(),
                "84",
                AppPreferences.getMemberProfile().getCardNumber());
    }

    /**
     * POSTING delivers the event on whatever thread posts it. This handler updates views directly,
     * so the event has to be posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSmsVerificationEvent(SmsVerificationEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            // Send code again success
            startCountdown();
            showPopupGeneralDialog("", getString(R.string.sms_verify_verify_code_resent),
                    getString(R.string.btn_dismiss));
        } else {
            // Send code again fail
            if (event.getErrorCode() != null) {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "",
                        event.getMessage(), getString(R.string.btn_dismiss));

                // Only this one error code also makes tvBtnSendAgainDeem visible.
                if (event.getErrorCode().equals("E190339")) {
                    tvBtnSendAgainDeem.setVisibility(View.VISIBLE);
                }
            } else if (event.getErrorMessages() != null) {
                showPopupGeneralDialog("", event.getErrorMessages(),
                        getString(R.string.btn_try_again));
            }
            // This runs after either inner branch, so every failure ends with the generic
            // resend-failed popup, including when neither error field is set.
            showPopupGeneralDialog("",
                    getString(R.string.sms_verify_verify_code_resent_fail),
                    getString(R.string.btn_dismiss));
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        // Only an entry of exactly six characters is sent. Anything shorter shows the empty-code
        // popup and makes no request.
        if(!TextUtils.isEmpty(edtWHVerifyCode.getText()) && edtWHVerifyCode.getText().length() == 6) {
            verifyCode = edtWHVerifyCode.getText().toString();
            showLoading();

            // The outcome arrives later through onUpdateProfileSmsVerificationEvent, which also
            // hides the loading state.
            WebServiceModel.getInstance(getActivity()).updateProfileSmsVerification(profileForm, verifyCode);
        } else {
            showPopupGeneralDialog("", getString(R.string.VerificationCode_Empty), getString(R.string.btn_try_again));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUpdateProfileSmsVerificationEvent(UpdateProfileSmsVerificationEvent event){
        hideLoading();
        LogUtil.logDebug("UpdateProfileSMSVerifyFragment", "SmsVerificationEvent :" + event.getSuccess());
        // The cells and the hidden input are reset on success and failure alike, so after a failed
        // attempt the whole code has to be typed again.
        clearVerifyCodeViews();
        edtWHVerifyCode.setText("");

        if (event.getSuccess()) {
            showPopupGeneralDialog("", getString(R.string.your_mobile_number_has_been_updated), getString(R.string.btn_dismiss_cap));
            // The static pendingMobile field receives the new number before the two onBackPressed
            // calls take two steps back from this screen.
            MyAccountProfileUpdateFragment.pendingMobile = mobileNumber;
            onBackPressed(); onBackPressed();

        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }
}
