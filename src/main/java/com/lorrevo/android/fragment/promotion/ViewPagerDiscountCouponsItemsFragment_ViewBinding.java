/*
 * Connects the coupon-list fragment's fields to views in its inflated layout and routes taps on
 * the two tab labels to the fragment's click methods. The constructor looks up every view by id,
 * throwing if a required one is absent, and unbind undoes all of it.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ViewPagerDiscountCouponsItemsFragment_ViewBinding implements Unbinder {
  private ViewPagerDiscountCouponsItemsFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View viewUsedCoupons;

  private View viewUnusedCoupons;

  public ViewPagerDiscountCouponsItemsFragment_ViewBinding(
      final ViewPagerDiscountCouponsItemsFragment target, View source) {
    this.target = target;

    View view;
    target.rvDiscountItemList = Utils.findRequiredViewAsType(source, R.id.rvDiscountItemList, "field 'rvDiscountItemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_used_coupons, "field 'tv_used_coupons' and method 'btnUsedCouponsClick'");
    target.tv_used_coupons = Utils.castView(view, R.id.tv_used_coupons, "field 'tv_used_coupons'", TextView.class);
    viewUsedCoupons = view;
    // The debouncing listener drops taps that follow another too quickly, avoiding duplicate
    // fetches from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUsedCouponsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unused_coupons, "field 'tv_unused_coupons' and method 'btnUnUsedCouponsClick'");
    target.tv_unused_coupons = Utils.castView(view, R.id.tv_unused_coupons, "field 'tv_unused_coupons'", TextView.class);
    viewUnusedCoupons = view;
    // Routes taps on the unused label to btnUnUsedCouponsClick, which selects tab 0 and fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUnUsedCouponsClick();
      }
    });
    target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
    target.tv_not_found_text = Utils.findRequiredViewAsType(source, R.id.tv_not_found_text, "field 'tv_not_found_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewPagerDiscountCouponsItemsFragment target = this.target;
    // Clearing target makes a second unbind call fail here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be garbage-collected with the layout.
    target.rvDiscountItemList = null;
    target.tv_used_coupons = null;
    target.tv_unused_coupons = null;
    target.ll_item_not_found = null;
    target.tv_not_found_text = null;

    // Listeners are removed because they capture the fragment as target.
    viewUsedCoupons.setOnClickListener(null);
    viewUsedCoupons = null;
    viewUnusedCoupons.setOnClickListener(null);
    viewUnusedCoupons = null;
  }
}
