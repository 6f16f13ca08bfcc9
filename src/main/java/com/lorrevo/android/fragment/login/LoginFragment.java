/*
 * Drives the member sign-in screen: a logo panel that can start fingerprint sign-in, a credential
 * panel reached by an animated switch, plus Facebook sign-in and entry points to registration and
 * password reset. Server results arrive as EventBus events. onLoginEvent decides whether to offer
 * fingerprint enrolment before completing through handleLoginSuccess, and it routes failures by
 * the returned error code. handleLoginSuccess ends by calling callNotifyMeList, after which the
 * notify-me, wish list and push handlers each issue the next request. The isAtLogoScreen flag is
 * shared state that back, login and onResume all read to decide which panel shows, and
 * navigateByType closes the activity according to pendingNavType.
 */
package com.lorrevo.android.fragment.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.login.forgetPassword.ForgetPasswordFragment;
import com.lorrevo.android.fragment.login.register.LinkFacebookAccountFragment;
import com.lorrevo.android.fragment.login.register.RegisterJoinNowFragment;
import com.lorrevo.android.fragment.login.register.RegisterNewAccountForLinkFacebookFragment;
import com.lorrevo.android.fragment.login.register.eshopper.RegisterEshopperProfileFragment;
import com.lorrevo.android.fragment.promotion.DiscountCouponsDetailFragment;
import com.lorrevo.android.fragment.promotion.PromotionMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.RegisterPushResponseEvent;
import com.lorrevo.android.rest.internal.event.UpdateUserProfilePicResponseEvent;
import com.lorrevo.android.rest.internal.event.UploadImageForSearchingEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.FinishProcessPayloadEvent;
import com.lorrevo.android.rest.lorrevo.event.GetNotifyMeListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListProductCodesEvent;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.rest.lorrevo.event.RegisterTouchIDEvent;
import com.lorrevo.android.rest.lorrevo.event.TouchIDLoginEvent;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.rest.lorrevo.response.LoginResponse;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BiometricUtil;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseMemberFragment {

    @BindView(R.id.btnFacebook)
    Button btnFacebook;
    @BindView(R.id.imgBtnClose)
    ImageView imgBtnClose;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.txt_forget_pwd)
    TextView txt_forget_pwd;
    @BindView(R.id.rlBG)
    RelativeLayout rlBG;
    @BindView(R.id.edtUserId)
    EditTextWithHeader edtUserId;
    @BindView(R.id.edtPassword)
    EditTextWithHeader edtPassword;
    @BindView(R.id.ll_logo_panel)
    LinearLayout ll_logo_panel;
    @BindView(R.id.ll_info_panel)
    LinearLayout ll_info_panel;
    @BindView(R.id.cbx_remember_me)
    AppCompatCheckBox cbx_remember_me;

    /**
     * Loaded and chained to each other in loadAnimations, so one panel switch plays as a sequence;
     * back and login start them and depend on those listeners being set.
     */
    Animation slideUpAnimation;
    Animation slideDownAnimation;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Animation slideDownNoDurationAnimation;

    /**
     * True while the logo panel is showing and false once the credential panel is showing;
     * onResume uses it to restore the matching panel and buttons.
     */
    public boolean isAtLogoScreen = true;
    /**
     * Navigation key read by navigateByType from the FinishProcessPayloadEvent and
     * UpdateUserProfilePicResponseEvent handlers; the empty default matches no key, so
     * navigateByType then only finishes the activity.
     */
    public String pendingNavType = "";
    /**
     * Payload sent by navigateByType under type_data in result intents; onJoinNowClick also passes
     * it to the registration screens as referralCode.
     */
    public String resultData = "";
    /**
     * Sent only for type_my_bag, under AppState.selectNumberParam.
     */
    public String resultExtra = "";


    // For Facebook Login
    CallbackManager callbackManager;

    /**
     * Set only by the Graph callback in onFBClick and not reset anywhere in this class; the
     * failure branch of onLoginEvent reads it, and its access token is reused when registering a
     * Facebook-linked account.
     */
    FacebookUser facebookUser;
    /**
     * Captured from a successful LoginEvent because the enrolment callbacks and registerTouchId
     * run after onLoginEvent has returned.
     */
    String memberUid, memberToken;
    /**
     * 0 for credential sign-in (set in login) and 1 for Facebook (set in the Graph callback);
     * handleLoginSuccess turns it into the analytics label. The Touch ID path leaves it unchanged,
     * so it reports the last value, 0 by default.
     */
    int loginMethod = 0;
    /**
     * Handed to the registration fragment in onJoinNowClick, as eshopperFlag or marketingOptIn
     * depending on AppSettings.isEshopper().
     */
    public boolean joinNowFlag = false;

    @OnClick
    public void back() {
        // From the logo panel back leaves the screen; from the credential panel it only plays
        // slideDownAnimation, whose end listener brings the logo panel back, and swaps the back
        // button for the close button.
        if (isAtLogoScreen) {
            close();
        } else {
            isAtLogoScreen = true;
            ll_info_panel.startAnimation(slideDownAnimation);
            imgBtnBack.setVisibility(View.GONE);
            imgBtnClose.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void close() {
        onBackPressed();
    }

    /**
     * Shows loading before the request; onLoginEvent hides it as its first step, whatever the
     * outcome.
     */
    public void requestLogin() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getLogin(edtUserId.getText(), edtPassword.getText());
    }

    /**
     * Runs on every onResume, so listeners and field rules are reapplied each time. Next on the
     * user field moves focus to the password, and Done on the password submits through login(),
     * which validates both fields when the credential panel is showing. Returning true marks the
     * action as consumed.
     */
    public void setupEditorListeners() {
        hideAllItem();
        edtUserId.setMandatoryCardNoAndEmailField();
        edtPassword.setMandatoryPasswordField();
        edtUserId.getEditTextView().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                edtPassword.requestFocus();
                return true;
            }
            return false;
        });
        edtPassword.getEditTextView().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });
    }

    /**
     * Called from onCreateView before any click can arrive, because back and login start these
     * animations and rely on the listeners set here.
     */
    public void loadAnimations() {
        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.login_slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.login_slide_down);
        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        slideDownNoDurationAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.login_slide_down_no_duration);
        // Last step of the forward transition: once the zero-length slide-down has placed the info
        // panel at its start position, it slides up into view.
        slideDownNoDurationAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_info_panel.startAnimation(slideUpAnimation);
            }
        });
        // First step of the forward transition: after the logo fades out it is removed from
        // layout, the info panel is kept invisible, and the zero-length slide-down runs so the
        // slide-up starts from below. Order: fadeOut, slideDownNoDuration, slideUp.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_logo_panel.setVisibility(View.GONE);
                ll_info_panel.setVisibility(View.INVISIBLE);
                ll_info_panel.startAnimation(slideDownNoDurationAnimation);
            }
        });
        // Reverse transition started by back(): when the info panel has slid down, visibility is
        // swapped and the logo panel fades in.
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_logo_panel.setVisibility(View.VISIBLE);
                ll_info_panel.setVisibility(View.GONE);
                ll_logo_panel.startAnimation(fadeInAnimation);
            }
        });
    }

    @OnClick
    public void forgetPwd() {
        Bundle bundle = new Bundle();
        // The analytics event carries an empty label; the reset screen is then pushed on the back
        // stack in this fragment's container.
        bundle.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getActivity(), AnalyticsTracker.forgotPasswordEvent, bundle);

        ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
        placeFragmentWithBackStack(forgetPasswordFragment, getFragmentID());
    }

    public void setHintsRed() {
        edtUserId.setHintRedColor();
        edtPassword.setHintRedColor();
    }

    /**
     * POSTING runs this on the thread that posted the event. Whatever getSuccess returns, the wish
     * list codes request is always issued as the next step of the post-login sequence.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNotifyMeList(GetNotifyMeListEvent getNotifyMeListEvent) {
        LogUtil.logDebug("LoginFragment", "GetNotifyMeListEvent :" + getNotifyMeListEvent.getSuccess());
        WebServiceModel.getInstance(getBaseActivity()).getWishListProductCodes();
    }

    /**
     * Runs on the main thread. Fetches the Firebase instance ID and registers it for push with the
     * flag true; an empty token is sent as the empty string, and a null task result sends no
     * registration at all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWishListProductCodes(GetWishListProductCodesEvent event) {

        LogUtil.logDebug("LoginFragment", "GetWishListProductCodesEvent :" + event.getSuccess());

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (task.getResult() != null) {
                String token = "";
                if (!TextUtils.isEmpty(task.getResult().getToken())) {
                    token = task.getResult().getToken();
                }
                WebServiceModel.getInstance(getActivity()).requestRegisterPush(token, true);
            }
        });
    }


    @OnClick
    public void login() {
        // Read before branching so the biometric success callback sends the same stored token.
        String fingerPrinterToken = AppPreferences.getTouchIdToken();
        if (isAtLogoScreen) {
            // Fingerprint sign-in is offered only on the logo panel and only when a stored token
            // exists and the device can use fingerprint; otherwise the tap just opens the
            // credential panel.
            if (!TextUtils.isEmpty(fingerPrinterToken) && BiometricUtil.canUseFingerprint(getActivity())) {
                // The anonymous BiometricUtil subclass supplies the callbacks and authenticate2
                // starts the prompt. onSuccess sends the Touch ID login, answered by
                // onTouchIdLoginEvent; onError (after its dialog is dismissed) and onCancel both
                // fall back to the credential panel with the same steps as the else branch;
                // onFailed does nothing.
                new BiometricUtil(this) {
                    @Override
                    public void onError(int errorCode, String errString) {
                        showPopupGeneralDialog("", errString, getString(R.string.button_ok_upper), view2 -> {
                            isAtLogoScreen = false;
                            ll_logo_panel.startAnimation(fadeOutAnimation);
                            imgBtnBack.setVisibility(View.VISIBLE);
                            imgBtnClose.setVisibility(View.GONE);
                        });

                    }

                    @Override
                    public void onSuccess() {
                        WebServiceModel.getInstance(getActivity()).getTouchIdLogin(AndroidUtils.getAndroidId(getBaseActivity()), fingerPrinterToken);
                    }

                    @Override
                    public void onCancel() {
                        isAtLogoScreen = false;
                        ll_logo_panel.startAnimation(fadeOutAnimation);
                        imgBtnBack.setVisibility(View.VISIBLE);
                        imgBtnClose.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed() {
                    }
                }.authenticate2();
            } else {

                // Clearing the flag before starting fadeOutAnimation keeps back() and onResume in
                // step with the panel the chain ends on.
                isAtLogoScreen = false;
                ll_logo_panel.startAnimation(fadeOutAnimation);
                imgBtnBack.setVisibility(View.VISIBLE);
                imgBtnClose.setVisibility(View.GONE);
                LogUtil.logDebug("login", "login:" + isAtLogoScreen + ", " + getBaseActivity().isBlockBackBtn);
            }
        } else {
            // Credential submit resets the method to email, so an earlier Facebook attempt does
            // not change the analytics label.
            loginMethod = 0;
            // Messages accumulate, each ending in a newline; with both fields empty the dialog
            // shows the username line and then the password line, and no request is sent.
            String msg = "";
            if (TextUtils.isEmpty(edtUserId.getText())) {
                msg = msg + getString(R.string.login_info_username_empty_error_msg) + "\n";
            }
            if (TextUtils.isEmpty(edtPassword.getText())) {
                msg = msg + getString(R.string.login_info_password_empty_error_msg) + "\n";
            }
            if (!TextUtils.isEmpty(msg)) {
                showPopupGeneralDialog("", msg, getString(R.string.btn_try_again));
            } else {
                requestLogin();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to callbackManager is how the Facebook SDK receives the login activity
        // result; without it the callback registered in onFBClick would not fire. callbackManager
        // must already exist, which onCreateView ensures.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything below touches the bound views.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_login_layout, container, false);
        ButterKnife.bind(this, rootView);

        // Created per view; the callback registered in onFBClick and onActivityResult share this
        // instance.
        callbackManager = CallbackManager.Factory.create();
        loadAnimations();
        // Requests the app config and observes QueueItState with the view's lifecycle, so the
        // observer stops with the view. When onHandleQueueIt returns false and the view is at
        // least RESUMED, loading is hidden and the state cleared; otherwise the state is left as
        // it is.
        QueueItState.requestAppConfig();
        QueueItState.getInstance().observe(getViewLifecycleOwner(), queueItState -> {
            if (queueItState != null) {
                boolean isQueueIt = onHandleQueueIt(queueItState);
                if (!isQueueIt && getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    hideLoading();
                    QueueItState.clearState();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick
    public void onFBClick() {
        // Logs out any current Facebook token so the tap starts a new login, asks for email and
        // public_profile, and registers the callback on callbackManager, which onActivityResult
        // feeds.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(LoginFragment.this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The token string is captured here for the FacebookUser built inside the Graph
                // callback.
                final String accessToken = loginResult.getAccessToken().getToken();
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        (jo, response) -> {
                            // A null JSON object means the Graph request returned no data; the
                            // response error is shown and no backend call is made.
                            if (jo == null) {
                                hideLoading();
                                showPopupGeneralDialog("", String.valueOf(response.getError()), getString(R.string.button_cancel_upper));
                                return;
                            }
                            LogUtil.logDebug("LoginFragment", "jo.toString():" + jo.toString());

                            facebookUser = new FacebookUser();
                            facebookUser.setId(loginResult.getAccessToken().getUserId());
                            // optString returns an empty string for a field the Graph response
                            // lacks, so a missing email becomes empty, which the failure branch of
                            // onLoginEvent checks with TextUtils.isEmpty.
                            facebookUser.setName(jo.optString("name"));
                            facebookUser.setEmail(jo.optString("email"));
                            facebookUser.setFirst_name(jo.optString("first_name"));
                            facebookUser.setLast_name(jo.optString("last_name"));
                            facebookUser.setGender(jo.optString("gender"));
                            facebookUser.setBirthday(jo.optString("birthday"));
                            facebookUser.setAccessToken(accessToken);

                            // The user is stored, the address flag set and loginMethod set to 1
                            // before the backend Facebook login, so handleLoginSuccess reports
                            // social for this sign-in.
                            AppPreferences.saveFacebookUser(facebookUser);
                            AppState.addressConfirmed = true;
                            loginMethod = 1;
                            showLoading();
                            WebServiceModel.getInstance(getActivity()).requestFBLoginUser(null, facebookUser.getAccessToken(), null, true);
                        });

                Bundle parameters = new Bundle();
                // Profile fields for the Graph me request; the callback above reads the same names
                // with optString.
                parameters.putString("fields", "id, name, email, first_name, last_name , gender, birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                hideLoading();
                LogUtil.logDebug("LoginFragment", "Facebook Cancel");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                LogUtil.logDebug("LoginFragment", "Facebook error:" + error.getMessage());
                hideLoading();
                // An authorization error only logs out the current token, with no dialog; every
                // other error is shown to the user.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                } else {
                    showPopupGeneralDialog("", error.toString(), getString(R.string.button_cancel_upper));
                }
            }
        });
    }


    @OnClick
    public void onJoinNowClick() {

        // Sends the registration start event with an empty attribute map, then clears
        // addressConfirmed, the opposite of the Facebook path, which sets it.
        HashMap<String, Object> eventData = new HashMap<>();
        InsiderAnalyticsHelper.getInstance().trackEvent("register_start", eventData);

        AppState.addressConfirmed = false;

        // When isEshopper is true the join-now screen opens with the Facebook button enabled and
        // joinNowFlag as eshopperFlag; otherwise the profile screen opens with joinNowFlag as
        // marketingOptIn. Both receive resultData as referralCode.
        if (AppSettings.isEshopper()) {
            RegisterJoinNowFragment removeFragment = new RegisterJoinNowFragment();
            removeFragment.eshopperFlag = joinNowFlag;
            removeFragment.referralCode = resultData;
            removeFragment.showFacebookButton = true;
            placeFragmentWithBackStack(removeFragment, getFragmentID());
        } else {
            RegisterEshopperProfileFragment registerEShopperFragment = new RegisterEshopperProfileFragment();
            registerEShopperFragment.marketingOptIn = joinNowFlag;
            registerEShopperFragment.referralCode = resultData;
            placeFragmentWithBackStack(registerEShopperFragment, getFragmentID());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginEvent(LoginEvent event) {
        // On success this decides on fingerprint enrolment before completing sign-in; on failure
        // it routes by error code.
        hideLoading();
        if (event.getSuccess()) {
            // Uid and token go into fields because the enrolment callbacks and registerTouchId use
            // them later.
            memberUid = event.getLoginResponse().getCustomer().getUid();
            memberToken = event.getLoginResponse().getCustomer().getToken();
            // Example: for a 16-character card number, substring(6) keeps its final 10 characters;
            // a number of 10 or fewer characters is left whole.
            AppState.pendingVoucherCode = event.getLoginResponse().getCustomer().getCardNumber();
            // keep only the last 10 digits of the card number
            if (!TextUtils.isEmpty(AppState.pendingVoucherCode) && AppState.pendingVoucherCode.length() > 10)
                AppState.pendingVoucherCode = AppState.pendingVoucherCode.substring(AppState.pendingVoucherCode.length() - 10);
            LogUtil.logDebug("LoginFragment", "one click memberID after:" + AppState.pendingVoucherCode);

            LogUtil.logDebug("LoginFragment", "getLoginUser:" + new Gson().toJson(AppPreferences.getLoginUsers()));


            // A fingerprint-capable device with no uid cannot enrol, so a failure message is shown
            // and its button continues sign-in with fingerprint disabled.
            if (BiometricUtil.canUseFingerprint(getActivity()) && TextUtils.isEmpty(memberUid)) {
                showPopupGeneralDialog("", getString(R.string.registration_alertMessage_failed), getString(R.string.btn_try_again), view -> {
                    // The disable step repeated across these branches: mark the user disabled,
                    // clear the stored Touch ID token, save the remember-me checkbox, then
                    // complete sign-in through handleLoginSuccess.
                    AppPreferences.setUserEnabled(memberUid, false);
                    AppPreferences.setTouchIdToken("");
                    AppPreferences.setRememberMe(cbx_remember_me.isChecked());
                    handleLoginSuccess(event.getLoginResponse(), event.getCookies());
                });
            } else if (!AppPreferences.containsLoginUser(memberUid) && BiometricUtil.canUseFingerprint(getActivity())) {
                String title = getString(R.string.login_fingerprint_title);
                String msg = getString(R.string.login_fingerprint_msg);
                String btnOkStr = getString(R.string.login_fingerprint_btn_great_thanks);
                String btnCancelStr = getString(R.string.login_fingerprint_btn_not_allow);
                showFingerPrintDialog(R.mipmap.icon_fingerprint, title, msg, btnOkStr, view -> {
                    AppPreferences.setUserEnabled(memberUid, true);

                    // Prompt success registers Touch ID with the device ID, uid and token, and
                    // onRegisterTouchIdEvent then continues with the Touch ID login. Error (after
                    // its dialog) and cancel undo the enable through the disable step; onFailed
                    // does nothing.
                    new BiometricUtil(this) {
                        @Override
                        public void onError(int errorCode, String errString) {
                            showPopupGeneralDialog("", errString, getString(R.string.button_ok_upper), view2 -> {
                                AppPreferences.setUserEnabled(memberUid, false);
                                AppPreferences.setTouchIdToken("");
                                AppPreferences.setRememberMe(cbx_remember_me.isChecked());
                                handleLoginSuccess(event.getLoginResponse(), event.getCookies());
                            });
                        }

                        @Override
                        public void onSuccess() {

                            LogUtil.logDebug("LoginFragment", "uid:" + memberUid);
                            WebServiceModel.getInstance(getActivity()).registerTouchId(AndroidUtils.getAndroidId(getBaseActivity()), memberUid, memberToken);
                        }

                        @Override
                        public void onCancel() {
                            AppPreferences.setUserEnabled(memberUid, false);
                            AppPreferences.setTouchIdToken("");
                            AppPreferences.setRememberMe(cbx_remember_me.isChecked());
                            handleLoginSuccess(event.getLoginResponse(), event.getCookies());
                        }

                        @Override
                        public void onFailed() {
                        }
                    }.authenticate2();
                }, btnCancelStr, view -> {
                    AppPreferences.setUserEnabled(memberUid, false);
                    AppPreferences.setTouchIdToken("");
                    AppPreferences.setRememberMe(cbx_remember_me.isChecked());
                    handleLoginSuccess(event.getLoginResponse(), event.getCookies());
                });
            } else {
                // A known uid that is enabled re-registers Touch ID on every sign-in, so
                // completion happens through onRegisterTouchIdEvent and onTouchIdLoginEvent rather
                // than here; otherwise the disable step runs.
                if (BiometricUtil.canUseFingerprint(getActivity()) && AppPreferences.isUserEnabled(memberUid)) {
                    WebServiceModel.getInstance(getActivity()).registerTouchId(AndroidUtils.getAndroidId(getBaseActivity()), memberUid, memberToken);
                } else {
                    AppPreferences.setUserEnabled(memberUid, false);
                    AppPreferences.setTouchIdToken("");
                    AppPreferences.setRememberMe(cbx_remember_me.isChecked());
                    handleLoginSuccess(event.getLoginResponse(), event.getCookies());
                }
            }
        } else {
            // facebookUser is only set by the Facebook flow and is not reset here, so a stored
            // Facebook profile with no email leads to the link-registration screen instead of the
            // error-code dispatch.
            if (facebookUser != null && TextUtils.isEmpty(facebookUser.getEmail())) {
                RegisterNewAccountForLinkFacebookFragment fragment = new RegisterNewAccountForLinkFacebookFragment(facebookUser);
                placeFragmentWithBackStack(fragment, getFragmentID());
            } else {
                // Codes are compared ignoring case. E111055 still treats the response as signed
                // in: it stores login state, token and profile, registers push with the flag
                // false, selects container tab 3 and finishes the activity without calling
                // handleLoginSuccess.
                if (event.getErrorCode().equalsIgnoreCase("E111055")) {
                    AppPreferences.setLoggedIn(true);
                    AppPreferences.setToken(event.getLoginResponse().getToken());
                    AppPreferences.setMemberProfile(event.getLoginResponse().getCustomer());
                    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                        if (task.getResult() != null) {
                            String token = "";
                            if (!TextUtils.isEmpty(task.getResult().getToken())) {
                                token = task.getResult().getToken();
                            }
                            WebServiceModel.getInstance(getActivity()).requestRegisterPush(token, false);
                        }
                    });
                    AppState.switchContainerEvent = new SwitchContainerEvent();
                    AppState.switchContainerEvent.setContainerTab(3);
                    if (getActivity() != null)
                        ((MemberBaseActivity) getActivity()).finishActivity();

                } else if (event.getErrorCode().equalsIgnoreCase("E111053") || event.getErrorCode().equalsIgnoreCase("E111057")) {
                    // E111053 and E111057 offer two choices: register a new account linked to the
                    // Facebook token, with type_home saved as the pending navigation, or open the
                    // link-account screen set to return home.
                    showFingerPrintDialog(R.mipmap.icon_inbox_fb, getString(R.string.login_with_facebook_without_exist_account_popup_title),
                            getString(R.string.login_with_facebook_without_exist_account_popup_msg),
                            getString(R.string.login_with_facebook_without_exist_account_popup_button1),
                            view -> {
                                showLoading();
                                pendingNavType = "type_home";
                                WebServiceModel.getInstance(getActivity()).registerNewAccountForLinkFacebook(facebookUser.getAccessToken(), null);
                            }, getString(R.string.login_with_facebook_without_exist_account_popup_button2),
                            view -> {
                                LinkFacebookAccountFragment linkFacebookAccountFragment = new LinkFacebookAccountFragment();
                                linkFacebookAccountFragment.returnToHome = true;
                                placeFragmentWithBackStack(linkFacebookAccountFragment, getFragmentID());
                            });
                } else if (event.getErrorCode().equalsIgnoreCase("E111056")) {
                    // E111056 goes straight to the link-account screen.
                    LinkFacebookAccountFragment linkFacebookAccountFragment = new LinkFacebookAccountFragment();
                    linkFacebookAccountFragment.returnToHome = true;
                    placeFragmentWithBackStack(linkFacebookAccountFragment, getFragmentID());
                } else if (event.getErrorCode().equalsIgnoreCase("E111001")) {
                    // E111001 marks both hints red and shows the error with a dismiss button.
                    LogUtil.logDebug("LoginFragment", "E111001");
                    setHintsRed();
                    showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
                } else if (event.getErrorCode().equalsIgnoreCase("E400035")) {
                    // E400035 shows the maintenance title and leaves the hints unchanged.
                    showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.general_error_system_maintenance), event.getMessage(), getString(R.string.button_apply));
                } else {
                    // Any other code marks the hints red and offers a try-again button.
                    LogUtil.logDebug("LoginFragment", "E111001 else");
                    setHintsRed();
                    showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_try_again));
                }
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FinishProcessPayloadEvent finishProcessPayloadEvent) {
        // Navigates with whatever pendingNavType holds; with the empty default only the activity
        // is finished.
        navigateByType(pendingNavType);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterTouchIdEvent(RegisterTouchIDEvent event) {
        // On success the Touch ID login is sent with the token read from AppPreferences at this
        // moment; on failure that token is cleared, which stops login() from offering fingerprint
        // sign-in, and the error is shown.
        if (event.getSuccess()) {
            WebServiceModel.getInstance(getActivity()).getTouchIdLogin(AndroidUtils.getAndroidId(getBaseActivity()), AppPreferences.getTouchIdToken());
        } else {
            AppPreferences.setTouchIdToken("");
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, AnalyticsTracker.loginPageName);
        // After the listeners are reapplied, panels and buttons are set from isAtLogoScreen so the
        // screen matches the flag when returning from another screen.
        setupEditorListeners();

        if (isAtLogoScreen) {
            ll_logo_panel.setVisibility(View.VISIBLE);
            ll_info_panel.setVisibility(View.GONE);

            imgBtnBack.setVisibility(View.GONE);
            imgBtnClose.setVisibility(View.VISIBLE);
        } else {
            ll_logo_panel.setVisibility(View.GONE);
            ll_info_panel.setVisibility(View.VISIBLE);

            imgBtnBack.setVisibility(View.VISIBLE);
            imgBtnClose.setVisibility(View.GONE);
        }

        // Spaces are appended to the Facebook button label, and the underline flag is ORed into
        // the existing paint flags so the other flags are kept.
        btnFacebook.setText(getString(R.string.login_facebook_btn) + "      ");


        txt_forget_pwd.setPaintFlags(txt_forget_pwd.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Remember me is checked again on every resume, so unchecking it lasts only until the
        // screen is left and resumed.
        cbx_remember_me.setChecked(true);

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTouchIdLoginEvent(TouchIDLoginEvent event) {
        // Touch ID sign-in turns remember me on regardless of the checkbox, then takes the same
        // success path as credential sign-in.
        if (event.getSuccess()) {
            AppPreferences.setRememberMe(true);
            handleLoginSuccess(event.getLoginResponse(), event.getCookies());
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUploadImageForSearchingEvent(UploadImageForSearchingEvent event) {
        // Only hides loading and reports failures; success needs nothing further here.
        hideLoading();
        if (!event.getSuccess()) {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setNotify(RegisterPushResponseEvent response) {
        // Whatever the push registration result, addUserAccount is requested as the last step of
        // the post-login sequence.
        LogUtil.logDebug("LoginFragment", "RegisterPushResponseEvent :" + response.getSuccess());
        WebServiceModel.getInstance(getActivity()).addUserAccount();
    }

    public void navigateAfterProfileUpdate(String type) {
        navigateByType(type);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UpdateUserProfilePicResponseEvent updateUserProfilePicResponseEvent) {
        // Same navigation as the FinishProcessPayloadEvent handler, but loading is hidden first.
        hideLoading();
        LogUtil.logDebug("LoginFragment", "UpdateUserProfilePicResponseEvent :" + updateUserProfilePicResponseEvent.getSuccess());
        navigateAfterProfileUpdate(pendingNavType);
    }

    public void handleLoginSuccess(LoginResponse loginResponse, String cookies) {
        // Persists signed-in state, token and customer profile first, then reports analytics,
        // records the first sign-in date, shows loading and starts the post-login sequence through
        // callNotifyMeList.
        AppPreferences.setLoggedIn(true);
        AppPreferences.setToken(loginResponse.getToken());
        AppPreferences.setMemberProfile(loginResponse.getCustomer());

        // Example: loginMethod 1 after Facebook gives social for both sign_up_method and the event
        // label; 0 gives email.
        String loginMethod = "email";
        if (this.loginMethod == 0) {
            loginMethod = "email";
        } else {
            loginMethod = "social";
        }

        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", loginMethod);
        bundle.putString(AnalyticsTracker.eventLabelKey, loginMethod);
        AnalyticsTracker.trackActivityEvent(getActivity(), "login", bundle);

        InsiderAnalyticsHelper.getInstance().sendMemberAttributes();

        WebServiceModel.getInstance(getContext()).setFirstTimeSignInAppDate();
        showLoading();
        getBaseActivity().callNotifyMeList();
    }

    /**
     * Maps a navigation key to how the login activity closes. Tab keys store a
     * SwitchContainerEvent in AppState with a tab index (type_home 0, the promotion keys 2,
     * type_my_account 3) and, for some keys, a fragment list; result keys set RESULT_OK with
     * type_fragment and payload extras. Every branch finishes the activity when it is attached.
     */
    public void navigateByType(String type) {
        LogUtil.logDebug("LoginFragment", "type:" + type);
        if (type.equalsIgnoreCase("type_mcoupon_page")) {
            LogUtil.logWithTag("here", "promotion here");
            AppState.switchContainerEvent = new SwitchContainerEvent();
            // The promotion tab gets PromotionMainFragment as its fragment list.
            ArrayList<BaseFragment> fragments = new ArrayList<>();
            fragments.add(new PromotionMainFragment());
            AppState.switchContainerEvent.setContainerTab(2);
            AppState.switchContainerEvent.setFragments(fragments);
            if (getActivity() != null)
                ((MemberBaseActivity) getActivity()).finishActivity();
        } else if (type.equalsIgnoreCase("type_my_account")) {
            AppState.switchContainerEvent = new SwitchContainerEvent();
            AppState.switchContainerEvent.setContainerTab(3);
            if (getActivity() != null)
                ((MemberBaseActivity) getActivity()).finishActivity();
        } else if (type.equalsIgnoreCase("type_home")) {
            AppState.switchContainerEvent = new SwitchContainerEvent();
            AppState.switchContainerEvent.setContainerTab(0);
            if (getActivity() != null)
                ((MemberBaseActivity) getActivity()).finishActivity();
        } else if (type.equalsIgnoreCase("type_mcoupon_detail")) {
            AppState.switchContainerEvent = new SwitchContainerEvent();
            ArrayList<BaseFragment> fragments = new ArrayList<>();
            fragments.add(new PromotionMainFragment());
            // Two-fragment stack for the promotion tab: the main list, then the coupon detail
            // placed in rlFragmentContainerPromotionList.
            DiscountCouponsDetailFragment discountCouponsDetailFragment = new DiscountCouponsDetailFragment();
            discountCouponsDetailFragment.couponId = AppState.wishListCount;
            discountCouponsDetailFragment.containerId = R.id.rlFragmentContainerPromotionList;
            fragments.add(discountCouponsDetailFragment);
            AppState.switchContainerEvent.setContainerTab(2);
            AppState.switchContainerEvent.setFragments(fragments);
            if (getActivity() != null)
                ((MemberBaseActivity) getActivity()).finishActivity();
        } else if (type.equalsIgnoreCase("type_add_to_wish_list_event")) {
            // Result intents carry the key under type_fragment and resultData under type_data.
            Intent intent = new Intent();
            intent.putExtra("type_fragment", "type_add_to_wish_list_event");
            intent.putExtra("type_data", resultData);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                ((MemberBaseActivity) getActivity()).finishActivity();
            }
        } else if (type.equalsIgnoreCase("type_notify_me_event")) {
            Intent intent = new Intent();
            intent.putExtra("type_fragment", "type_notify_me_event");
            intent.putExtra("type_data", resultData);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                ((MemberBaseActivity) getActivity()).finishActivity();
            }
        } else if (type.equalsIgnoreCase("type_my_bag")) {
            Intent intent = new Intent();
            intent.putExtra("type_fragment", "type_my_bag");
            intent.putExtra("type_data", resultData);
            // type_my_bag is the only key that also sends resultExtra.
            intent.putExtra(AppState.selectNumberParam, resultExtra);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                ((MemberBaseActivity) getActivity()).finishActivity();
            }
        } else if (type.equalsIgnoreCase("promotion_coupon_no_login")) {
            AppState.switchContainerEvent = new SwitchContainerEvent();
            AppState.switchContainerEvent.setContainerTab(2);
            if (getActivity() != null)
                ((MemberBaseActivity) getActivity()).finishActivity();
        } else if (type.equalsIgnoreCase("type_member_card_login")) {
            LogUtil.logDebug("LoginFragment", "TYPE_MEMBER_CARD_LOGIN");
            Intent intent = new Intent();
            // type_member_card_login returns only the key, without type_data.
            intent.putExtra("type_fragment", "type_member_card_login");
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                ((MemberBaseActivity) getActivity()).finishActivity();
            }
        } else if (type.equalsIgnoreCase("type_ecoupon")) {
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("type_fragment", "type_ecoupon");
                intent.putExtra("type_data", resultData);
                getActivity().setResult(Activity.RESULT_OK, intent);
                ((MemberBaseActivity) getActivity()).finishActivity();
            }
        } else {
            // Unrecognised keys, including the empty default of pendingNavType, only finish the
            // activity.
            if (getActivity() != null)
                ((MemberBaseActivity) getActivity()).finishActivity();
        }
    }
}
