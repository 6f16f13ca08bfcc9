/*
 * Builds a contact form for asking a question, where the chosen subject shows or hides extra
 * fields: order and product codes, region and district pickers, or a member number. onResume wires
 * the fields and the subject picker. Picking the retail subject fetches regions through
 * WebServiceModel, and the reply arrives on the event bus in onMessageEvent, which stores it in
 * Hawk under "REGIONS_DISTRICTS_LIST" and rebuilds the region picker. Choosing a region fills the
 * district picker from that same stored list. Text-change events toggle the submit button,
 * btnSubmitClick validates and sends the form, and onSubmitContactUsFormEvent shows the outcome.
 */
package com.lorrevo.android.fragment.more;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.EditTextHeaderTextChangeEvent;
import com.lorrevo.android.rest.lorrevo.event.RegionsDistrictsListEvent;
import com.lorrevo.android.rest.lorrevo.event.SubmitContactUsFormEvent;
import com.lorrevo.android.rest.lorrevo.request.SubmitContactUsFormRequest;
import com.lorrevo.android.rest.lorrevo.response.District;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsList;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Contact us form for asking a question.
 */
public class MoreAskQuestionFragment extends BaseFragment {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.ivBtnBack)
	ImageView ivBtnBack;
	@BindView(R.id.ivLogo)
	ImageView ivLogo;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.rl_basket)
	RelativeLayout rl_basket;
	@BindView(R.id.cpQuestionMethod)
	CustomPicker cpQuestionMethod;
	@BindView(R.id.ll_contact_address)
	LinearLayout ll_contact_address;
	@BindView(R.id.cpRegion)
	CustomPicker cpRegion;
	@BindView(R.id.cpDistrict)
	CustomPicker cpDistrict;
	@BindView(R.id.etQuestionOrderNo)
	EditTextWithHeader etQuestionOrderNo;
	@BindView(R.id.etProductCode)
	EditTextWithHeader etProductCode;
	@BindView(R.id.etQuestionName)
	EditTextWithHeader etQuestionName;
	@BindView(R.id.tvQuestionEmail)
	EditTextWithHeader tvQuestionEmail;
	@BindView(R.id.edtWHPhone)
	EditTextWithHeader edtWHPhone;
	@BindView(R.id.etMemberNumber)
	EditTextWithHeader etMemberNumber;
	@BindView(R.id.etQuestionMessage)
	EditTextWithHeader etQuestionMessage;
	@BindView(R.id.btnSubmit)
	GeneralButton btnSubmit;

	/**
	 * Guards the profile prefill in setupFormFields so it happens once per inflated view and text
	 * typed before a pause is not overwritten on later resumes.
	 */
	private boolean fieldsPrefilled;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_contact_us_ask_question, container, false);
		ButterKnife.bind(this, view);
		// Reset here because the fragment instance can outlive its view, and a freshly inflated,
		// empty view must be prefilled again.
		fieldsPrefilled = false;
		LogUtil.logDebug("MoreAskQuestionFragment", "MoreAskQuestionFragment onCreateView");
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.logDebug("MoreAskQuestionFragment", "MoreAskQuestionFragment onResume");

		String trackUrl = AnalyticsTracker.morePageName + "/contact-us/enquiry";
		AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.settingsContentType, trackUrl);
		// These setups run on every resume, not once per view, so the picker wiring repeats each
		// time the fragment returns to the foreground; the profile prefill runs once per view.
		setupFormFields();
		setupQuestionMethod();
	}

	/**
	 * Sets the toolbar for this screen, the input length caps, and the initial name, phone and
	 * email text.
	 */
	public void setupFormFields() {
		ivBtnBack.setVisibility(View.VISIBLE);
		ivLogo.setVisibility(View.GONE);
		tvTitle.setVisibility(View.VISIBLE);
		rl_basket.setVisibility(View.GONE);
		tvTitle.setText(getString(R.string.more_contact_us_ask_us_a_question_title));
		this.showFooter();


		// Phone input is capped at 10 characters, while validateForm and onEvent reject fewer than
		// 10, so only exactly 10 characters pass: 9 digits fail, and an 11th cannot be typed.
		InputFilter[] textFilters = new InputFilter[1];
		textFilters[0] = new InputFilter.LengthFilter(10);
		edtWHPhone.getEditTextView().setFilters(textFilters);
		edtWHPhone.setMandatoryPhoneField();

		// Member number is capped at 15 characters, matching the upper bound validateForm checks
		// while that field is visible.
		InputFilter[] etTexFilters = new InputFilter[1];
		etTexFilters[0] = new InputFilter.LengthFilter(15);
		etMemberNumber.getEditTextView().setFilters(etTexFilters);
		etMemberNumber.setMandatoryCardNoField();

		// A logged-in member with a stored profile gets their name and, when a contact address
		// exists, their mobile phone and email. Anyone else gets a resource string placed in the
		// name field. Either branch runs only on the first call for the current view.
		if (!fieldsPrefilled && AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile() != null) {
			etQuestionName.setText(AppPreferences.getMemberProfile().getName());
			if (AppPreferences.getMemberProfile().getContactAddress() != null) {
				edtWHPhone.setText(AppPreferences.getMemberProfile().getContactAddress().getMobilePhone());
				tvQuestionEmail.setText(AppPreferences.getMemberProfile().getContactAddress().getEmail());
			}
		} else if (!fieldsPrefilled) {
			etQuestionName.setText(getString(R.string.more_contact_us_question_your_name));
		}
		fieldsPrefilled = true;

		tvQuestionEmail.setMandatoryEmailField();


	}

	/**
	 * Fills the subject picker with three localized labels and attaches the listener that reshapes
	 * the form. Labels are matched back by their text, so the listener, btnSubmitClick and
	 * toSubjectCode must all compare against the same string resources.
	 */
	public void setupQuestionMethod() {
		//SetupQuestionMethod
		String[] questionsMethod = new String[3];
		questionsMethod[0] = getString(R.string.more_contact_us_online_shopping);
		questionsMethod[1] = getString(R.string.more_contact_us_retail_enquiry);
		questionsMethod[2] = getString(R.string.more_contact_us_member_enquiry);

		cpQuestionMethod.setValueArray(questionsMethod);
		cpQuestionMethod.setHint(getString(R.string.more_contact_us_subject));
		cpQuestionMethod.setTextListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Matching is by display text and ignores case. The retail branch starts a loading
				// indicator and a regions fetch; hideLoading in onMessageEvent ends it when the
				// reply event arrives. Text matching none of the three labels hides every optional
				// field.
				if (cpQuestionMethod.getText().toString().equalsIgnoreCase(getString(R.string.more_contact_us_online_shopping))) {
					etQuestionOrderNo.setVisibility(View.VISIBLE);
					etProductCode.setVisibility(View.VISIBLE);
					ll_contact_address.setVisibility(View.GONE);
					etMemberNumber.setVisibility(View.GONE);
				} else if (cpQuestionMethod.getText().toString().equalsIgnoreCase(getString(R.string.more_contact_us_retail_enquiry))) {
					etQuestionOrderNo.setVisibility(View.GONE);
					etProductCode.setVisibility(View.GONE);
					ll_contact_address.setVisibility(View.VISIBLE);
					etMemberNumber.setVisibility(View.GONE);
					showLoading();
					WebServiceModel.getInstance(getActivity()).getRegionsDistrictsList();
				} else if (cpQuestionMethod.getText().toString().equalsIgnoreCase(getString(R.string.more_contact_us_member_enquiry))) {
					etQuestionOrderNo.setVisibility(View.GONE);
					etProductCode.setVisibility(View.GONE);
					ll_contact_address.setVisibility(View.GONE);
					etMemberNumber.setVisibility(View.VISIBLE);
				} else {
					etQuestionOrderNo.setVisibility(View.GONE);
					etProductCode.setVisibility(View.GONE);
					ll_contact_address.setVisibility(View.GONE);
					etMemberNumber.setVisibility(View.GONE);
				}
			}
		});
		// The region picker is built from whatever list is already stored, which stays empty until
		// a retail fetch has returned.
		setupRegions();

		// The district picker stays disabled and dimmed until a region is chosen, because only
		// loadDistricts enables it.
		cpDistrict.setEnable(false);
		cpDistrict.setAlpha(0.4f);
	}

	/**
	 * Reads the stored regions, or an empty list when nothing is stored, into two parallel arrays
	 * with codes as keys and names as values at the same index. For example, a stored [{code "R1",
	 * name "North"}] gives keys ["R1"] and values ["North"].
	 */
	public void setupRegions() {
		List<RegionsDistrictsList> regionsDistrictsLists = (List<RegionsDistrictsList>) Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());
		LogUtil.logDebug("MoreAskQuestionFragment", "regionsDistrictsLists size:" + regionsDistrictsLists.size());
		String[] regionsKeyArray = new String[regionsDistrictsLists.size()];
		String[] regionsValArray = new String[regionsDistrictsLists.size()];
		for (int i = 0; i < regionsDistrictsLists.size(); i++) {
			regionsKeyArray[i] = regionsDistrictsLists.get(i).getCode();
			regionsValArray[i] = regionsDistrictsLists.get(i).getName();
		}
		cpRegion.setKeyArray(regionsKeyArray);
		cpRegion.setValueArray(regionsValArray);
		cpRegion.setTextListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every text change in the region picker reloads districts for the newly selected
				// key, which also clears any district chosen before.
				loadDistricts(cpRegion.getSelectedKey());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Re-enables and clears the district picker, then looks up the region by code, ignoring case,
	 * and takes the districts of the first match. If no region matches or the stored list is
	 * empty, both arrays stay empty and the picker offers nothing. For region "r1" and a stored
	 * region "R1" with districts D1 and D2, the keys become D1's and D2's codes and the values
	 * their names.
	 */
	public void loadDistricts(String region) {
		cpDistrict.setAlpha(1.0f);
		cpDistrict.setEnable(true);
		cpDistrict.clearText();
		cpDistrict.showTitle(false);

		List<RegionsDistrictsList> regionsDistrictsLists = (List<RegionsDistrictsList>) Hawk.get("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());

		String[] districtKeyArray = new String[0];
		String[] districtValArray = new String[0];

		for (int i = 0; i < regionsDistrictsLists.size(); i++) {
			if (regionsDistrictsLists.get(i).getCode().equalsIgnoreCase(region)) {
				ArrayList<District> districts = regionsDistrictsLists.get(i).getDistricts();
				districtKeyArray = new String[districts.size()];
				districtValArray = new String[districts.size()];
				for (int j = 0; j < districts.size(); j++) {
					District district = districts.get(j);
					districtKeyArray[j] = district.getCode();
					districtValArray[j] = district.getName();
				}
				break;
			}
		}

		cpDistrict.setKeyArray(districtKeyArray);
		cpDistrict.setValueArray(districtValArray);

	}

	@OnClick(R.id.ivBtnBack)
	public void onBackBtnClick() {
		super.onBackPressed();
	}

	@OnClick(R.id.imgInfo)
	public void imgMobileTips() {
		showPopupGeneralDialog("", getString(R.string.my_acc_phone_tip_1),
				getString(R.string.btn_dismiss));
	}

	@OnClick(R.id.btnSubmit)
	public void btnSubmitClick() {
		// onEvent disables the button while required text is missing; this check also stops a
		// click that reaches here while the button is disabled.
		if (!btnSubmit.isEnabled()) {
			return;
		}
		// validateForm returns true on error. The loading indicator is shown only after validation
		// passes, so a rejected form leaves no spinner.
		boolean isError = validateForm();
		if (isError) {
			return;
		}
		showLoading();
		SubmitContactUsFormRequest request = new SubmitContactUsFormRequest();

		// Only the fields for the chosen subject are added. These are the order and product codes,
		// the region and district display names (the region name goes into the store address and
		// the district name into the store name), or the member number.
		if(cpQuestionMethod.getText().toString().equalsIgnoreCase(getString(R.string.more_contact_us_online_shopping))) {
			request.getContactUsForm().setOrderCode(etQuestionOrderNo.getText().toString());
			request.getContactUsForm().setProductCode(etProductCode.getText().toString());
		} else if (cpQuestionMethod.getText().toString().equalsIgnoreCase(getString(R.string.more_contact_us_retail_enquiry))) {
			request.getContactUsForm().setStoreAdrress(cpRegion.getText().toString());
			request.getContactUsForm().setStoreName(cpDistrict.getText().toString());
		} else if (cpQuestionMethod.getText().toString().equalsIgnoreCase(getString(R.string.more_contact_us_member_enquiry))) {
			request.getContactUsForm().setMemberCode(etMemberNumber.getText().toString());
		}

		request.getContactUsForm().setName(etQuestionName.getText().toString());
		request.getContactUsForm().setMailText(etQuestionMessage.getText().toString());
		request.getContactUsForm().setPhone(edtWHPhone.getText().toString());
		request.getContactUsForm().seteMailCustomer(tvQuestionEmail.getText().toString());
		// The subject is sent as a fixed code rather than the display label.
		request.getContactUsForm().setSubject(toSubjectCode(cpQuestionMethod.getText().toString()));

		// The result comes back as a SubmitContactUsFormEvent, handled in
		// onSubmitContactUsFormEvent, which also hides the loading indicator.
		WebServiceModel.getInstance(getActivity()).submitContactUsForm(request);
	}

	/**
	 * Maps a display label to its subject code using exact, case-sensitive comparison, unlike the
	 * case-insensitive checks elsewhere. Text that matches no label, such as an empty picker,
	 * yields "".
	 */
	public String toSubjectCode(String s) {
		String sub = "";
		if(s.equals(getString(R.string.more_contact_us_online_shopping))){
			sub = "onlineShopping";
		} else if(s.equals(getString(R.string.more_contact_us_retail_enquiry))){
			sub = "storeRelated";
		} else if(s.equals(getString(R.string.more_contact_us_member_enquiry))){
			sub = "memberQuery";
		}
		return sub;
	}

	// Marks invalid fields and returns true when any field is invalid.
	public boolean validateForm() {
		// Each failing check appends to errorFields, and any non-empty result counts as an error;
		// the text itself is never shown. All checks run, so every invalid field turns red at once
		// and fields that now pass get their original hint color back.
		boolean isError = false;
		String errorFields = "";
		// The name must be 1 to 70 characters long; the email must be non-empty and pass
		// CommonUtils.isValidEmail.
		if (TextUtils.isEmpty(etQuestionName.getText()) || etQuestionName.getText().length() > 70) {
			errorFields += "etQuestionName";
			etQuestionName.setHintRedColor();
		} else {
			etQuestionName.setHintOrginColor();
		}
		if (TextUtils.isEmpty(tvQuestionEmail.getText()) || !CommonUtils.isValidEmail(tvQuestionEmail.getText())) {
			errorFields += "tvQuestionEmail";
			tvQuestionEmail.setHintRedColor();
		} else {
			tvQuestionEmail.setHintOrginColor();
		}
		// The member number is checked only while the member subject shows it; when the field is
		// hidden, its hint color is left unchanged.
		if (etMemberNumber.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(etMemberNumber.getText()) || etMemberNumber.getText().length() > 15) {
				errorFields += "etMemberNumber";
				etMemberNumber.setHintRedColor();
			} else {
				etMemberNumber.setHintOrginColor();
			}
		}
		// The phone needs at least 10 characters, which together with the 10-character cap means
		// exactly 10.
		if (TextUtils.isEmpty(edtWHPhone.getText()) || edtWHPhone.getText().length() < 10) {
			errorFields += getString(R.string.forget_pwd_reset_member_phone_num_empty) + "\n";
			edtWHPhone.setHintRedColor();
		} else {
			edtWHPhone.setHintOrginColor();
		}
		if (TextUtils.isEmpty(etQuestionMessage.getText())) {
			errorFields += "etQuestionMessage";
			etQuestionMessage.setHintRedColor();
		} else {
			etQuestionMessage.setHintOrginColor();
		}

		if (!TextUtils.isEmpty(errorFields)) {
			isError = true;
		}
		return isError;
	}

	/**
	 * Runs on each header text-change event. It enables the submit button, then disables and dims
	 * it again if name, email, subject or message is empty or the phone has fewer than 10
	 * characters. Order number, product code, region, district and member number do not affect it.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEvent(EditTextHeaderTextChangeEvent event) {
		btnSubmit.setEnabled(true);
		btnSubmit.setClickable(true);
		btnSubmit.setAlpha(1.0f);

		if (TextUtils.isEmpty(etQuestionName.getText()) || TextUtils.isEmpty(tvQuestionEmail.getText()) || TextUtils.isEmpty(edtWHPhone.getText()) ||
				edtWHPhone.getText().length() < 10 || TextUtils.isEmpty(cpQuestionMethod.getText()) || TextUtils.isEmpty(etQuestionMessage.getText())) {
			btnSubmit.setEnabled(false);
			btnSubmit.setClickable(false);
			btnSubmit.setAlpha(0.4f);
		}
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMessageEvent(RegionsDistrictsListEvent event) {
		// Ends the loading that was started when the retail subject was picked.
		hideLoading();
		LogUtil.logDebug("MoreAskQuestionFragment", "RegionsDistrictsListEvent:" + event.getSuccess());
		// The stored list is emptied before the success check, so a failed fetch leaves it empty.
		// The region picker is rebuilt either way, so it always matches the stored list.
		Hawk.put("REGIONS_DISTRICTS_LIST", new ArrayList<RegionsDistrictsList>());
		if (event.getSuccess()) {
			Hawk.put("REGIONS_DISTRICTS_LIST", event.getResponse().getRegions());
		}
		setupRegions();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onSubmitContactUsFormEvent(SubmitContactUsFormEvent event) {
		// A successful call whose return string is "Success" in any case shows a popup whose
		// dismiss leaves the screen. A successful call with any other return string shows a
		// failure popup. A failed call shows an error dialog built from the event's error type,
		// code and message.
		hideLoading();
		if (event.getSuccess()) {
			if (event.getReturnStringResponse().getReturnString().equalsIgnoreCase("Success")) {
				showPopupGeneralDialog("", getString(R.string.more_contact_us_ask_us_a_question_success_msg),
						getString(R.string.btn_dismiss), new View.OnClickListener(){

							@Override
							public void onClick(View v) {
								onBackPressed();
							}
						});
			} else {
				showPopupGeneralDialog("", getString(R.string.contactUs_askQuestion_alertMessage_submitFail),
						getString(R.string.btn_dismiss));
			}
		}else{
			showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
		}

	}

}
