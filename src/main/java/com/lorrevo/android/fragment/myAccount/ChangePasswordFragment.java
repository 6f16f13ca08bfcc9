/*
 * Lets the user change their password: the current, new and confirm fields are checked locally,
 * then changePwd is called, and the ChangePasswordEvent reply arrives through EventBus.
 * onCreateView inflates and binds a fresh view and clears watchersAdded. onResume records the
 * screen view and calls setupViews, which sets up the toolbar and attaches the matching watchers
 * once per view. While the new and confirm fields differ, the watchers turn both hints red, giving
 * feedback before the button is pressed.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lorrevo.android.rest.lorrevo.event.ChangePasswordEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordFragment extends BaseFragment {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.edtNewPassword)
    EditTextWithHeader edtNewPassword;
    @BindView(R.id.edtPassword)
    EditTextWithHeader edtPassword;

    @BindView(R.id.edtConfirmNewPassword)
    EditTextWithHeader edtConfirmNewPassword;

    /**
     * Analytics screen name and base path used in onResume.
     */
    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;
    /**
     * Stops repeated onResume calls from stacking duplicate watchers on the same fields; it is
     * reset in onCreateView because a new view's fields carry no watchers yet.
     */
    private boolean watchersAdded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, rootView);
        watchersAdded = false;
        return rootView;
    }

    @OnClick(R.id.btnUpdatePwd)
    public void btnUpdatePwdOnClick() {
        String confirmNewPassword = edtConfirmNewPassword.getText();
        String newPassword = edtNewPassword.getText();
        String currentPassword = edtPassword.getText();

        // Checks run in a fixed order and stop at the first failure, so only one dialog appears:
        // empty fields first, then the format of the current and new passwords, then whether new
        // and confirm match.
        if (TextUtils.isEmpty(currentPassword)) {
            showPopupGeneralDialog("", getString(R.string.my_acc_change_password_pw_empty), getString(R.string.btn_try_again));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showPopupGeneralDialog("", getString(R.string.my_acc_change_password_pw_empty), getString(R.string.btn_try_again));
            return;
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            showPopupGeneralDialog("", getString(R.string.my_acc_change_password_pw_empty), getString(R.string.btn_try_again));
            return;
        }

        if (!CommonUtils.isValidPassword(currentPassword)) {
            showPopupGeneralDialog("", getString(R.string.my_acc_change_password_pw_valid), getString(R.string.btn_try_again));
            return;
        }
        if (!CommonUtils.isValidPassword(newPassword)) {
            showPopupGeneralDialog("", getString(R.string.my_acc_change_password_new_pw_valid), getString(R.string.btn_try_again));
            return;
        }
        // equals is case-sensitive, so "Abc12345" and "abc12345" fail here.
        if (!newPassword.equals(confirmNewPassword)) {
            showPopupGeneralDialog("", getString(R.string.my_acc_change_password_pw_not_match), getString(R.string.btn_try_again));

            return;
        }

        // The loading indicator stays up until onEvent hides it.
        showLoading();
        WebServiceModel.getInstance(getActivity()).changePwd(currentPassword, newPassword);
    }

    public void setupViews() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.my_acc_change_password_title));

        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());

        // setupViews runs on every resume, so this flag keeps the watchers to one set per view.
        if (!watchersAdded) {
            addPasswordWatchers();
            watchersAdded = true;
        }
    }

    /**
     * Attaches one watcher to each of the two fields; each compares both fields after any change,
     * so editing either side updates both hints.
     */
    public void addPasswordWatchers() {

        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both hints turn red while the texts differ and go back to their original colour
                // once they match.
                if (!edtConfirmNewPassword.getText().toString().equalsIgnoreCase(edtNewPassword.getText().toString())) {
                    edtNewPassword.setHintRedColor();
                    edtConfirmNewPassword.setHintRedColor();
                    LogUtil.logWithTag("test", "test : password not correct");
                } else {
                    edtNewPassword.setHintOrginColor();
                    edtConfirmNewPassword.setHintOrginColor();
                    LogUtil.logWithTag("test", "test : password correct");
                }
            }
        });

        edtConfirmNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the new-password watcher so typing in the confirm field gives the same
                // feedback.
                if (!edtNewPassword.getText().toString().equalsIgnoreCase(edtConfirmNewPassword.getText().toString())) {
                    edtNewPassword.setHintRedColor();
                    edtConfirmNewPassword.setHintRedColor();
                } else {
                    edtNewPassword.setHintOrginColor();
                    edtConfirmNewPassword.setHintOrginColor();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ChangePasswordEvent response) {

        hideLoading();
        // Success needs a successful call and a return string equal to "success" ignoring case; a
        // null return-string response goes to the error branch.
        if (response.getSuccess() && response.getReturnStringResponse()!= null && response.getReturnStringResponse().getReturnString().equalsIgnoreCase("success")) {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsTracker.eventLabelKey, "");
            // Records the password-update analytics event with an empty label before telling the
            // user.
            AnalyticsTracker.trackActivityEvent(getBaseActivity(), AnalyticsTracker.updatePasswordEvent, bundle);
            showPopupGeneralDialog("", getString(R.string.my_acc_successful_change_password), getString(R.string.btn_dismiss));
            // Leaves this screen right after showing the success dialog.
            onBackPressed();
        } else {
            showErrorDialog(response.getErrorType(), response.getErrorCode(), "",response.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracked path is the account page name plus "/change-password".
        String url = baseUrl+"/change-password";
        AnalyticsTracker.trackScreenView(getActivity(), screenName,url);
        setupViews();
    }
}
