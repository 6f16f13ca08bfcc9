/*
 * Edits a member's contact address in one of two modes: structured fields for addresses with
 * country code TW, or free-text lines. onCreateView binds the views, picks a tab, then fills the
 * pickers from a Hawk-cached region and district list and the fields from the stored
 * MemberProfile; choosing a region reloads the district picker. On update, validate checks the
 * fields of the active mode, and saveAddress writes them into profileForm, sets the static
 * addressSaved flag and goes back. The specialAddressMode flag, set only by selectTab, decides
 * which fields validate and saveAddress read.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.response.District;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsList;
import com.lorrevo.android.rest.lorrevo.response.UpdateMyProfileForm;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class MyAccountUpdateAddressFragment extends BaseFragment {
    /**
     * Target of saveAddress; it is created there if still null, otherwise filled in place.
     */
    public UpdateMyProfileForm profileForm;
    /**
     * Read by onCreateView to choose the first tab; 0 means contact address and any other value
     * means free text.
     */
    public int selectedTab;
    /**
     * Static, so it is shared by every instance; saveAddress sets it to true, and nothing in this
     * class sets it back.
     */
    public static Boolean addressSaved = false;
    /**
     * When true, populateFromProfile fills the structured fields even if the profile address is
     * special or not in TW.
     */
    public boolean addressTabSet = false;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnUpdate)
    GeneralButton btnUpdate;
    @BindView(R.id.cpDistrict)
    CustomPicker cpDistrict;
    @BindView(R.id.cpRegion)
    CustomPicker cpRegion;
    @BindView(R.id.edtWHAddressBuilding)
    EditTextWithHeader edtWHAddressBuilding;
    @BindView(R.id.edtWHAddressLine1)
    EditTextWithHeader edtWHAddressLine1;
    @BindView(R.id.edtWHAddressLine2)
    EditTextWithHeader edtWHAddressLine2;
    @BindView(R.id.edtWHAddressNumber)
    EditTextWithHeader edtWHAddressNumber;
    @BindView(R.id.edtWHAlley)
    EditTextWithHeader edtWHAlley;
    @BindView(R.id.edtWHFloor)
    EditTextWithHeader edtWHFloor;
    @BindView(R.id.edtWHLane)
    EditTextWithHeader edtWHLane;
    @BindView(R.id.edtWHSection)
    EditTextWithHeader edtWHSection;
    @BindView(R.id.edtWHStreet)
    EditTextWithHeader edtWHStreet;
    @BindView(R.id.ll_normal_address)
    LinearLayout ll_normal_address;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvTabContactAddress)
    TextView tvTabContactAddress;
    @BindView(R.id.tvTabSpecialAddress)
    TextView tvTabSpecialAddress;
    /**
     * True while the free-text tab is selected; it governs which fields validate and saveAddress
     * use.
     */
    private boolean specialAddressMode;
    /**
     * Chooses between the TW branches and the two-line branch of saveAddress; starts as "TW".
     */
    String countryCode="TW";

    private void initViews() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.my_account_address_update, container, false);
        // Views must be bound before selectTab and populateFromProfile touch them.
        // populateFromProfile then calls one of the tab handlers itself, so the tab chosen from
        // selectedTab holds only until that call.
        ButterKnife.bind(this, inflate);
        initViews();
        selectTab(selectedTab);
        populateFromProfile();
        return inflate;
    }

    @OnClick(R.id.btnBack)
    public void onBtnBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.tvTabContactAddress)
    public void contactAddressTabClick() {
        selectTab(0);
    }

    /**
     * Rebuilds the district picker for the region whose code matches Region, ignoring case; the
     * first matching entry wins. If none matches, including when Region is null, the picker gets
     * empty arrays. Example: with regions coded A and B, Region "b" loads B's districts.
     */
    public void loadDistricts(String Region) {
        cpDistrict.setAlpha(1);
        cpDistrict.setEnable(true);
        cpDistrict.clearText();
        cpDistrict.showTitle(false);
        // Raw list from the Hawk cache, empty if the key is absent; its entries are cast to
        // RegionsDistrictsList.
        ArrayList aList = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList());
        String[] keyList = new String[0];
        String[] valueList = new String[0];
        for (int i = 0; i < aList.size(); i++) {
            if (((RegionsDistrictsList) aList.get(i)).getCode().equalsIgnoreCase(Region)) {
                ArrayList districtList = ((RegionsDistrictsList) aList.get(i)).getDistricts();

                keyList = new String[districtList.size()];
                valueList = new String[districtList.size()];
                for (int j = 0; j < districtList.size(); j++) {
                    keyList[j] = ((District) districtList.get(j)).getCode();
                    valueList[j] = ((District) districtList.get(j)).getName();
                }
                break;
            }
        }
        cpDistrict.setKeyArray(keyList);
        cpDistrict.setValueArray(valueList);
    }

    /**
     * With no cached regions, this method only starts a loading indicator and a web request, so it
     * leaves the region picker unfilled.
     */
    public void populateFromProfile() {
        ArrayList aList = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList());
        LogUtil.logDebug("BaseFragment", "regionsDistrictsLists size:" + aList.size());
        if (aList.size() > 0) {
            populateRegions(aList);
        } else {
            showLoading();
            WebServiceModel.getInstance(getActivity()).getRegionsDistrictsList();
        }
        // Runs after populateRegions, whose loadDistricts call enabled the district picker, so the
        // picker ends disabled and dimmed until a region change reloads it.
        cpDistrict.setEnable(false);
        cpDistrict.setAlpha(0.4f);
        MemberProfile memberProfile = AppPreferences.getMemberProfile();
        LogUtil.logDebug("BaseFragment", "selectedKeyselectedKeyselectedKey:" + (memberProfile.getContactAddress() != null) + ", " + (memberProfile.getContactAddress() != null && memberProfile.getContactAddress().isSpecialAddress()));
        // Structured mode is used when addressTabSet is true, or when the stored address exists,
        // is not special and has country ISO code TW in any case.
        if (addressTabSet || (memberProfile.getContactAddress() != null && !memberProfile.getContactAddress().isSpecialAddress() && memberProfile.getContactAddress().getCountry().getIsocode().equalsIgnoreCase("TW"))) {
            contactAddressTabClick();
            LogUtil.logDebug("BaseFragment", "selectedKeyselectedKeyselectedKey3123:" + memberProfile.getContactAddress().getStreetName());
            // Region is set before district because a region text change, through the listener
            // from populateRegions, clears and reloads the district picker.
            cpRegion.setTextByValue(memberProfile.getContactAddress().getTown());
            cpDistrict.setTextByValue(memberProfile.getContactAddress().getDistrict());
            edtWHStreet.setText(memberProfile.getContactAddress().getStreetName());
            edtWHSection.setText(memberProfile.getContactAddress().getSection());
            edtWHAlley.setText(memberProfile.getContactAddress().getAlley());
            edtWHLane.setText(memberProfile.getContactAddress().getLane());
            edtWHAddressNumber.setText(memberProfile.getContactAddress().getStreetNumber());
            // Floor goes into edtWHAddressBuilding and room into edtWHFloor, the same pairing
            // saveAddress uses, so each value returns to the field it came from.
            edtWHAddressBuilding.setText(memberProfile.getContactAddress().getFloor());
            edtWHFloor.setText(memberProfile.getContactAddress().getRoom());
            return;
        }
        specialAddressTabClick();
        // In free-text mode both lines lose any focus listener and get overseas hints before the
        // stored lines are filled in.
        edtWHAddressLine1.setOnFocusChangeListener(null);
        edtWHAddressLine1.setHint(getString(R.string.my_acc_profile_update_address_oversea_hint_1));
        edtWHAddressLine2.setOnFocusChangeListener(null);
        // The second line is shown only for free-text addresses.
        edtWHAddressLine2.setVisibility(View.VISIBLE);
        edtWHAddressLine2.setHint(getString(R.string.my_acc_profile_update_address_oversea_hint_2));
        if (memberProfile.getContactAddress() != null) {
            edtWHAddressLine1.setText(memberProfile.getContactAddress().getLine1());
            edtWHAddressLine2.setText(memberProfile.getContactAddress().getLine2());
        }
    }

    public void saveAddress()
    {
        if(profileForm == null)
        {
            profileForm = new UpdateMyProfileForm();
        }
        // Set first in every case as a string flag; the non-TW branch may overwrite it below.
        profileForm.getUpdateProfileForm().setIsSpecialAddress(specialAddressMode ? "true" : "false");
        LogUtil.logError("BaseFragment", "cpCountry:" + countryCode);
        if(countryCode.equalsIgnoreCase("TW")) {
            if (specialAddressMode) {
                String address1 = edtWHAddressLine1.getText();
                LogUtil.logDebug("BaseFragment", "address1:" + address1);
                if (!TextUtils.isEmpty(address1)) {
                    profileForm.getUpdateProfileForm().setLine1(address1);
                    profileForm.getUpdateProfileForm().setSpecialAddress(address1);
                }
            } else {
                // Each empty key or text becomes null rather than an empty string.
                profileForm.getUpdateProfileForm().setCity(TextUtils.isEmpty(cpRegion.getSelectedKey()) ? null : cpRegion.getSelectedKey());
                profileForm.getUpdateProfileForm().setDistrict(TextUtils.isEmpty(cpDistrict.getSelectedKey()) ? null : cpDistrict.getSelectedKey());
                profileForm.getUpdateProfileForm().setStreetName(TextUtils.isEmpty(edtWHStreet.getText()) ? null : edtWHStreet.getText());
                profileForm.getUpdateProfileForm().setSection(TextUtils.isEmpty(edtWHSection.getText()) ? null : edtWHSection.getText());
                profileForm.getUpdateProfileForm().setAlley(TextUtils.isEmpty(edtWHAlley.getText()) ? null : edtWHAlley.getText());
                profileForm.getUpdateProfileForm().setLane(TextUtils.isEmpty(edtWHLane.getText()) ? null : edtWHLane.getText());
                profileForm.getUpdateProfileForm().setStreetNumber(TextUtils.isEmpty(edtWHAddressNumber.getText()) ? null : edtWHAddressNumber.getText());
                profileForm.getUpdateProfileForm().setFloor(TextUtils.isEmpty(edtWHAddressBuilding.getText()) ? null : edtWHAddressBuilding.getText());
                profileForm.getUpdateProfileForm().setRoom(TextUtils.isEmpty(edtWHFloor.getText()) ? null : edtWHFloor.getText());
            }
        }
        else{
            String address1 = edtWHAddressLine1.getText();
            String address2= edtWHAddressLine2.getText();
            LogUtil.logDebug("BaseFragment", "address1:" + address1);
            LogUtil.logDebug("BaseFragment", "address2:" + address2);
            if (!TextUtils.isEmpty(address1)&&!TextUtils.isEmpty(address2)) {
                profileForm.getUpdateProfileForm().setIsSpecialAddress( "false" );
                profileForm.getUpdateProfileForm().setStreetName(address1);
                profileForm.getUpdateProfileForm().setFloor(address2);
            }
            else if (!TextUtils.isEmpty(address1)&&TextUtils.isEmpty(address2))
            {
                profileForm.getUpdateProfileForm().setIsSpecialAddress("true");
                profileForm.getUpdateProfileForm().setSpecialAddress(address1);
                profileForm.getUpdateProfileForm().setFloor("");
            }
        }
        // The flag is set and navigation happens whether or not any field was written.
        addressSaved = true;
        onBackPressed();
    }

    /**
     * Any tab other than 0 selects free-text mode, so selectTab(2) behaves like selectTab(1).
     */
    public void selectTab(int tab) {
        selectedTab = tab;
        if (tab == 0) {
            specialAddressMode = false;
            ll_normal_address.setVisibility(View.VISIBLE);
            tvTabContactAddress.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rounded_light_green_bg_left));
            tvTabSpecialAddress.setBackground(null);
            tvTabContactAddress.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            tvTabSpecialAddress.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.light_green));
            return;
        }
        specialAddressMode = true;
        // GONE, so the structured fields take no space in free-text mode.
        ll_normal_address.setVisibility(View.GONE);
        tvTabContactAddress.setBackground(null);
        tvTabSpecialAddress.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.rounded_light_green_bg_right));
        tvTabContactAddress.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.light_green));
        tvTabSpecialAddress.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
    }

    @OnClick(R.id.tvTabSpecialAddress)
    public void specialAddressTabClick() {
        selectTab(1);
    }

    @OnClick(R.id.btnUpdate)
    public void update() {
        // saveAddress runs only once validate finds nothing missing.
        if (validate()) {
            saveAddress();
        }
    }

    /**
     * Keys and values are parallel arrays: index i holds the code and name of region i, which lets
     * the picker map a shown name back to its code.
     */
    public void populateRegions(ArrayList<RegionsDistrictsList> regionsDistrictsLists)
    {
        String[] keys=new String[regionsDistrictsLists.size()];
        String[] values=new String[regionsDistrictsLists.size()];
        for(int i = 0; i < regionsDistrictsLists.size(); i++)
        {
            keys[i]=regionsDistrictsLists.get(i).getCode();
            values[i]=regionsDistrictsLists.get(i).getName();
        }
        cpRegion.setKeyArray(keys);
        cpRegion.setValueArray(values);
        cpRegion.setTextListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Fires on every text change of the region picker, reloading districts for the new
            // selection.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                loadDistricts(cpRegion.getSelectedKey());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
        // Loads districts for whatever region is selected now, since the listener reacts only to
        // later changes.
        loadDistricts(cpRegion.getSelectedKey());
    }

    public boolean validate()
    {
        String empty = "";
        // Hints are reset to their normal color first, so a field flagged on an earlier attempt
        // does not stay red once it is filled.
        edtWHAddressLine1.setHintOrginColor();
        cpRegion.setHintOrginColor();
        cpDistrict.setHintOrginColor();
        edtWHStreet.setHintOrginColor();
        edtWHAddressNumber.setHintOrginColor();
        // Only the fields of the active mode are checked. Example: in structured mode with region
        // and street empty, the message holds the region and street lines, each ending in a
        // newline, and both hints turn red.
        if (specialAddressMode) {
            if (TextUtils.isEmpty(edtWHAddressLine1.getText())) {
                empty = (empty + getString(R.string.my_acc_profile_update_address_empty) + "\n");
                edtWHAddressLine1.setHintRedColor();
            }

        } else {
            if (TextUtils.isEmpty(cpRegion.getText())) {
                empty = (empty + getString(R.string.my_acc_profile_update_region_empty) + "\n");
                cpRegion.setHintRedColor();
            }
            if (TextUtils.isEmpty(cpDistrict.getText())) {
                empty = (empty + getString(R.string.my_acc_profile_update_district_empty) + "\n");
                cpDistrict.setHintRedColor();
            }
            if (TextUtils.isEmpty(edtWHStreet.getText())) {
                empty = (empty + getString(R.string.my_acc_profile_update_street_empty) + "\n");
                edtWHStreet.setHintRedColor();
            }
            if (TextUtils.isEmpty(edtWHAddressNumber.getText())) {
                empty = (empty + getString(R.string.my_acc_profile_update_address_num_empty) + "\n");
                edtWHAddressNumber.setHintRedColor();
            }
        }
        // Any message means at least one field failed; the dialog shows them all, and returning
        // false keeps saveAddress from running.
        if (!TextUtils.isEmpty(empty)) {
            showPopupGeneralDialog("", empty, getString(R.string.btn_try_again));
            return false;
        }
        return true;
    }
}
