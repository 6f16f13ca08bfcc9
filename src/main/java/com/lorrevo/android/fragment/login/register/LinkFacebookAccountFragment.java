/*
 * Links a stored Facebook login to an existing member account. The user enters an account
 * identifier, either typed or scanned from a barcode, plus a password. Tapping the link button
 * checks both fields, then sends them with the saved Facebook access token through
 * WebServiceModel. The reply comes back as a LoginEvent to onLoginEvent, which saves the login
 * state, token and profile in AppPreferences and registers the push token. Depending on
 * returnToHome, it then either closes the member activity or moves on to the thank-you screen.
 * initViews runs on every onResume, so the toolbar is rebuilt each time the screen comes back.
 */
package com.lorrevo.android.fragment.login.register;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.activity.ScannerActivity;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.login.LoginFragment;
import com.lorrevo.android.fragment.login.forgetPassword.ForgetPasswordFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberThankYouFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import pl.tajchert.nammu.PermissionCallback;
import pl.tajchert.nammu.Nammu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkFacebookAccountFragment extends BaseMemberFragment {

    @BindView(R.id.edtWHAcc)
    EditTextWithHeader edtWHAcc;
    @BindView(R.id.edtWHPassword)
    EditTextWithHeader edtWHPassword;
    @BindView(R.id.tvForgetPw)
    TextView tvForgetPw;
    @BindView(R.id.btnLink)
    GeneralButton btnLink;
    @BindView(R.id.tv_goLogin)
    TextView tv_goLogin;
    @BindView(R.id.tvMainBodyTitle)
    TextView tvMainBodyTitle;
    @BindView(R.id.tvMainBodyDesc)
    TextView tvMainBodyDesc;
    @BindView(R.id.tvMainBodyReminder1)
    TextView tvMainBodyReminder1;
    @BindView(R.id.tvMainBodyReminder2)
    TextView tvMainBodyReminder2;

    /**
     * When true, a successful link queues tab 0 in AppState.switchContainerEvent and finishes the
     * activity instead of showing the thank-you fragment.
     * RegisterNewAccountForLinkFacebookFragment sets this flag before pushing this screen.
     */
    public boolean returnToHome = false;

    public LinkFacebookAccountFragment() {
    }

    /**
     * Resets the shared toolbar to a title, back button and message button. It underlines the two
     * text links by OR-ing the underline flag into their current paint flags, so any other flags
     * they carry stay set.
     */
    public void initViews() {
        hideAllItem();
        showToolbar();
        showTitle();
        showBackButton();
        showMessageButton();
        setTitle(getString(R.string.facebookLogin_title));

        tvForgetPw.setPaintFlags(tvForgetPw.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_goLogin.setPaintFlags(tv_goLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Returns true when input is missing, which tells linkAccount to stop; false means both fields
     * have text. Each empty field adds its own message followed by a newline. With both fields
     * empty, the dialog shows the email message and the password message on two lines, after the
     * final newline is cut off.
     */
    public boolean validateInputs() {
        String errorMsg = "";
        boolean result = false;
        if (TextUtils.isEmpty(edtWHAcc.getText()))
            errorMsg = getString(R.string.facebookLogin_alertMessage_emailInvalid) + "\n";

        if (TextUtils.isEmpty(edtWHPassword.getText()))
            errorMsg += getString(R.string.facebookLogin_alertMessage_passwordInvalid) + "\n";

        if (!(TextUtils.isEmpty(errorMsg))) {
            if (errorMsg.endsWith("\n"))  // drop the trailing newline
                errorMsg = errorMsg.substring(0, errorMsg.length() - 1);

            showPopupGeneralDialog("", errorMsg, getString(R.string.btn_dismiss_cap));
            result = true;
        }
        return result;
    }

    /**
     * Logs the forgot-password analytics event with an empty label, then pushes
     * ForgetPasswordFragment onto the back stack.
     */
    @OnClick(R.id.tvForgetPw)
    public void onForgetPwClick() {
        Bundle b = new Bundle();
        b.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getActivity(), AnalyticsTracker.forgotPasswordEvent, b);
        placeFragmentWithBackStack(new ForgetPasswordFragment(), getFragmentID());
    }

    @OnClick(R.id.tv_goLogin)
    public void goToLoginPage() {
        placeFragmentWithBackStack(new LoginFragment(), getFragmentID());
    }

    /**
     * Nothing is sent when validation fails. Nothing is sent either when AppPreferences holds no
     * Facebook user; then the tap has no visible effect and no loading indicator appears. The
     * loading indicator shown here is hidden again at the top of onLoginEvent.
     */
    @OnClick(R.id.btnLink)
    public void linkAccount() {
        if (validateInputs())
            return;

        FacebookUser facebookUser = AppPreferences.getFacebookUser();

        if (facebookUser != null) {
            showLoading();
            WebServiceModel.getInstance(getActivity()).requestFBRegisterUser(null, facebookUser.getAccessToken(), null, true, edtWHAcc.getText(), edtWHPassword.getText());
        }
    }

    /**
     * Handles the ScannerActivity result; 1001 is the request code that onScannerClick passes to
     * startActivityForResult. A null data intent leaves the field as it was. A missing barcode
     * extra falls back to an empty string, which clears the field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String code = bundle.getString("barcode", "");
                LogUtil.logDebug("BaseFragment", "code:".concat(code));
                edtWHAcc.setText(code);
            }
        }
    }

    /**
     * Inflates with the activity's inflater rather than the one passed in, then binds the
     * annotated fields. initViews touches those fields, so it depends on this binding having
     * already run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_line_with_facebook, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Records the screen view under a page name built from the join-now prefix, then rebuilds the
     * toolbar through initViews.
     */
    @Override
    public void onResume() {
        super.onResume();

        String linkFacebookPageName = AnalyticsTracker.joinNowPageName + "/register/link-facebook";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, linkFacebookPageName);
        initViews();
    }

    /**
     * Receives the result of requestFBRegisterUser as a LoginEvent. POSTING mode runs this on
     * whichever thread posted the event. The hideLoading call here pairs with the showLoading in
     * linkAccount.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginEvent(LoginEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            // Saves the session first, before the push registration, user account and sign-in date
            // requests that follow.
            AppPreferences.setLoggedIn(true);
            AppPreferences.setToken(event.getLoginResponse().getToken());
            AppPreferences.setMemberProfile(event.getLoginResponse().getCustomer());
            WebServiceModel.getInstance(getActivity()).requestRegisterPush(FirebaseInstanceId.getInstance().getToken(), false);

            WebServiceModel.getInstance(getActivity()).addUserAccount();
            WebServiceModel.getInstance(getContext()).setFirstTimeSignInAppDate();

            // With returnToHome set, tab 0 is queued in AppState and the activity closes.
            // Otherwise the thank-you fragment is pushed with the customer's email.
            if (returnToHome) {
                AppState.switchContainerEvent = new SwitchContainerEvent();
                AppState.switchContainerEvent.setContainerTab(0);
                ((MemberBaseActivity) getActivity()).finishActivity();
            } else {
                RegisterImemberThankYouFragment fragment = new RegisterImemberThankYouFragment();
                LogUtil.log("getEmail2:" + new Gson().toJson(event.getLoginResponse().getCustomer()));

                // Falls back to an empty string when the customer has no contact address or the
                // address has no email, so the thank-you fragment is never handed null.
                String emailAdress = "";
                if (event.getLoginResponse().getCustomer().getContactAddress() != null && event.getLoginResponse().getCustomer().getContactAddress().getEmail() != null)
                    emailAdress = event.getLoginResponse().getCustomer().getContactAddress().getEmail();

                fragment.emailAddress = emailAdress;

                placeFragmentWithBackStack(fragment, getFragmentID());
            }
        } else {
            // Any failure shows the server's error type, code and message with a dismiss button.
            // Unlike RegisterJoinNowFragment, no error code gets special handling here.
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            LogUtil.logWithTag("testing here", "fb error here " + event.getErrorCode());
        }
    }

    /**
     * Asks for the camera permission through Nammu before opening ScannerActivity, whose result
     * arrives in onActivityResult. If the permission is refused, only an explanatory dialog
     * appears.
     */
    @OnClick(R.id.imgScanner)
    public void onScannerClick() {
        Nammu.askForPermission(getBaseActivity(), Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                Intent i = new Intent(getActivity(), ScannerActivity.class);
                String trackingPageName = AnalyticsTracker.myAccountPageName + "/link-card/barcode";
                AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.myAccountContentType, trackingPageName);
                startActivityForResult(i, 1001);
            }

            @Override
            public void permissionRefused() {
                showPopupGeneralDialog("", getString(R.string.permission_error_camera_msg), getString(R.string.button_confirm_upper));
            }
        });
    }

    /**
     * Shows a dialog with the card image and instruction text; no other state changes.
     */
    @OnClick(R.id.ll_instruction)
    public void onInstructionClick() {
        showPopupGeneralDialogWithImage(R.mipmap.my_acc_members_card_face_bg, getString(R.string.reg_imember_main_instruction), getString(R.string.reg_imember_main_instruction_desc), getString(R.string.button_confirm_upper));
    }
}
