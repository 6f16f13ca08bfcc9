/*
 * Connects a MyAccountProfileUpdateFragment to the views of its inflated layout. The constructor
 * looks up each required view by id, stores it in the matching fragment field, and wires five
 * clickable views to the fragment's click handlers. Those clickable views are also held here so
 * that unbind, which may run only once after the constructor, can detach their listeners and null
 * every field the constructor set, leaving the fragment holding no views.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.CustomSwitch;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;

/**
 * One instance serves one bind; after unbind it cannot be used again, because its target reference
 * is gone.
 */
public class MyAccountProfileUpdateFragment_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private MyAccountProfileUpdateFragment target;

    /**
     * Kept only so unbind can remove the click listener attached in the constructor; each of these
     * five is set once per bind.
     */
    private View mobileCloneView;
    private View infoView;
    private View updateView;
    private View cameraView;
    private View backView;

    public MyAccountProfileUpdateFragment_ViewBinding(final MyAccountProfileUpdateFragment target, View source)
    {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field from its description string,
        // when the id is absent from source or the view is not of the given class. A layout
        // missing any of these ids therefore fails at bind time rather than later with a null
        // field.
        target.tool_bar_root = Utils.findRequiredViewAsType(source, R.id.tool_bar_root, "field 'tool_bar_root'", Toolbar.class);
        target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", NestedScrollView.class);
        target.imgProfileIconBg = Utils.findRequiredViewAsType(source, R.id.imgProfileIconBg, "field 'imgProfileIconBg'", ImageView.class);
        target.imgProfileIcon = Utils.findRequiredViewAsType(source, R.id.imgProfileIcon, "field 'imgProfileIcon'", PureCircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.cpCountry = Utils.findRequiredViewAsType(source, R.id.cpCountry, "field 'cpCountry'", CustomPicker.class);
        target.edtWHFirstName = Utils.findRequiredViewAsType(source, R.id.edtWHFirstName, "field 'edtWHFirstName'", EditTextWithHeader.class);
        target.cpGender = Utils.findRequiredViewAsType(source, R.id.cpGender, "field 'cpGender'", CustomPicker.class);
        target.cpBirthday = Utils.findRequiredViewAsType(source, R.id.cpBirthday, "field 'cpBirthday'", CustomPicker.class);
        target.edtWHEmail = Utils.findRequiredViewAsType(source, R.id.edtWHEmail, "field 'edtWHEmail'", EditTextWithHeader.class);
        target.ll_country_vn = Utils.findRequiredViewAsType(source, R.id.ll_country_vn, "field 'll_country_vn'", LinearLayout.class);
        target.edtWHVNMobile = Utils.findRequiredViewAsType(source, R.id.edtWHTwMobile, "field 'edtWHVNMobile'", EditTextWithHeader.class);
        target.edtWHTwPostCode = Utils.findRequiredViewAsType(source, R.id.edtWHTwPostCode, "field 'edtWHTwPostCode'", EditTextWithHeader.class);
        target.edtWHTwTelPhone = Utils.findRequiredViewAsType(source, R.id.edtWHTwTelPhone, "field 'edtWHTwTelPhone'", EditTextWithHeader.class);
        target.edtWHTwTelPhoneExtend = Utils.findRequiredViewAsType(source, R.id.edtWHTwTelPhoneExtend, "field 'edtWHTwTelPhoneExtend'", EditTextWithHeader.class);
        target.cpPostCode = Utils.findRequiredViewAsType(source, R.id.cpPostCode, "field 'cpPostCode'", CustomPicker.class);
        target.edtWHPhone = Utils.findRequiredViewAsType(source, R.id.edtWHPhone, "field 'edtWHPhone'", EditTextWithHeader.class);
        target.ll_contact_address = Utils.findRequiredViewAsType(source, R.id.ll_contact_address, "field 'll_contact_address'", LinearLayout.class);
        target.imgContactArrow = Utils.findRequiredViewAsType(source, R.id.imgContactArrow, "field 'imgContactArrow'", ImageView.class);
        target.cpDistrict = Utils.findRequiredViewAsType(source, R.id.cpDistrict, "field 'cpDistrict'", CustomPicker.class);
        target.cpProvince = Utils.findRequiredViewAsType(source, R.id.cpProvince, "field 'cpProvince'", CustomPicker.class);
        target.cpWard = Utils.findRequiredViewAsType(source, R.id.cpWard, "field 'cpWard'", CustomPicker.class);
        target.edtWHPostalCode = Utils.findRequiredViewAsType(source, R.id.edtWHPostalCode, "field 'edtWHPostalCode'", EditTextWithHeader.class);
        target.edtWHAddressLine1 = Utils.findRequiredViewAsType(source, R.id.edtWHAddressLine1, "field 'edtWHAddressLine1'", EditTextWithHeader.class);
        target.edtWHAddressLine2 = Utils.findRequiredViewAsType(source, R.id.edtWHAddressLine2, "field 'edtWHAddressLine2'", EditTextWithHeader.class);
        target.ll_personal_detail = Utils.findRequiredViewAsType(source, R.id.ll_personal_detail, "field 'll_personal_detail'", LinearLayout.class);
        target.imgPersonalDetailArrow = Utils.findRequiredViewAsType(source, R.id.imgPersonalDetailArrow, "field 'imgPersonalDetailArrow'", ImageView.class);
        target.ll_personal_detail_expand = Utils.findRequiredViewAsType(source, R.id.ll_personal_detail_expand, "field 'll_personal_detail_expand'",LinearLayout.class);
        target.cpEducation = Utils.findRequiredViewAsType(source, R.id.cpEducation, "field 'cpEducation'", CustomPicker.class);
        target.cpMarriage = Utils.findRequiredViewAsType(source, R.id.cpMarriage, "field 'cpMarriage'", CustomPicker.class);
        target.cpNoOfChild = Utils.findRequiredViewAsType(source, R.id.cpNoOfChild, "field 'cpNoOfChild'", CustomPicker.class);
        target.cpIndustry = Utils.findRequiredViewAsType(source, R.id.cpIndustry, "field 'cpIndustry'", CustomPicker.class);
        target.cpGradeLevel = Utils.findRequiredViewAsType(source, R.id.cpGradeLevel, "field 'cpGradeLevel'", CustomPicker.class);
        target.cpMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.cpMonthlyIncome, "field 'cpMonthlyIncome'", CustomPicker.class);
        target.cpLanguage = Utils.findRequiredViewAsType(source, R.id.cpLanguage, "field 'cpLanguage'", CustomPicker.class);
        target.cpFamilyMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.cpFamilyMonthlyIncome, "field 'cpFamilyMonthlyIncome'", CustomPicker.class);
        target.edtWHTaxCode = Utils.findRequiredViewAsType(source, R.id.edtWHTaxCode, "field 'edtWHTaxCode'", EditTextWithHeader.class);
        target.rl_mail = Utils.findRequiredViewAsType(source, R.id.rl_mail, "field 'rl_mail'", RelativeLayout.class);
        target.emailSwitch = Utils.findRequiredViewAsType(source, R.id.email_switch, "field 'emailSwitch'", CustomSwitch.class);
        target.smsSwitch = Utils.findRequiredViewAsType(source, R.id.sms_switch, "field 'smsSwitch'", CustomSwitch.class);
        target.mailSwitch = Utils.findRequiredViewAsType(source, R.id.mail_switch, "field 'mailSwitch'", CustomSwitch.class);
        // findRequiredView checks only that the view is present, not its type, because only
        // View.setOnClickListener is needed here.
        view = Utils.findRequiredView(source, R.id.view_mobile_clone, "method 'onMobileClicked'");
        mobileCloneView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a rapid double tap calls onMobileClicked once. The anonymous listener
        // captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onMobileClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgInfo, "method 'onInfoClick'");
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onInfoClick();
            }
        });
        // Update, camera and back follow the same pattern: the view is kept in a field for unbind,
        // and the listener forwards to the fragment without passing the clicked view.
        view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onBtnUpdateClick'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBtnUpdateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnCamera, "method 'onCameraClick'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCameraClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBtnBack, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    /**
     * Releases everything the constructor set. A second call throws IllegalStateException because
     * target is already null.
     */
    @Override
    public void unbind()
    {
        // Copied into a local before this.target is cleared, so the field resets below still reach
        // the fragment.
        MyAccountProfileUpdateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from referencing views of a layout it no longer
        // shows; any fragment code that reads these fields after unbind sees null.
        target.tool_bar_root = null;
        target.scView = null;
        target.imgProfileIconBg = null;
        target.imgProfileIcon = null;
        target.tvName = null;
        target.cpCountry = null;
        target.edtWHFirstName = null;
        target.cpGender = null;
        target.cpBirthday = null;
        target.edtWHEmail = null;
        target.ll_country_vn = null;
        target.edtWHVNMobile = null;
        target.edtWHTwPostCode = null;
        target.edtWHTwTelPhone = null;
        target.edtWHTwTelPhoneExtend = null;
        target.cpPostCode = null;
        target.edtWHPhone = null;
        target.ll_contact_address = null;
        target.imgContactArrow = null;
        target.cpDistrict = null;
        target.cpProvince = null;
        target.cpWard = null;
        target.edtWHPostalCode = null;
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
        target.cpLanguage = null;
        target.cpFamilyMonthlyIncome = null;
        target.edtWHTaxCode = null;
        target.rl_mail = null;
        target.emailSwitch = null;
        target.smsSwitch = null;
        target.mailSwitch = null;

        // Listeners are removed before the references are dropped because each listener holds the
        // fragment; leaving them on the views would keep the fragment reachable from the view
        // tree.
        infoView.setOnClickListener(null);
        infoView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        backView.setOnClickListener(null);
        backView = null;
        mobileCloneView.setOnClickListener(null);
        mobileCloneView = null;
    }
}
