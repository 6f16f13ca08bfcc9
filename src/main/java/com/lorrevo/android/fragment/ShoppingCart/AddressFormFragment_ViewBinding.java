/*
 * Connects the views of the address form layout to the fields of AddressFormFragment and routes
 * clicks on the back and add buttons to onBackClick and onAddClick. The constructor binds
 * everything when the layout is attached, and unbind releases it. Between those two calls the
 * binding holds the fragment and the two clickable views.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.BubbleProgressBar;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class AddressFormFragment_ViewBinding implements Unbinder {
  private AddressFormFragment target;

  private View ivBtnBackView;

  private View btnAddView;

  /**
   * Each view is looked up by id in source and cast to its field type; the description string
   * names the field or method in the error raised when a required view is missing or has the wrong
   * type.
   */
  public AddressFormFragment_ViewBinding(final AddressFormFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // The Butter Knife debouncing listener filters rapid repeated clicks before calling the
    // fragment's handler, so a double tap does not run onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.bubbleBar = Utils.findRequiredViewAsType(source, R.id.bubbleBar, "field 'bubbleBar'", BubbleProgressBar.class);
    target.edtWHMobile = Utils.findRequiredViewAsType(source, R.id.edtWHMobile, "field 'edtWHMobile'", EditTextWithHeader.class);
    target.edtWHTaxCode = Utils.findRequiredViewAsType(source, R.id.edtWHTaxCode, "field 'edtWHTaxCode'", EditTextWithHeader.class);
    target.edtWHName = Utils.findRequiredViewAsType(source, R.id.edtWHName, "field 'edtWHName'", EditTextWithHeader.class);
    target.ll_address_area_panel = Utils.findRequiredViewAsType(source, R.id.ll_address_area_panel, "field 'll_address_area_panel'", LinearLayout.class);
    target.cpCountry = Utils.findRequiredViewAsType(source, R.id.cpCountry, "field 'cpCountry'", CustomPicker.class);
    target.cpProvince = Utils.findRequiredViewAsType(source, R.id.cpProvince, "field 'cpProvince'", CustomPicker.class);
    target.cpDistrict = Utils.findRequiredViewAsType(source, R.id.cpDistrict, "field 'cpDistrict'", CustomPicker.class);
    target.cpWard = Utils.findRequiredViewAsType(source, R.id.cpWard, "field 'cpWard'", CustomPicker.class);
    target.edtWHAddressLine1 = Utils.findRequiredViewAsType(source, R.id.edtWHAddressLine1, "field 'edtWHAddressLine1'", EditTextWithHeader.class);
    target.edtWHAddressLine2 = Utils.findRequiredViewAsType(source, R.id.edtWHAddressLine2, "field 'edtWHAddressLine2'", EditTextWithHeader.class);
    target.cbSameASContactAddress = Utils.findRequiredViewAsType(source, R.id.cbx_same_as_contact_address, "field 'cbSameASContactAddress'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAddClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", GeneralButton.class);
    btnAddView = view;
    // Same debouncing for the add button, which keeps a double tap from sending two add or edit
    // requests through onAddClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  /**
   * Nulls every bound field and clears this.target, so a second call fails with
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    AddressFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.bubbleBar = null;
    target.edtWHMobile = null;
    target.edtWHTaxCode = null;
    target.edtWHName = null;
    target.ll_address_area_panel = null;
    target.cpCountry = null;
    target.cpProvince = null;
    target.cpDistrict = null;
    target.cpWard = null;
    target.edtWHAddressLine1 = null;
    target.edtWHAddressLine2 = null;
    target.cbSameASContactAddress = null;
    target.btnAdd = null;

    // Clearing the click listeners stops the retained views from calling the fragment after
    // unbinding.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
