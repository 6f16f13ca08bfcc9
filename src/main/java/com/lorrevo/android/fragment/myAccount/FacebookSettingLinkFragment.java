/*
 * Lets a member with no linked Facebook account link one, and keeps the member's profile picture
 * in step with Facebook. Tapping the link button runs the Facebook SDK login, whose result returns
 * through onActivityResult into callbackManager. A Graph "me" request then fills a FacebookUser,
 * which is saved in AppPreferences and sent to the association service. On a "success" return
 * string, the FBAssociationEvent reply swaps in a FacebookSettingDisLinkFragment built from the
 * saved user. Separately, refreshView and the profile-picture reply download profilePicUrl, save
 * it as temp.jpg and upload it, and a successful upload triggers another association request.
 */
package com.lorrevo.android.fragment.myAccount;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.GetUserProfilePicResponseEvent;
import com.lorrevo.android.rest.internal.event.UpdateUserProfilePicResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.FBAssociationEvent;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BitmapUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FacebookSettingLinkFragment extends BaseFragment {


    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvFacebookUserName)
    TextView tvFacebookUserName;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.ivIcon)
    PureCircleImageView ivIcon;

    /**
     * Container id copied to the delink fragment so the swap happens in the same container.
     */
    public int containerId;

    /**
     * Set by the caller before showing; profilePicUrl is also rewritten in onFBAssociationEvent
     * before it is handed to the next fragment.
     */
    public String userName;

    public String email;

    public String profilePicUrl;


    /**
     * Receives every login result that onActivityResult forwards; it is created in onCreate,
     * before any login can start.
     */
    CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Analytics content type and base page path; onResume appends the same fixed suffix as the
     * delink screen.
     */
    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_facebook_setting_link, container, false);
        // Fills the @BindView fields and wires the link button; the view fields stay null until
        // this runs.
        ButterKnife.bind(this, view);

        LogUtil.logDebug("FacebookSettingLinkFragment", "FacebookSettingLinkFragment onCreateView");


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String pageName = baseUrl + "/account-details/facebook-setting";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, pageName);
        refreshView();
        // Hides the loading indicator 500 ms after resuming so an indicator shown before this
        // screen does not stay up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logDebug("onActivityResult", "onActivityResult:" + requestCode + ", " + resultCode + ", " + (data == null));


        // Without this forward, the login callback registered in onDelinkClick never fires,
        // because the SDK's login result returns as an activity result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void refreshView() {
        showFooter();
        ivLogo.setVisibility(View.GONE);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.facebook_setting));
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvFacebookUserName.setText(userName);
        tvEmail.setText(email);
        // The picture is loaded as a Bitmap into a custom target, not into ivIcon, so that it can
        // be written to a file and uploaded.
        GlideApp.with(getBaseActivity()).asBitmap().load(profilePicUrl).placeholder(R.mipmap.facebook_circle).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Uri uri = null;
                // BitmapUtils writes the picture to temp.jpg and returns a Uri for the upload.
                uri = BitmapUtils.saveBitmap(getActivity(), "temp.jpg", resource, true);
                // The upload needs the member uid; with no stored profile or uid the picture is
                // saved but not sent, and no loading indicator appears.
                if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                    showLoading();
                    // The reply arrives as UpdateUserProfilePicResponseEvent, whose handler hides
                    // the loading indicator.
                    WebServiceModel.getInstance(getActivity()).updateUserProfilePic(AppPreferences.getMemberProfile().getUid(), uri);
                }
            }
        });

    }


    /**
     * Starts linking; any current Facebook session is logged out first, so the login below begins
     * with no current token.
     */
    @OnClick({R.id.btnLink})
    public void onDelinkClick() {
        if (AccessToken.getCurrentAccessToken() != null) {

            LoginManager.getInstance().logOut();//登出

        }

        // Tries the installed Facebook app and falls back to the web dialog; only email and
        // public_profile are requested.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(FacebookSettingLinkFragment.this, Arrays.asList("email", "public_profile"));
        // Registering after the login call still works because the result only arrives later,
        // through onActivityResult into callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {


            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The token string is kept for the FacebookUser; the user id is also taken from
                // this AccessToken, not from the Graph response.
                String accessToken = loginResult.getAccessToken().getToken();
                LogUtil.logDebug("FacebookSettingLinkFragment", "accessToken received");

                // Asks the Graph API for the logged-in user's profile; the callback runs when
                // executeAsync completes.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jo, GraphResponse response) {


                        // If the Graph call fails, jo is null and the failure is shown in a popup.
                        if (jo == null) {
                            hideLoading();
                            showPopupGeneralDialog("", String.valueOf(response.getError()), getString(R.string.button_cancel_upper));
                            return;
                        }
                        LogUtil.logDebug("FacebookSettingLinkFragment", "jo.toString():" + jo.toString());
                        FacebookUser facebookUser = new FacebookUser();

                        facebookUser.setId(loginResult.getAccessToken().getUserId());
                        // optString returns an empty string for an absent field (for example email
                        // when that permission is declined), so missing fields are stored as
                        // empty, not null.
                        facebookUser.setName(jo.optString("name"));
                        facebookUser.setEmail(jo.optString("email"));
                        facebookUser.setFirst_name(jo.optString("first_name"));
                        facebookUser.setLast_name(jo.optString("last_name"));
                        facebookUser.setGender(jo.optString("gender"));
                        facebookUser.setBirthday(jo.optString("birthday"));
                        facebookUser.setAccessToken(accessToken);

                        // Saved before the service call because the later handlers read the id and
                        // token back from AppPreferences, not from this object.
                        AppPreferences.saveFacebookUser(facebookUser);
                        LogUtil.logDebug("FacebookSettingLinkFragment", "facebookUser:" + facebookUser.getId());

                        LogUtil.logDebug("FacebookSettingLinkFragment", "profilePic:" + profilePicUrl);
                        // The reply comes back as FBAssociationEvent.
                        WebServiceModel.getInstance(getActivity()).requestFBAssociation(AppPreferences.getFacebookUser().getId(), AppPreferences.getFacebookUser().getAccessToken());


                    }
                });
                Bundle parameters = new Bundle();
                // Fields requested from Graph; only those read with optString above are stored.
                parameters.putString("fields", "id, name, email, first_name, last_name , gender, birthday, picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();


            }

            @Override
            public void onCancel() {
                hideLoading();
                LogUtil.logDebug("FacebookSettingLinkFragment", "Facebook Cancel");

            }

            @Override
            public void onError(final FacebookException error) {
                error.printStackTrace();
                hideLoading();


                // An authorization error logs out any current session without a message; every
                // other error is shown in a popup.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {

                        LoginManager.getInstance().logOut();//登出


                    }
                } else {
                    showPopupGeneralDialog("", error.toString(), getString(R.string.button_cancel_upper));
                }

            }

        });
    }


    /**
     * Reply to requestFBAssociation, whether it came from the login flow or from the picture
     * handlers. Only a successful call whose return string equals "success" in any case leads to
     * the delink screen; any other string only hides the indicator.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onFBAssociationEvent(FBAssociationEvent event) {
        LogUtil.logDebug("FacebookSettingLinkFragment", "FBAssociationEvent1:" + event.getSuccess());

        hideLoading();
        if (event.getSuccess()) {
            if (event.getFbAssociationResponse().getReturnString().equalsIgnoreCase("success")) {

                showPopupGeneralDialog("", getString(R.string.myAccount_facebookSetting_label_successful), getString(R.string.btn_dismiss), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This screen is left first, and then the delink screen is pushed into the
                        // same container.
                        onBackPressed();
                        // Without a saved FacebookUser nothing is placed, and the user stays on
                        // whatever screen going back reached.
                        if (AppPreferences.getFacebookUser() != null) {
                            FacebookUser facebookUser = AppPreferences.getFacebookUser();
                            String name = facebookUser.getName();
                            String email = facebookUser.getEmail();


                            // Builds the large Graph picture address from the saved user id and
                            // stores it in this fragment's field before handing it on.
                            profilePicUrl = "https://graph.facebook.com/" + facebookUser.getId() + "/picture?type=large";

                            FacebookSettingDisLinkFragment fragment = new FacebookSettingDisLinkFragment();
                            // Copies this fragment's containerId both to the new fragment and to
                            // the local used for placement.
                            int containerId = fragment.containerId = FacebookSettingLinkFragment.this.containerId;
                            fragment.userName = name;
                            fragment.email = email;
                            fragment.profilePicUrl = profilePicUrl;
                            placeFragmentWithBackStack(fragment, containerId);


                        }


                    }
                });
            }
        } else {

            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }

    /**
     * Upload reply. After a successful upload, association is requested with the saved Facebook
     * user's id and token if a user is saved; a failure shows the error dialog and ends the chain.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UpdateUserProfilePicResponseEvent event) {

        LogUtil.logDebug("FacebookSettingLinkFragment", "UpdateUserProfilePicResponseEvent :" + event.getSuccess());

        hideLoading();

        if (event.getSuccess()) {


            if (AppPreferences.getFacebookUser() != null) {
                WebServiceModel.getInstance(getActivity()).requestFBAssociation(AppPreferences.getFacebookUser().getId(), AppPreferences.getFacebookUser().getAccessToken());
            }

        } else {

            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }


    /**
     * Profile-picture lookup reply. When data is present but has no image, the picture at
     * profilePicUrl is downloaded and uploaded, and association follows from the upload reply. In
     * the other success cases (data missing, or an image already set), association is requested at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetUserProfilePicResponseEvent event) {

        LogUtil.logDebug("FacebookSettingLinkFragment", "GetUserProfilePicResponseEvent :" + event.getSuccess());

        hideLoading();

        if (event.getSuccess()) {


            if (event.getResponse().getData() != null && event.getResponse().getData().getImage() == null) {
                GlideApp.with(getBaseActivity()).asBitmap().load(profilePicUrl).placeholder(R.mipmap.facebook_circle).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Uri uri = null;
                        uri = BitmapUtils.saveBitmap(getActivity(), "temp.jpg", resource, true);
                        if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                            showLoading();
                            WebServiceModel.getInstance(getActivity()).updateUserProfilePic(AppPreferences.getMemberProfile().getUid(), uri);
                        }
                    }
                });


            } else {
                if (AppPreferences.getFacebookUser() != null) {
                    WebServiceModel.getInstance(getActivity()).requestFBAssociation(AppPreferences.getFacebookUser().getId(), AppPreferences.getFacebookUser().getAccessToken());
                }
            }

        } else {

            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }

}
