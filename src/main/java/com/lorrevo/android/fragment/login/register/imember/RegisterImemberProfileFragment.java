/*
 * Drives a single registration screen that finishes a member-card sign-up (or links a card),
 * submits it, and then signs the new member in. The screen is built once in onCreateView, in this
 * order: setupPickers fills the pickers, setupListeners wires the live checks and disables submit,
 * and populateProfile pre-fills fields from activateResponse and the stored profile. So
 * activateResponse, memberNumber, memberCardPassword, cardNumber and the flags must be set before
 * the view is created. Any field change goes through onEvent(EditTextHeaderTextChangeEvent), which
 * recomputes whether submit is allowed. onSubmitClick validates, sends registerForm through
 * WebServiceModel, and the @Subscribe handlers chain RegisterEvent into a login or Facebook
 * registration, and LoginEvent into navigation. Region and district lists are shared through the
 * Hawk key "REGIONS_DISTRICTS_LIST", which onMessageEvent fills and populateRegions and
 * populateDistricts read.
 */
package com.lorrevo.android.fragment.login.register.imember;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.FacebookAuthorizationException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.myAccount.MyAccountMemberCardFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.updateEvent.EditTextHeaderTextChangeEvent;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.rest.lorrevo.event.RegionsDistrictsListEvent;
import com.lorrevo.android.rest.lorrevo.event.RegisterEvent;
import com.lorrevo.android.rest.lorrevo.response.District;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.rest.lorrevo.response.MemberActivateResponse;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsList;
import com.lorrevo.android.rest.lorrevo.response.RegisterForm;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.CustomSwitch;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RegisterImemberProfileFragment extends BaseMemberFragment {


    /**
     * Header rows and arrows of the two collapsible sections (contact address and personal
     * detail), toggled in setupListeners by the current visibility of each expand layout.
     */
    @BindView(R.id.ll_contact_address)
    LinearLayout ll_contact_address;
    @BindView(R.id.ll_contact_address_expand)
    LinearLayout ll_contact_address_expand;
    @BindView(R.id.imgContactArrow)
    ImageView imgContactArrow;
    @BindView(R.id.tvTabContactAddress)
    TextView tvTabContactAddress;
    @BindView(R.id.tvTabSpecialAddress)
    TextView tvTabSpecialAddress;
    @BindView(R.id.ll_personal_detail)
    LinearLayout ll_personal_detail;
    @BindView(R.id.ll_personal_detail_expand)
    LinearLayout ll_personal_detail_expand;
    @BindView(R.id.imgPersonalDetailArrow)
    ImageView imgPersonalDetailArrow;
    /**
     * Facebook area: the register row is swapped for the account info block once a Facebook user
     * is known, either after login or in onResume.
     */
    @BindView(R.id.ll_facebook_register)
    LinearLayout ll_facebook_register;
    @BindView(R.id.rl_facebook_ac_info)
    RelativeLayout rl_facebook_ac_info;
    @BindView(R.id.ivFBProfilePic)
    ImageView ivFBProfilePic;
    @BindView(R.id.tvFBId)
    TextView tvFBId;
    @BindView(R.id.tvFBHint)
    TextView tvFBHint;

    /**
     * Core account fields checked by validateForm and by onEvent; the country picker is fixed to
     * one key and locked in setupPickers.
     */
    @BindView(R.id.cpCountry)
    CustomPicker cpCountry;
    @BindView(R.id.edtWHEmail)
    EditTextWithHeader edtWHEmail;
    @BindView(R.id.edtWHConfirmEmail)
    EditTextWithHeader edtWHConfirmEmail;
    @BindView(R.id.edtWHPw)
    EditTextWithHeader edtWHPw;
    @BindView(R.id.edtWHConfirmPw)
    EditTextWithHeader edtWHConfirmPw;
    @BindView(R.id.edtWHName)
    EditTextWithHeader edtWHName;
    @BindView(R.id.edtWHPhone)
    EditTextWithHeader edtWHPhone;
    @BindView(R.id.cpBirthday)
    CustomPicker cpBirthday;
    @BindView(R.id.cpGender)
    CustomPicker cpGender;
    @BindView(R.id.tvLogin_now)
    TextView tvLogin_now;
    @BindView(R.id.smsSwitch)
    CustomSwitch smsSwitch;
    @BindView(R.id.emailSwitch)
    CustomSwitch emailSwitch;
    @BindView(R.id.mailSwitch)
    CustomSwitch mailSwitch;

    /**
     * Normal address block, shown when switchAddressTab(0) is active; its region and district
     * pickers get their arrays from populateRegions and populateDistricts.
     */
    @BindView(R.id.ll_normal_address)
    LinearLayout ll_normal_address;
    @BindView(R.id.cpRegion)
    CustomPicker cpRegion;
    @BindView(R.id.cpDistrict)
    CustomPicker cpDistrict;
    @BindView(R.id.edtWHStreet)
    EditTextWithHeader edtWHStreet;
    @BindView(R.id.edtWHSection)
    EditTextWithHeader edtWHSection;
    @BindView(R.id.edtWHAlley)
    EditTextWithHeader edtWHAlley;
    @BindView(R.id.edtWHLane)
    EditTextWithHeader edtWHLane;
    @BindView(R.id.edtWHAddressNumber)
    EditTextWithHeader edtWHAddressNumber;
    @BindView(R.id.edtWHAddressBuilding)
    EditTextWithHeader edtWHAddressBuilding;
    @BindView(R.id.edtWHFloor)
    EditTextWithHeader edtWHFloor;

    @BindView(R.id.ll_special_address)
    LinearLayout ll_special_address;
    @BindView(R.id.edtWHAddressLine1)
    EditTextWithHeader edtWHAddressLine1;
    @BindView(R.id.edtWHAddressLine2)
    EditTextWithHeader edtWHAddressLine2;

    @BindView(R.id.tvTnC)
    TextView tvTnC;
    @BindView(R.id.btnSubmit)
    GeneralButton btnSubmit;
    @BindView(R.id.cbxTandC)
    AppCompatCheckBox cbxTandC;

    /**
     * Invite code, visible only when AppState.cartSynced is true and nobody is logged in, the same
     * condition collectRegisterForm uses before sending it.
     */
    @BindView(R.id.edtWHInviteCode)
    EditTextWithHeader edtWHInviteCode;

    @BindView(R.id.tvRemind)
    TextView tvRemind;
    /**
     * Optional personal-detail pickers; an empty selection is sent as null in collectRegisterForm.
     */
    @BindView(R.id.cpEducation)
    CustomPicker cpEducation;
    @BindView(R.id.cpMarriage)
    CustomPicker cpMarriage;
    @BindView(R.id.cpNoOfChild)
    CustomPicker cpNoOfChild;
    @BindView(R.id.cpIndustry)
    CustomPicker cpIndustry;
    @BindView(R.id.cpGradeLevel)
    CustomPicker cpGradeLevel;
    @BindView(R.id.cpMonthlyIncome)
    CustomPicker cpMonthlyIncome;

    /**
     * Set true only by a completed Graph request in onFacebookRegisterClick; onRegisterEvent uses
     * it to choose Facebook registration over plain login, and it is passed on to the thank-you
     * fragment.
     */
    boolean facebookRegistered;

    /**
     * Cached so onCreateView inflates, binds and runs setup only once; when the view is recreated,
     * the same tree comes back with its entered values and no re-initialisation.
     */
    View rootView;
    /**
     * Filled from the login response contact address when present; otherwise keeps its earlier
     * value, null at first, and that value is handed to the thank-you fragment.
     */
    String customerEmail;
    /**
     * Created on the first collectRegisterForm call and reused by later submits, so a setter
     * skipped on a later pass (invite code, special address, or the normal address fields after a
     * tab change) keeps the value from the previous pass.
     */
    RegisterForm registerForm;
    /**
     * Source for pre-filling; populateProfile does nothing when this is still null at view
     * creation.
     */
    MemberActivateResponse activateResponse;
    /**
     * Sent in the form and shown as accountInfo on the thank-you fragment.
     */
    public String memberNumber;
    /**
     * Written into the phone field by populateProfile and sent as the card password; for logged-in
     * users the phone field is then overwritten with the stored mobile.
     */
    public String memberCardPassword;
    /**
     * Defaults to empty so the TextUtils.isEmpty check in setupListeners treats a missing code as
     * "no code".
     */
    public String inviteCode = "";
    public String cardNumber;
    /**
     * Mirrors the selected address tab; only switchAddressTab writes it, and validation, button
     * state and form collection all branch on it.
     */
    boolean isSpecialAddress = false;
    /**
     * Created in onCreate; onActivityResult forwards results to it, and the Facebook login
     * callback is registered on it.
     */
    CallbackManager callbackManager;

    /**
     * Link-card mode: changes the button label, register type "3" against "2", post code source,
     * analytics path and title, and hides Facebook registration.
     */
    public boolean isLinkCard;
    /**
     * After a successful login, send the user to the member card screen instead of the thank-you
     * screen.
     */
    public boolean isFromMyAccount;

    /**
     * Index 0 picks the normal address tab and any other value the special one, swapping the
     * visible block, the rounded background and the text colours of the two tab labels.
     */
    public void switchAddressTab(int tabIndex) {
        if (tabIndex == 0) {
            isSpecialAddress = false;
            ll_normal_address.setVisibility(View.VISIBLE);
            ll_special_address.setVisibility(View.GONE);

            tvTabContactAddress.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rounded_light_green_bg_left));
            tvTabSpecialAddress.setBackground(null);

            tvTabContactAddress.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            tvTabSpecialAddress.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.light_green));
        } else {
            isSpecialAddress = true;
            ll_normal_address.setVisibility(View.GONE);
            ll_special_address.setVisibility(View.VISIBLE);

            tvTabContactAddress.setBackground(null);
            tvTabSpecialAddress.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rounded_light_green_bg_right));

            tvTabContactAddress.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.light_green));
            tvTabSpecialAddress.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
        }
        // The required address fields differ between tabs, so the submit state is recomputed at
        // once by calling the handler directly rather than posting an event.
        onEvent(new EditTextHeaderTextChangeEvent());
    }

    /**
     * Requests the statement list only when either the privacy or terms statement is still
     * missing; both are opened from the links set up in setupTermsSpans.
     */
    public void loadStatementsIfNeeded() {
        if (AppState.privacyStatement == null || AppState.termsStatement == null) {
            showLoading();
            getStatementList();
        }
    }

    public void updateSubmitButtonState() {
        if (isSpecialAddress) {
            if (TextUtils.isEmpty(edtWHAddressLine1.getText())) {
                btnSubmit.setDisable(true);
            }
        } else {
            if (TextUtils.isEmpty(cpRegion.getText()) ||
                    TextUtils.isEmpty(cpDistrict.getText()) ||
                    TextUtils.isEmpty(edtWHStreet.getText()) ||
                    TextUtils.isEmpty(edtWHAddressNumber.getText())) {
                btnSubmit.setDisable(true);
            }
        }
    }

    /**
     * Fills the form from activateResponse, and for logged-in users also from the stored
     * MemberProfile; activation values win, and fields they supply are locked so they cannot be
     * edited.
     */
    public void populateProfile() {
        LogUtil.logDebug("memberActivateResponse", "memberActivateResponse:" + (new Gson()).toJson(activateResponse));
        if (activateResponse == null)
            return;

        // Temporary value; the logged-in branch replaces it with the stored mobile number.
        edtWHPhone.setText(memberCardPassword);

        if (AppPreferences.isLoggedIn()) {
            MemberProfile memberProfile = AppPreferences.getMemberProfile();

            // Activation names are joined with no separator ("Le" + "An" gives "LeAn"), while the
            // stored profile names get a space between them.
            if (!StringUtils.isBlankOrNull(activateResponse.getFirstName()) && !StringUtils.isBlankOrNull(activateResponse.getLastName())) {
                edtWHName.setText(activateResponse.getFirstName() + activateResponse.getLastName());
            } else if (!StringUtils.isBlankOrNull(memberProfile.getFirstName()) && !StringUtils.isBlankOrNull(memberProfile.getLastName())) {
                edtWHName.setText(memberProfile.getFirstName() + " " + memberProfile.getLastName());
            } else
                edtWHName.setText("");

            LogUtil.logDebug("memberActivateResponse", "memberActivateResponsegetGenderForm:" + (activateResponse.getGenderForm() != null));
            // Gender from activation or from the stored contact address is set by key and locked
            // at 0.4 alpha; with neither, the picker is cleared and left editable.
            if (activateResponse.getGenderForm() != null && activateResponse.getGenderForm().getGender() != null) {
                LogUtil.logError("Gender", "1");
                cpGender.setTextByKey(activateResponse.getGenderForm().getGender());
                cpGender.setEnable(false);
                cpGender.setAlpha(0.4f);
            } else if (memberProfile.getContactAddress() != null && memberProfile.getContactAddress().getGender() != null) {
                LogUtil.logError("Gender", "2");
                cpGender.setTextByKey(memberProfile.getContactAddress().getGender());
                cpGender.setEnable(false);
                cpGender.setAlpha(0.4f);
            } else {
                LogUtil.logError("Gender", "3");
                cpGender.setText("");
            }

            // Birthday parts are parsed with Integer.parseInt, so a non-numeric part throws
            // NumberFormatException; only an activation birthday locks the picker, while the
            // stored text birthday stays editable.
            if (activateResponse.getDateOfBirth() != null) {
                if (activateResponse.getDateOfBirth().getYear() != null && activateResponse.getDateOfBirth().getMonth() != null && activateResponse.getDateOfBirth().getDay() != null) {
                    cpBirthday.setTextInDate(
                            Integer.parseInt(activateResponse.getDateOfBirth().getYear()),
                            Integer.parseInt(activateResponse.getDateOfBirth().getMonth()),
                            Integer.parseInt(activateResponse.getDateOfBirth().getDay())
                    );
                    cpBirthday.setEnable(false);
                }
            } else if (memberProfile.getContactAddress() != null && memberProfile.getContactAddress().getDayOfBirth() != null) {
                cpBirthday.setText(memberProfile.getContactAddress().getDayOfBirth());
            }

            // An activation email fills both email fields and locks them; otherwise both take the
            // stored contact email and stay editable.
            if (!TextUtils.isEmpty(activateResponse.getEmail())) {
                edtWHEmail.setText(activateResponse.getEmail());
                edtWHConfirmEmail.setText(activateResponse.getEmail());
                edtWHEmail.setEnabled(false);
                edtWHConfirmEmail.setEnabled(false);
            } else {
                edtWHEmail.setText(memberProfile.getContactAddress().getEmail());
                edtWHConfirmEmail.setText(memberProfile.getContactAddress().getEmail());
            }

            edtWHPhone.setText(memberProfile.getContactAddress().getMobilePhone());

            // Marketing flags are applied only when present, so a null flag leaves the switch at
            // its default.
            if (activateResponse.getEmailFlag() != null)
                emailSwitch.setChecked(activateResponse.getEmailFlag());
            if (activateResponse.getSmsFlag() != null)
                smsSwitch.setChecked(activateResponse.getSmsFlag());
            if (activateResponse.getMailFlag() != null)
                mailSwitch.setChecked(activateResponse.getMailFlag());

            // The stored profile decides the tab; switchAddressTab also triggers a submit-state
            // refresh before the address fields are filled in.
            if (memberProfile.getContactAddress().isSpecialAddress()) {
                switchAddressTab(1);
                edtWHAddressLine1.setText(memberProfile.getContactAddress().getLine1());
                edtWHAddressLine2.setText(memberProfile.getContactAddress().getLine2());
            } else {
                switchAddressTab(0);
                // Region and district are matched by display value, not key, so the region picker
                // needs its value array from populateRegions before this runs.
                cpRegion.setTextByValue(memberProfile.getContactAddress().getTown());
                cpDistrict.setTextByValue(memberProfile.getContactAddress().getDistrict());
                edtWHStreet.setText(memberProfile.getContactAddress().getStreetName());
                edtWHSection.setText(memberProfile.getContactAddress().getSection());
                edtWHAlley.setText(memberProfile.getContactAddress().getAlley());
                edtWHLane.setText(memberProfile.getContactAddress().getLane());
                edtWHAddressNumber.setText(memberProfile.getContactAddress().getStreetNumber());
                // The building field receives the profile floor and the floor field the profile
                // room, so collectRegisterForm sends them back under building and floor.
                edtWHAddressBuilding.setText(memberProfile.getContactAddress().getFloor());
                edtWHFloor.setText(memberProfile.getContactAddress().getRoom());
            }

        } else {
            // Not logged in: the genderForm and dateOfBirth objects are dereferenced with no null
            // check, so they must exist on the activation response.
            if (!StringUtils.isBlankOrNull(activateResponse.getFirstName()) && !StringUtils.isBlankOrNull(activateResponse.getLastName())) {
                edtWHName.setText(activateResponse.getFirstName() + activateResponse.getLastName());
            }

            cpGender.setTextByKey(activateResponse.getGenderForm().getGender() != null ? activateResponse.getGenderForm().getGender() : "");
            // The picker stays editable only when the activation response carried no gender.
            cpGender.setEnabled(activateResponse.getGenderForm().getGender() == null);

            if (activateResponse.getDateOfBirth().getYear() != null && activateResponse.getDateOfBirth().getMonth() != null && activateResponse.getDateOfBirth().getDay() != null) {
                cpBirthday.setTextInDate(
                        Integer.parseInt(activateResponse.getDateOfBirth().getYear()),
                        Integer.parseInt(activateResponse.getDateOfBirth().getMonth()),
                        Integer.parseInt(activateResponse.getDateOfBirth().getDay())
                );
            }
            // Only the main email field is filled here; the confirmation field is left for the
            // user.
            edtWHEmail.setText(activateResponse.getEmail());

            if (activateResponse.getEmailFlag() != null)
                emailSwitch.setChecked(activateResponse.getEmailFlag());
            if (activateResponse.getSmsFlag() != null)
                smsSwitch.setChecked(activateResponse.getSmsFlag());
            if (activateResponse.getMailFlag() != null)
                mailSwitch.setChecked(activateResponse.getMailFlag());
        }
    }

    /**
     * Wires section toggles, tab clicks and live hint colouring for the confirm email, confirm
     * password and phone fields, sets up the invite code field and links, then leaves submit
     * disabled until onEvent enables it.
     */
    public void setupListeners() {
        if (isLinkCard)
            btnSubmit.setText(getString(R.string.reg_imember_profile_btn_reg_link_card));

        ll_contact_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_contact_address_expand.getVisibility() == View.VISIBLE) {
                    AnimationHelper.collapse(ll_contact_address_expand);
                    imgContactArrow.setImageResource(R.mipmap.icon_arrow_down);
                } else {
                    AnimationHelper.expand(ll_contact_address_expand);
                    imgContactArrow.setImageResource(R.mipmap.icon_arrow_up);
                }
            }
        });

        // The normal tab is the default; populateProfile, which runs afterwards, may switch it.
        switchAddressTab(0);

        tvTabContactAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchAddressTab(0);
            }
        });

        tvTabSpecialAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchAddressTab(1);
            }
        });

        ll_personal_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_personal_detail_expand.getVisibility() == View.VISIBLE) {
                    AnimationHelper.collapse(ll_personal_detail_expand);
                    imgPersonalDetailArrow.setImageResource(R.mipmap.icon_arrow_down);
                } else {
                    AnimationHelper.expand(ll_personal_detail_expand);
                    imgPersonalDetailArrow.setImageResource(R.mipmap.icon_arrow_up);
                }
            }
        });


        edtWHEmail.setMandatoryEmailField();
        edtWHConfirmEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edtWHConfirmEmail.getText().equalsIgnoreCase(edtWHEmail.getText()) &&
                        CommonUtils.isValidEmail(edtWHEmail.getText().toString())) {
                    edtWHConfirmEmail.setHintOrginColor();
                } else {
                    edtWHConfirmEmail.setHintRedColor();
                }
            }
        });
        // The same match check runs at each text-change stage so the colour follows every
        // keystroke.
        edtWHConfirmEmail.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtWHConfirmEmail.getText().equalsIgnoreCase(edtWHEmail.getText()) &&
                        CommonUtils.isValidEmail(edtWHEmail.getText().toString())) {
                    edtWHConfirmEmail.setHintOrginColor();
                } else {
                    edtWHConfirmEmail.setHintRedColor();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtWHConfirmEmail.getText().equalsIgnoreCase(edtWHEmail.getText()) &&
                        CommonUtils.isValidEmail(edtWHEmail.getText().toString())) {
                    edtWHConfirmEmail.setHintOrginColor();
                } else {
                    edtWHConfirmEmail.setHintRedColor();
                }
            }
        });

        // setMandatoryPasswordField on the password; the confirmation gets its own colouring,
        // which compares ignoring case and validates the confirmation text.
        edtWHPw.setMandatoryPasswordField();
        // "Abc12345" against "abc12345" turns the hint normal here, yet validateForm uses exact
        // equals and reports the mismatch.
        edtWHConfirmPw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edtWHConfirmPw.getText().equalsIgnoreCase(edtWHPw.getText()) &&
                        CommonUtils.isValidPassword(edtWHConfirmPw.getText().toString() )) {
                    edtWHConfirmPw.setHintOrginColor();
                } else {
                    edtWHConfirmPw.setHintRedColor();
                }
            }
        });
        edtWHConfirmPw.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtWHConfirmPw.getText().equalsIgnoreCase(edtWHPw.getText()) &&
                        CommonUtils.isValidPassword(edtWHConfirmPw.getText().toString())) {
                    edtWHConfirmPw.setHintOrginColor();
                } else {
                    edtWHConfirmPw.setHintRedColor();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtWHConfirmPw.getText().equalsIgnoreCase(edtWHPw.getText()) &&
                        CommonUtils.isValidPassword(edtWHConfirmPw.getText().toString())) {
                    edtWHConfirmPw.setHintOrginColor();
                } else {
                    edtWHConfirmPw.setHintRedColor();
                }
            }
        });

        // Phone passes the live check only when it is non-empty, starts with "09" and has at least
        // 10 characters; "0912345678" passes, while "091234567" (9 characters) turns red.
        edtWHPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(edtWHPhone.getText()) &&
                        edtWHPhone.getText().startsWith("09") &&
                        edtWHPhone.getText().length() >= 10) {
                    edtWHPhone.setHintOrginColor();
                } else {
                    edtWHPhone.setHintRedColor();
                }
            }
        });
        edtWHPhone.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(edtWHPhone.getText()) &&
                        edtWHPhone.getText().startsWith("09") &&
                        edtWHPhone.getText().length() >= 10) {
                    edtWHPhone.setHintOrginColor();
                } else {
                    edtWHPhone.setHintRedColor();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(edtWHPhone.getText()) &&
                        edtWHPhone.getText().startsWith("09") &&
                        edtWHPhone.getText().length() >= 10) {
                    edtWHPhone.setHintOrginColor();
                } else {
                    edtWHPhone.setHintRedColor();
                }
            }
        });
        // The phone comes from populateProfile and is not user-editable; onResume locks it again
        // and dims it.
        edtWHPhone.setEnabled(false);

        // Ticking or unticking T&C changes whether submit may be enabled.
        cbxTandC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onEvent(new EditTextHeaderTextChangeEvent());
            }
        });

        // The single & evaluates both sides, which here only reads a flag, so the result equals
        // &&; a passed-in code is shown locked when the cart is synced.
        if (!TextUtils.isEmpty(inviteCode) & AppState.cartSynced) {
            edtWHInviteCode.setText(inviteCode);
            edtWHInviteCode.setEnabled(false);
            edtWHInviteCode.setAlpha(0.4f);
        }
        // Runs after the block above, so for a logged-out user with a search keyword the keyword
        // replaces a passed-in code, while the field stays locked if the block above locked it.
        if (!TextUtils.isEmpty(AppState.searchKeyword) && !AppPreferences.isLoggedIn() && AppState.cartSynced) {
            edtWHInviteCode.setText(AppState.searchKeyword);
        }
        if (AppState.cartSynced && !AppPreferences.isLoggedIn()) {
            edtWHInviteCode.setVisibility(View.VISIBLE);
        } else {
            edtWHInviteCode.setVisibility(View.GONE);
        }

        // If a link phrase is missing from the text, indexOf gives -1 and setSpan throws; the
        // exception is only logged and the text stays plain.
        try {
            setupTermsSpans();
        } catch (Exception e) {
            LogUtil.logDebug("RegisterImemberProfileFragment", "Issue occurred when setting word span");
        }
        // Starts disabled; only onEvent turns it back on.
        btnSubmit.setDisable(true);
        loadStatementsIfNeeded();
    }

    /**
     * Configures every picker's key and value arrays, locks the country on key "VN", attaches a
     * country listener that switches the address mode by key, and loads regions from the Hawk
     * cache or the web service.
     */
    public void setupPickers() {
        cpCountry.setEnable(false);
        cpCountry.setAlpha(0.4f);
        cpCountry.setValueArray(getResources().getStringArray(R.array.my_acc_region));
        cpCountry.setKeyArray(getResources().getStringArray(R.array.my_acc_region_key));
        // The text listener is attached on the next line, so it only handles country changes made
        // after this initial selection.
        cpCountry.setTextByKey("VN");
        cpCountry.setEnable(false);
        cpCountry.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (cpCountry.getSelectedKey().equalsIgnoreCase("TW")) {
                    switchAddressTab(0);
                    if (
                            !TextUtils.isEmpty(edtWHPhone.getText()) &&
                                    (!edtWHPhone.getText().startsWith("09") ||
                                            edtWHPhone.getText().length() < 10)) {
                        edtWHPhone.setHintRedColor();
                    }
                    MemberProfile memberProfile = AppPreferences.getMemberProfile();
                    if (
                            memberProfile.getCustomerType() != null &&
                                    (memberProfile.getCustomerType().equalsIgnoreCase("imember") || memberProfile.getCustomerType().equalsIgnoreCase("eshopper&imember"))
                    ) {
                        edtWHAddressLine1.setMandatoryField();
                    } else {
                        edtWHAddressLine1.setOnFocusChangeListener(null);
                    }
                    edtWHAddressLine2.setVisibility(View.GONE);
                } else {
                    // Any other key: special tab, phone red only below 8 characters, and both
                    // address lines unlocked with their hints; validateForm still requires 10
                    // characters, so "123456789" passes here but fails on submit.
                    switchAddressTab(1);
                    if (
                            !TextUtils.isEmpty(edtWHPhone.getText()) &&
                                    (edtWHPhone.getText().length() < 8)) {
                        edtWHPhone.setHintRedColor();
                    }
                    edtWHAddressLine1.setOnFocusChangeListener(null);
                    edtWHAddressLine1.setHint(RegisterImemberProfileFragment.this.getString(R.string.my_acc_profile_update_address_oversea_hint_1));
                    edtWHAddressLine2.setOnFocusChangeListener(null);
                    edtWHAddressLine2.setVisibility(View.VISIBLE);
                    edtWHAddressLine2.setHint(RegisterImemberProfileFragment.this.getString(R.string.my_acc_profile_update_address_oversea_hint_2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cpGender.setValueArray(getResources().getStringArray(R.array.sex));
        cpGender.setKeyArray(getResources().getStringArray(R.array.sex_value));

        cpBirthday.setType("dayMonthYearDialog");
        cpBirthday.setContext(this);

        // An empty cached list, which is also the default, triggers a fresh fetch; the reply
        // arrives in onMessageEvent, which hides the loader and fills the regions.
        ArrayList<RegionsDistrictsList> regionsDistrictsLists = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());
        LogUtil.logDebug("RegisterImemberProfileFragment", "regionsDistrictsLists size:" + regionsDistrictsLists.size());
        if (regionsDistrictsLists.size() > 0) {
            populateRegions(regionsDistrictsLists);
        } else {
            showLoading();
            WebServiceModel.getInstance(getActivity()).getRegionsDistrictsList();
        }

        // The district picker stays locked until a region is picked and populateDistricts enables
        // it.
        cpDistrict.setEnable(false);
        cpDistrict.setAlpha(0.4f);

        // Each picker pairs display values with keys by index, so each value array and its key
        // array must keep the same order and length.
        cpEducation.setValueArray(getResources().getStringArray(R.array.profile_educations));
        cpEducation.setKeyArray(getResources().getStringArray(R.array.profile_educations_key));
        cpMarriage.setValueArray(getResources().getStringArray(R.array.profile_statuses));
        cpMarriage.setKeyArray(getResources().getStringArray(R.array.profile_statuses_key));
        cpNoOfChild.setValueArray(getResources().getStringArray(R.array.profile_no_of_child));
        cpNoOfChild.setKeyArray(getResources().getStringArray(R.array.profile_no_of_child_key));
        cpIndustry.setValueArray(getResources().getStringArray(R.array.profile_industry));
        cpIndustry.setKeyArray(getResources().getStringArray(R.array.profile_industry_key));
        cpGradeLevel.setValueArray(getResources().getStringArray(R.array.profile_job_title));
        cpGradeLevel.setKeyArray(getResources().getStringArray(R.array.profile_job_title_key));
        cpMonthlyIncome.setValueArray(getResources().getStringArray(R.array.profile_income));
        cpMonthlyIncome.setKeyArray(getResources().getStringArray(R.array.profile_income_key));

    }

    /**
     * Copies the current inputs into registerForm as the server expects: flags become "true" or
     * "false", the full name goes into last name with an empty first name, and the phone sub-form
     * is blanked.
     */
    public void collectRegisterForm() {
        if (registerForm == null)
            registerForm = new RegisterForm();

        registerForm.setEmail(edtWHEmail.getText());
        registerForm.setReEnterEmailAddr(edtWHConfirmEmail.getText());
        registerForm.setPwd(edtWHPw.getText());
        registerForm.setCheckPwd(edtWHConfirmPw.getText());
        registerForm.setFirstName("");
        registerForm.setLastName(edtWHName.getText());
        registerForm.setMobile(edtWHPhone.getText());
        registerForm.setEmailFlag(emailSwitch.isChecked() ? "true" : "false");
        registerForm.setSmsFlag(smsSwitch.isChecked() ? "true" : "false");
        registerForm.setMailFlag(mailSwitch.isChecked() ? "true" : "false");
        registerForm.getGenderForm().setGender(cpGender.getSelectedKey());
        // The three selectedDate entries are turned into strings by concatenating "" and passed in
        // index order 0, 1, 2.
        registerForm.setDateOfBirth(cpBirthday.selectedDate[0] + "", cpBirthday.selectedDate[1] + "", cpBirthday.selectedDate[2] + "");
        registerForm.setMemberNumber(memberNumber);
        registerForm.setMemberCardPassword(memberCardPassword);
        registerForm.setCountry(cpCountry.getSelectedKey());
        registerForm.setCardNumber(cardNumber);
        registerForm.getPhoneForm().setPrefix("");
        registerForm.getPhoneForm().setPhoneNumber("");
        registerForm.getPhoneForm().setExtension("");

        // The code is trimmed before the empty check and before sending, so "  AB12 " is sent as
        // "AB12"; the visibility rule from setupListeners is repeated here.
        if (!TextUtils.isEmpty(edtWHInviteCode.getText().trim()) && !AppPreferences.isLoggedIn() && AppState.cartSynced) {
            registerForm.setIwaInviteCode(edtWHInviteCode.getText().trim());
        }

        // Address fields depend on the tab; only one group of setters runs per call.
        registerForm.setIsSpecialAddress(isSpecialAddress ? "true" : "false");

        if (isSpecialAddress) {
            String address1 = edtWHAddressLine1.getText();
            String address2 = edtWHAddressLine2.getText();
            LogUtil.logDebug("RegisterImemberProfileFragment", "address1:" + address1);
            LogUtil.logDebug("RegisterImemberProfileFragment", "address2:" + address2);

            // Both lines give "line1\nline2" and one line gives that line alone; when both are
            // empty no setter runs, so the value from an earlier pass on the reused form is kept.
            if (!TextUtils.isEmpty(address1) && !TextUtils.isEmpty(address2)) {
                registerForm.setSpecialAddress(address1 + "\n" + address2);
            } else if (!TextUtils.isEmpty(address1) && TextUtils.isEmpty(address2)) {
                registerForm.setSpecialAddress(address1);
            } else if (TextUtils.isEmpty(address1) && !TextUtils.isEmpty(address2)) {
                registerForm.setSpecialAddress(address2);
            }
        } else {
            // Empty picker keys and texts become null instead of "", for both the address and the
            // personal-detail fields.
            registerForm.setCity(TextUtils.isEmpty(cpRegion.getSelectedKey()) ? null : cpRegion.getSelectedKey());
            registerForm.setDistrict(TextUtils.isEmpty(cpDistrict.getSelectedKey()) ? null : cpDistrict.getSelectedKey());
            registerForm.setStreetName(TextUtils.isEmpty(edtWHStreet.getText()) ? null : edtWHStreet.getText());
            registerForm.setSection(TextUtils.isEmpty(edtWHSection.getText()) ? null : edtWHSection.getText());
            registerForm.setAlley(TextUtils.isEmpty(edtWHAlley.getText()) ? null : edtWHAlley.getText().toString());
            registerForm.setLane(TextUtils.isEmpty(edtWHLane.getText()) ? null : edtWHLane.getText().toString());
            registerForm.setAddressNumber(TextUtils.isEmpty(edtWHAddressNumber.getText()) ? null : edtWHAddressNumber.getText().toString());
            registerForm.setBuilding(TextUtils.isEmpty(edtWHAddressBuilding.getText()) ? null : edtWHAddressBuilding.getText().toString());
            registerForm.setFloor(TextUtils.isEmpty(edtWHFloor.getText()) ? null : edtWHFloor.getText());
        }

        registerForm.setEducation(TextUtils.isEmpty(cpEducation.getSelectedKey()) ? null : cpEducation.getSelectedKey());
        registerForm.setMaritalStatus(TextUtils.isEmpty(cpMarriage.getSelectedKey()) ? null : cpMarriage.getSelectedKey());
        registerForm.setNumberOfChildren(TextUtils.isEmpty(cpNoOfChild.getSelectedKey()) ? null : cpNoOfChild.getSelectedKey());
        registerForm.setOccupation(TextUtils.isEmpty(cpIndustry.getSelectedKey()) ? null : cpIndustry.getSelectedKey());
        registerForm.setJobTitle(TextUtils.isEmpty(cpGradeLevel.getSelectedKey()) ? null : cpGradeLevel.getSelectedKey());
        registerForm.setPersonalIncome(TextUtils.isEmpty(cpMonthlyIncome.getSelectedKey()) ? null : cpMonthlyIncome.getSelectedKey());
        // Fixed phone prefix string sent with every registration.
        registerForm.setIwaPhonePrefix("886");

        // Link-card registration uses type "3" and takes the post code from the stored profile, so
        // a stored profile with a contact address is required; otherwise type "2" with an empty
        // post code.
        if (isLinkCard) {
            registerForm.setRegisterType("3");
            registerForm.setPostCode(AppPreferences.getMemberProfile().getContactAddress().getPostCode());
        } else {
            registerForm.setRegisterType("2");
            registerForm.setPostCode("");
        }
    }

    /**
     * Turns two phrases in the T&C text into links and makes the whole "login now" text a link;
     * the phrase spans call openStatement with the cached response and a key, which openStatement
     * searches for inside that response.
     */
    public void setupTermsSpans() {
        // Each span covers the first occurrence of its phrase: start is indexOf and end is start
        // plus the phrase length.
        String wordToSpan = tvTnC.getText().toString();
        Spannable spannableWord = new SpannableString(tvTnC.getText().toString());
        spannableWord.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Passes the cached privacyStatement with key "APP_TNC"; openStatement does
                // nothing if that response is still null.
                openStatement(AppState.privacyStatement, "APP_TNC");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                // Hidden setUnderlineText(int, float) colours the underline; plain underline if unavailable
                try {
                    // The method is looked up on every draw; any failure, such as
                    // NoSuchMethodException, takes the catch branch.
                    Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    method.invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, wordToSpan.indexOf(getString(R.string.reg_imember_profile_t_and_c_string)), wordToSpan.indexOf(getString(R.string.reg_imember_profile_t_and_c_string)) + getString(R.string.reg_imember_profile_t_and_c_string).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableWord.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Passes the cached termsStatement with key "APP_PRIVACY_POLICY".
                openStatement(AppState.termsStatement, "APP_PRIVACY_POLICY");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    method.invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, wordToSpan.indexOf(getString(R.string.reg_imember_profile_privacy_string)), wordToSpan.indexOf(getString(R.string.reg_imember_profile_privacy_string)) + getString(R.string.reg_imember_profile_privacy_string).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
        LogUtil.logDebug("RegisterImemberProfileFragment", "wordToSpan:" + spannableWord.toString());
        tvTnC.setText(spannableWord);


        // The span runs from indexOf of the string in itself, which is 0, to its length, so the
        // whole text is the link.
        String wordToSpan2 = getString(R.string.reg_eshopper_profile_remind_2);
        Spannable spannableWord2 = new SpannableString(wordToSpan2);
        spannableWord2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Opens MemberBaseActivity with extra "type_fragment" set to
                // "type_account_direct_login" so the user can sign in.
                Intent intent = new Intent(getBaseActivity(), MemberBaseActivity.class);
                intent.putExtra("type_fragment", "type_account_direct_login");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    method.invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, wordToSpan2.indexOf(getString(R.string.reg_eshopper_profile_remind_2)), wordToSpan2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLogin_now.setMovementMethod(LinkMovementMethod.getInstance());
        tvLogin_now.setText(spannableWord2);
    }

    /**
     * Refreshes registerForm first, resets hint colours, then adds one message per failed rule,
     * each ending in "\n", and shows them all in a single dialog; true only when no message was
     * added.
     */
    public boolean validateForm() {
        collectRegisterForm();
        cpCountry.setHintOrginColor();
        edtWHEmail.setHintOrginColor();
        edtWHConfirmEmail.setHintOrginColor();
        edtWHPw.setHintOrginColor();
        edtWHConfirmPw.setHintOrginColor();
        edtWHName.setHintOrginColor();
        edtWHPhone.setHintOrginColor();
        cpBirthday.setHintOrginColor();
        cpGender.setHintOrginColor();

        String errorMsgs = "";
        if (TextUtils.isEmpty(edtWHName.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_name_empty) + "\n";
            edtWHName.setHintRedColor();
        }

        // A picker text of "-" counts as no gender chosen.
        if (cpGender.getText().equals("-") || TextUtils.isEmpty(cpGender.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_gender_empty) + "\n";
            cpGender.setHintRedColor();
        }

        if (TextUtils.isEmpty(cpBirthday.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_birthday_empty) + "\n";
            cpBirthday.setHintRedColor();
        }

        if (TextUtils.isEmpty(edtWHEmail.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_email_empty) + "\n";
            edtWHEmail.setHintRedColor();
        } else if (!CommonUtils.isValidEmail(edtWHEmail.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_email_invalid) + "\n";
            edtWHEmail.setHintRedColor();
        }

        if (TextUtils.isEmpty(edtWHConfirmEmail.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_confirm_email_empty) + "\n";
            edtWHConfirmEmail.setHintRedColor();
        } else if (!CommonUtils.isValidEmail(edtWHConfirmEmail.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_email_invalid) + "\n";
            edtWHConfirmEmail.setHintRedColor();
        }

        // The mismatch is checked only when both emails are present and valid, and the comparison
        // is case-sensitive.
        if (!TextUtils.isEmpty(edtWHEmail.getText()) &&
                CommonUtils.isValidEmail(edtWHEmail.getText()) &&
                !TextUtils.isEmpty(edtWHConfirmEmail.getText()) &&
                CommonUtils.isValidEmail(edtWHConfirmEmail.getText()) &&
                !edtWHEmail.getText().equals(edtWHConfirmEmail.getText())) {

            errorMsgs = errorMsgs + getString(R.string.reg_imember_email_mismatch) + "\n";
            edtWHEmail.setHintRedColor();
            edtWHConfirmEmail.setHintRedColor();
        }

        if (TextUtils.isEmpty(edtWHPw.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_pw_empty) + "\n";
            edtWHPw.setHintRedColor();
        } else if (!CommonUtils.isValidPassword(edtWHPw.getText().toString())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_pw_invalid) + "\n";
            edtWHPw.setHintRedColor();
        }

        if (TextUtils.isEmpty(edtWHConfirmPw.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_confirm_pw_empty) + "\n";
            edtWHConfirmPw.setHintRedColor();
        } else if (!CommonUtils.isValidPassword(edtWHConfirmPw.getText().toString())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_pw_invalid) + "\n";
            edtWHConfirmPw.setHintRedColor();
        }

        // Same pattern for passwords: a mismatch is reported only when both pass isValidPassword,
        // and the comparison is exact.
        if (!TextUtils.isEmpty(edtWHPw.getText()) &&
                CommonUtils.isValidPassword(edtWHPw.getText()) &&
                !TextUtils.isEmpty(edtWHConfirmPw.getText()) &&
                CommonUtils.isValidPassword(edtWHConfirmPw.getText()) &&
                !edtWHPw.getText().equals(edtWHConfirmPw.getText())) {

            errorMsgs = errorMsgs + getString(R.string.reg_imember_confirm_pw_mismatch) + "\n";
            edtWHPw.setHintRedColor();
            edtWHConfirmPw.setHintRedColor();
        }

        // An empty phone also fails the length check below, so it produces both the empty and the
        // invalid message.
        if (TextUtils.isEmpty(edtWHPhone.getText())) {
            errorMsgs = errorMsgs + getString(R.string.register_alertMessage_mobileEmpty) + "\n";
            edtWHPhone.setHintRedColor();
        }

        // Key "TW" needs the "09" prefix plus 10 characters; every other country needs only 10
        // characters.
        if (cpCountry.getSelectedKey().equalsIgnoreCase("TW")) {
            if (
                    !edtWHPhone.getText().startsWith("09") ||
                            edtWHPhone.getText().length() < 10) {
                errorMsgs = errorMsgs + getString(R.string.register_alertMessage_mobileInvalid) + "\n";
                edtWHPhone.setHintRedColor();
            }
        } else {
            if (
                    edtWHPhone.getText().length() < 10) {
                errorMsgs = errorMsgs + getString(R.string.register_alertMessage_mobileInvalid) + "\n";
                edtWHPhone.setHintRedColor();
            }
        }

        // In normal mode only region and district are required here, although
        // updateSubmitButtonState also needs street and number before enabling submit.
        if (!isSpecialAddress && TextUtils.isEmpty(cpRegion.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_region_empty) + "\n";
            cpRegion.setHintRedColor();
        }

        if (!isSpecialAddress && TextUtils.isEmpty(cpDistrict.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_district_empty) + "\n";
            cpDistrict.setHintRedColor();
        }

        if (isSpecialAddress && TextUtils.isEmpty(edtWHAddressLine1.getText())) {
            errorMsgs = errorMsgs + getString(R.string.reg_imember_address_empty) + "\n";
            edtWHAddressLine1.setHintRedColor();
        }

        if (!TextUtils.isEmpty(errorMsgs)) {
            showPopupGeneralDialog("", errorMsgs, getString(R.string.btn_try_again));
            return false;
        }

        return true;
    }

    /**
     * Forwards results to the Facebook CallbackManager so the login flow from
     * onFacebookRegisterClick reaches its callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before any Facebook login starts, since onActivityResult and registerCallback
        // both use it.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater; the setup order matters because populateProfile
        // sets pickers by key or value, which needs the arrays from setupPickers, and it runs
        // after setupListeners has wired the tabs.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_imember_profile, container, false);
            ButterKnife.bind(this, rootView);

            setupPickers();
            setupListeners();
            populateProfile();
        }

        return rootView;
    }

    /**
     * Enables the button and then disables it on the first failing core rule, including an
     * unticked T&C; for key "TW" a bad phone also turns red, and updateSubmitButtonState finally
     * applies the address rules.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EditTextHeaderTextChangeEvent editTextHeaderTextChangeEvent) {
        btnSubmit.setDisable(false);
        if (
                TextUtils.isEmpty(edtWHName.getText()) ||
                        TextUtils.isEmpty(cpGender.getText()) ||
                        TextUtils.isEmpty(cpBirthday.getText()) ||
                        TextUtils.isEmpty(edtWHEmail.getText()) ||
                        !CommonUtils.isValidEmail(edtWHEmail.getText()) ||
                        TextUtils.isEmpty(edtWHConfirmEmail.getText()) ||
                        !CommonUtils.isValidEmail(edtWHConfirmEmail.getText()) ||
                        TextUtils.isEmpty(edtWHPw.getText()) ||
                        !CommonUtils.isValidPassword(edtWHPw.getText()) ||
                        TextUtils.isEmpty(edtWHConfirmPw.getText()) ||
                        !CommonUtils.isValidPassword(edtWHConfirmPw.getText()) ||
                        !cbxTandC.isChecked()) {
            btnSubmit.setDisable(true);
        } else if (cpCountry.getSelectedKey().equalsIgnoreCase("TW") &&
                (TextUtils.isEmpty(edtWHPhone.getText()) ||
                        !edtWHPhone.getText().startsWith("09") ||
                        edtWHPhone.getText().length() < 10)) {
            edtWHPhone.setHintRedColor();
            btnSubmit.setDisable(true);
        }

        updateSubmitButtonState();
    }

    @OnClick(R.id.ll_facebook_register)
    public void onFacebookRegisterClick() {
        // Clears any existing session so the new login can pick an account.
        if (AccessToken.getCurrentAccessToken() != null) {
            //Already facebook login, logout first
            LoginManager.getInstance().logOut();
        }

        //Then request facebook login
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        // Login starts before the callback is registered; the result arrives later through
        // onActivityResult, by which time the callback below is in place.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The token string is kept so it can be saved with the user for the later Facebook
                // registration call.
                final String token = loginResult.getAccessToken().getToken();

                GraphRequest facebookRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject jo, GraphResponse response) {
                        // A null JSON object means the Graph request failed; the error from the
                        // response is shown and the form is left unchanged.
                        if (jo == null) {
                            hideLoading();
                            showPopupGeneralDialog("", String.valueOf(response.getError()), getString(R.string.button_cancel_upper));
                            return;
                        }
                        LogUtil.logDebug("RegisterImemberProfileFragment", "jo.toString():" + jo.toString());
                        FacebookUser facebookUser = new FacebookUser();
                        // The user id comes from the access token, not from the JSON; missing JSON
                        // fields become "" through optString.
                        facebookUser.setId(loginResult.getAccessToken().getUserId());
                        facebookUser.setName(jo.optString("name"));
                        facebookUser.setEmail(jo.optString("email"));
                        facebookUser.setFirst_name(jo.optString("first_name"));
                        facebookUser.setLast_name(jo.optString("last_name"));
                        facebookUser.setGender(jo.optString("gender"));
                        facebookUser.setBirthday(jo.optString("birthday"));
                        facebookUser.setAccessToken(token);
                        // The saved user is read back in onRegisterEvent and in onResume.
                        AppPreferences.saveFacebookUser(facebookUser);

                        // fillFacebookProfile fills the fields first; the lines below then
                        // overwrite the name with a spaced version ("Le An" instead of "LeAn") and
                        // set the email again.
                        fillFacebookProfile(facebookUser);
                        facebookRegistered = true;
                        ll_facebook_register.setVisibility(View.GONE);
                        rl_facebook_ac_info.setVisibility(View.VISIBLE);
                        tvFBHint.setVisibility(View.VISIBLE);
                        tvFBId.setText(facebookUser.getEmail());
                        edtWHEmail.setText(facebookUser.getEmail());
                        edtWHName.setText(facebookUser.getFirst_name() + " " + facebookUser.getLast_name());
                        cpGender.setTextByKey(facebookUser.getGender());
                        String profilePicUrl = "https://graph.facebook.com/" + facebookUser.getId() + "/picture?type=large";
                        GlideApp.with(getActivity()).load(profilePicUrl).placeholder(R.mipmap.my_account_default_profile_pic).into(ivFBProfilePic);
                    }
                });

                Bundle parameters = new Bundle();
                // Requests exactly the fields read in onCompleted.
                parameters.putString("fields", "id, name, email, first_name, last_name , gender, birthday");
                facebookRequest.setParameters(parameters);
                facebookRequest.executeAsync();
            }

            @Override
            public void onCancel() {
                hideLoading();
                LogUtil.logDebug("RegisterImemberProfileFragment", "Facebook Cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                exception.printStackTrace();
                hideLoading();
                // An authorization error only logs the user out and shows nothing; other errors
                // show the exception text.
                if (exception instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        //Already facebook login, logout first
                        LoginManager.getInstance().logOut();
                    }
                } else {
                    showPopupGeneralDialog("", exception.toString(), getString(R.string.button_cancel_upper));
                }
            }
        });
    }

    /**
     * On success, stores the session, registers push, user account and first sign-in date through
     * WebServiceModel, then opens the member card screen or the thank-you screen depending on
     * isFromMyAccount.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginEvent(LoginEvent loginEvent) {
        hideLoading();
        if (loginEvent.getSuccess()) {
            AppPreferences.setLoggedIn(true);
            AppPreferences.setToken(loginEvent.getLoginResponse().getToken());
            AppPreferences.setMemberProfile(loginEvent.getLoginResponse().getCustomer());

            WebServiceModel.getInstance(getActivity()).requestRegisterPush(FirebaseInstanceId.getInstance().getToken(), false);
            WebServiceModel.getInstance(getActivity()).addUserAccount();
            WebServiceModel.getInstance(getContext()).setFirstTimeSignInAppDate();

            if (isFromMyAccount) {
                MyAccountMemberCardFragment fragment = new MyAccountMemberCardFragment();
                getFragmentID();
                fragment.backPressCount = 2;
                fragment.showBackButton = isFromMyAccount;
                placeFragmentWithBackStack(fragment, getFragmentID());
            } else {
                RegisterImemberThankYouFragment registerIMemberThankYouFragment = new RegisterImemberThankYouFragment();
                registerIMemberThankYouFragment.facebookRegistered = facebookRegistered;
                registerIMemberThankYouFragment.accountInfo = memberNumber;
                // Takes the email from the login response only when the contact address and its
                // email exist; otherwise the earlier customerEmail is passed on.
                if (loginEvent.getLoginResponse().getCustomer().getContactAddress() != null &&
                        loginEvent.getLoginResponse().getCustomer().getContactAddress().getEmail() != null) {
                    customerEmail = loginEvent.getLoginResponse().getCustomer().getContactAddress().getEmail();
                }
                registerIMemberThankYouFragment.emailAddress = customerEmail;
                placeFragmentWithBackStack(registerIMemberThankYouFragment, getFragmentID());
            }
        } else {
            showErrorDialog(loginEvent.getErrorType(), loginEvent.getErrorCode(), "", loginEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * The cache is cleared before the result is checked, so a failed fetch leaves an empty list
     * and the next setupPickers fetches again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegionsDistrictsListEvent regionsDistrictsListEvent) {
        hideLoading();
        Hawk.put("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());

        if (regionsDistrictsListEvent.getSuccess()) {
            Hawk.put("REGIONS_DISTRICTS_LIST", regionsDistrictsListEvent.getResponse().getRegions());
            populateRegions(regionsDistrictsListEvent.getResponse().getRegions());
        } else {
            showErrorDialog(regionsDistrictsListEvent.getErrorType(), regionsDistrictsListEvent.getErrorCode(), "", regionsDistrictsListEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * After registration, signs in with the typed email and password, either through Facebook
     * registration when facebookRegistered is true, or through normal login whose reply comes back
     * in onLoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterEvent(RegisterEvent registerEvent) {
        hideLoading();
        if (registerEvent.getSuccess()) {
            LogUtil.logDebug("RegisterImemberProfileFragment", "onRegisterEvent");
            // Link-card registrations are tracked with the stored Siebel card number as the label.
            if (isLinkCard) {
                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsTracker.eventLabelKey, AppPreferences.getMemberProfile().getSiebelCardNumber());
                AnalyticsTracker.trackActivityEvent(getActivity(),
                        "link_membership_card",
                        bundle);
            }

            String email = edtWHEmail.getText();
            String password = edtWHPw.getText();

            if (facebookRegistered) {
                FacebookUser facebookUser = AppPreferences.getFacebookUser();
                // In Facebook mode no request is sent when the saved user is null or the email or
                // password is empty; the loader is already hidden, so the user stays on this
                // screen.
                if (facebookUser != null && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                    WebServiceModel.getInstance(getActivity()).requestFBRegisterUser(facebookUser.getId(), facebookUser.getAccessToken(), facebookUser.getEmail(), false, email, password);
                }
            } else {
                WebServiceModel.getInstance(getActivity()).getLogin(email, password);
            }
        } else {
            showErrorDialog(registerEvent.getErrorType(), registerEvent.getErrorCode(), "", registerEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Reports a screen path per flow, resets the toolbar, locks the phone, sets the title, and
     * restores the Facebook block when a saved user exists and AppState.addressConfirmed is true.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isLinkCard) {
            String pageURL = AnalyticsTracker.myAccountPageName;
            pageURL += "/link-card/update-profile";
            AnalyticsTracker.trackScreenView(getActivity(),
                    AnalyticsTracker.myAccountContentType,
                    pageURL);
        } else {
            String pageURL = AnalyticsTracker.joinNowPageName;
            pageURL += "/register/with-card/account-details";
            AnalyticsTracker.trackScreenView(getActivity(),
                    AnalyticsTracker.loginRegisterPageName,
                    pageURL);
        }

        hideAllItem();
        showToolbar();
        showBackButton();
        showTitle();
        showMessageButton();
        edtWHPhone.setEnabled(false);
        edtWHPhone.setAlpha(0.4f);

        if (isLinkCard) {
            setTitle(getString(R.string.my_acc_personal_info_update_detail));
            ll_facebook_register.setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.reg_imember_profile_title));
            if (AppPreferences.getFacebookUser() != null && AppState.addressConfirmed) {
                fillFacebookProfile(AppPreferences.getFacebookUser());
                ll_facebook_register.setVisibility(View.GONE);
                rl_facebook_ac_info.setVisibility(View.VISIBLE);
                tvFBHint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores taps while the button is disabled; after validation the T&C box is checked again
     * before the request, and the loader is hidden in onRegisterEvent.
     */
    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        if (btnSubmit.isDisable())
            return;

        if (validateForm()) {
            if (!cbxTandC.isChecked()) {
                showPopupGeneralDialog("", getString(R.string.reg_tandc_accept_error), getString(R.string.button_confirm_upper));
                return;
            }
            showLoading();
            WebServiceModel.getInstance(getActivity()).getRegisterIMember(registerForm);
        }
    }

    /**
     * Fills parallel key and value arrays in list order, so index i of both arrays refers to the
     * same region.
     */
    public void populateRegions(ArrayList<RegionsDistrictsList> regionsDistrictsLists) {
        String[] regionsKeys = new String[regionsDistrictsLists.size()];
        String[] regionsValues = new String[regionsDistrictsLists.size()];

        for (int i = 0; i < regionsDistrictsLists.size(); i++) {
            regionsKeys[i] = regionsDistrictsLists.get(i).getCode();
            regionsValues[i] = regionsDistrictsLists.get(i).getName();
        }

        cpRegion.setKeyArray(regionsKeys);
        cpRegion.setValueArray(regionsValues);
        cpRegion.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change of region text rebuilds the district list for the newly selected
                // key.
                populateDistricts(cpRegion.getSelectedKey());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Unlocks and clears the district picker, then uses the districts of the first cached region
     * whose code matches ignoring case; with no match the picker gets empty arrays.
     */
    public void populateDistricts(String regionKey) {
        cpDistrict.setAlpha(1f);
        cpDistrict.setEnable(true);
        cpDistrict.clearText();
        cpDistrict.showTitle(false);

        ArrayList<RegionsDistrictsList> regionsDistrictsLists = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());
        String[] districtsKeys = {};
        String[] districtsValues = {};
        for (int i = 0; i < regionsDistrictsLists.size(); i++) {
            if (regionsDistrictsLists.get(i).getCode().equalsIgnoreCase(regionKey)) {
                ArrayList<District> districts = regionsDistrictsLists.get(i).getDistricts();
                districtsKeys = new String[districts.size()];
                districtsValues = new String[districts.size()];
                for (int j = 0; j < districts.size(); j++) {
                    District district = districts.get(j);
                    districtsKeys[j] = district.getCode();
                    districtsValues[j] = district.getName();
                }
                break;
            }
        }

        cpDistrict.setKeyArray(districtsKeys);
        cpDistrict.setValueArray(districtsValues);
    }

    /**
     * A null user leaves the form untouched; otherwise it loads the large profile picture with a
     * placeholder and fills the name with no separator, gender by key, and both email fields.
     */
    public void fillFacebookProfile(FacebookUser facebookUser) {
        if (facebookUser != null) {
            String profilePicUrl = "https://graph.facebook.com/" + facebookUser.getId() + "/picture?type=large";
            GlideApp.with(getActivity()).load(profilePicUrl).placeholder(R.mipmap.my_account_default_profile_pic).into(ivFBProfilePic);
            tvFBId.setText(facebookUser.getEmail());

            edtWHName.setText(facebookUser.getFirst_name() + facebookUser.getLast_name());
            cpGender.setTextByKey(facebookUser.getGender());
            edtWHEmail.setText(facebookUser.getEmail());
            edtWHConfirmEmail.setText(facebookUser.getEmail());
        }
    }

    /**
     * Finds the first entry whose key equals tncString exactly and opens it in a WebViewFragment;
     * if no entry matches, nothing opens, but the toolbar items are already hidden.
     */
    public void openStatement(StatementResponse response, String tncString) {
        if (response == null) {
            return;
        }
        hideAllItem();
        for (int x = 0; x < response.getData().size(); x++) {
            if (response.getData().get(x).getKey().equals(tncString)) {
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("container_id", getFragmentID());

                // Known keys get localised titles; any other key uses the entry's own name.
                bundle.putString("title", response.getData().get(x).getKey().equalsIgnoreCase("APP_TNC") ? getString(R.string.reg_imember_t_and_c) :
                        response.getData().get(x).getKey().equalsIgnoreCase("APP_PRIVACY_POLICY") ? getString(R.string.reg_imember_privacy_policy) :
                                response.getData().get(x).getName()
                );

                // Content type "URL" loads the content as a web address; any other type passes it
                // as HTML markup.
                if (response.getData().get(x).getContentType().equals("URL")) {
                    bundle.putString("url", response.getData().get(x).getContent());
                } else {
                    bundle.putString("htmlData", response.getData().get(x).getContent());
                }
                webViewFragment.setArguments(bundle);
                placeFragmentWithBackStack(webViewFragment, getFragmentID());
                break;
            }
        }
    }
}
