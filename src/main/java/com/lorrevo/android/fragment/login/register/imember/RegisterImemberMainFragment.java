/*
 * Collects a member card number and password, checks that neither is empty, and sends a card
 * activation request through WebServiceModel. The reply comes back as a MemberActivateEvent
 * handled by onRegisterEvent, which either opens RegisterImemberProfileFragment with the response
 * or shows an error dialog. The card number can also be filled from a barcode scan: onScannerClick
 * asks for camera permission and starts ScannerActivity with request code 1001, and
 * onActivityResult trims the returned barcode into the field. linkCardMode switches the title,
 * button text, analytics page and the action type sent with the request.
 */
package com.lorrevo.android.fragment.login.register.imember;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.activity.ScannerActivity;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.login.forgetPassword.ForgetPasswordFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.MemberActivateEvent;
import com.lorrevo.android.rest.lorrevo.response.IMemberCardForm;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterImemberMainFragment extends BaseMemberFragment {

    /**
     * linkCardMode sends action type 3 instead of 2, uses the link-card titles and analytics page,
     * and sets isLinkCard on the next fragment; scanFlowFlag is passed on as that fragment's
     * isFromMyAccount. Both are read in onResume and the handlers, so they need to be set before
     * the fragment is shown.
     */
    public boolean linkCardMode;
    public boolean scanFlowFlag;

    @BindView(R.id.btnNext)
    GeneralButton btnNext;
    @BindView(R.id.tvInstruction)
    TextView tvInstruction;
    @BindView(R.id.tvForgetPw)
    TextView tvForgetPw;
    @BindView(R.id.edtWHCardNo)
    EditTextWithHeader edtWHCardNo;
    @BindView(R.id.edtWHPassword)
    EditTextWithHeader edtWHPassword;

    //region Input Fields
    public void setupInputFields() {
        edtWHCardNo.setMandatoryCardNoField();
        edtWHPassword.setMandatoryCardPasswordField();

        // Rejects a whole insertion if any character in it is not a letter or digit: returning an
        // empty string drops the change, returning null keeps it as typed. Typing "a" or pasting
        // "ab12" goes through, while pasting "ab-12" inserts nothing.
        InputFilter alphanumericFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // setFilters replaces the edit text's whole filter array, so any filters set on the
        // password view before this are no longer applied.
        edtWHPassword.getEditTextView().setFilters(new InputFilter[]{alphanumericFilter});

    }
    //endregion

    View rootView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 matches the scanner launch in onScannerClick; the result code is not
        // checked, only that an intent came back.
        if (requestCode == 1001 && data != null) {
            Bundle bundle = data.getExtras();
            String cardCode = bundle.getString("barcode", "");
            LogUtil.logDebug("RegisterImemberMainFragment","before code:"+cardCode);
            // remove a leading "991" and cut the scanned barcode down to the card number
            if (cardCode.startsWith("991")) cardCode = cardCode.substring(3);
            // After the prefix step, a 13-character code loses its first two characters and its
            // last one, so "9911234567890123" becomes "1234567890123" and then "3456789012". Any
            // other length is cut to at most its first 11 characters: "123456789012345" becomes
            // "12345678901", and shorter codes stay whole.
            if (cardCode.length()==13)
                cardCode = cardCode.substring(2, cardCode.length()-1);
            else
                cardCode = cardCode.substring(0, Math.min(11, cardCode.length()));
            LogUtil.logDebug("RegisterImemberMainFragment","code:"+cardCode);
            edtWHCardNo.setText(cardCode);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once and then reused, so coming back from the back
        // stack keeps the typed card number and password and does not run setupInputFields again.
        if (rootView == null) {

            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_imember_main, container, false);
            ButterKnife.bind(this, rootView);
            setupInputFields();
        }

        return rootView;
    }

    @OnClick
    public void onForgetPwClick() {
        Bundle bundle = new Bundle();
        // Records the forgot-password event with an empty label before placing
        // ForgetPasswordFragment on the back stack under getFragmentID().
        bundle.putString(AnalyticsTracker.eventLabelKey, "");
        AnalyticsTracker.trackActivityEvent(getActivity(), AnalyticsTracker.forgotPasswordEvent, bundle);

        ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
        placeFragmentWithBackStack(forgetPasswordFragment, getFragmentID());
    }

    @OnClick
    public void onInstructionClick() {
        showPopupGeneralDialogWithImage(R.mipmap.my_acc_members_card_face_bg, getString(R.string.reg_imember_main_instruction), getString(R.string.reg_imember_main_instruction_desc), getString(R.string.button_confirm_upper));
    }

    @OnClick
    public void onNextClick() {
        // The with-card analytics event is sent on every tap, before validation, so failed
        // attempts are counted too.
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_method", "with-card");
        bundle.putString("achievement_id", "product");
        bundle.putString(AnalyticsTracker.eventLabelKey, "with-card");
        AnalyticsTracker.trackActivityEvent(getBaseActivity(), "view_item", bundle);

        // Hints are reset to their normal colour first so that only fields failing this attempt
        // turn red.
        edtWHCardNo.setHintOrginColor();
        edtWHPassword.setHintOrginColor();

        // Each empty field adds its message and a newline; with both fields empty the dialog shows
        // two lines, and any message at all stops the request.
        String errorMsg = "";

        if (TextUtils.isEmpty(edtWHCardNo.getText())) {
            errorMsg += getString(R.string.register_imember_error_member_card) + "\n";
            edtWHCardNo.setHintRedColor();
        }

        if (TextUtils.isEmpty(edtWHPassword.getText())) {
            errorMsg += getString(R.string.register_imember_error_member_password) + "\n";
            edtWHPassword.setHintRedColor();
        }

        if (TextUtils.isEmpty(errorMsg)) {

            IMemberCardForm memberCardActivateForm = new IMemberCardForm();
            // Action type is first set to "2" and then overwritten below: "3" in link card mode,
            // "2" otherwise.
            memberCardActivateForm.getMemberCardForm().setActionType("2");
            memberCardActivateForm.getMemberCardForm().setMemberCardCode(edtWHCardNo.getText());
            memberCardActivateForm.getMemberCardForm().setPassword(edtWHPassword.getText());
            if (linkCardMode)
                memberCardActivateForm.getMemberCardForm().setActionType(String.valueOf(3));
            else
                memberCardActivateForm.getMemberCardForm().setActionType(String.valueOf(2));

            // Loading stays shown until onRegisterEvent calls hideLoading when the
            // MemberActivateEvent arrives.
            showLoading();

            WebServiceModel.getInstance(getActivity()).activateIMemberCard(memberCardActivateForm);

        } else {

            showPopupGeneralDialog("", errorMsg, getString(R.string.btn_try_again));
        }
    }

    /**
     * ThreadMode.POSTING runs this on whatever thread posts the event. On success it hands the
     * activation response, the entered card number and password, the returned card number and the
     * mode flags to a new RegisterImemberProfileFragment and pushes it on the back stack.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterEvent(MemberActivateEvent event) {
        LogUtil.logDebug("RegisterImemberMainFragment","onRegisterEvent :"+event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            LogUtil.logDebug("RegisterImemberMainFragment","onRegisterEvent :"+new Gson().toJson(event.getMemberActivateResponse()));
            RegisterImemberProfileFragment registerImemberProfileFragment = new RegisterImemberProfileFragment();
            registerImemberProfileFragment.activateResponse = event.getMemberActivateResponse();
            registerImemberProfileFragment.isFromMyAccount = scanFlowFlag;
            registerImemberProfileFragment.memberNumber = edtWHCardNo.getText();
            registerImemberProfileFragment.memberCardPassword = edtWHPassword.getText();
            registerImemberProfileFragment.cardNumber = event.getMemberActivateResponse().getCardNumber();

            if (linkCardMode) {
                registerImemberProfileFragment.isLinkCard = true;
            }
            placeFragmentWithBackStack(registerImemberProfileFragment, getFragmentID());

            Bundle bundle = new Bundle();
            // The card_activation label is read from the stored member profile in AppPreferences,
            // not from the response handled above.
            bundle.putString(AnalyticsTracker.eventLabelKey, AppPreferences.getMemberProfile().getSiebelCardNumber());
            AnalyticsTracker.trackActivityEvent(getBaseActivity(), "card_activation", bundle);
        } else {

            // Error code E200000 is checked first. Otherwise, any class name other than
            // CustomerDoesntExistException goes to the generic error dialog with the server's
            // type, code and message, and only that exception gets the card-not-found message.
            if (event.getErrorCode().equalsIgnoreCase("E200000")) {
                showPopupGeneralDialog("", getString(R.string.register_imember_error_customer_doesnt_exist_exception), getString(R.string.btn_dismiss));
            } else if (!event.getClassName().equalsIgnoreCase("CustomerDoesntExistException")) {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            } else {
                showPopupGeneralDialog("", getString(R.string.card_no_not_exist), getString(R.string.btn_try_again));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen view is tracked on every resume: under the my-account link-card page in link
        // card mode, and under the with-card registration page otherwise.
        if (linkCardMode) {
            String pageUrl = AnalyticsTracker.myAccountPageName + "/link-card";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.myAccountContentType, pageUrl);
        } else {
            String pageUrl = AnalyticsTracker.joinNowPageName + "/register/with-card/register-member-card";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, pageUrl);
        }


        // Toolbar items are cleared and rebuilt on each resume with back, title and message
        // buttons.
        hideAllItem();

        showToolbar();

        showBackButton();

        showTitle();

        showMessageButton();

        getMessageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar is hidden before live chat is placed on the back stack under this
                // fragment's id.
                hideToolbar();

                LiveChatMainFragment liveChatMainFragment = new LiveChatMainFragment();
                getFragmentID();
                placeFragmentWithBackStack(liveChatMainFragment, getFragmentID());
            }
        });

        // Title and button text are set on each resume, so a change to linkCardMode shows up the
        // next time the fragment resumes.
        if (linkCardMode) {
            setTitle(getString(R.string.btn_link_member_card_title));
            btnNext.setText(getString(R.string.btn_link_card));
        } else {
            setTitle(getString(R.string.reg_imember_main_title));
            btnNext.setText(getString(R.string.linkCard_button_next));
        }
    }

    @OnClick
    public void onScannerClick() {
        // Nammu asks for the CAMERA permission at runtime and calls back with either
        // permissionGranted or permissionRefused.
        Nammu.askForPermission(getBaseActivity(), "android.permission.CAMERA", new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // scan_type 0 is passed to ScannerActivity, and request code 1001 ties its result
                // to onActivityResult.
                Intent intent = new Intent(getActivity(), ScannerActivity.class);
                intent.putExtra("scan_type", 0);
                String pageUrl = AnalyticsTracker.myAccountPageName + "/link-card/barcode";
                AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.myAccountContentType, pageUrl);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void permissionRefused() {
                showPopupGeneralDialog("", getString(R.string.permission_error_camera_msg), getString(R.string.button_confirm_upper));
            }
        });
    }

}
