/*
 * Creates a new member account for a Facebook user: the user enters an email, and
 * onCreateAccountClick sends it with the Facebook access token through WebServiceModel. The
 * FacebookUser comes in through the one-argument constructor and is stored in the arguments as
 * JSON. onCreateView reads it back, so a recreated fragment gets the same user. The reply arrives
 * as a LoginEvent. On success it saves the session, registers push and the account, queues tab 0
 * and closes the activity. Users who already have an account can switch to
 * LinkFacebookAccountFragment with returnToHome set.
 */
package com.lorrevo.android.fragment.login.register;

import android.annotation.SuppressLint;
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
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterNewAccountForLinkFacebookFragment extends BaseMemberFragment {
    @BindView(R.id.edtWHEmail)
    EditTextWithHeader edtWHEmail;
    @BindView(R.id.tvAlreadyHaveAccount)
    TextView tvAlreadyHaveAccount;

    /**
     * The no-argument constructor sets this to an empty FacebookUser. onCreateView overwrites it
     * from the arguments whenever arguments exist.
     */
    FacebookUser facebookUser;

    /**
     * Android recreates fragments through the no-argument constructor, so the user passed here is
     * also kept in the arguments, which onCreateView reads back.
     */
    @SuppressLint("ValidFragment")
    public RegisterNewAccountForLinkFacebookFragment(FacebookUser facebookUser) {
        this.facebookUser = facebookUser;
        Bundle arguments = new Bundle();
        arguments.putString("facebookUser", new Gson().toJson(facebookUser));
        setArguments(arguments);
    }

    /**
     * Sets no arguments, so onCreateView keeps the empty FacebookUser created here.
     */
    public RegisterNewAccountForLinkFacebookFragment() {
        facebookUser = new FacebookUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_link_facebook_create_new_account, container, false);
        ButterKnife.bind(this, v);
        // Restores the user from the JSON saved in the arguments. This runs on every view
        // creation, including after the fragment is recreated.
        if (getArguments() != null)
            facebookUser = new Gson().fromJson(getArguments().getString("facebookUser"), FacebookUser.class);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

    /**
     * Called from onResume, so the toolbar is rebuilt each time the screen comes back. The
     * underline flag is OR-ed in so the view's other paint flags are kept.
     */
    public void initViews() {
        hideAllItem();

        showToolbar();
        showTitle();
        showBackButton();

        setTitle(getString(R.string.link_facebook_register_new_account_title));
        tvAlreadyHaveAccount.setPaintFlags(tvAlreadyHaveAccount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Returns true when the email is empty, after showing the error dialog, and
     * onCreateAccountClick stops on true. Only emptiness is checked; the email's format is not.
     */
    public boolean validateEmail() {
        boolean result = false;
        if (TextUtils.isEmpty(edtWHEmail.getText())) {
            showPopupGeneralDialog("", getString(R.string.link_facebook_register_new_account_invalid_email_msg), getString(R.string.btn_dismiss_cap));
            result = true;
        }
        return result;
    }

    /**
     * Setting returnToHome makes the link screen close the activity after success instead of
     * showing its thank-you fragment.
     */
    @OnClick(R.id.tvAlreadyHaveAccount)
    public void onAlreadyHaveAccountClick() {
        LinkFacebookAccountFragment linkFacebookAccountFragment = new LinkFacebookAccountFragment();
        linkFacebookAccountFragment.returnToHome = true;
        placeFragmentWithBackStack(linkFacebookAccountFragment, getFragmentID());
    }

    /**
     * The showLoading here pairs with the hideLoading at the top of onLoginEvent.
     */
    @OnClick(R.id.btnCreateAccount)
    public void onCreateAccountClick() {
        if (validateEmail())
            return;

        showLoading();
        WebServiceModel.getInstance(getActivity()).registerNewAccountForLinkFacebook(facebookUser.getAccessToken(), edtWHEmail.getText());

    }

    /**
     * Unlike LinkFacebookAccountFragment's handler, every success here returns home on tab 0, and
     * no first sign-in date is recorded.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginEvent(LoginEvent event) {
        hideLoading();
        if (event.getSuccess()) {

            AppPreferences.setLoggedIn(true);
            AppPreferences.setToken(event.getLoginResponse().getToken());
            AppPreferences.setMemberProfile(event.getLoginResponse().getCustomer());
            WebServiceModel.getInstance(getActivity()).requestRegisterPush(FirebaseInstanceId.getInstance().getToken(), false);

            WebServiceModel.getInstance(getActivity()).addUserAccount();

            AppState.switchContainerEvent = new SwitchContainerEvent();
            AppState.switchContainerEvent.setContainerTab(0);
            ((MemberBaseActivity) getActivity()).finishActivity();
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }
}
