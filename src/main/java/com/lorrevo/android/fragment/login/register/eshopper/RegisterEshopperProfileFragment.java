/*
 * Runs a registration form for a new account: it builds the pickers and live field checks, decides
 * when the submit button is enabled, copies the fields into a `RegisterForm` and sends it through
 * `WebServiceModel`. Results come back in the `@Subscribe` handlers `onRegisterEvent` and
 * `onLoginEvent`, which move to the next screen or show an error dialog. A Facebook sign-in path
 * fills `facebookUser` and sets `isFacebookRegister`, and both handlers branch on that state.
 * `AppSettings.isTwMarket()` is checked throughout to pick which fields are shown, filled,
 * validated and required. `onCreate` must create `callbackManager` before any Facebook login, and
 * `onCreateView` binds the views before `initPickers` and then `initViews` use them.
 */
package com.lorrevo.android.fragment.login.register.eshopper;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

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
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseMemberFragment;
import com.lorrevo.android.fragment.login.register.LinkFacebookAccountFragment;
import com.lorrevo.android.fragment.login.register.RegisterNewAccountForLinkFacebookFragment;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberVerifyFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.updateEvent.EditTextHeaderTextChangeEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.rest.lorrevo.event.RegisterEvent;
import com.lorrevo.android.rest.lorrevo.response.FacebookUser;
import com.lorrevo.android.rest.lorrevo.response.RegisterForm;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.CustomSwitch;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterEshopperProfileFragment extends BaseMemberFragment {

  /**
   * Created in onCreate; onActivityResult forwards every activity result to it so the Facebook
   * login callback registered in onFacebookRegister can fire.
   */
  CallbackManager callbackManager;
  @BindView(R.id.viewPersonalInfo) LinearLayout viewPersonalInfo;
  @BindView(R.id.viewRemind) LinearLayout viewRemind;
  @BindView(R.id.viewLanguagePreference) LinearLayout viewLanguagePreference;
  @BindView(R.id.viewContactPreference) LinearLayout viewContactPreference;
  @BindView(R.id.viewPromotion) LinearLayout viewPromotion;
  @BindView(R.id.cbxTandC) AppCompatCheckBox cbxTandC;
  @BindView(R.id.viewPhone) LinearLayout viewPhone;
  @BindView(R.id.viewPhoneExtend) LinearLayout viewPhoneExtend;
  @BindView(R.id.edtWHConfirmEmail) EditTextWithHeader edtWHConfirmEmail;
  @BindView(R.id.greyLine) View greyLine;
  @BindView(R.id.ll_country_tw) LinearLayout ll_country_tw;
  @BindView(R.id.ll_oversea) LinearLayout ll_oversea;
  @BindView(R.id.edtWHName) EditTextWithHeader edtWHName;
  @BindView(R.id.cpCountry) CustomPicker cpCountry;
  @BindView(R.id.edtWHEmail) EditTextWithHeader edtWHEmail;
  @BindView(R.id.edtWHPw) EditTextWithHeader edtWHPw;
  @BindView(R.id.edtWHConfirmPw) EditTextWithHeader edtWHConfirmPw;
  @BindView(R.id.cpLanguagePreference) CustomPicker cpLanguagePreference;
  @BindView(R.id.cpGender) CustomPicker cpGender;
  @BindView(R.id.cpBirthday) CustomPicker cpBirthday;
  @BindView(R.id.cpPostCode) CustomPicker cpPostCode;
  @BindView(R.id.contract_prefernence_switch) CustomSwitch contract_prefernence_switch;
  @BindView(R.id.smsSwitch) CustomSwitch smsSwitch;
  @BindView(R.id.emailSwitch) CustomSwitch emailSwitch;
  @BindView(R.id.edtWHTwPostCode) EditTextWithHeader edtWHTwPostCode;
  @BindView(R.id.edtWHTwTelPhone) EditTextWithHeader edtWHTwTelPhone;
  @BindView(R.id.edtWHTwTelPhoneExtend) EditTextWithHeader edtWHTwTelPhoneExtend;
  @BindView(R.id.edtWHTwMobile) EditTextWithHeader edtWHTwMobile;
  @BindView(R.id.edtWHPhone2) EditTextWithHeader edtWHPhone2;
  @BindView(R.id.edtWHPhone) EditTextWithHeader edtWHPhone;
  @BindView(R.id.edtInviteCode) EditTextWithHeader edtInviteCode;
  @BindView(R.id.rlInviteCode) RelativeLayout rlInviteCode;
  @BindView(R.id.btnSubmit) GeneralButton btnSubmit;
  @BindView(R.id.ll_facebook_register) RelativeLayout ll_facebook_register;
  @BindView(R.id.rl_facebook_ac_info) RelativeLayout rl_facebook_ac_info;
  @BindView(R.id.ivFBProfilePic) PureCircleImageView ivFBProfilePic;
  @BindView(R.id.tvFBId) TextView tvFBId;
  @BindView(R.id.tvRemind) TextView tvRemind;
  @BindView(R.id.tvFBHint) TextView tvFBHint;
  @BindView(R.id.tvLogin_now) TextView tvLogin_now;
  @BindView(R.id.tvTnC) TextView tvTnC;

  /**
   * Set to true only in the Facebook Graph callback; onLoginEvent and onRegisterEvent read it to
   * choose between the Facebook path and the plain form path.
   */
  boolean isFacebookRegister;
  /**
   * One instance kept for the fragment's life: fillRegisterForm overwrites its fields on each
   * validation, and the same object is sent to the server and handed to the verify screen.
   */
  RegisterForm registerForm = new RegisterForm();
  /**
   * Not set anywhere else in this class; it is passed unchanged to RegisterImemberVerifyFragment
   * in onRegisterEvent.
   */
  public boolean marketingOptIn = false;
  public String referralCode = "";
  /**
   * Cached so that onCreateView inflates, binds and initialises only once; coming back from the
   * back stack reuses these views with what the user already typed.
   */
  View rootView;
  /**
   * Filled by the Graph request callback after a Facebook login; the failure branches of
   * onLoginEvent read it to decide where to go next.
   */
  FacebookUser facebookUser;

  public void fetchStatementsIfNeeded() {
    // Loads only when either statement is still missing, so a second visit with both cached shows
    // no spinner and makes no request.
    if (AppState.privacyStatement == null || AppState.termsStatement == null) {
      showLoading();
      getStatementList();
    }
  }

  /**
   * The order matters: the watchers and spans come first, then the mandatory markers, then the
   * submit button starts disabled, and the listeners below re-run the submit check whenever the
   * checkbox or switch changes.
   */
  public void initViews() {
    // setupFieldWatchers places its spans at indexOf positions inside localized text; if a phrase
    // is missing, indexOf gives -1 and setSpan throws, which is caught here and logged, and the
    // rest of that method's setup is skipped.
    try {
      setupFieldWatchers();
    } catch (Exception e) {
      LogUtil.logDebug("RegisterImemberProfileFragment", "Issue occurred when setting word span");
    }

    setMandatoryFields();

    btnSubmit.setRadius12Disable(true);

    // Calls onEvent directly with a fresh event instead of posting one, so the submit button state
    // is recomputed at once in this callback.
    cbxTandC.setOnCheckedChangeListener((compoundButton, b) -> {
      onEvent(new EditTextHeaderTextChangeEvent());
    });

    cpCountry.setCountryHintColor();

    // The contact preference switch feeds the same check, because an STATE_NA state on it forces
    // the submit button off in onEvent.
    contract_prefernence_switch.setOnCheckedChangeListener(state -> {
        onEvent(new EditTextHeaderTextChangeEvent());
    });

    fetchStatementsIfNeeded();

  }

  /**
   * Bind the items in picker
   */
  public void initPickers() {

    LogUtil.logDebug("getSelectedPos:", "getSelectedPos:" + cpCountry.getSelectedPos());
    cpCountry.setValueArray(getResources().getStringArray(R.array.my_acc_region));
    cpCountry.setKeyArray(getResources().getStringArray(R.array.my_acc_region_key));
    // The country picker is locked against user changes; its value comes from setTextByPos(0) at
    // the end of initPickers.
    cpCountry.setEnable(false);

    // Only the TW market gets this listener; in other markets onResume hides both country-specific
    // phone blocks.
    if(AppSettings.isTwMarket()){
    cpCountry.setTextListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Selecting the TW key shows the local mobile and landline block and hides the overseas
        // phone block; any other key does the reverse.
        if (cpCountry.getSelectedKey().equalsIgnoreCase("TW")) {
            ll_country_tw.setVisibility(View.VISIBLE);
            ll_oversea.setVisibility(View.GONE);
        } else {
            ll_country_tw.setVisibility(View.GONE);
            ll_oversea.setVisibility(View.VISIBLE);
        }

        // Relies on the region and phone prefix arrays being parallel: if the country text equals
        // the value at index 2, the prefix picker is set to position 2. There is no break, so with
        // duplicate values the last match wins.
        for (int x = 0; x < cpCountry.getValueArray().length; x++) {
          if (cpCountry.getText().equals(cpCountry.getValueArray()[x])) {
            cpPostCode.setTextByPos(x);
          }
        }

      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

    LogUtil.logDebug("initPicker()", "Called");
    cpLanguagePreference.setValueArray(getResources().getStringArray(R.array.profile_languages));
    cpLanguagePreference.setKeyArray(getResources().getStringArray(R.array.profile_languages_key));

    cpGender.setValueArray(getResources().getStringArray(R.array.sex));
    cpGender.setKeyArray(getResources().getStringArray(R.array.sex_value));

    cpBirthday.setType("dayMonthYearDialog");
    cpBirthday.setContext(this);

    cpPostCode.setEnable(false);
    cpPostCode.setValueArray(getResources().getStringArray(R.array.my_acc_phone_prefix_value));
    cpPostCode.setKeyArray(getResources().getStringArray(R.array.my_acc_phone_prefix));

    // The contact switch starts checked; fillRegisterForm maps this checked state to "false" for
    // all three contact flags.
    contract_prefernence_switch.setCheckState(CustomSwitch.STATE.STATE_CHECKED);

    // Runs after the TW listener is attached, so any text change this selection causes reaches
    // that listener and sets the phone blocks and prefix.
    cpCountry.setTextByPos(0);
  }

  /**
   * Fill the data of the api form
   */
  public void fillRegisterForm() {
    // Called at the start of validateForm, so the form is refilled even when validation then
    // fails.
    registerForm.setLastName(edtWHName.getText());
    registerForm.setEmail(edtWHEmail.getText());
    if(AppSettings.isTwMarket()){
      registerForm.setReEnterEmailAddr(edtWHConfirmEmail.getText());
    }
    registerForm.setPwd(edtWHPw.getText());
    registerForm.setCheckPwd(edtWHConfirmPw.getText());
    registerForm.setLastName(edtWHName.getText());
    registerForm.getGenderForm().setGender(cpGender.getSelectedKey());
    // Each of the three entries of cpBirthday.selectedDate is turned into a string by
    // concatenation with an empty string.
    registerForm.setDateOfBirth("" + cpBirthday.selectedDate[0], "" + cpBirthday.selectedDate[1], "" + cpBirthday.selectedDate[2]);
    registerForm.setLanguage(cpLanguagePreference.getSelectedKey());
    registerForm.setReEnterEmailAddr(edtWHEmail.getText());

    // The invite code is copied only when it is non-blank after trimming and AppState.cartSynced
    // is set; otherwise the reused form keeps whatever value it already had.
    if (!TextUtils.isEmpty(edtInviteCode.getText().trim()) && AppState.cartSynced) {
        registerForm.setIwaInviteCode(edtInviteCode.getText().trim());
    }


    // The mobile number comes from one of three fields: in the TW market with country TW it is
    // edtWHTwMobile plus a landline prefix, number and extension in the phone form; in the TW
    // market with another country it is edtWHPhone; in other markets it is edtWHPhone2.
    if(AppSettings.isTwMarket()){
      if (cpCountry.getSelectedKey().equalsIgnoreCase("TW")) {
        registerForm.setMobile(edtWHTwMobile.getText());

        registerForm.getPhoneForm().setPrefix(edtWHTwPostCode.getText());
        registerForm.getPhoneForm().setPhoneNumber(edtWHTwTelPhone.getText());
        registerForm.getPhoneForm().setExtension(edtWHTwTelPhoneExtend.getText());
      } else {
        registerForm.setMobile(edtWHPhone.getText());
      }
    }else {
      registerForm.setMobile(edtWHPhone2.getText());
    }


    //currently hardcoded
    registerForm.setIwaPhonePrefix("" + "84");
    registerForm.setRegisterType("" + "2");
    registerForm.setCountry(cpCountry.getSelectedKey());


    // All three contact flags come from the one switch: STATE_CHECKED gives "false", and any other
    // state, including STATE_NA, gives "true".
    registerForm.setSmsFlag(contract_prefernence_switch.getCheckState() == CustomSwitch.STATE.STATE_CHECKED ? "false" : "true");
    registerForm.setMailFlag(contract_prefernence_switch.getCheckState() == CustomSwitch.STATE.STATE_CHECKED ? "false" : "true");
    registerForm.setEmailFlag(contract_prefernence_switch.getCheckState() == CustomSwitch.STATE.STATE_CHECKED ? "false" : "true");
  }


  /**
   * Mark the email and password fields as mandatory
   */
  public void setMandatoryFields() {
    edtWHEmail.setMandatoryEmailField();
    edtWHPw.setMandatoryPasswordField();
  }


  /**
   * Makes two phrases of the terms text clickable, makes the login-now text clickable, and
   * attaches focus and text listeners that colour the confirm email, confirm password and phone
   * hints as the user types.
   */
  public void setupFieldWatchers() {


    tvTnC.setText(getString(R.string.Register_registerprocess_tandc));

    // Span bounds are found by searching the displayed localized text for the phrase resources, so
    // the phrases must appear verbatim in the full terms string.
    String wordTobeSpan = tvTnC.getText().toString();

    Spannable wordtoSpan = new SpannableString(tvTnC.getText().toString());

    // A non-empty AppState.searchKeyword is placed into the invite code field before any input.
    if(!TextUtils.isEmpty(AppState.searchKeyword)){
      edtInviteCode.setText(AppState.searchKeyword);

    }

    // The span covers exactly one occurrence of the phrase: if it starts at index 30 and is 12
    // characters long, the span is 30 to 42, exclusive at both ends.
    wordtoSpan.setSpan(new ClickableSpan() {
      @Override public void onClick(View view) {
        openStatement(AppState.privacyStatement, "APP_TNC");
      }


      // Sets the link colour, then tries through reflection a TextPaint underline method that
      // takes a colour and a thickness; if that lookup or call throws anything, it falls back to
      // the plain underline.
      @Override public void updateDrawState(TextPaint ds) {// override updateDrawState
        ds.setColor(getResources().getColor(R.color.watson_main_green));
        try {
          TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
        } catch (Exception e) {
          ds.setUnderlineText(true);
        }
      }
    }, wordTobeSpan.indexOf(getString(R.string.reg_eshopper_profile_t_and_c_string)),
            wordTobeSpan.indexOf(getString(R.string.reg_eshopper_profile_t_and_c_string)) + getString(R.string.reg_eshopper_profile_t_and_c_string).length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    wordtoSpan.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View view) {
        openStatement(AppState.termsStatement, "APP_PRIVACY_POLICY");
      }


      @Override public void updateDrawState(TextPaint ds) {// override updateDrawState
        ds.setColor(getResources().getColor(R.color.watson_main_green));
        try {
          TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
        } catch (Exception e) {
          ds.setUnderlineText(true);
        }
      }
    }, wordTobeSpan.indexOf(getString(R.string.reg_eshopper_profile_privacy_string)),
            wordTobeSpan.indexOf(getString(R.string.reg_eshopper_profile_privacy_string)) + getString(R.string.reg_eshopper_profile_privacy_string).length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // LinkMovementMethod is what sends taps to the ClickableSpan objects; without it the text is
    // styled but clicks do nothing.
    tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
    LogUtil.logDebug("RegisterImemberProfileFragment", "wordToSpan:" + wordtoSpan.toString());
    // The plain string set at the start is replaced here by the spanned copy, which keeps the same
    // characters.
    tvTnC.setText(wordtoSpan);


    // The login-now span runs from the start of the reminder phrase to the end of the whole
    // string; for example, a phrase found at index 18 in a 28-character text gives the span 18 to
    // 28.
    String wordTobeSpan2 = getString(R.string.reg_eshopper_profile_login_now);
    Spannable wordtoSpan2 = new SpannableString(wordTobeSpan2);

      wordtoSpan2.setSpan(new ClickableSpan() {


          @Override public void onClick(View view) {

              // Opens MemberBaseActivity with the "type_account_direct_login" extra on top of the
              // current activity, which is not finished here.
              Intent i = new Intent(getBaseActivity(), MemberBaseActivity.class);
              i.putExtra("type_fragment", "type_account_direct_login");
              startActivity(i);

          }


          @Override public void updateDrawState(TextPaint ds) {// override updateDrawState
              ds.setColor(getResources().getColor(R.color.watson_main_green));
              try {
                  TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
              } catch (Exception e) {
                  ds.setUnderlineText(true);
              }
          }
      }, wordTobeSpan2.indexOf(getString(R.string.reg_eshopper_profile_remind_2)), wordTobeSpan2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      tvLogin_now.setMovementMethod(LinkMovementMethod.getInstance());
      tvLogin_now.setText(wordtoSpan2);

    // The confirm email hint goes back to normal only when it equals the main email, ignoring
    // case, and the main email passes isValidEmail; any other case turns it red. The check runs on
    // both focus gain and focus loss.
    edtWHConfirmEmail.setOnFocusChangeListener((view, hasFocus) -> {

      if (edtWHConfirmEmail.getText().equalsIgnoreCase(edtWHEmail.getText()) && CommonUtils.isValidEmail(edtWHEmail.getText())) {
        edtWHConfirmEmail.setHintOrginColor();
      } else {
        edtWHConfirmEmail.setHintRedColor();
      }

    });

    // Only edits to the confirm field trigger the check; changing the main email afterwards does
    // not re-colour the confirm field until it is touched again.
    edtWHConfirmEmail.setTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (edtWHConfirmEmail.getText().equalsIgnoreCase(edtWHEmail.getText()) && CommonUtils.isValidEmail(edtWHEmail.getText())) {
          edtWHConfirmEmail.setHintOrginColor();
        } else {
          edtWHConfirmEmail.setHintRedColor();
        }

      }

      @Override
      public void afterTextChanged(Editable editable) {

        if (edtWHConfirmEmail.getText().equalsIgnoreCase(edtWHEmail.getText()) && CommonUtils.isValidEmail(edtWHEmail.getText())) {
          edtWHConfirmEmail.setHintOrginColor();
        } else {
          edtWHConfirmEmail.setHintRedColor();
        }

      }
    });

    // The confirm password hint goes back to normal only when the two passwords match ignoring
    // case and the confirm value passes isValidPassword.
    edtWHConfirmPw.setOnFocusChangeListener((view, hasFocus) -> {

      if (edtWHConfirmPw.getText().equalsIgnoreCase(edtWHPw.getText()) && CommonUtils.isValidPassword(edtWHConfirmPw.getText())) {
        edtWHConfirmPw.setHintOrginColor();
      } else {
        edtWHConfirmPw.setHintRedColor();
      }

    });

    edtWHConfirmPw.setTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (edtWHConfirmPw.getText().equalsIgnoreCase(edtWHPw.getText()) && CommonUtils.isValidPassword(edtWHConfirmPw.getText())) {
          edtWHConfirmPw.setHintOrginColor();
        } else {
          edtWHConfirmPw.setHintRedColor();
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (edtWHConfirmPw.getText().equalsIgnoreCase(edtWHPw.getText()) && CommonUtils.isValidPassword(edtWHConfirmPw.getText())) {
          edtWHConfirmPw.setHintOrginColor();
        } else {
          edtWHConfirmPw.setHintRedColor();
        }
      }
    });

    // Live phone checks here use isValidPhone, while validateForm and onEvent check this field
    // with isValidMobile.
    edtWHPhone2.setOnFocusChangeListener((view, hasFocus) -> {

      if (!CommonUtils.isValidPhone(edtWHPhone2.getText())) {
        edtWHPhone2.setHintRedColor();
      } else {
        edtWHPhone2.setHintOrginColor();
      }

    });

    edtWHPhone2.setTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!CommonUtils.isValidPhone(edtWHPhone2.getText())) {
          edtWHPhone2.setHintRedColor();
        } else {
          edtWHPhone2.setHintOrginColor();
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

        if (!CommonUtils.isValidPhone(edtWHPhone2.getText())) {
          edtWHPhone2.setHintRedColor();
        } else {
          edtWHPhone2.setHintOrginColor();
        }
      }
    });

    // The info icon is looked up by id inside the EditTextWithHeader's own view tree, made
    // visible, and set to open a hint dialog when tapped.
    ImageView infoIcon = (ImageView) edtWHPhone2.findViewById(R.id.imgInfo);
    infoIcon.setVisibility(View.VISIBLE);
    infoIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPopupGeneralDialog("", getString(R.string.general_alertMessage_phoneHint), getString(R.string.button_ok_upper));
        }
    });

  }

  /**
   * Refills registerForm, then runs every check in a fixed order. Each failed check adds one line
   * to displayMessage and turns its field red, so a single dialog lists every problem at once; the
   * return value tells onSubmitClick whether to send.
   */
  public boolean validateForm() {

    fillRegisterForm();

    boolean passValidation = true;


    String displayMessage = "";

    // Clears the red state from the country, email and password fields before the checks, so a
    // field fixed since the last attempt loses its red colour; other fields are not reset here.
    cpCountry.setCountryHintColor();
    edtWHEmail.setHintOrginColor();
    edtWHConfirmEmail.setHintOrginColor();
    edtWHPw.setHintOrginColor();
    edtWHConfirmPw.setHintOrginColor();


    if (TextUtils.isEmpty(edtWHName.getText())) {
      displayMessage += getString(R.string.reg_imember_name_empty) + "\n";
      edtWHName.setHintRedColor();
      passValidation = false;
    }

    if (TextUtils.isEmpty(cpCountry.getText())) {
      displayMessage += getString(R.string.reg_imember_country_empty) + "\n";
      cpCountry.setHintRedColor();
      passValidation = false;

    }

    // The else-if means an empty email reports only the empty message, not the format message as
    // well.
    if (TextUtils.isEmpty(edtWHEmail.getText())) {
      displayMessage += getString(R.string.reg_imember_email_empty) + "\n";
      edtWHEmail.setHintRedColor();
      passValidation = false;
    } else if (!CommonUtils.isValidEmail(edtWHEmail.getText())) {
      displayMessage += getString(R.string.reg_imember_email_invalid) + "\n";
      edtWHEmail.setHintRedColor();
      passValidation = false;

    }



    if (AppSettings.isTwMarket()) {
      if (TextUtils.isEmpty(edtWHConfirmEmail.getText())) {
        displayMessage += getString(R.string.reg_imember_confirm_email_empty) + "\n";
        edtWHConfirmEmail.setHintRedColor();
        passValidation = false;
      } else if (!CommonUtils.isValidEmail(edtWHConfirmEmail.getText())) {
        displayMessage += getString(R.string.reg_imember_email_invalid) + "\n";
        edtWHConfirmEmail.setHintRedColor();
        passValidation = false;
      }

      if (!edtWHEmail.getText().equalsIgnoreCase(edtWHConfirmEmail.getText())) {
        displayMessage += getString(R.string.reg_imember_email_mismatch) + "\n";
        edtWHEmail.setHintRedColor();
        edtWHConfirmEmail.setHintRedColor();

        passValidation = false;
      }
    }

    if (TextUtils.isEmpty(edtWHPw.getText())) {
      displayMessage += getString(R.string.reg_imember_pw_empty) + "\n";
      edtWHPw.setHintRedColor();
      passValidation = false;
    } else if (!CommonUtils.isValidPassword(edtWHPw.getText())) {
      displayMessage += getString(R.string.reg_imember_pw_invalid) + "\n";
      edtWHPw.setHintRedColor();
      passValidation = false;

    }

    if (TextUtils.isEmpty(edtWHConfirmPw.getText())) {
      displayMessage += getString(R.string.reg_imember_confirm_pw_empty) + "\n";
      edtWHConfirmPw.setHintRedColor();
      passValidation = false;

    } else if (!CommonUtils.isValidPassword(edtWHConfirmPw.getText())) {
      displayMessage += getString(R.string.reg_imember_pw_invalid) + "\n";
      edtWHConfirmPw.setHintRedColor();
      passValidation = false;

    }


    // Passwords are compared with case-sensitive equals here; two empty fields pass this check but
    // have already failed the empty checks above.
    if (!edtWHPw.getText().equals(edtWHConfirmPw.getText())) {
      displayMessage += getString(R.string.reg_imember_confirm_pw_mismatch) + "\n";
      edtWHPw.setHintRedColor();
      edtWHConfirmPw.setHintRedColor();
      passValidation = false;
    }
    LogUtil.logDebug("RegisterImemberProfileFragment", "cpCountry:" + cpCountry.getSelectedKey());
    if(AppSettings.isTwMarket()){

      // A TW mobile must start with "09" and have at least 10 characters: "0912345678" passes,
      // "0812345678" fails, and the 9-character "091234567" fails.
      if(cpCountry.getSelectedKey().equalsIgnoreCase("TW")){
        if (TextUtils.isEmpty(edtWHTwMobile.getText())) {
          displayMessage += getString(R.string.register_alertMessage_mobileEmpty) + "\n";
          edtWHTwMobile.setHintRedColor();
          passValidation = false;
        } else if (!(edtWHTwMobile.getText().startsWith("09")) || edtWHTwMobile.getText().length() < 10) {
          LogUtil.logDebug("mobile num", "mobile num : "+edtWHTwMobile.getText().length());
          displayMessage += getString(R.string.register_alertMessage_mobileInvalid) + "\n";
          edtWHTwMobile.setHintRedColor();
          passValidation = false;


        }
      }else {
        // Overseas numbers in the TW market are checked only for length, with no check on the
        // prefix or format.
        if (TextUtils.isEmpty(edtWHPhone.getText())) {
          displayMessage += getString(R.string.register_alertMessage_mobileEmpty) + "\n";
          edtWHPhone.setHintRedColor();
          passValidation = false;
        } else if (edtWHPhone.getText().length() < 10) {
          displayMessage += getString(R.string.register_alertMessage_mobileInvalid) + "\n";
          edtWHPhone.setHintRedColor();
          passValidation = false;


        }
      }
    }

      else {

        // Outside the TW market the mobile number is judged only by CommonUtils.isValidMobile,
        // after the empty check.
        if (TextUtils.isEmpty(edtWHPhone2.getText())) {
          displayMessage += getString(R.string.register_alertMessage_mobileEmpty) + "\n";
          edtWHPhone2.setHintRedColor();
          passValidation = false;
        } else if (!CommonUtils.isValidMobile(edtWHPhone2.getText())) {
            displayMessage += getString(R.string.register_alertMessage_mobileInvalid) + "\n";
            edtWHPhone2.setHintRedColor();
            passValidation = false;
          }
        }




    // Every failed check appends a message, so a non-empty message means validation failed; on
    // success the submit button is enabled, and on failure this method leaves it as it was.
    if (!TextUtils.isEmpty(displayMessage)) {
      showPopupGeneralDialog("", displayMessage, getString(R.string.btn_try_again));
    } else {

      btnSubmit.setRadius12Disable(false);

    }


    return passValidation;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding to callbackManager is what delivers the Facebook login result to the callback
    // registered in onFacebookRegister.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    callbackManager = CallbackManager.Factory.create(); // Create a callbackManager to handle the login responses.
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflates and sets up the view only on the first call; later calls return the same rootView,
    // so initPickers and initViews run once.
    if (null == rootView) {
      rootView = getLayoutInflater().inflate(R.layout.fragment_register_eshopper_profile, container, false);
      ButterKnife.bind(this, rootView);

      initPickers();
      initViews();

    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    // Clears the saved Facebook user and AppState.addressConfirmed, so a later instance will not
    // show the Facebook profile block in onResume.
    AppPreferences.saveFacebookUser((FacebookUser) null);
    AppState.addressConfirmed = false;
    super.onDestroy();
  }

    /**
     * Re-evaluates whether the submit button can be enabled.
     */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onEvent(EditTextHeaderTextChangeEvent event) {

      // An STATE_NA contact switch keeps submit disabled whatever the other fields hold.
      if(contract_prefernence_switch.getCheckState()== CustomSwitch.STATE.STATE_NA){
        btnSubmit.setRadius12Disable(true);
        return;
      }

    if (AppSettings.isTwMarket()) {
          // In the TW market, the button needs a country, both emails valid and both passwords
          // valid; email equality is left to validateForm.
          if (!TextUtils.isEmpty(cpCountry.getText()) && !TextUtils.isEmpty(edtWHEmail.getText()) && CommonUtils.isValidEmail(edtWHEmail.getText())
                  && !TextUtils.isEmpty(edtWHConfirmEmail.getText()) && CommonUtils.isValidEmail(edtWHConfirmEmail.getText())
                  && !TextUtils.isEmpty(edtWHPw.getText()) && CommonUtils.isValidPassword(edtWHPw.getText())
                  && !TextUtils.isEmpty(edtWHConfirmPw.getText()) && CommonUtils.isValidPassword(edtWHConfirmPw.getText())) {


                // The button is enabled first and may then be disabled again by the phone checks
                // below within the same call, so its final state is set by the last check that
                // ran.
                if (cbxTandC.isChecked()) {
                    btnSubmit.setRadius12Disable(false);
                    LogUtil.logDebug("enable", "Called");

                    if(cpCountry.getSelectedKey().equalsIgnoreCase("TW")){
                      // For TW, an invalid or empty local mobile turns the field red and disables
                      // submit; this uses isValidPhone, not the "09" rule in validateForm.
                      if (!CommonUtils.isValidPhone(edtWHTwMobile.getText()) || TextUtils.isEmpty(edtWHTwMobile.getText())) {
                        edtWHTwMobile.setHintRedColor();
                        btnSubmit.setRadius12Disable(true);
                      }
                    }else {
                      // For other countries, fewer than 10 characters disables submit.
                      if (edtWHPhone.getText().length() < 10 || TextUtils.isEmpty(edtWHPhone.getText())) {
                        edtWHPhone.setHintOrginColor();
                        btnSubmit.setRadius12Disable(true);
                      }
                    }


                } else {
                    LogUtil.logDebug("disable", "Called");
                    btnSubmit.setRadius12Disable(true);
                }
          } else {
              LogUtil.logDebug("disable", "Called");
              btnSubmit.setRadius12Disable(true);
          }
    } else {
        // Outside the TW market only emptiness is checked for country, email and both passwords;
        // their formats are checked later in validateForm.
        if (!TextUtils.isEmpty(cpCountry.getText()) && !TextUtils.isEmpty(edtWHEmail.getText())
                && !TextUtils.isEmpty(edtWHPw.getText())
                && !TextUtils.isEmpty(edtWHConfirmPw.getText())) {
            LogUtil.logDebug("enable", "Called");
            btnSubmit.setRadius12Disable(false);

            // An invalid edtWHPhone2 value disables submit after it was just enabled.
            if (!CommonUtils.isValidMobile(edtWHPhone2.getText())) {
              edtWHPhone2.setHintOrginColor();
              btnSubmit.setRadius12Disable(true);
            }

        } else {
            LogUtil.logDebug("disable", "Called");
            btnSubmit.setRadius12Disable(true);
        }
    }
  }

  @OnClick
  public void onFacebookRegister() {
    // Logs out any current Facebook session so the login below always asks again.
    if (AccessToken.getCurrentAccessToken() != null) {
      LoginManager.getInstance().logOut();
    }

    LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
    // Read permissions are email and public_profile. The callback is registered after the login
    // call starts, but the result returns later through onActivityResult, when the callback is
    // already registered.
    LoginManager.getInstance().logInWithReadPermissions(RegisterEshopperProfileFragment.this, Arrays.asList("email", "public_profile"));
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
          @Override
          public void onSuccess(LoginResult loginResult) {
            // Kept so that it can be stored on the FacebookUser in the Graph callback below.
            String accessToken = loginResult.getAccessToken().getToken();
            LogUtil.logDebug("RegisterImemberProfileFragment", "accessToken received");

              // Requests the user's profile with the token just received; the callback builds
              // facebookUser from the JSON response.
              GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                      (jo, response) -> {
                          // A null JSON object means the Graph request failed, so the loading
                          // state is hidden and the response error is shown as text.
                          if (jo == null) {
                              hideLoading();
                              showPopupGeneralDialog("", String.valueOf(response.getError()), getString(R.string.button_cancel_upper));
                              return;
                          }
                          LogUtil.logDebug("RegisterImemberProfileFragment", "jo.toString():" + jo.toString());
                          facebookUser = new FacebookUser();
                          // The id comes from the access token, not the JSON. optString returns an
                          // empty string for any missing field, so a missing email becomes "",
                          // which onLoginEvent tests with isEmpty.
                          facebookUser.setId(loginResult.getAccessToken().getUserId());
                          facebookUser.setName(jo.optString("name"));
                          facebookUser.setEmail(jo.optString("email"));
                          facebookUser.setFirst_name(jo.optString("first_name"));
                          facebookUser.setLast_name(jo.optString("last_name"));
                          facebookUser.setGender(jo.optString("gender"));
                          facebookUser.setBirthday(jo.optString("birthday"));
                          facebookUser.setAccessToken(accessToken);
                          LogUtil.logDebug("RegisterImemberProfileFragment", "facebookUser:" + facebookUser.getId());
                          showLoading();
                          // Set just before the server login request so that onLoginEvent and
                          // onRegisterEvent take the Facebook path.
                          isFacebookRegister = true;
                          WebServiceModel.getInstance(getActivity()).requestFBLoginUser(null, facebookUser.getAccessToken(), null,true);

                      });
              Bundle parameters = new Bundle();

              // Lists the profile fields that the optString calls above read.
              parameters.putString("fields", "id, name, email, first_name, last_name , gender, birthday");
              request.setParameters(parameters);
              request.executeAsync();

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
            // An authorization failure only clears any session and shows nothing; every other
            // error is shown in a dialog.
            if (exception instanceof FacebookAuthorizationException) {
              // Logout the login session
              if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
              }
            } else {
              showPopupGeneralDialog("", exception.toString(), getString(R.string.button_cancel_upper));
            }
          }
        });
  }

  //region EventBus Events

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onLoginEvent(LoginEvent event) {

      // Success stores the login flag, token and profile, registers for push, then leaves: on the
      // Facebook path the activity finishes and tab 0 is recorded, otherwise the thank-you screen
      // is pushed. Failures are routed by the checks below, tried in order.
      hideLoading();

      if (event.getSuccess()) {

          AppPreferences.setLoggedIn(true);
          AppPreferences.setToken(event.getLoginResponse().getToken());
          AppPreferences.setMemberProfile(event.getLoginResponse().getCustomer());
          FirebaseInstanceId.getInstance()
                  .getInstanceId().addOnCompleteListener(task -> {
              // Push registration runs asynchronously; an empty token is sent as "", and nothing
              // is sent when the task has no result.
              if (task.getResult() != null) {
                  String pushtoken;
                  if (TextUtils.isEmpty(task.getResult().getToken())) {
                      pushtoken = "";
                  } else {
                      pushtoken = task.getResult().getToken();
                  }
                  WebServiceModel.getInstance(getActivity()).requestRegisterPush(pushtoken, false);
              }
          });

          WebServiceModel.getInstance(getActivity()).addUserAccount();

          WebServiceModel.getInstance(getContext()).setFirstTimeSignInAppDate();

          if (isFacebookRegister) {

              AppState.switchContainerEvent = new SwitchContainerEvent();
              AppState.switchContainerEvent.setContainerTab(0);
              // The event can arrive after the fragment has been detached, so the activity is
              // null-checked; the cast assumes the host is a MemberBaseActivity.
              if (getActivity() != null) {
                  ((MemberBaseActivity) getActivity()).finishActivity();
              }

          } else {
              placeFragmentWithBackStack(new RegisterEshopperThankYouFragment(), getFragmentID());
          }


      } else {
          // Checked before any error code: a Facebook user without an email always goes to the
          // new-account-for-link screen, whatever the error.
          if (facebookUser != null && TextUtils.isEmpty(facebookUser.getEmail())) {

              RegisterNewAccountForLinkFacebookFragment fragment = new RegisterNewAccountForLinkFacebookFragment(facebookUser);

              placeFragmentWithBackStack(fragment, getFragmentID());

          } else if (event.getErrorCode().equalsIgnoreCase("E111055")) {
              AppPreferences.setLoggedIn(true);
              AppPreferences.setToken(event.getLoginResponse().getToken());
              AppPreferences.setMemberProfile(event.getLoginResponse().getCustomer());

              FirebaseInstanceId.getInstance()
                      .getInstanceId().addOnCompleteListener(task -> {
                  if (task.getResult() != null) {
                      String pushtoken;
                      if (TextUtils.isEmpty(task.getResult().getToken())) {
                          pushtoken = "";
                      } else {
                          pushtoken = task.getResult().getToken();
                      }
                      WebServiceModel.getInstance(getActivity()).requestRegisterPush(pushtoken, false);
                  }
              });

              AppState.switchContainerEvent = new SwitchContainerEvent();
              AppState.switchContainerEvent.setContainerTab(3);

              if (getActivity() != null) {
                  ((MemberBaseActivity) getActivity()).finishActivity();
              }
          } else if (event.getErrorCode().equalsIgnoreCase("E111053") ||
                  event.getErrorCode().equalsIgnoreCase("E111057")) {
              // For these two codes a dialog offers two choices: the first button creates a new
              // account linked to the Facebook token, and the second opens the link-account screen
              // with returnToHome set.
              showFingerPrintDialog(R.mipmap.icon_inbox_fb, getString(R.string.login_with_facebook_without_exist_account_popup_title),
                      getString(R.string.login_with_facebook_without_exist_account_popup_msg),
                      getString(R.string.login_with_facebook_without_exist_account_popup_button1),
                      view -> {
                          showLoading();
                          WebServiceModel.getInstance(getActivity()).registerNewAccountForLinkFacebook(facebookUser.getAccessToken(), null);
                      },
                      getString(R.string.login_with_facebook_without_exist_account_popup_button2),
                      view -> {
                          LinkFacebookAccountFragment fragment = new LinkFacebookAccountFragment();
                          fragment.returnToHome = true;
                          placeFragmentWithBackStack(fragment, getFragmentID());
                      });
          } else if (event.getErrorCode().equalsIgnoreCase("E111056")) {
              LinkFacebookAccountFragment fragment = new LinkFacebookAccountFragment();
              fragment.returnToHome = true;
              placeFragmentWithBackStack(fragment, getFragmentID());
          }   else if (event.getErrorCode().equalsIgnoreCase("E111001")){
                  LogUtil.logDebug("RegisterImemberProfileFragment", "E111001");
                  // The remaining branches differ only in the dialog: the maintenance code gets a
                  // maintenance title and the apply button, and any other code gets the try-again
                  // button.
                  showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
          } else if (event.getErrorCode().equalsIgnoreCase("E400035")) {
              showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.general_error_system_maintenance), event.getMessage(), getString(R.string.button_apply));
          } else {
              LogUtil.logDebug("RegisterImemberProfileFragment", "E111001 else");
                  showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_try_again));

          }
      }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onRegisterEvent(RegisterEvent event) {
    // On the Facebook path, with a saved Facebook user and a typed email and password,
    // registration is followed by a Facebook register request using the typed credentials; in any
    // other successful case the verify screen is pushed with the form.
    hideLoading();

    if (event.getSuccess()) {
      LogUtil.logDebug("RegisterImemberProfileFragment", "onRegisterEvent:");
      // This local variable hides the field and reads the saved user from AppPreferences, not the
      // one built by the Graph callback.
      FacebookUser facebookUser = AppPreferences.getFacebookUser();
      if (isFacebookRegister && facebookUser != null && !TextUtils.isEmpty(edtWHEmail.getText()) && !TextUtils.isEmpty(edtWHPw.getText())) {

        WebServiceModel.getInstance(getActivity()).requestFBRegisterUser(facebookUser.getId(),
                facebookUser.getAccessToken(), facebookUser.getEmail(), false, edtWHEmail.getText(), edtWHPw.getText());
      } else {
        RegisterImemberVerifyFragment fragment = new RegisterImemberVerifyFragment();

        // The verify screen gets the same registerForm object, not a copy.
        fragment.registerForm = registerForm;
        fragment.email = edtWHEmail.getText();
        fragment.mobile = edtWHPw.getText();
        fragment.isMarketingOptIn = marketingOptIn;
        fragment.referrer = referralCode;
        placeFragmentWithBackStack(fragment, getFragmentID());
      }
    }
    else if (event.getErrorCode().equalsIgnoreCase("E400035")) {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), getString(R.string.general_error_system_maintenance), event.getMessage(), getString(R.string.button_apply));
      } else {
      showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

    }

  }


  //endregion

  @Override
  public void onResume() {
    super.onResume();
    // The page name is built from a shared join-now prefix plus a fixed path suffix.
    String fullPageName = AnalyticsTracker.joinNowPageName + "/register/without-card/account-details";
    AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.loginRegisterPageName, fullPageName);

    // The toolbar is rebuilt on every resume, because opening a statement calls hideAllItem.
    hideAllItem();

    showToolbar();
    showBackButton();
    showTitle();
    setTitle(getString(R.string.reg_eshopper_profile_title));

    showMessageButton();

    // Outside the TW market, the TW-only parts are hidden: confirm email, both country phone
    // blocks, the reminder, the promotion, the extension and the T&C checkbox, which onSubmitClick
    // ticks automatically.
    if(!AppSettings.isTwMarket()){
      edtWHConfirmEmail.setVisibility(View.GONE);
      ll_country_tw.setVisibility(View.GONE);
      ll_oversea.setVisibility(View.GONE);
      viewPersonalInfo.setVisibility(View.VISIBLE);
      viewRemind.setVisibility(View.GONE);
      viewLanguagePreference.setVisibility(View.VISIBLE);
      viewContactPreference.setVisibility(View.VISIBLE);
      viewPromotion.setVisibility(View.GONE);
      viewPhoneExtend.setVisibility(View.GONE);
      viewPhone.setVisibility(View.VISIBLE);
      cbxTandC.setVisibility(View.GONE);
      greyLine.setVisibility(View.GONE);
      // Shows the invite code row under the same AppState.cartSynced condition that
      // fillRegisterForm uses before sending the code.
      if (AppState.cartSynced) {
        rlInviteCode.setVisibility(View.VISIBLE);
      } else {
        rlInviteCode.setVisibility(View.GONE);
      }
    }

    // The Facebook profile block replaces the Facebook button only when a saved user exists and
    // the address is confirmed; onDestroy clears both.
    if (AppPreferences.getFacebookUser() != null && AppState.addressConfirmed) {
      showFacebookProfile(AppPreferences.getFacebookUser());
      ll_facebook_register.setVisibility(View.GONE);
      rl_facebook_ac_info.setVisibility(View.VISIBLE);
      tvFBHint.setVisibility(View.VISIBLE);

    }

  }

  @OnClick
  public void onSubmitClick() {


      // Clicks still arrive while the button only looks disabled, so its flag is checked here
      // first.
      if(btnSubmit.isDisable()){
        return;
      }

      // In the TW market, both the SMS and email switches must have a choice; STATE_NA on either
      // blocks the submit before validation runs.
      if(AppSettings.isTwMarket() && (emailSwitch.getCheckState() == CustomSwitch.STATE.STATE_NA  || smsSwitch.getCheckState() == CustomSwitch.STATE.STATE_NA)){
          showPopupGeneralDialog("", getString(R.string.register_eshopper_custom_switch_na), getString(R.string.button_confirm_upper));
          return;
      }


      hideKeyboard();

      // validateForm shows its own dialog on failure and refills registerForm on every call, so
      // the request below sends the values just checked.
      if (validateForm()) {

        if (AppSettings.isTwMarket()){
          if(!cbxTandC.isChecked()){
            showPopupGeneralDialog("", getString(R.string.reg_tandc_accept_error), getString(R.string.button_confirm_upper));
            return;
          }
        }else {
          // Ticking the hidden checkbox fires its change listener, which calls onEvent again.
          cbxTandC.setChecked(true);
        }
        showLoading();
        WebServiceModel.getInstance(getActivity()).getRegisterEshopper(registerForm);
      }


  }

  public void showFacebookProfile(FacebookUser facebookUser) {
    if (facebookUser != null) {
        // The picture URL is built from the Facebook user id; Glide shows the default profile
        // image while loading and if loading fails.
        String facebookPicUrl = "https://graph.facebook.com/" + facebookUser.getId() + "/picture?type=large";

        GlideApp.with(this).load(facebookPicUrl)
                .placeholder(R.mipmap.my_account_default_profile_pic)
                .error(R.mipmap.my_account_default_profile_pic)
                .into(ivFBProfilePic);

        tvFBId.setText(facebookUser.getEmail());
        // Setting the email, and the confirm email in the TW market, fires those fields' text
        // watchers as if the user had typed.
        edtWHEmail.setText(facebookUser.getEmail());

        if (AppSettings.isTwMarket()) {
            edtWHConfirmEmail.setText(facebookUser.getEmail());
        }

    }

  }

  /**
   * Does nothing for a null response. Otherwise it hides the toolbar items, then opens a web view
   * for the first entry whose key equals title exactly, and stops there; when no key matches, the
   * items stay hidden and no screen opens.
   */
  public void openStatement(StatementResponse statementResponse, String title) {

    if (statementResponse == null) {
      return;
    }

    hideAllItem();

    for (int i = 0; i < statementResponse.getData().size(); i++) {
      if (statementResponse.getData().get(i).getKey().equals(title)) {

        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("container_id", getFragmentID());
        // Known keys get a local title: APP_TNC uses the terms string and APP_PRIVACY_POLICY the
        // privacy string; any other key uses the entry's own name.
        bundle.putString("title",
                statementResponse.getData().get(i).getKey()
                        .equalsIgnoreCase("APP_TNC") ? getString(R.string.reg_imember_t_and_c) : statementResponse.getData().get(i).getKey().equalsIgnoreCase("APP_PRIVACY_POLICY") ? getString(R.string.reg_imember_privacy_policy) : statementResponse.getData().get(i).getName());
        bundle.putBoolean("basket", true);
        bundle.putBoolean("close", true);
        bundle.putBoolean("back", true);
        // A content type of exactly "URL" passes the content as a link to load; any other type
        // passes it as HTML to render.
        if (statementResponse.getData().get(i).getContentType().equals("URL")) {
          bundle.putString("url", statementResponse.getData().get(i).getContent());
        } else {
          bundle.putString("htmlData", statementResponse.getData().get(i).getContent());
        }
        fragment.setArguments(bundle);
        placeFragmentWithBackStack(fragment, getFragmentID());

        break;
      }
    }
  }
}
