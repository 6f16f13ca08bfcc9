/*
 * Lets a user request a password reset by email. The continue tap checks the typed address, shows
 * a loading indicator and asks the web service singleton to send the reset. The outcome arrives
 * later as a ForgotPasswordEvent on the event bus. The handler hides the indicator and records an
 * analytics event. It then shows either a confirmation dialog that leads back to login or the
 * server's first description in a retry dialog.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

public class ForgetPasswordWithEmailFragment extends BaseMemberFragment {

    /**
     * Filled by the matching _ViewBinding class when onCreateView calls ButterKnife.bind, so these
     * are null before that call.
     */
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.edt_email)
    EditTextWithHeader edt_email;
    @BindView(R.id.txtTopMsg)
    TextView txtTopMsg;

    /**
     * Called from onResume, so this setup is applied again each time the screen returns to the
     * front; all items are hidden before the needed ones are shown.
     */
    public void setupToolbar() {
        hideAllItem();
        showToolbar();
        showBackButton();
        showTitle();
        setTitle(getString(R.string.forget_pwd_toolbar_title));
    }

    @OnClick
    public void onBtnContinueClick() {
        // An invalid address stops here with an alert, before any loading indicator is shown or
        // request is sent.
        if (!CommonUtils.isValidEmail(edt_email.getText())) {
            showPopupGeneralDialog("",
                    getString(R.string.forgetPassword_resetWithEmail_alertMessage_emailInvalid), getString(R.string.button_confirm_upper));
            return;
        }
        showLoading();
        WebServiceModel.getInstance(getActivity()).getForgotPwdByEmail(edt_email.getText());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding must happen before the view is returned, because onResume writes to txtTopMsg
        // right away.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_forget_password_with_email_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on the posting thread (POSTING mode), so the event must be posted from the main thread
     * for these dialogs to be shown. On failure or a missing response, only the indicator is
     * hidden.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForgotPwdEvent(ForgotPasswordEvent forgotPasswordEvent) {
        hideLoading();
        if (forgotPasswordEvent.getSuccess() && forgotPasswordEvent.getForgotPasswordResponse() != null) {
            final ForgotPasswordResponse forgotPasswordResponse = forgotPasswordEvent.getForgotPasswordResponse();
            Bundle bundle = new Bundle();
            bundle.putString("achievement_id", "email");
            bundle.putString(AnalyticsTracker.eventLabelKey, "email");
            // Tracked before the result is checked, so a non-success result is recorded too.
            AnalyticsTracker.trackActivityEvent(getActivity(), AnalyticsTracker.resetPasswordEvent, bundle);
            if (forgotPasswordResponse.getResult().equals("success")) {
                final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
                simpleConfirmDialogFragment.setIconRes(R.mipmap.icon_forgotpassword);
                // The icon is 100 dp square, converted to pixels for the current screen density.
                simpleConfirmDialogFragment.setIconSize(CommonUtils.dpToPx(100, getBaseActivity()),
                        CommonUtils.dpToPx(100, getBaseActivity()));
                simpleConfirmDialogFragment.setTitle(getString(R.string.forget_pwd_check_email));
                simpleConfirmDialogFragment.setMessage(String.format(getString(R.string.forget_pwd_success_msg)));
                simpleConfirmDialogFragment.setButtonMode(3);
                simpleConfirmDialogFragment.setConfirmText(getString(R.string.button_confirm_upper));
                simpleConfirmDialogFragment.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simpleConfirmDialogFragment.dismiss();
                        // Confirming dismisses the dialog and puts a fresh login fragment, with
                        // isAtLogoScreen cleared, on top in this fragment's container.
                        LoginFragment loginFragment = new LoginFragment();
                        loginFragment.isAtLogoScreen = false;
                        addFragmentToTop(loginFragment, getFragmentID());
                    }
                });
                simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
            } else {
                final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
                // Retry only closes the dialog, so the address can be corrected and sent again.
                simpleConfirmDialogFragment.setMessage(forgotPasswordResponse.getDescriptions().get(0).toString());
                simpleConfirmDialogFragment.setButtonMode(3);
                simpleConfirmDialogFragment.setConfirmText(getString(R.string.button_retry));
                simpleConfirmDialogFragment.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simpleConfirmDialogFragment.dismiss();

                    }
                });
                simpleConfirmDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = AnalyticsTracker.loginPageName + "/forgot-password/reset-by-email";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, screenName);
        setupToolbar();
        txtTopMsg.setText(getString(R.string.forget_pwd_with_email_top_msg));
    }

}
