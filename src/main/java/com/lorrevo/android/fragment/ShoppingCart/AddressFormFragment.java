/*
 * Shows a form for adding or editing a delivery or billing address and sends it to the server.
 * onCreateView inflates the layout once, binds the views, loads the cached province list from Hawk
 * and calls setupViews. setupViews either fills the pickers from that cache or requests the list
 * and finishes the job in the RegionsDistrictsListEvent handler. Choosing a province fills the
 * district picker, and choosing a district fills the ward picker. On submit, validateForm gates an
 * add or edit request, and the AddAddressEvent handler stores the returned id in static fields of
 * other fragments and navigates back.
 */
package com.lorrevo.android.fragment.ShoppingCart;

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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.myAccount.DeliveryAddressBookFragment;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.AddAddressEvent;
import com.lorrevo.android.rest.lorrevo.event.RegionsDistrictsListEvent;
import com.lorrevo.android.rest.lorrevo.request.AddressFormRequest;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.rest.lorrevo.response.CodeNameClass;
import com.lorrevo.android.rest.lorrevo.response.District;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsList;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.view.BubbleProgressBar;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressFormFragment extends BaseFragment {

    /**
     * An empty or null value means a new address, sent through addAddressForm; any other value
     * selects the edit title and is passed to editAddressForm as the address to change.
     */
    public String addressId;
    @BindView(R.id.btnAdd)
    GeneralButton btnAdd;
    @BindView(R.id.bubbleBar)
    BubbleProgressBar bubbleBar;
    @BindView(R.id.edtWHMobile)
    EditTextWithHeader edtWHMobile;
    @BindView(R.id.edtWHTaxCode)
    EditTextWithHeader edtWHTaxCode;
    @BindView(R.id.edtWHName)
    EditTextWithHeader edtWHName;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    String countryCode;
    /**
     * Read only in setupViews, to show or hide the same-as-contact checkbox, so it must be set
     * before the view is created.
     */
    public boolean sameAsContactVisible;
    /**
     * When set before the view is created, its fields prefill the form and the button reads
     * "update"; the regions handler reselects its province, district and ward once their lists
     * exist.
     */
    public AddressForm addressForm;
    @BindView(R.id.cbx_same_as_contact_address)
    AppCompatCheckBox cbSameASContactAddress;
    @BindView(R.id.cpCountry)
    CustomPicker cpCountry;
    @BindView(R.id.cpProvince)
    CustomPicker cpProvince;
    @BindView(R.id.cpDistrict)
    CustomPicker cpDistrict;
    @BindView(R.id.cpWard)
    CustomPicker cpWard;
    @BindView(R.id.edtWHAddressLine1)
    EditTextWithHeader edtWHAddressLine1;
    @BindView(R.id.edtWHAddressLine2)
    EditTextWithHeader edtWHAddressLine2;
    @BindView(R.id.ll_address_area_panel)
    LinearLayout ll_address_area_panel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    View rootView;
    /**
     * isCheckout picks the checkout analytics path and makes the country come from
     * checkoutCountryCode; when it is false, setupViews forces the country code to "VN".
     */
    public boolean isCheckout = false;
    /**
     * When true, a successful save also publishes the new address id to the activity-scoped cart
     * LiveData before going back.
     */
    public boolean openedFromCart = false;
    /**
     * Controls the progress bar, the checkout title and the "next" button text for a new address.
     */
    public boolean isCheckoutFlow = false;
    /**
     * Decides whether the request is flagged billing or shipping, which default flag is sent, and
     * which static saved id receives the new address id.
     */
    public boolean isBillingAddress = false;
    public boolean defaultBillingSelected;
    public boolean defaultShippingSelected;
    public String checkoutCountryCode;

    /**
     * A tree of provinces, their districts and each district's cities, used as wards. It is read
     * from Hawk in onCreateView and replaced by the network response. setupProvinces,
     * populateDistricts and populateWards all walk it by code.
     */
    ArrayList<RegionsDistrictsList> regions;

    CheckoutViewModel cartViewModel;

    private void initViewModel() {
        // Scoped to the activity rather than the fragment, so the cart data posted after a save
        // reaches the other fragments that get the same ViewModel from that activity.
        cartViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
    }

    /**
     * Copies a saved address into the fields. Name and mobile are written only when non-empty, so
     * a blank saved value leaves whatever the field already holds; every other field is
     * overwritten.
     */
    public void loadAddress(AddressForm addressForm) {


        cpCountry.setTextByKey(addressForm.getCountry().getIsocode());

        if (!TextUtils.isEmpty(addressForm.getLastName()))
            edtWHName.setText(addressForm.getLastName());
        if (!TextUtils.isEmpty(addressForm.getMobilePhone()))
            edtWHMobile.setText(addressForm.getMobilePhone());
        edtWHTaxCode.setText(addressForm.getIwaTaxCode());

        edtWHAddressLine1.setText(addressForm.getStreetName());
        edtWHAddressLine2.setText(addressForm.getStreetNumber());

        // setTextByKey can only match keys the pickers already hold, which is why the regions
        // handler repeats these selections after loading the lists.
        cpProvince.setTextByKey(addressForm.getProvince());
        cpDistrict.setTextByKey(addressForm.getDistrict());
        cpWard.setTextByKey(addressForm.getIwaWard());

        LogUtil.logDebug("2222222", "--> Called");
    }

    /**
     * Configures the header, loads or requests the region data, sets titles and button text for
     * add or edit, applies the country, prefills an existing address and attaches focus
     * validators. It depends on the bindings and on regions, so it is called only from
     * onCreateView after both exist.
     */
    public void setupViews() {

        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        bubbleBar.setVisibility(isCheckoutFlow ? View.VISIBLE :View.GONE);
        if (sameAsContactVisible) {
            cbSameASContactAddress.setVisibility(View.VISIBLE);
        } else {
            cbSameASContactAddress.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tvTitle.setLayoutParams(params);


        LogUtil.logDebug(AddressFormFragment.class.getSimpleName(),"regionsDistrictsLists size:"+regions.size());
        // With a non-empty cache, the pickers are filled at once; otherwise a spinner shows and
        // the RegionsDistrictsListEvent handler completes the setup.
        if(regions.size()>0){
            populateRegions(regions);
            setupPickers();
        }else{
            showLoading();
            WebServiceModel.getInstance(getActivity()).getRegionsDistrictsList();
        }

        // For a new address, the title is the checkout title in the checkout flow, the billing
        // heading for billing, and the add-new heading otherwise; outside checkout flow the
        // country picker is locked.
        if (TextUtils.isEmpty(addressId)) {
            if (isCheckoutFlow) tvTitle.setText(getString(R.string.checkout_main_title));
            else if (isBillingAddress) {

                tvTitle.setText(getString(R.string.my_acc_delivery_address_title));
                tvTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.deep_gray));
                cpCountry.setEnable(false);

            } else {
                tvTitle.setText(getString(R.string.my_acc_address_book_add_new_address_title));
                tvTitle.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.deep_gray));
                cpCountry.setEnable(false);
            }
            btnAdd.setText(getString(isCheckoutFlow ? R.string.checkout_home_delivery_btn_next_payment_option : R.string.address_form_btn_add));
            LogUtil.logDebug(AddressFormFragment.class.getSimpleName(), "isCheckout:" + isCheckout);
            LogUtil.logDebug(AddressFormFragment.class.getSimpleName(), "checkOutCountryCode:" + checkoutCountryCode);
            if (isCheckout && !TextUtils.isEmpty(checkoutCountryCode)) {
                cpCountry.setTextByKey(checkoutCountryCode);
            }
        } else {

            tvTitle.setText(getString(R.string.my_acc_address_book_edit_address_title));
        }

        edtWHName.checkTextViewIsEmpty();
        edtWHMobile.setMandatoryPhoneField();
        // Runs on both paths, so the country list and province listener exist even while the
        // regions request is pending; the province list stays empty until the response arrives.
        setupPickers();

        MemberProfile memberProfile = AppPreferences.getMemberProfile();
        if (memberProfile != null) {
            String email = memberProfile.getContactAddress().getEmail();
        }

        // In checkout, countryCode keeps whatever the country picker listener last stored, for
        // example the checkoutCountryCode selected in setupPickers.
        if (!isCheckout) {
            countryCode = "VN";
        }
        LogUtil.logDebug(AddressFormFragment.class.getSimpleName(), "countryCode:" + countryCode);
        if (!TextUtils.isEmpty(countryCode)) {
            onCountryChanged(countryCode);
            cpCountry.setTextByKey(countryCode);
        }

        // Runs after the country is applied so that the saved country overrides it, and the button
        // text replaces the add or next text set above.
        if (addressForm != null) {
            loadAddress(addressForm);
            btnAdd.setText(getString(R.string.myAccount_deliveryAddressBook_AddOrEditDeliveryAddress_button_update));
        }

        // Restoring the original hint colour on every focus change clears the red as soon as the
        // field is focused again; red is applied only when focus leaves with a number that
        // CommonUtils rejects.
        edtWHMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                String phNo = edtWHMobile.getText();

                boolean isInvalid = !CommonUtils.isValidPhoneNumber(phNo);

                edtWHMobile.setHintOrginColor();
                if (!hasFocus && isInvalid) {

                    edtWHMobile.setHintRedColor();

                }
            }
        });

        edtWHAddressLine1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                int streetNameInvalid = 1;
                // Same 5 to 250 character rule that validateForm applies: "12 Le" with 5
                // characters passes, while "Hem" with 3 turns the hint red when focus leaves.
                if (!TextUtils.isEmpty(edtWHAddressLine1.getText()) && edtWHAddressLine1.getText().length() >= 5 && edtWHAddressLine1.getText().length() <= 250) {
                    streetNameInvalid = 0;
                }
                edtWHAddressLine1.setHintOrginColor();
                if (!hasFocus && streetNameInvalid == 1) {

                    edtWHAddressLine1.setHintRedColor();

                }
            }
        });

    }

    /**
     * Fills the country picker from the string resources and wires the chain country, province,
     * district, ward, in which each selection refills the picker below it. It must run after
     * regions is set, because setupProvinces reads it.
     */
    public void setupPickers() {

        LogUtil.logDebug("getSelectedPos:", "getSelectedPos:" + cpCountry.getSelectedPos());

        cpCountry.setValueArray(getResources().getStringArray(R.array.my_acc_region));
        cpCountry.setKeyArray(getResources().getStringArray(R.array.my_acc_region_key));


        cpCountry.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Keeps countryCode in step with the picker, so later reads in setupViews see the
                // latest selection.
                countryCode = cpCountry.getSelectedKey();

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Selects the first key, then in checkout the country passed in when it is one of the keys.
        cpCountry.setTextByKey(getResources().getStringArray(R.array.my_acc_region_key)[0]);
        if (isCheckout) cpCountry.setTextByKey(checkoutCountryCode);

        // Rebuilds the province keys and names from regions; with an empty list the province
        // picker has no entries.
        setupProvinces();

        cpProvince.setTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any new province replaces the district list; a province with no districts also
                // resets the ward picker to a disabled "-".
                populateDistricts(cpProvince.getSelectedKey());

                // The district listener is (re)attached each time the province changes
                cpDistrict.setTextListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Reads the province key again at each district change, so wards are
                        // looked up under the current province, not the one selected when this
                        // listener was attached.
                        populateWards(cpProvince.getSelectedKey(), cpDistrict.getSelectedKey());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    /**
     * Checks each field, colours its hint red or back to normal, joins the error strings into one
     * dialog message and returns false if any check failed. Every check runs, so all problems are
     * marked at once.
     */
    public boolean validateForm() {

        boolean isValid = true;
        String contactName = edtWHName.getText();
        String phoneNumber = edtWHMobile.getText();

        String errorMsg = "";

        // A name of 71 characters fails like an empty one, while exactly 70 passes.
        if (TextUtils.isEmpty(contactName) || (contactName.length() > 70)) {
            isValid = false;
            errorMsg += getString(R.string.address_invalid_name) + "\n";
            edtWHName.setHintRedColor();
        } else {
            edtWHName.setHintOrginColor();
        }
        // Mobile number
        if (!CommonUtils.isValidPhoneNumber(phoneNumber)) {
            isValid = false;
            errorMsg += getString(R.string.address_invalid_mobile) + "\n";
            edtWHMobile.setHintRedColor();
        } else {
            edtWHMobile.setHintOrginColor();
        }

        if (TextUtils.isEmpty(cpCountry.getText())) {
            isValid = false;
            errorMsg += getString(R.string.address_invalid_country) + "\n";
            cpCountry.setHintRedColor();
        } else {
            cpCountry.setHintOrginColor();
        }
        int streetNameInvalid = 0;
        // The first address line must be 5 to 250 characters long; with 4 or 251 characters the
        // address is invalid.
        if (TextUtils.isEmpty(edtWHAddressLine1.getText()) || edtWHAddressLine1.getText().length() < 5 || edtWHAddressLine1.getText().length() > 250) {
            streetNameInvalid = 1;
        }
        if (streetNameInvalid == 1) {
            isValid = false;

        }

        boolean isProvinceEmpty = TextUtils.isEmpty(cpProvince.getText());
        boolean isDistrictEmpty = TextUtils.isEmpty(cpDistrict.getText());
        boolean isWardEmpty = TextUtils.isEmpty(cpWard.getText());

        // A bad street line and a missing province, district or ward all add the same single
        // address message, not one each.
        if (streetNameInvalid == 1 || isProvinceEmpty || isDistrictEmpty || isWardEmpty) {
            isValid = false;
            errorMsg += getString(R.string.address_invalid_address) + "\n";
        }

        // Two failures build "A\nB\n", which is trimmed to "A\nB" so the dialog ends without a
        // blank line.
        if (errorMsg.endsWith("\n"))
            errorMsg = errorMsg.substring(0, errorMsg.length() - 1);

        if (streetNameInvalid == 1) {

            edtWHAddressLine1.setHintRedColor();

        } else {
            edtWHAddressLine1.setHintOrginColor();

        }

        if (isProvinceEmpty) {
            cpProvince.setHintRedColor();
        } else {
            cpProvince.setHintOrginColor();
        }

        if (isDistrictEmpty) {
            cpDistrict.setHintRedColor();
        } else {
            cpDistrict.setHintOrginColor();
        }

        if (isWardEmpty) {
            cpWard.setHintRedColor();
        } else {
            cpWard.setHintOrginColor();
        }

        if (!TextUtils.isEmpty(errorMsg))
            showPopupGeneralDialog("",
                    errorMsg,
                    getString(R.string.btn_try_again));

        return isValid;

    }

    /**
     * Keys and names go into parallel arrays, so index i in each describes the same province; the
     * picker maps a selected name back to its code by that index.
     */
    public void setupProvinces() {
        int provinceCount = regions.size();

        String[] provinceCodes = new String[provinceCount];
        String[] provinceNames = new String[provinceCount];

        for (int i = 0; i < provinceCount; i++) {

            provinceCodes[i] = regions.get(i).getCode();
            provinceNames[i] = regions.get(i).getName();

        }

        cpProvince.setKeyArray(provinceCodes);
        cpProvince.setValueArray(provinceNames);


    }


    /**
     * Builds the request from the selected keys and typed text, but only when validateForm passes.
     * Otherwise the dialog from validateForm is the only result and nothing is sent.
     */
    @OnClick(R.id.btnAdd)
    public void onAddClick() {

        hideKeyboard();

        AddressFormRequest req = new AddressFormRequest();

        if (validateForm()) {


            req.setCountryIso(cpCountry.getSelectedKey());
            req.setLastName(edtWHName.getText());

            // District and districtCode both receive the selected district key.
            req.setDistrict(cpDistrict.getSelectedKey());
            req.setDistrictCode(cpDistrict.getSelectedKey());
            req.setMobile(edtWHMobile.getText());
            req.setStreetName(edtWHAddressLine1.getText());
            req.setStreetNumber(edtWHAddressLine2.getText());
            req.setProvince(cpProvince.getSelectedKey());
            req.setIwaWard(cpWard.getSelectedKey());
            if(!TextUtils.isEmpty(edtWHTaxCode.getText())){
                req.setIwaTaxCode(edtWHTaxCode.getText());
            }
            // For a shipping address with the checkbox ticked, billing and shipping are both true,
            // and both default flags are sent; without the tick, only shipping and its default are
            // sent.
            req.setBillingAddress(isBillingAddress);
            req.setShippingAddress(!isBillingAddress);

            if(cbSameASContactAddress.isChecked()){
                req.setBillingAddress(true);
            }

            if(isBillingAddress){
                req.setDefaultBillingAddress(defaultBillingSelected);
            }else {
                req.setDefaultShippingAddress(defaultShippingSelected);
                if(cbSameASContactAddress.isChecked()){
                    req.setDefaultBillingAddress(defaultBillingSelected);
                }
            }
            showLoading();
            // The result of either call arrives as an AddAddressEvent handled below, where the
            // spinner is hidden.
            if (TextUtils.isEmpty(addressId)) {
                WebServiceModel.getInstance(getActivity()).addAddressForm(req.getAddressFormJson());
            } else {
                WebServiceModel.getInstance(getActivity()).editAddressForm(req.getAddressFormJson(), addressId);
            }


        }

    }


    @OnClick(R.id.ivBtnBack)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept, so when the fragment returns from the back stack the
        // bindings, pickers and listeners are not rebuilt and typed input survives.
        if (rootView == null) {
            initViewModel();
            rootView = inflater.inflate(R.layout.fragment_address, container, false);
            ButterKnife.bind(this, rootView);
            // Falls back to an empty list when nothing is cached, which makes setupViews request
            // the list from the server.
            regions = Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<>());
            setupViews();
        }
        return rootView;
    }

    /**
     * Handles the save result for both add and edit. On success it records the new id in static
     * fields read elsewhere, sets redirect flags, optionally informs the cart, then goes back; on
     * failure it shows the server error and stays on the form.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddAddressEvent event) {

        LogUtil.logDebug(AddressFormFragment.class.getSimpleName(), "event.getSuccess():" + event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            String id = event.getAddressForm().getId();
            // A billing save fills only savedBillingAddressId; a shipping save fills
            // savedDeliveryAddressId, and also the billing id when the checkbox is ticked,
            // matching the flags sent in onAddClick.
            if(isBillingAddress) CheckoutHomeDeliveryFragment.savedBillingAddressId = id;
            else {

                CheckoutHomeDeliveryFragment.savedDeliveryAddressId = id;

                if(cbSameASContactAddress.isChecked()){
                    CheckoutHomeDeliveryFragment.savedBillingAddressId = id;
                }
            }

            DeliveryAddressBookFragment.addressSaved = true;
            CheckoutHomeDeliveryFragment.addressFormRedirected =true;

            // The CartDataModel carries the DELIVERY_METHOD step together with the new id, so
            // observers of the shared LiveData can select the new address.
            if (openedFromCart) {
                CartDataModel cartDataModel = new CartDataModel(CartDataModel.CartData.DELIVERY_METHOD);
                cartDataModel.setAddressID(event.getAddressForm().getId());
                cartViewModel.getCartDataLiveData().setValue(cartDataModel);
            }
            onBackPressed();
        } else
            showErrorDialog(event.getErrorType(),
                    event.getErrorCode(), "", event.getMessage(),
                    getString(R.string.btn_dismiss));

    }

    /**
     * The screen is reported under the checkout or my-account path, depending on isCheckout, each
     * time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isCheckout) {
            String pageName = AnalyticsTracker.checkoutPageName + "/delivery-address/home-delivery/add-new-address";
            AnalyticsTracker.trackScreenView(getActivity(),
                    AnalyticsTracker.checkoutContentType,
                    pageName);
        } else {
            String pageName = AnalyticsTracker.myAccountPageName + "/address-book/add-new-address";
            AnalyticsTracker.trackScreenView(getActivity(),
                    AnalyticsTracker.myAccountContentType,
                    pageName);
        }
    }

    public void populateRegions(ArrayList<RegionsDistrictsList> regionsDistrictsLists) {

        int provinceCount = regionsDistrictsLists.size();

        String[] provinceCodes = new String[provinceCount];
        String[] provinceNames = new String[provinceCount];

        for (int i = 0; i < provinceCount; i++) {

            provinceCodes[i] = regionsDistrictsLists.get(i).getCode();
            provinceNames[i] = regionsDistrictsLists.get(i).getName();

        }

    }

    public void onCountryChanged(String countryCode) {
    }

    /**
     * Finds the province whose code matches case-insensitively, stops at the first match and loads
     * its districts into the district picker. When no province matches or it has no districts,
     * both the district and ward pickers get one "-" entry with an empty key and are disabled, so
     * their text is "-" rather than empty.
     */
    public void populateDistricts(String provinceCode) {

        int districtCount;
        String[] districtCodes = {};
        String[] districtNames = {};

        for (int i = 0; i < regions.size(); i++) {

            if (regions.get(i).getCode().equalsIgnoreCase(provinceCode)) {
                ArrayList<District> districts = regions.get(i).getDistricts();
                districtCount = districts.size();

                districtCodes = new String[districtCount];

                districtNames = new String[districtCount];


                for (int j = 0; j < districtCount; j++) {

                    District distr = districts.get(j);

                    districtCodes[j] = distr.getCode();
                    districtNames[j] = distr.getName();

                }

                break;
            }

        }
        if (districtCodes.length == 0 || districtNames.length == 0) {

            cpWard.setValueArray(new String[]{"-"});
            cpWard.setKeyArray(new String[]{""});
            cpWard.setTextByPos(0);
            cpWard.setEnable(false);

            cpDistrict.setValueArray(new String[]{"-"});
            cpDistrict.setKeyArray(new String[]{""});
            cpDistrict.setTextByPos(0);
            cpDistrict.setEnable(false);

        }else {

            cpDistrict.setKeyArray(districtCodes);
            cpDistrict.setValueArray(districtNames);
            cpDistrict.setEnable(true);
        }


    }

    /**
     * Finishes the setup that setupViews deferred when the cache was empty. The cached list is
     * cleared first, so a failed request leaves an empty cache and the next setupViews asks the
     * server again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegionsDistrictsListEvent event) {
        hideLoading();
        Hawk.put("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());
        if (event.getSuccess()) {
            Hawk.put("REGIONS_DISTRICTS_LIST", event.getResponse().getRegions());
            regions = event.getResponse().getRegions();
            populateRegions(event.getResponse().getRegions());
            // Runs again after setupViews did, now with the loaded regions, so the province picker
            // gets real entries.
            setupPickers();


            // When editing, province, district and ward are reselected once their lists exist.
            if (addressForm != null) {

                cpProvince.setTextByKey(addressForm.getProvince());
                // The edit case here selects the district by getDistrictCode, while loadAddress
                // uses getDistrict.
                cpDistrict.setTextByKey(addressForm.getDistrictCode());
                cpWard.setTextByKey(addressForm.getIwaWard());

            }


        } else {
            showErrorDialog(event.getErrorType(),
                    event.getErrorCode(), "", event.getMessage(),
                    getString(R.string.btn_dismiss));
        }

    }

    /**
     * Walks the regions to the matching province, then to the matching district, comparing codes
     * case-insensitively, and loads that district's cities as wards. No match, or an empty city
     * list, leaves empty arrays, and the ward picker becomes a disabled "-" with an empty key.
     */
    public void populateWards(String provinceCode, String districtCode) {
        int wardCount;
        String[] wardCodes = {};
        String[] wardNames = {};
        for (int i = 0; i < regions.size(); i++) {

            if (regions.get(i).getCode().equalsIgnoreCase(provinceCode)) {
                ArrayList<District> districts = regions.get(i).getDistricts();

                for (int j = 0; j < districts.size(); j++) {

                    if (districts.get(j).getCode().equalsIgnoreCase(districtCode)) {


                        ArrayList<CodeNameClass> wards = districts.get(j).getCities();
                        // A missing city list gives one entry whose key and name are both "-". Its
                        // length is 1, so it goes to the enabled branch below, not the disabled
                        // one.
                        if (wards != null) {
                            wardCount = wards.size();
                            wardCodes = new String[wardCount];
                            wardNames = new String[wardCount];


                            for (int k = 0; k < wardCount; k++) {
                                CodeNameClass ward = wards.get(k);

                                wardCodes[k] = ward.getCode();
                                wardNames[k] = ward.getName();

                            }
                        } else {
                            wardCodes = new String[]{"-"};
                            wardNames = new String[]{"-"};
                        }
                        break;
                    }
                }

            }

        }
        if (wardCodes.length == 0 || wardNames.length == 0) {
            cpWard.setValueArray(new String[]{"-"});
            cpWard.setKeyArray(new String[]{""});
            cpWard.setTextByPos(0);
            cpWard.setEnable(false);
        }
        else
        {
            cpWard.setKeyArray(wardCodes);
            cpWard.setValueArray(wardNames);
            cpWard.setEnable(true);
        }


    }

}
