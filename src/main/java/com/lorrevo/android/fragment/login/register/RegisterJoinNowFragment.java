/*
 * Entry screen of registration that routes the user to one of several flows. The options are the
 * Facebook link screen, member-card registration, the online-shopper profile, or a fresh member
 * activity for users who already have an account. Callers configure it through public fields
 * before showing it. showFacebookButton toggles the Facebook button on each resume, and
 * finishOnBack makes back close the whole activity. eshopperFlag and referralCode are passed on to
 * the shopper profile. It also handles LoginEvent results: it saves the session on success or on
 * one specific error code, and redirects to the link screen on two others.
 */
package com.lorrevo.android.fragment.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.login.register.eshopper.RegisterEshopperProfileFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterJoinNowFragment extends BaseMemberFragment {
    @BindView(R.id.btnFacebook)
    TextView btnFacebook;
    /**
     * Created in onCreateView and handed every activity result in onActivityResult, so it must
     * exist before any result arrives.
     */
    CallbackManager callbackManager;

    /**
     * showFacebookButton defaults to false, so the Facebook button stays hidden unless a caller
     * sets it before onResume.
     */
    public boolean showFacebookButton, finishOnBack = false, eshopperFlag = false;
    public String referralCode = "";

    /**
     * Forwards every activity result to the Facebook callback manager, whatever its request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_join_now, container, false);
        ButterKnife.bind(this, v);
        callbackManager = CallbackManager.Factory.create();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracking code here
        String askHaveCardPageName = AnalyticsTracker.joinNowPageName + "/register/ask-have-card";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, askHaveCardPageName);

        // Hides all shared toolbar items; this screen supplies its own back control, imgBtnBack,
        // handled by onBackClick.
        hideAllItem();

        if (showFacebookButton)
            btnFacebook.setVisibility(View.VISIBLE);
        else
            btnFacebook.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs out of any existing Facebook session before pushing the link screen.
     * LinkFacebookAccountFragment reads its Facebook user from AppPreferences.
     */
    @OnClick(R.id.btnFacebook)
    public void onFBClick() {
        // sign out of any previous Facebook session first
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        placeFragmentWithBackStack(new LinkFacebookAccountFragment(), getFragmentID());

    }

    /**
     * Handles three outcomes besides plain failure. On success, it logs a social login event,
     * saves the session and first sign-in date, registers push and the user account, then closes
     * the activity. Error code E111055 also saves the token and profile from the response,
     * registers push, queues tab 3 and closes the activity. E111053 or E111057 push the link
     * screen, and any other error shows a try-again dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginEvent(LoginEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            Bundle b = new Bundle();
            b.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, "social");
            b.putString(AnalyticsTracker.eventLabelKey, "social");
            AnalyticsTracker.trackActivityEvent(getActivity(), "login", b);
            AppPreferences.setLoggedIn(true);
            AppPreferences.setToken(event.getLoginResponse().getToken());
            AppPreferences.setMemberProfile(event.getLoginResponse().getCustomer());

            LogUtil.logDebug("cookies", "cookies received:" + (event.getCookies() != null));
            WebServiceModel.getInstance(getContext()).setFirstTimeSignInAppDate();

            WebServiceModel.getInstance(getActivity()).requestRegisterPush(FirebaseInstanceId.getInstance().getToken(), false);

            WebServiceModel.getInstance(getActivity()).addUserAccount();

            ((MemberBaseActivity) getActivity()).finishActivity();
        } else if (event.getErrorCode().equalsIgnoreCase("E111055")) {
            // Unlike the success branch, this path does not call addUserAccount, record the
            // sign-in date or log the analytics event.
            AppPreferences.setLoggedIn(true);
            AppPreferences.setToken(event.getLoginResponse().getToken());
            AppPreferences.setMemberProfile(event.getLoginResponse().getCustomer());
            WebServiceModel.getInstance(getActivity()).requestRegisterPush(FirebaseInstanceId.getInstance().getToken(), false);

            AppState.switchContainerEvent = new SwitchContainerEvent();
            AppState.switchContainerEvent.setContainerTab(3);
            ((MemberBaseActivity) getActivity()).finishActivity();

        } else if (event.getErrorCode().equalsIgnoreCase("E111053") || event.getErrorCode().equalsIgnoreCase("E111057")) {
            placeFragmentWithBackStack(new LinkFacebookAccountFragment(), getFragmentID());
        } else
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_try_again));
    }

    /**
     * With finishOnBack set, the flag is cleared and the whole activity finishes. Otherwise
     * AppState.addressConfirmed is reset to false and normal back handling runs.
     */
    @OnClick(R.id.imgBtnBack)
    public void onBackClick() {
        if (finishOnBack) {
            finishOnBack = false;
            getBaseActivity().finish();
        } else {
            AppState.addressConfirmed = false;
            onBackPressed();
        }
    }

    @OnClick(R.id.btnImember)
    public void onImemberClick() {
        placeFragmentWithBackStack(new RegisterImemberMainFragment(), getFragmentID());
    }

    /**
     * Passes eshopperFlag as the profile's marketingOptIn and forwards referralCode, so both must
     * be set before this click.
     */
    @OnClick(R.id.btnEshopper)
    public void onEshopperClick() {
        RegisterEshopperProfileFragment frag = new RegisterEshopperProfileFragment();
        frag.marketingOptIn = eshopperFlag;
        frag.referralCode = referralCode;
        placeFragmentWithBackStack(frag, getFragmentID());
    }

    /**
     * Closes the current member activity and starts a new one with type_fragment set to register.
     */
    @OnClick(R.id.btnHaveAccount)
    public void onHaveAccountClick() {
        ((MemberBaseActivity) getActivity()).finishActivity();
        Intent i = new Intent(getActivity(), MemberBaseActivity.class);
        i.putExtra("type_fragment", "register");
        startActivity(i);
    }
}
