/*
 * Lets a user prove identity for a password reset with a member card number, date of birth and
 * mobile phone. The continue tap validates all three fields together, builds a ForgotPwdForm,
 * saves it in Hawk under forgotPwdForm and sends it through the web service singleton. The reply
 * arrives as a ForgotPasswordEvent. On success, the card number and returned token go to the
 * change-password fragment on the back stack. On resume, setupView reads the saved form back once
 * to refill the fields.
 */
package com.lorrevo.android.fragment.login.forgetPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.ForgotPasswordEvent;
import com.lorrevo.android.rest.lorrevo.response.ForgotPasswordResponse;
import com.lorrevo.android.rest.lorrevo.response.ForgotPwdForm;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordWithMemberCardFragment extends BaseMemberFragment {

    @BindView(R.id.edt_member_card_number)
    EditTextWithHeader edt_member_card_number;
    @BindView(R.id.edtWHPhone)
    EditTextWithHeader edtWHPhone;

    @BindView(R.id.cp_date_of_birth)
    CustomPicker cp_date_of_birth;

    /**
     * Either the form restored in setupView or the one built for the latest request.
     */
    ForgotPwdForm forgotPwdForm;

    @BindView(R.id.btn_continue)
    GeneralButton btn_continue;

    public void setupView() {
        hideAllItem();
        showToolbar();
        showBackButton();
        showTitle();
        setTitle(getString(R.string.forget_pwd_toolbar_title));
        edt_member_card_number.setMandatoryMemberCardNoField();
        edtWHPhone.setMandatoryPhoneField();
        // Because continue saves the form, coming back here from the change-password screen
        // refills the inputs; clearing the key at once limits that to the first resume after a
        // request.
        forgotPwdForm = Hawk.get("forgotPwdForm", null);
        if (forgotPwdForm != null) {
            //回填记录
            Hawk.put("forgotPwdForm", null);
            edt_member_card_number.setText(forgotPwdForm.getForgottenPwdForm().getCardCode());
            edtWHPhone.setText(forgotPwdForm.getForgottenPwdForm().getMobilePhone());
            cp_date_of_birth.setText(forgotPwdForm.getForgottenPwdForm().getDateOfBirth().getDate());
            // selectedDate keeps year, month and day as integers at indices 0, 1 and 2; the stored
            // strings must be plain decimal numbers, so a year of 1990 becomes 1990.
            cp_date_of_birth.selectedDate[0] = Integer.parseInt(forgotPwdForm.getForgottenPwdForm().getDateOfBirth().getYear());
            cp_date_of_birth.selectedDate[1] = Integer.parseInt(forgotPwdForm.getForgottenPwdForm().getDateOfBirth().getMonth());
            cp_date_of_birth.selectedDate[2] = Integer.parseInt(forgotPwdForm.getForgottenPwdForm().getDateOfBirth().getDay());
        }
    }

    @OnClick
    public void onBtnContinueClick() {
        // Reset first, so fields left red by a previous attempt lose the mark once they pass.
        edt_member_card_number.setHintOrginColor();
        cp_date_of_birth.setHintOrginColor();
        edtWHPhone.setHintOrginColor();
        String errorMsg = "";
        if (TextUtils.isEmpty(edt_member_card_number.getText())) {
            errorMsg +=
                    getString(R.string.forget_pwd_reset_member_card_invalid_card_no) + "\n";
            edt_member_card_number.setHintRedColor();
        }
        if (TextUtils.isEmpty(cp_date_of_birth.getText())) {
            errorMsg += getString(R.string.forget_pwd_reset_member_card_dob_empty) + "\n";
            cp_date_of_birth.setHintRedColor();
        }
        // Each failing field adds a line and turns red, so all problems appear in one dialog. For
        // example, an empty card number plus the phone 09123 (five characters, fewer than ten)
        // gives two lines, two red fields and no request.
        if (TextUtils.isEmpty(edtWHPhone.getText())
                || edtWHPhone.getText().length() < 10) {
            errorMsg += getString(R.string.forget_pwd_reset_member_phone_num_empty) + "\n";
            edtWHPhone.setHintRedColor();
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            showPopupGeneralDialog("", errorMsg, getString(R.string.btn_try_again));
        } else {
            forgotPwdForm = new ForgotPwdForm();
            forgotPwdForm.getForgottenPwdForm().setCardCode(edt_member_card_number.getText());
            // The prefix is a fixed literal, not user input.
            forgotPwdForm.getForgottenPwdForm().setIwaPhonePrefix("886");
            forgotPwdForm.getForgottenPwdForm().setMobilePhone(edtWHPhone.getText());
            forgotPwdForm.getForgottenPwdForm().getDateOfBirth().
                    setDate(cp_date_of_birth.selectedDate[0] + "", cp_date_of_birth.selectedDate[1] + "",
                            cp_date_of_birth.selectedDate[2] + "");
            Hawk.put("forgotPwdForm", forgotPwdForm);
            showLoading();
            WebServiceModel.getInstance(getActivity()).getForgotPwdByCard(forgotPwdForm);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_forget_password_with_info_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onForgotPwdEvent(ForgotPasswordEvent forgotPasswordEvent) {
        hideLoading();
        // A successful call is tracked even if the result is not success; a failed call skips
        // tracking and shows the event's error type, code and message.
        if (forgotPasswordEvent.getSuccess()) {
            final ForgotPasswordResponse forgotPasswordResponse = forgotPasswordEvent.getForgotPasswordResponse();
            Bundle bundle = new Bundle();
            bundle.putString("achievement_id", "member-card");
            bundle.putString(AnalyticsTracker.eventLabelKey, "member-card");
            AnalyticsTracker.trackActivityEvent(getActivity(), AnalyticsTracker.resetPasswordEvent, bundle);
            if (forgotPasswordResponse != null && forgotPasswordResponse.getResult().equals("success")) {
                ForgetPasswordChangePwdFragment forgetPasswordChangePwdFragment = ForgetPasswordChangePwdFragment.newInstance();
                // The change-password fragment gets the trimmed card number and the response token
                // through its fields before being placed in this container with a back-stack
                // entry.
                forgetPasswordChangePwdFragment.memberCardNo = edt_member_card_number.getText().toString().trim();
                forgetPasswordChangePwdFragment.cardVerifyCode = forgotPasswordEvent.getForgotPasswordResponse().getToken();
                placeFragmentWithBackStack(forgetPasswordChangePwdFragment, getFragmentID());
            } else {
                showPopupGeneralDialog("", getString(R.string.forget_pwd_reset_error_msg),
                        getString(R.string.btn_try_again));
            }
        } else {
            showErrorDialog(forgotPasswordEvent.getErrorType(), forgotPasswordEvent.getErrorCode(), "",
                    forgotPasswordEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = AnalyticsTracker.loginPageName + "/forgot-password/reset-by-member-card";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, screenName);
        setupView();
        // Called after setupView on every resume, passing this fragment to the date picker.
        cp_date_of_birth.setContext(this);

    }


}
