/*
 * Connects a RegisterImemberProfileFragment to the views of its inflated layout. The constructor
 * looks up each view by resource id in the given root and stores it in the matching fragment
 * field. It also hooks debounced click listeners on the Facebook-register row and the submit
 * button to the fragment's handlers. unbind reverses this by clearing every view field and both
 * listeners, and it may run only once per binding. The fragment's view fields hold views only
 * between construction and unbind.
 */
package com.lorrevo.android.fragment.login.register.imember;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.CustomSwitch;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

/**
 * Keeps the fragment and the two clickable views so that unbind can find what the constructor
 * attached; target also marks whether the binding is still live.
 */
public class RegisterImemberProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already cleared.
   */
  private RegisterImemberProfileFragment target;

  /**
   * Kept only so unbind can remove the click listener from the Facebook register row.
   */
  private View facebookRegisterView;

  /**
   * Kept only so unbind can remove the click listener from the submit button.
   */
  private View submitView;

  /**
   * Each lookup throws if source lacks the id or the view has the wrong class, with the quoted
   * description in the message, so a layout missing any of these ids fails here rather than later
   * through a null field.
   */
  public RegisterImemberProfileFragment_ViewBinding(final RegisterImemberProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is fetched once untyped, then cast for
    // the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.ll_facebook_register, "field 'll_facebook_register' and method 'onFacebookRegisterClick'");
    target.ll_facebook_register = Utils.castView(view, R.id.ll_facebook_register, "field 'll_facebook_register'", LinearLayout.class);
    facebookRegisterView = view;
    // DebouncingOnClickListener drops a click that arrives before its reset after the previous one
    // has run, so a quick double tap calls onFacebookRegisterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookRegisterClick();
      }
    });
    // Plain field bindings that are found and cast in one step and get no listener.
    target.rl_facebook_ac_info = Utils.findRequiredViewAsType(source, R.id.rl_facebook_ac_info, "field 'rl_facebook_ac_info'", RelativeLayout.class);
    target.ivFBProfilePic = Utils.findRequiredViewAsType(source, R.id.ivFBProfilePic, "field 'ivFBProfilePic'", ImageView.class);
    target.tvFBId = Utils.findRequiredViewAsType(source, R.id.tvFBId, "field 'tvFBId'", TextView.class);
    target.tvFBHint = Utils.findRequiredViewAsType(source, R.id.tvFBHint, "field 'tvFBHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", GeneralButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    // Account fields follow: pickers are bound as CustomPicker and text inputs as
    // EditTextWithHeader, with email and password each paired with a confirm field.
    target.cpCountry = Utils.findRequiredViewAsType(source, R.id.cpCountry, "field 'cpCountry'", CustomPicker.class);
    target.edtWHName = Utils.findRequiredViewAsType(source, R.id.edtWHName, "field 'edtWHName'", EditTextWithHeader.class);
    target.cpGender = Utils.findRequiredViewAsType(source, R.id.cpGender, "field 'cpGender'", CustomPicker.class);
    target.cpBirthday = Utils.findRequiredViewAsType(source, R.id.cpBirthday, "field 'cpBirthday'", CustomPicker.class);
    target.edtWHEmail = Utils.findRequiredViewAsType(source, R.id.edtWHEmail, "field 'edtWHEmail'", EditTextWithHeader.class);
    target.edtWHConfirmEmail = Utils.findRequiredViewAsType(source, R.id.edtWHConfirmEmail, "field 'edtWHConfirmEmail'", EditTextWithHeader.class);
    target.edtWHPw = Utils.findRequiredViewAsType(source, R.id.edtWHPw, "field 'edtWHPw'", EditTextWithHeader.class);
    target.edtWHConfirmPw = Utils.findRequiredViewAsType(source, R.id.edtWHConfirmPw, "field 'edtWHConfirmPw'", EditTextWithHeader.class);
    // Contact address section: a header row with an arrow image, an expandable body, two tabs, and
    // then the two alternative address forms.
    target.ll_contact_address = Utils.findRequiredViewAsType(source, R.id.ll_contact_address, "field 'll_contact_address'", LinearLayout.class);
    target.imgContactArrow = Utils.findRequiredViewAsType(source, R.id.imgContactArrow, "field 'imgContactArrow'", ImageView.class);
    target.ll_contact_address_expand = Utils.findRequiredViewAsType(source, R.id.ll_contact_address_expand, "field 'll_contact_address_expand'", LinearLayout.class);
    target.tvTabContactAddress = Utils.findRequiredViewAsType(source, R.id.tvTabContactAddress, "field 'tvTabContactAddress'", TextView.class);
    target.tvTabSpecialAddress = Utils.findRequiredViewAsType(source, R.id.tvTabSpecialAddress, "field 'tvTabSpecialAddress'", TextView.class);
    // Field-by-field address form: region and district pickers, then street, section, alley, lane,
    // number, building and floor inputs.
    target.ll_normal_address = Utils.findRequiredViewAsType(source, R.id.ll_normal_address, "field 'll_normal_address'", LinearLayout.class);
    target.cpRegion = Utils.findRequiredViewAsType(source, R.id.cpRegion, "field 'cpRegion'", CustomPicker.class);
    target.cpDistrict = Utils.findRequiredViewAsType(source, R.id.cpDistrict, "field 'cpDistrict'", CustomPicker.class);
    target.edtWHStreet = Utils.findRequiredViewAsType(source, R.id.edtWHStreet, "field 'edtWHStreet'", EditTextWithHeader.class);
    target.edtWHSection = Utils.findRequiredViewAsType(source, R.id.edtWHSection, "field 'edtWHSection'", EditTextWithHeader.class);
    target.edtWHAlley = Utils.findRequiredViewAsType(source, R.id.edtWHAlley, "field 'edtWHAlley'", EditTextWithHeader.class);
    target.edtWHLane = Utils.findRequiredViewAsType(source, R.id.edtWHLane, "field 'edtWHLane'", EditTextWithHeader.class);
    target.edtWHAddressNumber = Utils.findRequiredViewAsType(source, R.id.edtWHAddressNumber, "field 'edtWHAddressNumber'", EditTextWithHeader.class);
    target.edtWHAddressBuilding = Utils.findRequiredViewAsType(source, R.id.edtWHAddressBuilding, "field 'edtWHAddressBuilding'", EditTextWithHeader.class);
    target.edtWHFloor = Utils.findRequiredViewAsType(source, R.id.edtWHFloor, "field 'edtWHFloor'", EditTextWithHeader.class);
    // Second address form, made of two free-form address lines.
    target.ll_special_address = Utils.findRequiredViewAsType(source, R.id.ll_special_address, "field 'll_special_address'", LinearLayout.class);
    target.edtWHAddressLine1 = Utils.findRequiredViewAsType(source, R.id.edtWHAddressLine1, "field 'edtWHAddressLine1'", EditTextWithHeader.class);
    target.edtWHAddressLine2 = Utils.findRequiredViewAsType(source, R.id.edtWHAddressLine2, "field 'edtWHAddressLine2'", EditTextWithHeader.class);
    // Personal detail section, again a header row, an arrow and an expandable body, followed by
    // its pickers.
    target.ll_personal_detail = Utils.findRequiredViewAsType(source, R.id.ll_personal_detail, "field 'll_personal_detail'", LinearLayout.class);
    target.imgPersonalDetailArrow = Utils.findRequiredViewAsType(source, R.id.imgPersonalDetailArrow, "field 'imgPersonalDetailArrow'", ImageView.class);
    target.ll_personal_detail_expand = Utils.findRequiredViewAsType(source, R.id.ll_personal_detail_expand, "field 'll_personal_detail_expand'", LinearLayout.class);
    target.cpEducation = Utils.findRequiredViewAsType(source, R.id.cpEducation, "field 'cpEducation'", CustomPicker.class);
    target.cpMarriage = Utils.findRequiredViewAsType(source, R.id.cpMarriage, "field 'cpMarriage'", CustomPicker.class);
    target.cpNoOfChild = Utils.findRequiredViewAsType(source, R.id.cpNoOfChild, "field 'cpNoOfChild'", CustomPicker.class);
    target.cpIndustry = Utils.findRequiredViewAsType(source, R.id.cpIndustry, "field 'cpIndustry'", CustomPicker.class);
    target.cpGradeLevel = Utils.findRequiredViewAsType(source, R.id.cpGradeLevel, "field 'cpGradeLevel'", CustomPicker.class);
    target.cpMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.cpMonthlyIncome, "field 'cpMonthlyIncome'", CustomPicker.class);
    // Phone and invite code inputs sit outside the expandable sections in this binding order,
    // though the order here does not affect layout.
    target.edtWHPhone = Utils.findRequiredViewAsType(source, R.id.edtWHPhone, "field 'edtWHPhone'", EditTextWithHeader.class);
    target.edtWHInviteCode = Utils.findRequiredViewAsType(source, R.id.edtWHInviteCode, "field 'edtWHInviteCode'", EditTextWithHeader.class);
    // The switch ids use snake case while the fields use camel case; the resource id, not the
    // field name, decides which view is bound.
    target.emailSwitch = Utils.findRequiredViewAsType(source, R.id.email_switch, "field 'emailSwitch'", CustomSwitch.class);
    target.smsSwitch = Utils.findRequiredViewAsType(source, R.id.sms_switch, "field 'smsSwitch'", CustomSwitch.class);
    target.mailSwitch = Utils.findRequiredViewAsType(source, R.id.mail_switch, "field 'mailSwitch'", CustomSwitch.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvLogin_now = Utils.findRequiredViewAsType(source, R.id.tvLogin_now, "field 'tvLogin_now'", TextView.class);
    // Terms checkbox is bound as AppCompatCheckBox, so a plain CheckBox in the layout would fail
    // the cast.
    target.cbxTandC = Utils.findRequiredViewAsType(source, R.id.cbxTandC, "field 'cbxTandC'", AppCompatCheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call because target is then null. The local copy lets
   * the fields be cleared after the binding itself has dropped the fragment.
   */
  @Override
  public void unbind() {
    RegisterImemberProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding the old view tree once its view is
    // gone, so fragment code that reads these fields after unbind sees null.
    target.ll_facebook_register = null;
    target.rl_facebook_ac_info = null;
    target.ivFBProfilePic = null;
    target.tvFBId = null;
    target.tvFBHint = null;
    target.btnSubmit = null;
    target.cpCountry = null;
    target.edtWHName = null;
    target.cpGender = null;
    target.cpBirthday = null;
    target.edtWHEmail = null;
    target.edtWHConfirmEmail = null;
    target.edtWHPw = null;
    target.edtWHConfirmPw = null;
    target.ll_contact_address = null;
    target.imgContactArrow = null;
    target.ll_contact_address_expand = null;
    target.tvTabContactAddress = null;
    target.tvTabSpecialAddress = null;
    target.ll_normal_address = null;
    target.cpRegion = null;
    target.cpDistrict = null;
    target.edtWHStreet = null;
    target.edtWHSection = null;
    target.edtWHAlley = null;
    target.edtWHLane = null;
    target.edtWHAddressNumber = null;
    target.edtWHAddressBuilding = null;
    target.edtWHFloor = null;
    target.ll_special_address = null;
    target.edtWHAddressLine1 = null;
    target.edtWHAddressLine2 = null;
    target.ll_personal_detail = null;
    target.imgPersonalDetailArrow = null;
    target.ll_personal_detail_expand = null;
    target.cpEducation = null;
    target.cpMarriage = null;
    target.cpNoOfChild = null;
    target.cpIndustry = null;
    target.cpGradeLevel = null;
    target.cpMonthlyIncome = null;
    target.edtWHPhone = null;
    target.edtWHInviteCode = null;
    target.emailSwitch = null;
    target.smsSwitch = null;
    target.mailSwitch = null;
    target.tvRemind = null;
    target.tvLogin_now = null;
    target.cbxTandC = null;
    target.tvTnC = null;

    // The anonymous listeners capture target, so they are detached from the views too. Otherwise a
    // view that outlives the binding could still call into the fragment.
    facebookRegisterView.setOnClickListener(null);
    facebookRegisterView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
