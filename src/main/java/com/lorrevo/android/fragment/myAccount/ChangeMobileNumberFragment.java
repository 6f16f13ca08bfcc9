/*
 * Lets the user enter a new mobile number, checks it locally and submits it inside the caller's
 * profile update form; a successful reply opens an SMS verification screen. The caller must set
 * containerId and updateProfileRequest and pass a "MOBILE" argument before the fragment is shown.
 * onCreateView inflates and binds the view once, and onResume records the screen view and fills in
 * the toolbar and the current number. The confirm button runs the checks and the network call, and
 * onUpdateProfileEvent receives the result through EventBus.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.Config;
import com.lorrevo.android.rest.lorrevo.event.UpdateProfileEvent;
import com.lorrevo.android.rest.lorrevo.response.UpdateMyProfileForm;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeMobileNumberFragment extends BaseFragment {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvShowMobile)
    TextView tvShowMobile;
    @BindView(R.id.edtWHPhone)
    EditTextWithHeader edtWHPhone;

    /**
     * Container the verification fragment is placed into; the caller sets it.
     */
    public int containerId;
    /**
     * Kept across view recreation so that returning from the back stack reuses the same inflated,
     * already bound view instead of inflating and binding again.
     */
    View rootView;
    /**
     * Caller-supplied form that must be non-null before confirm is pressed; its mobile field is
     * overwritten with the typed number, then the whole form is sent and later handed to the
     * verification screen.
     */
    public UpdateMyProfileForm updateProfileRequest;

    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;

    private void setupViews() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.changeMobile_title));

        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());

        // getArguments() must be non-null here; the number shown is also what getSmsVerification
        // compares the new entry against.
        tvShowMobile.setText(getArguments().getString("MOBILE",""));
        LogUtil.logDebug("ChangeMobileNumberFragment","REGIONCODE:" +getArguments().getString("REGIONCODE","") + " PHONE_PREFIX:"+getArguments().getString("PHONE_PREFIX",""));
    }

    @OnClick(R.id.btnChangeMobileNoConfirm)
    public void getSmsVerification() {
        // Resets the hint colour first so an earlier error highlight clears once the entry passes.
        edtWHPhone.setHintOrginColor();
        String message = "";
        if (TextUtils.isEmpty(edtWHPhone.getText())) {
            message = message + getString(R.string.myAccount_updateProfile_alertMessage_mobileEmpty) + "\n";
            edtWHPhone.setHintRedColor();
        }else{
            // Only length is checked: "091234567" (9 characters) gets the invalid message, and any
            // 10-character text passes to the next step.
            if (edtWHPhone.getText().length() < 10){
                message = message + getString(R.string.myAccount_updateProfile_alertMessage_mobileInvalid) + "\n";
                edtWHPhone.setHintRedColor();
            }
        }

        if (!TextUtils.isEmpty(message)) {
            showPopupGeneralDialog("", message, getString(R.string.btn_try_again));
        } else {
            // Re-entering the number already shown, ignoring case, is rejected, using the config
            // message under key APP_RC_100001 when present and the generic invalid text otherwise.
            if(tvShowMobile.getText().toString().equalsIgnoreCase(edtWHPhone.getText())){
                edtWHPhone.setHintRedColor();
                Config.ConfigMsgVOList invalidErrorCode = AppPreferences.getConfig().getLocalConfigByKey("APP_RC_100001");
                if (invalidErrorCode!= null){
                    showPopupGeneralDialog("",invalidErrorCode.getMessage(), getString(R.string.btn_try_again));
                }else {
                    showPopupGeneralDialog("", getString(R.string.myAccount_updateProfile_alertMessage_mobileInvalid), getString(R.string.btn_try_again));
                }
            }else {

                // The loading indicator stays up until onUpdateProfileEvent hides it.
                showLoading();
                updateProfileRequest.getUpdateProfileForm().setMobile(edtWHPhone.getText());
                WebServiceModel.getInstance(getActivity()).updateProfile(updateProfileRequest);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is non-null on a return from the back stack, so inflate and bind happen only
        // the first time.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_change_mobile_no, container,false);
            ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracked path is the account page name plus "/account-details/change-mobile".
        String url = baseUrl + "/account-details/change-mobile";
        AnalyticsTracker.trackScreenView(getActivity(), screenName,url);
        // Runs on every resume, so the toolbar and the shown number are refreshed after coming
        // back to this screen.
        setupViews();
    }

    /**
     * On success, builds the verification fragment with the same container, the submitted mobile
     * and the full form, then pushes it on the back stack; on failure, shows the server's error
     * details.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUpdateProfileEvent(UpdateProfileEvent response) {
        LogUtil.logDebug("ChangeMobileNumberFragment","UpdateProfileEvent :" + response.getSuccess());
        hideLoading();
        if (response.getSuccess()) {
            UpdateProfileSMSVerifyFragment updateProfileSMSVerifyFragment = new UpdateProfileSMSVerifyFragment();
            updateProfileSMSVerifyFragment.containerId = containerId;
            updateProfileRequest.getUpdateProfileForm().getIwaPhonePrefix();
            updateProfileSMSVerifyFragment.mobileNumber = updateProfileRequest.getUpdateProfileForm().getMobile();
            updateProfileSMSVerifyFragment.profileForm = updateProfileRequest;
            placeFragmentWithBackStack(updateProfileSMSVerifyFragment, containerId);
        } else {
            showErrorDialog(response.getErrorType(), response.getErrorCode(),"", response.getMessage(), getString(R.string.btn_dismiss));
        }
    }
}
