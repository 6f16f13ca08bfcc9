/*
 * Shows the Facebook account already linked to the member and lets them remove the link. The
 * caller fills containerId, userName, email and profilePicUrl before placing the fragment, and
 * every onResume renders them through refreshView. Tapping delink logs an analytics event and
 * opens a confirm dialog whose confirm button calls the disassociation service. The reply comes
 * back as an FBAssociationEvent, and on a "success" return string the user leaves this screen and
 * a FacebookSettingLinkFragment is placed in the same container.
 */
package com.lorrevo.android.fragment.myAccount;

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

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.GetUserProfilePicResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.FBAssociationEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FacebookSettingDisLinkFragment extends BaseFragment {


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
     * Id of the container this fragment sits in; it is copied to the link fragment so the swap
     * lands in the same place, and stays 0 unless the caller sets it.
     */
    public int containerId;

    /**
     * The caller sets these display values before the fragment is shown; refreshView reads them on
     * each resume.
     */
    public String userName;

    public String email;

    public String profilePicUrl;


    /**
     * Analytics content type and base page path; onResume appends a fixed suffix, so a base of X
     * gives the page name X/account-details/facebook-setting.
     */
    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_facebook_setting_dislink, container, false);
        // Fills the @BindView fields and wires the delink click; every view field is null until
        // this runs.
        ButterKnife.bind(this, view);
        LogUtil.logDebug("FacebookSettingDisLinkFragment", "FacebookSettingDisLinkFragment onCreateView");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String pageName = baseUrl + "/account-details/facebook-setting";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, pageName);
        refreshView();
        // Hides the loading indicator 500 ms after resuming, so an indicator still showing when
        // this screen appears does not stay up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 500);
    }

    public void refreshView() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.facebook_setting));
        showFooter();
        ivBtnBack.setVisibility(View.VISIBLE);
        // The back arrow is reset on every refresh so that it leaves this screen.
        ivBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvFacebookUserName.setText(userName);
        tvEmail.setText(email);
        LogUtil.logDebug("profilePic123", "profilePic123312:" + profilePicUrl);
        // The facebook_circle placeholder shows until the picture at profilePicUrl has loaded.
        GlideApp.with(getBaseActivity()).load(profilePicUrl).placeholder(R.mipmap.facebook_circle).into(ivIcon);

    }

    @OnClick({R.id.btnDelink})
    public void onDelinkClick() {

        Bundle bundle = new Bundle();
        // The event label comes from the stored member profile, so a member profile must be saved
        // before this runs.
        bundle.putString(AnalyticsTracker.eventLabelKey, AppPreferences.getMemberProfile().getSiebelCardNumber());
        AnalyticsTracker.trackActivityEvent(getActivity(), "delink_facebook_account", bundle);

        // Only the right (confirm) button starts the request; the left button just closes the
        // dialog.
        final SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.setButtonMode(0);
        dialog.setTitle(getString(R.string.facebook_dislink_remind_title));
        dialog.setMessage(getString(R.string.facebook_dislink_remind_msg));
        dialog.setRightText(getString(R.string.button_confirm_upper));
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //Facebook Dislink

                showLoading();
                // The loading indicator shown just before this stays up until onFBAssociationEvent
                // hides it when the reply arrives.
                WebServiceModel.getInstance(getActivity()).requestFBDisassociation();

                dialog.dismiss();

            }
        });
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "");

    }


    /**
     * Reply to the disassociation request, delivered by EventBus on the posting thread. A
     * successful call counts as delinked only when the return string equals "success" ignoring
     * case; any other string just hides the indicator. A failed call opens the error dialog with
     * the event's type, code and message.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onFBAssociationEvent(FBAssociationEvent event) {
        LogUtil.logDebug("FacebookSettingDisLinkFragment", "FBAssociationEvent23:" + event.getSuccess());

        hideLoading();
        if (event.getSuccess()) {
            if (event.getFbAssociationResponse().getReturnString().equalsIgnoreCase("success")) {//Dislink

                showPopupGeneralDialog("", getString(R.string.facebook_dislink_sucess_msg), getString(R.string.btn_dismiss), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: this screen is left first, then the link fragment is
                        // pushed with back stack into the same container.
                        onBackPressed();
                        FacebookSettingLinkFragment fragment = new FacebookSettingLinkFragment();
                        fragment.containerId = containerId;
                        placeFragmentWithBackStack(fragment, containerId);

                    }
                });


            }


        } else {

            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }


    /**
     * When a profile-picture reply carries data, its image replaces the Facebook picture in
     * ivIcon; when data is null the current picture stays.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetUserProfilePicResponseEvent event) {

        LogUtil.logDebug("FacebookSettingDisLinkFragment", "GetUserProfilePicResponseEvent :" + event.getSuccess());

        hideLoading();

        if (event.getSuccess()) {


            if (event.getResponse().getData() != null) {
                GlideApp.with(getBaseActivity()).load(event.getResponse().getData().getImage()).placeholder(R.mipmap.facebook_circle).into(ivIcon);
            }

        } else {

            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }

}
