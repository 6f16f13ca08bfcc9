/*
 * Lets a signed-in member view and edit their account profile. It loads the profile from the web
 * service, binds it into pickers, text fields and switches, validates edits and sends them back as
 * an update form, and also uploads a cropped profile photo. Most picker lists come from string
 * resources; province, district and ward come from the "REGIONS_DISTRICTS_LIST" Hawk cache, which
 * is fetched and filled first when empty. Web calls answer through EventBus handlers: each call
 * raises loadingCount and each handler lowers it, so the spinner hides only when the count reaches
 * zero. Watched fields, pickers and switches set formChanged, which makes leaving ask for
 * confirmation, and other screens hand edits back through the public updateForm and the static
 * pendingMobile and addressSaved values read in onResume.
 */
package com.lorrevo.android.fragment.myAccount;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soundcloud.android.crop.Crop;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.GetUserProfilePicResponseEvent;
import com.lorrevo.android.rest.internal.event.UpdateUserProfilePicResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.ProfileEvent;
import com.lorrevo.android.rest.lorrevo.event.RegionsDistrictsListEvent;
import com.lorrevo.android.rest.lorrevo.event.UpdateProfileEvent;
import com.lorrevo.android.rest.lorrevo.response.CodeNameClass;
import com.lorrevo.android.rest.lorrevo.response.District;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.rest.lorrevo.response.ProfileResponse;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsList;
import com.lorrevo.android.rest.lorrevo.response.UpdateMyProfileForm;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BitmapUtils;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.CustomSnackBar;
import com.lorrevo.android.view.CustomSwitch;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.android.view.Views;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import lib.snackbar.style.SnackbarDuration;
import lib.snackbar.style.SnackbarType;

import pl.tajchert.nammu.PermissionCallback;
import pl.tajchert.nammu.Nammu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BackPressListener so the system back key goes through the same unsaved-changes check
 * as the toolbar back button.
 */
public class MyAccountProfileUpdateFragment extends BaseFragment implements BackPressListener {

    @BindView(R.id.cpCountry)
    CustomPicker cpCountry;
    @BindView(R.id.cpGender)
    CustomPicker cpGender;

    @BindView(R.id.cpBirthday)
    CustomPicker cpBirthday;

    @BindView(R.id.cpProvince)
    CustomPicker cpProvince;

    @BindView(R.id.cpDistrict)
    CustomPicker cpDistrict;

    @BindView(R.id.cpWard)
    CustomPicker cpWard;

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

    @BindView(R.id.cpFamilyMonthlyIncome)
    CustomPicker cpFamilyMonthlyIncome;

    @BindView(R.id.cpLanguage)
    CustomPicker cpLanguage;

    /**
     * Holds the single name shown for the member; buildUpdateForm sends its text as the last name,
     * and bindProfile disables it whenever the profile already carries a name.
     */
    @BindView(R.id.edtWHFirstName)
    EditTextWithHeader edtWHFirstName;
    @BindView(R.id.edtWHEmail)
    EditTextWithHeader edtWHEmail;
    /**
     * Mobile number field; tapping it opens ChangeMobileNumberFragment, and both country branches
     * of buildUpdateForm send its text as the mobile.
     */
    @BindView(R.id.edtWHVNMobile)
    EditTextWithHeader edtWHVNMobile;

    @BindView(R.id.cpPostCode)
    CustomPicker cpPostCode;
    /**
     * Phone field validated instead of the mobile field when the country key is not VN;
     * bindProfile fills it with the same loaded mobile number.
     */
    @BindView(R.id.edtWHPhone)
    EditTextWithHeader edtWHPhone;

    /**
     * Telephone prefix, number and extension: bindProfile fills them for VN addresses, and
     * buildUpdateForm reads them only when the country key is TW.
     */
    @BindView(R.id.edtWHTwPostCode)
    EditTextWithHeader edtWHTwPostCode;
    @BindView(R.id.edtWHTwTelPhone)
    EditTextWithHeader edtWHTwTelPhone;
    @BindView(R.id.edtWHTwTelPhoneExtend)
    EditTextWithHeader edtWHTwTelPhoneExtend;

    @BindView(R.id.edtWHAddressLine1)
    EditTextWithHeader edtWHAddressLine1;
    @BindView(R.id.edtWHAddressLine2)
    EditTextWithHeader edtWHAddressLine2;
    @BindView(R.id.edtWHPostalCode)
    EditTextWithHeader edtWHPostalCode;

    @BindView(R.id.edtWHTaxCode)
    EditTextWithHeader edtWHTaxCode;

    @BindView(R.id.ll_contact_address)
    LinearLayout ll_contact_address;

    @BindView(R.id.ll_personal_detail)
    LinearLayout ll_personal_detail;

    @BindView(R.id.rl_mail) RelativeLayout rl_mail;

    @BindView(R.id.ll_personal_detail_expand)
    LinearLayout ll_personal_detail_expand;

    /**
     * Made visible by bindProfile for VN addresses.
     */
    @BindView(R.id.ll_country_vn)
    LinearLayout ll_country_vn;

    /*For switch buttons*/
    @BindView(R.id.emailSwitch) CustomSwitch emailSwitch;
    @BindView(R.id.smsSwitch) CustomSwitch smsSwitch;
    @BindView(R.id.mailSwitch) CustomSwitch mailSwitch;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tool_bar_root)
    Toolbar tool_bar_root;

    @BindView(R.id.img_profile_icon)
    PureCircleImageView imgProfileIcon;

    @BindView(R.id.img_profile_icon_bg)
    ImageView imgProfileIconBg;

    @BindView(R.id.img_contact_arrow)
    ImageView imgContactArrow;

    @BindView(R.id.img_personal_detail_arrow)
    ImageView imgPersonalDetailArrow;

    @BindView(R.id.scView)
    NestedScrollView scView;

    View rootView;
    /**
     * Set by any watched field, picker or switch change and cleared after a profile load and after
     * a successful update; while true, leaving the screen asks for confirmation.
     */
    boolean formChanged;

    String screenName = AnalyticsTracker.myAccountContentType;

    String baseUrl = AnalyticsTracker.myAccountPageName;
    /**
     * Last loaded profile, null until the first ProfileEvent succeeds; the update button and the
     * mobile field do nothing while it is null.
     */
    ProfileResponse profileResponse;

    /**
     * Province, district and ward codes from the loaded profile, kept so setupAddressPickers can
     * select them once the region lists exist; each is reset to "" after use so it is applied only
     * once.
     */
    private String pendingDistrict;
    private String pendingWard;
    private String pendingProvince;
    /**
     * Phone prefix from a non-VN profile; buildUpdateForm strips "+" from it and falls back to
     * "84" when it is empty.
     */
    String phonePrefix = "";
    /**
     * Mobile number as loaded, sent as the old mobile alongside the edited one.
     */
    String mobilePhone = "";
    String email = "";

    /**
     * Number of web calls still awaiting a response; see hideLoading for how it is counted down.
     */
    int loadingCount = 0;

    /**
     * Rebuilt from the screen by buildUpdateForm, handed to ChangeMobileNumberFragment, and read
     * back in onResume when an address was saved elsewhere, so it must be non-null by then.
     */
    public UpdateMyProfileForm updateForm;
    /**
     * Static hand-off for a mobile number: when non-null, onResume writes it into the mobile field
     * and resets it to null.
     */
    public static String pendingMobile = null;
    /**
     * Container view id used to place ChangeMobileNumberFragment, and copied into that fragment as
     * well.
     */
    public int containerId;

    /**
     * Shared by all three consent switches; any state change marks the form as changed.
     */
    private CustomSwitch.OnCheckedChangeListener switchListener = new CustomSwitch.OnCheckedChangeListener() {
        @Override
        public void onCheckedChange(CustomSwitch.STATE state) {
            formChanged = true;
        }
    };

    /**
     * Walks every EditTextWithHeader and CustomPicker under rootView and detaches their listeners;
     * called from onPause, and onResume reattaches them through attachChangeWatchers.
     */
    private void removeTextWatchers() {
        List<EditTextWithHeader> textFields = Views.find((ViewGroup) rootView, EditTextWithHeader.class);
        List<CustomPicker> customPickers = Views.find((ViewGroup) rootView, CustomPicker.class);

        for (EditTextWithHeader editText : textFields) {
            editText.removeTextWatcher();
        }
        for (CustomPicker customPicker : customPickers) {
            customPicker.removeTextListener();
        }
    }

    public void populateRegions(ArrayList<RegionsDistrictsList> regionsDistrictsList) {
        String[] keyArray = new String[regionsDistrictsList.size()];
        String[] valueArray = new String[regionsDistrictsList.size()];

        for (int i = 0; i < regionsDistrictsList.size(); i++) {
            RegionsDistrictsList item = regionsDistrictsList.get(i);
            keyArray[i] = item.getCode();
            valueArray[i] = item.getName();
        }
    }

    public void setProfileResponse(ProfileResponse data) {
        profileResponse = data;
    }

    /**
     * Finds the first province whose code matches provinceKey, ignoring case, and loads its
     * districts into cpDistrict as parallel key and value arrays. If no province matches or it has
     * no districts, both the district and ward pickers are reset to one "-" entry with an empty
     * key and disabled; buildUpdateForm later turns that empty key into null. On success the ward
     * picker is left for updateWards.
     */
    public void updateDistricts(String provinceKey) {
        // An empty list is the default when nothing is cached, so the loop below finds no
        // province.
        ArrayList<RegionsDistrictsList> regionsDistrictsLists = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());

        String[] keyArray = new String[0];
        String[] valueArray = new String[0];
        int position = 0;

        for (int i = 0; i < regionsDistrictsLists.size(); i++) {

            if (regionsDistrictsLists.get(i).getCode().equalsIgnoreCase(provinceKey)) {
                position = i;
                ArrayList<District> districtList = regionsDistrictsLists.get(position).getDistricts();

                keyArray = new String[districtList.size()];
                valueArray = new String[districtList.size()];

                for (int j = 0; j < districtList.size(); j++) {
                    District item = districtList.get(j);
                    keyArray[j] = item.getCode();
                    valueArray[j] = item.getName();
                }
                break;
            }
        }

        if (keyArray.length != 0 && valueArray.length != 0) {
            cpDistrict.setKeyArray(keyArray);
            cpDistrict.setValueArray(valueArray);
            cpDistrict.setEnable(true);
        } else {
            cpWard.setValueArray(new String[]{"-"});
            cpWard.setKeyArray(new String[]{""});
            cpWard.setTextByKey("-");
            cpWard.setEnable(false);

            cpDistrict.setValueArray(new String[]{"-"});
            cpDistrict.setKeyArray(new String[]{""});
            cpDistrict.setTextByKey("-");
            cpDistrict.setEnable(false);
        }
    }


    /**
     * Starts the profile request; its answer arrives in onProfileEvent, which lowers the loading
     * count again.
     */
    public void fetchProfile() {
        showLoading();
        loadingCount++;
        WebServiceModel.getInstance(getActivity()).getProfile();
    }

    public ProfileResponse getProfileResponse() {
        return profileResponse;
    }

    /**
     * Hooks every editable field, picker and switch to formChanged; onResume calls it after any
     * values handed back by other screens have been written.
     */
    public void attachChangeWatchers() {
        watchPickerChanges(cpCountry);
        watchFieldChanges(edtWHFirstName);
        watchPickerChanges(cpGender);
        watchFieldChanges(edtWHEmail);
        watchFieldChanges(edtWHVNMobile);

        watchFieldChanges(edtWHTwPostCode);
        watchFieldChanges(edtWHTwTelPhone);
        watchFieldChanges(edtWHTwTelPhoneExtend);

        watchPickerChanges(cpPostCode);
        watchFieldChanges(edtWHPhone);

        watchPickerChanges(cpProvince);
        watchPickerChanges(cpDistrict);
        watchPickerChanges(cpWard);

        watchFieldChanges(edtWHAddressLine1);
        watchFieldChanges(edtWHAddressLine2);
        watchFieldChanges(edtWHPostalCode);
        watchFieldChanges(edtWHTaxCode);
        watchPickerChanges(cpBirthday);
        watchPickerChanges(cpFamilyMonthlyIncome);
        watchPickerChanges(cpEducation);
        watchPickerChanges(cpMarriage);
        watchPickerChanges(cpNoOfChild);
        watchPickerChanges(cpIndustry);
        watchPickerChanges(cpGradeLevel);
        watchPickerChanges(cpMonthlyIncome);
        watchPickerChanges(cpLanguage);

        // switches
        emailSwitch.setOnCheckedChangeListener(switchListener);
        smsSwitch.setOnCheckedChangeListener(switchListener);
        mailSwitch.setOnCheckedChangeListener(switchListener);
    }

    /**
     * Called once from onCreateView; sets the toolbar fade on scroll, live email checking and the
     * default address tab.
     */
    public void setupListeners() {
        showFooter();

        // The rect is reused on every scroll event; getLocalVisibleRect overwrites it with the
        // visible part of the header image.
        final Rect scrollBounds = new Rect();
        scView.getHitRect(scrollBounds);
        scView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (imgProfileIconBg != null) {


                    // Toolbar alpha follows how much of the header image shows: 1.0 when its whole
                    // height is visible, 0.5 when only part of it is, 0.3 when none is.
                    if (imgProfileIconBg.getLocalVisibleRect(scrollBounds)) {
                        if (imgProfileIconBg.getLocalVisibleRect(scrollBounds)
                                && scrollBounds.height() >= imgProfileIconBg.getHeight()) {
                            // fully visible
                            tool_bar_root.setAlpha(1.0f);
                        } else {
                            tool_bar_root.setAlpha(0.5f);
                            // partially visible
                        }
                    } else {
                        tool_bar_root.setAlpha(0.3f);
                        // not visible
                    }
                }
            }
        });

        // On losing focus the email hint turns red for an empty or invalid address; gaining focus
        // only resets the colour.
        edtWHEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edtWHEmail.setHintOrginColor();
                if (!hasFocus) {
                    if (TextUtils.isEmpty(edtWHEmail.getText()) == true) {
                        edtWHEmail.setHintRedColor();
                    } else {
                        if (CommonUtils.isValidEmail(edtWHEmail.getText()) == false) {
                            edtWHEmail.setHintRedColor();
                        }
                    }
                }
            }
        });
        // Starts on the standard address tab; bindProfile switches it from the loaded address.
        setContactAddressTab(0);

    }

    /**
     * Does nothing before a profile is loaded. After validation it logs an analytics event, then
     * rebuilds updateForm from the screen before sending it; the result arrives in
     * onUpdateProfileEvent.
     */
    @OnClick(R.id.btnUpdate)
    public void onBtnUpdateClick() {
        if (getProfileResponse() == null) {
            return;
        }
        if (validateForm()) {
            Bundle extras = new Bundle();
            extras.putString("group_id", "update_profile");
            extras.putString(AnalyticsTracker.eventLabelKey, "");
            AnalyticsTracker.trackActivityEvent(getActivity(), "update_profile", extras);
            hideKeyboard();
            buildUpdateForm();
            showLoading();
            loadingCount++;
            WebServiceModel.getInstance(getActivity()).updateProfile(updateForm);
        }

    }

    /**
     * Fills each picker with a value array for display and a key array in the same order for
     * codes, so setTextByKey and getSelectedKey translate between the two. Country is preset and
     * disabled, and the phone prefix picker is disabled; bindProfile later selects the member's
     * own values.
     */
    public void initPickers() {
        //region
        cpCountry.setValueArray(getResources().getStringArray(R.array.my_acc_region));
        cpCountry.setKeyArray(getResources().getStringArray(R.array.my_acc_region_key));
        String countryCode = "VIETNAMESE";
        cpCountry.setTextByKey(countryCode);
        cpCountry.setEnable(false);

        //tel prefix
        cpPostCode.setEnable(false);
        cpPostCode.setValueArray(getResources().getStringArray(R.array.my_acc_phone_prefix_value));
        cpPostCode.setKeyArray(getResources().getStringArray(R.array.my_acc_phone_prefix));

        //gender
        cpGender.setValueArray(getResources().getStringArray(R.array.sex));
        cpGender.setKeyArray(getResources().getStringArray(R.array.sex_value));

        //birthday
        cpBirthday.setType("dayMonthYearDialog");
        // The birthday picker shows a day-month-year dialog and receives this fragment as its
        // context.
        cpBirthday.setContext(this);

        // start of address set
        setupAddressPickers();
        // Regions come from the Hawk cache when present. Otherwise they are fetched,
        // and the response handler fills the pickers.
        ArrayList<RegionsDistrictsList> regionsDistrictsLists = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());
        LogUtil.logDebug("MyAccountProfileUpdateFragment", "regionsDistrictsLists size:" + regionsDistrictsLists.size());
        if (regionsDistrictsLists.size() > 0) {
            populateRegions(regionsDistrictsLists);
        } else {
            showLoading();
            loadingCount++;
            WebServiceModel.getInstance(getActivity()).getRegionsDistrictsList();
        }
        // end of address set

        //education
        cpEducation.setValueArray(getResources().getStringArray(R.array.profile_educations));
        cpEducation.setKeyArray(getResources().getStringArray(R.array.profile_educations_key));

        //marital status
        cpMarriage.setValueArray(getResources().getStringArray(R.array.profile_statuses));
        cpMarriage.setKeyArray(getResources().getStringArray(R.array.profile_statuses_key));

        //number of children
        cpNoOfChild.setValueArray(getResources().getStringArray(R.array.profile_no_of_child));
        cpNoOfChild.setKeyArray(getResources().getStringArray(R.array.profile_no_of_child_key));

        //job title
        cpIndustry.setValueArray(getResources().getStringArray(R.array.profile_industry));
        cpIndustry.setKeyArray(getResources().getStringArray(R.array.profile_industry_key));

        // Grade level takes the job title lists, and bindProfile fills both from the job title
        // code.
        cpGradeLevel.setValueArray(getResources().getStringArray(R.array.profile_job_title));
        cpGradeLevel.setKeyArray(getResources().getStringArray(R.array.profile_job_title_key));

        //personal/family monthly income
        cpMonthlyIncome.setValueArray(getResources().getStringArray(R.array.profile_income));
        cpMonthlyIncome.setKeyArray(getResources().getStringArray(R.array.profile_income_key));

        cpFamilyMonthlyIncome.setValueArray(getResources().getStringArray(R.array.profile_income));
        cpFamilyMonthlyIncome.setKeyArray(getResources().getStringArray(R.array.profile_income_key));

        //language
        cpLanguage.setValueArray(getResources().getStringArray(R.array.profile_languages));
        cpLanguage.setKeyArray(getResources().getStringArray(R.array.profile_languages_key));
    }

    /**
     * Counts responses down instead of hiding at once. With a profile and a regions request open
     * the count is 2: the first response brings it to 1 and keeps the spinner, the second brings
     * it to 0 and hides it. The count is clamped at zero, so an extra call, such as the one after
     * the picture reload that follows an upload, cannot leave it negative.
     */
    @Override
    public void hideLoading() {
        loadingCount--;
        if (loadingCount < 1) {
            loadingCount = 0;
            super.hideLoading();
        }
    }

    /**
     * Collects every failed check into one message, one line per problem, turns each failing
     * field's hint red and shows a single dialog; returns true only when nothing failed. Email and
     * phone hints are reset first so earlier errors do not linger.
     */
    public boolean validateForm() {
        String errMsg = "";

        edtWHEmail.setHintOrginColor();
        edtWHVNMobile.setHintOrginColor();
        edtWHPhone.setHintOrginColor();

        if (TextUtils.isEmpty(cpGender.getText())) {
            errMsg += getString(R.string.myAccount_updateProfile_alertMessage_genderEmpty) + "\n";
            cpGender.setHintRedColor();
        }
        if (TextUtils.isEmpty(cpBirthday.getText())) {
            errMsg += getString(R.string.myAccount_updateProfile_alertMessage_dateofbirthEmpty) + "\n";
            cpBirthday.setHintRedColor();
        }

        // email
        if (TextUtils.isEmpty(edtWHEmail.getText()) == true) {
            errMsg += getString(R.string.my_acc_profile_update_email_empty) + "\n";
            edtWHEmail.setHintRedColor();
        } else {
            if (CommonUtils.isValidEmail(edtWHEmail.getText()) == false) {
                errMsg += getString(R.string.my_acc_profile_update_email_invalid) + "\n";
                edtWHEmail.setHintRedColor();
            }
        }

        // mobile/phone
        if (cpCountry.getSelectedKey().equalsIgnoreCase("VN")) {

            if (CommonUtils.isValidMobile(edtWHVNMobile.getText()) == false) {
                errMsg += getString(R.string.myAccount_updateProfile_alertMessage_mobileEmpty) + "\n";
                edtWHVNMobile.setHintRedColor();
            }
        } else {
            if (TextUtils.isEmpty(edtWHPhone.getText()) == true) {
                errMsg += getString(R.string.myAccount_updateProfile_alertMessage_mobileEmpty) + "\n";
                edtWHPhone.setHintRedColor();
            } else {
                if (edtWHPhone.getText().length() < 8) {
                    errMsg += getString(R.string.myAccount_updateProfile_alertMessage_mobileInvalid) + "\n";
                    edtWHPhone.setHintRedColor();
                }
            }

        }

        // address lines must be 5 to 250 characters long when filled in
        if (TextUtils.isEmpty(edtWHAddressLine1.getText()) == false) {
            if (edtWHAddressLine1.getText().length() < 5 || edtWHAddressLine1.getText().length() > 250) {

                errMsg += getResources().getString(R.string.myAccount_updateProfile_alertMessage_addressMaximum);
                edtWHAddressLine1.setHintRedColor();
            }
        } else {

            if (TextUtils.isEmpty(edtWHAddressLine2.getText()) == false) {
                if (edtWHAddressLine2.getText().length() < 5 || edtWHAddressLine2.getText().length() > 250) {

                    errMsg += getResources().getString(R.string.myAccount_updateProfile_alertMessage_addressMaximum);
                    edtWHAddressLine2.setHintRedColor();
                }
            }
        }

        // Any collected message means at least one check failed.
        if (TextUtils.isEmpty(errMsg) == false) {
            showPopupGeneralDialog("", errMsg, getString(R.string.btn_dismiss_cap));
            return false;
        }

        return true;
    }

    /**
     * Fills the province picker from the cache and chains the pickers: a province change reloads
     * the districts and installs a district listener that reloads the wards. The pending codes are
     * then applied in province, district, ward order, since a district key can only be found after
     * updateDistricts has loaded that province's districts, and likewise for wards. Runs from
     * initPickers and again after the regions are fetched, which covers a profile that arrived
     * before the region lists.
     */
    public void setupAddressPickers() {
        populateProvinces();
        //province change district
        cpProvince.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDistricts(cpProvince.getSelectedKey());
                // A new district listener is set on each province change; it reads whichever
                // province is selected at the time the district changes.
                cpDistrict.setTextListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        updateWards(cpProvince.getSelectedKey(), cpDistrict.getSelectedKey());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Pending codes come from bindProfile; they are cleared to "" after use, so a later call
        // of this method does not select them again.
        if (!TextUtils.isEmpty(pendingProvince)) {
            cpProvince.setTextByKey(pendingProvince);
            pendingProvince = "";
        }

        if (!TextUtils.isEmpty(pendingDistrict)) {
            cpDistrict.setTextByKey(pendingDistrict);
            pendingDistrict = "";
        }

        if (!TextUtils.isEmpty(pendingWard)) {
            cpWard.setTextByKey(pendingWard);
            pendingWard = "";
        }
    }


    /**
     * Treats both an empty string and the "-" placeholder of disabled pickers as no value: "" and
     * "-" give null, while "VN" gives "VN".
     */
    public String valueOrNull(String value) {
        if (TextUtils.isEmpty(value) || (TextUtils.isEmpty(value) == false && value.equalsIgnoreCase("-") == true)) {
            return null;
        }

        return value;
    }

    /**
     * Same test as valueOrNull, but gives "" instead of null.
     */
    public String valueOrEmpty(String value) {
        if (TextUtils.isEmpty(value) || (TextUtils.isEmpty(value) == false && value.equalsIgnoreCase("-") == true)) {
            return "";
        }

        return value;
    }

    /**
     * Replaces updateForm with a new form read entirely from the current screen. It does no
     * validation of its own, so onBtnUpdateClick runs validateForm first, while onMobileClicked
     * builds the form unvalidated to pass the current edits along.
     */
    public void buildUpdateForm() {
        updateForm = new UpdateMyProfileForm();

        updateForm.getUpdateProfileForm().setCountry(valueOrNull(cpCountry.getSelectedKey()));
        updateForm.getUpdateProfileForm().setLastName(valueOrEmpty(edtWHFirstName.getText()));
        updateForm.getUpdateProfileForm().setEmail(valueOrEmpty(edtWHEmail.getText()));
        updateForm.getUpdateProfileForm().setGender(valueOrNull(cpGender.getSelectedKey()));
        LogUtil.logDebug("MyAccountProfileUpdateFragment", "getText():" + cpBirthday.getText() + " Year:" + cpBirthday.getYear() + " Month:" + cpBirthday.getMonth() + " Day:" + cpBirthday.getDay());
        // A birthday is sent only when the picker shows real text; empty or "-" sets the date of
        // birth to null. The date parts come from the picker's stored year, month and day, not
        // from parsing its text.
        if (!TextUtils.isEmpty(cpBirthday.getText()) && !cpBirthday.getText().equalsIgnoreCase("-")) {
            updateForm.getUpdateProfileForm().getDateOfBirth().setDate(cpBirthday.getYear(), cpBirthday.getMonth(), cpBirthday.getDay());
        } else {
            updateForm.getUpdateProfileForm().setDateOfBirth(null);
        }

        updateForm.getUpdateProfileForm().setOldMobile(valueOrEmpty(mobilePhone));

        LogUtil.logDebug("MyAccountProfileUpdateFragment", "cpCountry:" + cpCountry.getSelectedKey());
        if (cpCountry.getSelectedKey().equalsIgnoreCase("TW")) {
            updateForm.getUpdateProfileForm().setMobile(edtWHVNMobile.getText());
            updateForm.getUpdateProfileForm().setTelephoneprefix(edtWHTwPostCode.getText());
            updateForm.getUpdateProfileForm().setTelephone(edtWHTwTelPhone.getText());
            updateForm.getUpdateProfileForm().setTelephoneextension(edtWHTwTelPhoneExtend.getText());
            updateForm.getUpdateProfileForm().setIwaPhonePrefix("886");

            if (isSpecialAddress) {
                String address1 = edtWHAddressLine1.getText();
                LogUtil.logDebug("MyAccountProfileUpdateFragment", "address1:" + address1);
                if (TextUtils.isEmpty(address1) == false) {
                    updateForm.getUpdateProfileForm().setSpecialAddress(address1);
                }
            } else {
                updateForm.getUpdateProfileForm().setDistrict(TextUtils.isEmpty(cpDistrict.getSelectedKey()) ? null : cpDistrict.getSelectedKey());
            }

        } else {
            updateForm.getUpdateProfileForm().setMobile(edtWHVNMobile.getText());

            // if empty -> set default prefix
            if (TextUtils.isEmpty(phonePrefix)) {
                updateForm.getUpdateProfileForm().setIwaPhonePrefix("84");
            } else {
                // A stored prefix such as "+84" is sent as "84".
                updateForm.getUpdateProfileForm().setIwaPhonePrefix(phonePrefix.replace("+", ""));
            }
            updateForm.getUpdateProfileForm().setDistrict(TextUtils.isEmpty(cpDistrict.getSelectedKey()) ? null : cpDistrict.getSelectedKey());
            updateForm.getUpdateProfileForm().setProvince(TextUtils.isEmpty(cpProvince.getSelectedKey()) ? null : cpProvince.getSelectedKey());
            updateForm.getUpdateProfileForm().setWard(TextUtils.isEmpty(cpWard.getSelectedKey()) ? null : cpWard.getSelectedKey());

            updateForm.getUpdateProfileForm().setIwaTaxCode(TextUtils.isEmpty(edtWHTaxCode.getText()) ? null : edtWHTaxCode.getText());

            updateForm.getUpdateProfileForm().setPostCode(TextUtils.isEmpty(edtWHPostalCode.getText()) ? null : edtWHPostalCode.getText());

            String address1 = edtWHAddressLine1.getText();
            String address2 = edtWHAddressLine2.getText();

            LogUtil.logDebug("MyAccountProfileUpdateFragment", "address1:" + address1);
            LogUtil.logDebug("MyAccountProfileUpdateFragment", "address2:" + address2);
            if (!TextUtils.isEmpty(address1) && !TextUtils.isEmpty(address2)) {
                updateForm.getUpdateProfileForm().setStreetName(address1);
                updateForm.getUpdateProfileForm().setStreetNumber(address2);
            } else if (!TextUtils.isEmpty(address1) && TextUtils.isEmpty(address2)) {
                updateForm.getUpdateProfileForm().setStreetName(address1);
                updateForm.getUpdateProfileForm().setStreetNumber("");
            } else if (TextUtils.isEmpty(address1) && !TextUtils.isEmpty(address2)) {
                updateForm.getUpdateProfileForm().setStreetName("");
                updateForm.getUpdateProfileForm().setStreetNumber(address2);
            }
        }
        // Optional pickers send their selected key, or null when the key is empty.
        updateForm.getUpdateProfileForm().setEducation(TextUtils.isEmpty(cpEducation.getSelectedKey()) ? null : cpEducation.getSelectedKey());
        updateForm.getUpdateProfileForm().setMaritalStatus(TextUtils.isEmpty(cpMarriage.getSelectedKey()) ? null : cpMarriage.getSelectedKey());
        updateForm.getUpdateProfileForm().setChildrenNumber(TextUtils.isEmpty(cpNoOfChild.getSelectedKey()) ? null : cpNoOfChild.getSelectedKey());
        updateForm.getUpdateProfileForm().setOccupationLevel(TextUtils.isEmpty(cpIndustry.getSelectedKey()) ? null : cpIndustry.getSelectedKey());

        updateForm.getUpdateProfileForm().setIncome(TextUtils.isEmpty(cpMonthlyIncome.getSelectedKey()) ? null : cpMonthlyIncome.getSelectedKey());
        updateForm.getUpdateProfileForm().setLanguage(TextUtils.isEmpty(cpLanguage.getSelectedKey()) ? null : cpLanguage.getSelectedKey());
        updateForm.getUpdateProfileForm().setHouseholdIncome(TextUtils.isEmpty(cpFamilyMonthlyIncome.getSelectedKey()) ? null : cpFamilyMonthlyIncome.getSelectedKey());

        // Switch states are sent as the strings "true" and "false".
        updateForm.getUpdateProfileForm().setEmailFlag(emailSwitch.isChecked() == true ? "true" : "false");
        updateForm.getUpdateProfileForm().setSmsFlag(smsSwitch.isChecked() == true ? "true" : "false");
        updateForm.getUpdateProfileForm().setMailFlag(mailSwitch.isChecked() == true ? "true" : "false");

    }

    /**
     * Finds the province, then the district inside it, by case-insensitive code, and loads that
     * district's cities into cpWard. Unlike updateDistricts the loops do not stop at a match, so
     * with repeated codes the last match wins. When no city list was loaded, the ward picker falls
     * back to a disabled "-" entry with an empty key.
     */
    public void updateWards(String provinceKey, String districtKey) {
        ArrayList<RegionsDistrictsList> regionsDistrictsLists = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());

        String[] keyArray = new String[0];
        String[] valueArray = new String[0];
        int position = 0;

        for (int i = 0; i < regionsDistrictsLists.size(); i++) {
            if (regionsDistrictsLists.get(i).getCode().equalsIgnoreCase(provinceKey)) {
                position = i;

                ArrayList<District> districtList = regionsDistrictsLists.get(position).getDistricts();
                for (int j = 0; j < districtList.size(); j++) {
                    if (districtList.get(j).getCode().equalsIgnoreCase(districtKey) == true) {

                        ArrayList<CodeNameClass> wardList = districtList.get(j).getCities();
                        // A district without a city list ends the district loop and leaves the
                        // arrays as they were.
                        if (wardList == null) {
                            break;
                        }
                        keyArray = new String[wardList.size()];
                        valueArray = new String[wardList.size()];


                        for (int k = 0; k < wardList.size(); k++) {
                            CodeNameClass item = wardList.get(k);
                            keyArray[k] = item.getCode();
                            valueArray[k] = item.getName();
                        }

                    }

                }
            }
        }

        if (keyArray.length != 0 && valueArray.length != 0) {
            cpWard.setKeyArray(keyArray);
            cpWard.setValueArray(valueArray);
            cpWard.setEnable(true);
        } else {
            cpWard.setValueArray(new String[]{"-"});
            cpWard.setKeyArray(new String[]{""});
            cpWard.setTextByKey("-");
            cpWard.setEnable(false);
        }
    }


    /**
     * Builds the province picker from the cached regions: key i is region i's code and value i its
     * name. With an empty cache both arrays are empty.
     */
    public void populateProvinces() {

        ArrayList<RegionsDistrictsList> regionsDistrictsLists = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());

        String[] keyArray = new String[regionsDistrictsLists.size()];
        String[] valueArray = new String[regionsDistrictsLists.size()];

        for (int i = 0; i < regionsDistrictsLists.size(); i++) {
            keyArray[i] = regionsDistrictsLists.get(i).getCode();
            valueArray[i] = regionsDistrictsLists.get(i).getName();
        }

        cpProvince.setKeyArray(keyArray);
        cpProvince.setValueArray(valueArray);
    }

    /**
     * Shows a short light-green snackbar with a custom layout; CustomSnackBar is configured
     * through static calls, ending with show().
     */
    public void showSuccessSnackBar() {
        View customView = getBaseActivity().getLayoutInflater().inflate(R.layout.view_snack_bar_my_account, null);
        CustomSnackBar.with(getBaseActivity(), null);
        CustomSnackBar.type(SnackbarType.CUSTOM, ContextCompat.getColor(getBaseActivity(), R.color.light_green));
        CustomSnackBar.contentView(customView, 50);
        CustomSnackBar.duration(SnackbarDuration.SHORT);
        CustomSnackBar.show();
    }

    /**
     * Handles the three steps of the photo flow. Request 12 is a camera capture and 11 a gallery
     * pick; both are saved as "temp.jpg" and passed to the square crop. Crop.REQUEST_CROP returns
     * the cropped image, which is uploaded for the stored member's uid. Results other than
     * RESULT_OK are ignored, as are gallery and crop results without data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logDebug("MyAccountProfileUpdateFragment", "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);

        if (resultCode == Activity.RESULT_OK) {

            //from camera
            if (requestCode == 12) {
                cropProfilePic(BitmapUtils.saveBitmap(getActivity(), "temp.jpg", BitmapUtils.loadCapturedImage(getBaseActivity()), true));

            } else if (requestCode == 11) {
                //from gallery
                if (data != null) {
                    cropProfilePic(BitmapUtils.saveBitmap(getActivity(), "temp.jpg", BitmapUtils.loadBitmapFromUri(getBaseActivity(), data.getData()), true));
                }
            } else if (requestCode == Crop.REQUEST_CROP) {
                //cropped image
                if (data != null) {
                    Uri uri = Crop.getOutput(data);
                    // An upload needs a stored member profile with a uid; otherwise the cropped
                    // image is dropped without a message.
                    if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                        showLoading();
                        loadingCount++;
                        WebServiceModel.getInstance(getActivity()).updateUserProfilePic(AppPreferences.getMemberProfile().getUid(), uri);

                    }
                }
            }
        }
    }

    /**
     * With unsaved edits a confirm dialog is shown and only its confirm button leaves the screen;
     * without edits the screen leaves at once.
     */
    @OnClick(R.id.btnBack)
    public void onBackClick() {
        if (formChanged) {
            showPopupGeneralLeftRightDialog(getString(R.string.myAccount_updateProfile_alertMessage_notSave_header), getString(R.string.my_acc_unsave_popup_msg), getString(R.string.button_cancel_upper), getString(R.string.button_confirm_upper), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBaseActivity().handleOnBackPress();
                }
            });
        } else {
            getBaseActivity().handleOnBackPress();
        }
    }

    /**
     * The inflated view is kept in rootView, so binding, picker setup, listeners and the profile
     * fetch run only on the first call, and later calls reuse the view with its current values.
     * initPickers must run before fetchProfile so the picker arrays exist when bindProfile selects
     * keys. The footer is hidden on every call, after setupListeners has shown it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_account_profile_update, container, false);
            ButterKnife.bind(this, rootView);

            initPickers();
            setupListeners();
            fetchProfile();

        }
        hideFooter();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the phone tip for the selected prefix position: positions 0 to 3 each have their own
     * text, and any other position shows the fifth tip.
     */
    @OnClick(R.id.btnInfo)
    public void onInfoClick() {
        if (cpPostCode.getSelectedPos() == 0) {
            showPopupGeneralDialog("", getString(R.string.my_acc_phone_tip_1), getString(R.string.button_confirm_upper));
        } else if (cpPostCode.getSelectedPos() == 1) {
            showPopupGeneralDialog("", getString(R.string.my_acc_phone_tip_2), getString(R.string.button_confirm_upper));

        } else if (cpPostCode.getSelectedPos() == 2) {
            showPopupGeneralDialog("", getString(R.string.my_acc_phone_tip_3), getString(R.string.button_confirm_upper));

        } else if (cpPostCode.getSelectedPos() == 3) {
            showPopupGeneralDialog("", getString(R.string.my_acc_phone_tip_4), getString(R.string.button_confirm_upper));
        } else {
            showPopupGeneralDialog("", getString(R.string.my_acc_phone_tip_5), getString(R.string.button_confirm_upper));

        }

    }

    /**
     * Loads the returned image URL into the round profile view, with the default picture as
     * placeholder; a success without data leaves the current image in place.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetUserProfilePicResponseEvent event) {
        LogUtil.logDebug("MyAccountProfileUpdateFragment", "GetUserProfilePicResponseEvent :" + event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            if (event.getResponse().getData() != null) {
                GlideApp.with(getBaseActivity()).load(event.getResponse().getData().getImage()).placeholder(R.mipmap.my_account_default_profile_pic).into(imgProfileIcon);

            }
        } else {

            showErrorDialog(event.getErrorType()
                    , event.getErrorCode()
                    , ""
                    , event.getMessage()
                    , getString(R.string.btn_dismiss)
            );
        }
    }

    /**
     * Opens the mobile-number change screen. updateForm is rebuilt first and handed over, so the
     * edits made here travel with it. The mobile passed is the field text when it differs from the
     * loaded number, and the prefix and region code come from the loaded profile.
     */
    @OnClick(R.id.edtWHVNMobile)
    public void onMobileClicked() {
        if (getProfileResponse() == null) {
            return;
        }
        buildUpdateForm();
        ChangeMobileNumberFragment changeMobileNumberFragment = new ChangeMobileNumberFragment();

        String countryCode = getResources().getStringArray(R.array.my_acc_phone_prefix_value)[cpCountry.getSelectedPos()];
        changeMobileNumberFragment.containerId = containerId;

        String mobile = getProfileResponse().getIwaCustomerData().getContactAddress().getMobilePhone();

        if (mobile.equals(edtWHVNMobile.getText()) == false) {
            // keep the mobile number already modified on this page
            mobile = edtWHVNMobile.getText();
        }

        Bundle arg = new Bundle();
        arg.putString("PHONE_PREFIX", getProfileResponse().getIwaCustomerData().getContactAddress().getIwaPhonePrefix());
        arg.putString("MOBILE", mobile);
        arg.putString("REGIONCODE", getProfileResponse().getIwaCustomerData().getContactAddress().getRegionCode());
        changeMobileNumberFragment.setArguments(arg);

        changeMobileNumberFragment.updateProfileRequest = updateForm;
        placeFragmentWithBackStack(changeMobileNumberFragment, containerId);

    }

    /**
     * Listeners are removed here and reattached in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        removeTextWatchers();
    }

    /**
     * Stores and binds the loaded profile, then requests the profile picture when a member uid is
     * stored. formChanged is cleared at the end because binding writes into the watched fields and
     * switches.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProfileEvent(ProfileEvent event) {
        LogUtil.logDebug("MyAccountProfileUpdateFragment", "ProfileEvent :" + event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            setProfileResponse(event.getProfileResponse());
            bindProfile(getProfileResponse());
            if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                // No showLoading here; the increment only keeps the picture handler's hideLoading
                // balanced.
                loadingCount++;
                WebServiceModel.getInstance(getActivity()).getUserProfilePic(AppPreferences.getMemberProfile().getUid());
            }
        } else {

            showErrorDialog(event.getErrorType()
                    , event.getErrorCode()
                    , ""
                    , event.getMessage()
                    , getString(R.string.btn_dismiss)
            );
        }
        formChanged = false;
    }

    /**
     * Logs the screen view, then applies values returned by other screens before reattaching the
     * change watchers.
     */
    @Override
    public void onResume() {
        super.onResume();

        LogUtil.logDebug("MyAccountProfileUpdateFragment", "onResume");
        String pagePath = baseUrl + "/account-details";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, pagePath);

        // addressSaved has three states: null means nothing to apply, true means copy the address
        // from updateForm, and false means nothing was saved. Whatever the state, it ends as null,
        // so the value is applied only once.
        if (null != MyAccountUpdateAddressFragment.addressSaved) {
            if (MyAccountUpdateAddressFragment.addressSaved) {
                // Requires updateForm to be non-null; the special-address flag is compared as the
                // string "true".
                if (updateForm.getUpdateProfileForm().getIsSpecialAddress().equalsIgnoreCase("true")) {
                    setContactAddressTab(1);
                    edtWHAddressLine1.setText(updateForm.getUpdateProfileForm().getLine1());
                } else {
                    setContactAddressTab(0);
                    cpDistrict.setTextByKey(updateForm.getUpdateProfileForm().getDistrict());
                }
                MyAccountUpdateAddressFragment.addressSaved = false;
            }
            MyAccountUpdateAddressFragment.addressSaved = null;
        }

        if (MyAccountProfileUpdateFragment.pendingMobile != null) {
            edtWHVNMobile.setText(MyAccountProfileUpdateFragment.pendingMobile);
            MyAccountProfileUpdateFragment.pendingMobile = null;
        }

        attachChangeWatchers();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    /**
     * A successful save clears formChanged, so leaving no longer asks for confirmation.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUpdateProfileEvent(UpdateProfileEvent event) {
        LogUtil.logDebug("MyAccountProfileUpdateFragment", "UpdateProfileEvent :" + event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            formChanged = false;
            showSuccessSnackBar();
        } else {

            showErrorDialog(event.getErrorType()
                    , event.getErrorCode()
                    , ""
                    , event.getMessage()
                    , getString(R.string.btn_dismiss)
            );
        }
    }


    public boolean isSpecialAddress = false;

    /**
     * Position 0 selects the standard address; any other value selects the special one.
     */
    public void setContactAddressTab(int position) {

        LogUtil.logDebug("updateContactAddressTab", "updateContactAddressTab:" + position);
        if (position == 0) {
            isSpecialAddress = false;
        } else {
            isSpecialAddress = true;
        }
    }

    /**
     * Offers camera or gallery. The camera needs camera and storage permission, writes the shot
     * through the app's FileProvider to Pictures/ProfilePhotos/temp.jpg and uses request 12; the
     * gallery needs storage permission and uses request 11. Both results continue in
     * onActivityResult. A refusal shows a dialog, and exceptions thrown while asking are printed
     * and dropped.
     */
    @OnClick(R.id.img_camera_icon)
    public void onCameraClick() {
        final CharSequence[] items = {getString(R.string.my_acc_profile_update_alert_photo_from_camera),
                getString(R.string.my_acc_profile_update_alert_photo_from_gallery)};

        final AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                try {
                    if (item == 0) {
                        String[] PERMISSIONS = new String[]{
                                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };

                        Nammu.askForPermission(getBaseActivity(), PERMISSIONS, new PermissionCallback() {


                            @Override
                            public void permissionGranted() {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ProfilePhotos", "temp.jpg");
                                // The provider authority is the package name plus ".provider", so
                                // it must match the provider declared for the app.
                                Uri outputUri = FileProvider.getUriForFile(
                                        getBaseActivity(),
                                        getBaseActivity().getPackageName() + ".provider",
                                        file);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                                startActivityForResult(intent, 12);
                            }

                            @Override
                            public void permissionRefused() {
                                showPopupGeneralDialog(""
                                        , getString(R.string.permission_error_camera_msg)
                                        , getString(R.string.button_confirm_upper));
                            }
                        });

                    } else if (item == 1) {
                        Nammu.askForPermission(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                            @Override
                            public void permissionGranted() {
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, 11);
                            }

                            @Override
                            public void permissionRefused() {
                                showPopupGeneralDialog(getString(R.string.permission_error_title), getString(R.string.permission_error_msg), getString(R.string.button_confirm_upper));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Starts a square crop of inputPath that writes to Pictures/ProfilePhotos/temp.jpg. Because
     * this fragment is passed as the starter, the result returns to its onActivityResult as
     * Crop.REQUEST_CROP.
     */
    public void cropProfilePic(Uri inputPath) {
        Uri outUri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ProfilePhotos", "temp.jpg"));

        Crop crop = Crop.of(inputPath, outUri);
        crop.asSquare();

        crop.start(getActivity(), this);

    }

    /**
     * After an upload succeeds the picture is requested again so the new image shows; this request
     * does not raise loadingCount.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UpdateUserProfilePicResponseEvent event) {
        LogUtil.logDebug("MyAccountProfileUpdateFragment", "UpdateUserProfilePicResponseEvent :" + event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            if (AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null) {
                WebServiceModel.getInstance(getActivity()).getUserProfilePic(AppPreferences.getMemberProfile().getUid());
            }
        } else {

            showErrorDialog(event.getErrorType()
                    , event.getErrorCode()
                    , ""
                    , event.getMessage()
                    , getString(R.string.btn_dismiss)
            );
        }
    }

    /**
     * The cache is emptied first, so a failed fetch leaves an empty list and the next initPickers
     * fetches again. On success the regions are cached and setupAddressPickers runs again to fill
     * the provinces and apply pending codes from a profile that may already be bound.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegionsDistrictsListEvent event) {
        hideLoading();

        Hawk.put("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());
        if (event.getSuccess()) {

            Hawk.put("REGIONS_DISTRICTS_LIST", event.getResponse().getRegions());
            populateRegions(event.getResponse().getRegions());

            setupAddressPickers();
        } else {
            showErrorDialog(event.getErrorType()
                    , event.getErrorCode()
                    , ""
                    , event.getMessage()
                    , getString(R.string.btn_dismiss)
            );
        }
    }

    /**
     * Writes the member's data into the form. Address codes are copied into the pending fields as
     * well as selected directly, because the region lists may still be loading. The name, gender
     * and birthday, when present, lock their field and dim it to 0.4 alpha.
     */
    public void bindProfile(ProfileResponse profileResponse) {
        MemberProfile member = profileResponse.getIwaCustomerData();

        if (member.getContactAddress() != null) {
            pendingProvince = member.getContactAddress().getProvince();
            pendingDistrict = member.getContactAddress().getDistrict();
            pendingWard = member.getContactAddress().getWard();
        }

        // Name sources in order are the full name, then the first name, then the contact address's
        // last name; when none is present the field stays editable.
        if (StringUtils.isBlankOrNull(member.getName()) == false) {
            LogUtil.logDebug("MyAccountProfileUpdateFragment", "getName:" + member.getName());
            edtWHFirstName.setText(member.getName());
            edtWHFirstName.setEnabled(false);
            edtWHFirstName.setAlpha(0.4f);
        } else if (StringUtils.isBlankOrNull(member.getFirstName()) == false) {
            LogUtil.logDebug("MyAccountProfileUpdateFragment", "getFirstName:" + member.getFirstName());
            edtWHFirstName.setText(member.getFirstName());
            edtWHFirstName.setEnabled(false);
            edtWHFirstName.setAlpha(0.4f);
        } else if (member.getContactAddress() != null && TextUtils.isEmpty(member.getContactAddress().getLastName()) == false) {
            LogUtil.logDebug("MyAccountProfileUpdateFragment", "getLastName:" + member.getLastName());
            edtWHFirstName.setText(member.getContactAddress().getLastName());
            edtWHFirstName.setEnabled(false);
            edtWHFirstName.setAlpha(0.4f);
        } else {
            edtWHFirstName.setEnabled(true);
        }

        // members keep the mandatory marker in the hints, others have it removed
        if (member != null && (member.getCustomerType().equalsIgnoreCase("imember")
                || member.getCustomerType().equalsIgnoreCase("eshopper&imember"))) {
            cpGender.setHint(getString(R.string.myAccount_updateProfile_placeholder_gender));
            cpBirthday.setHint(getString(R.string.my_acc_profile_update_personal_info_date_of_birth));

            if (member.getContactAddress().getCountry().getIsocode().equals("TW") == false) {
                cpDistrict.setHint(getString(R.string.myAccount_updateProfile_placeholder_district));
            }
        } else {
            cpGender.setHint(getString(R.string.myAccount_updateProfile_placeholder_gender).replace("*", ""));
            cpBirthday.setHint(getString(R.string.my_acc_profile_update_personal_info_date_of_birth).replace("*", ""));

            cpDistrict.setHint(getString(R.string.myAccount_updateProfile_placeholder_district).replace("*", ""));
        }

        if (member.getContactAddress() != null) {
            cpCountry.setTextByKey(member.getContactAddress().getCountry().getIsocode());
            String gender = member.getContactAddress().getGender();
            if (TextUtils.isEmpty(gender) == false) {
                cpGender.setTextByKey(gender);
                cpGender.setEnable(false);
                cpGender.setAlpha(0.4f);
            }
            String day = member.getContactAddress().getDayOfBirth();
            String month = member.getContactAddress().getMonthOfBirth();
            String year = member.getContactAddress().getYearOfBirth();

            // The birthday is shown only when all three parts exist, as year-month-day text:
            // "1990", "05" and "12" show "1990-05-12". The parts are also stored on the picker for
            // buildUpdateForm.
            if (!TextUtils.isEmpty(day) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(year)) {

                cpBirthday.setText(year + '-' + month + '-' + day);
                cpBirthday.setYear(year);
                cpBirthday.setMonth(month);
                cpBirthday.setDay(day);

                cpBirthday.setEnable(false);
                cpBirthday.setAlpha(0.4f);
            }

            email = member.getContactAddress().getEmail();

            edtWHEmail.setText(email);

            // The loaded number is kept in mobilePhone and shown in both the mobile and the phone
            // field, whichever one the country uses.
            mobilePhone = member.getContactAddress().getMobilePhone();
            edtWHVNMobile.setText(mobilePhone);
            edtWHPhone.setText(mobilePhone);

            if (member.getContactAddress().getCountry().getIsocode().equalsIgnoreCase("VN"))
            {
                ll_country_vn.setVisibility(View.VISIBLE);
                edtWHTwPostCode.setText(member.getContactAddress().getPhone2());
                edtWHTwTelPhone.setText(member.getContactAddress().getPhone());
                edtWHTwTelPhoneExtend.setText(member.getContactAddress().getExtension());

                if (member.getContactAddress().isSpecialAddress() == true) {
                    setContactAddressTab(1);
                    edtWHAddressLine1.setText(member.getContactAddress().getLine1());
                } else {
                    setContactAddressTab(0);
                    cpProvince.setTextByKey(member.getContactAddress().getProvince());
                    cpDistrict.setTextByKey(member.getContactAddress().getDistrict());
                    cpWard.setTextByKey(member.getContactAddress().getWard());
                    edtWHPostalCode.setText(member.getContactAddress().getPostalCode());
                    edtWHAddressLine1.setText(member.getContactAddress().getStreetName());
                    edtWHAddressLine2.setText(member.getContactAddress().getStreetNumber());
                }

            } else {
                setContactAddressTab(1);
                phonePrefix = member.getContactAddress().getIwaPhonePrefix();
                cpPostCode.setTextByKey(phonePrefix);
                LogUtil.logDebug("getDistrict", "called" + member.getContactAddress().getDistrict());
                LogUtil.logDebug("getProvince", "called" + member.getContactAddress().getProvince());
                cpProvince.setTextByKey(member.getContactAddress().getProvince());
                cpDistrict.setTextByKey(member.getContactAddress().getDistrict());
                cpWard.setTextByKey(member.getContactAddress().getWard());
                edtWHPostalCode.setText(member.getContactAddress().getPostalCode());
                edtWHAddressLine1.setText(member.getContactAddress().getLine1());
                edtWHAddressLine2.setText(member.getContactAddress().getLine2());
            }

        }
        if (member.getLanguage() != null) {
            cpLanguage.setTextByKey(member.getLanguagePreference().getCode());
        }

        if (member.getEducation() != null) {
            cpEducation.setTextByKey(member.getEducation().getCode());
        }

        if (member.getMaritalStatus() != null) {
            cpMarriage.setTextByKey(member.getMaritalStatus().getCode());
        }

        if (member.getChildrenNumber() != null) {
            cpNoOfChild.setTextByKey(member.getChildrenNumber().getCode());
        }

        if (member.getJobTitle() != null) {
            cpIndustry.setTextByKey(member.getJobTitle().getCode());
        }

        if (member.getJobTitle() != null) {
            cpGradeLevel.setTextByKey(member.getJobTitle().getCode());
        }

        if (member.getPersonalIncome() != null) {
            cpMonthlyIncome.setTextByKey(member.getPersonalIncome().getCode());
        }

        if (member.getHouseHoldIncome() != null) {
            cpFamilyMonthlyIncome.setTextByKey(member.getHouseHoldIncome().getCode());
        }

        LogUtil.logDebug("", "flaggggg:email:" + member.getEmailFlag() + ", sms:" + member.getSmsFlag() + ", mail:" + member.getMailFlag());

        // Switch changes fire switchListener when it is attached; onProfileEvent clears
        // formChanged right after this binding.
        emailSwitch.setChecked(member.getEmailFlag());
        smsSwitch.setChecked(member.getSmsFlag());
        mailSwitch.setChecked(member.getMailFlag());

    }

    /**
     * Replaces the picker's text listener with one that marks formChanged after every change it
     * reports, including changes made from code.
     */
    public void watchPickerChanges(CustomPicker picker) {
        picker.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formChanged = true;
            }
        });
    }

    /**
     * Same as watchPickerChanges, for text fields: every change the field reports marks
     * formChanged.
     */
    public void watchFieldChanges(EditTextWithHeader field) {
        field.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formChanged = true;
            }
        });
    }
}
