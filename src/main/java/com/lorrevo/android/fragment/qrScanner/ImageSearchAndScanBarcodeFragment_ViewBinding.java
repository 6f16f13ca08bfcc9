/*
 * Looks up six header and pager views of ImageSearchAndScanBarcodeFragment by id and assigns them
 * to its fields, and routes btnBack clicks to btnBackOnClick through a debouncing listener. unbind
 * reverses both: it nulls the fields, removes the click listener and clears the target, so a
 * second call throws.
 */
package com.lorrevo.android.fragment.qrScanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class ImageSearchAndScanBarcodeFragment_ViewBinding implements Unbinder {
  private ImageSearchAndScanBarcodeFragment target;
  
  private View backButton;

  public ImageSearchAndScanBarcodeFragment_ViewBinding(
      final ImageSearchAndScanBarcodeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once when the layout lacks the id or the view has another type, so a
    // layout change shows up as soon as binding runs.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivBtnCustomRight = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vpCamera = Utils.findRequiredViewAsType(source, R.id.vpCamera, "field 'vpCamera'", ViewPager.class);
    target.tbCamera = Utils.findRequiredViewAsType(source, R.id.tbCamera, "field 'tbCamera'", TabLayout.class);
    
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackOnClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBackOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so its views can still be
    // nulled.
    ImageSearchAndScanBarcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivLogo = null;
    target.ivBtnBack = null;
    target.ivBtnCustomRight = null;
    target.tvTitle = null;
    target.vpCamera = null;
    target.tbCamera = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
