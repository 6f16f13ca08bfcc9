/*
 * Serves the promotion screen's tabs: an offer tab that is always present, plus hot-function,
 * VIP-function, store-coupon and e-coupon tabs. getCount counts the offer tab, the coupon tab when
 * the store-coupons setting is on, and each function list that has been set. resolveTabIndex
 * shifts page positions past function tabs whose lists are still null, and both getItem and
 * getPageTitle switch on that shifted index. Setting a function list calls notifyDataSetChanged,
 * and because getItemPosition returns POSITION_NONE, the pager rebuilds every page, so tabs shift
 * as lists arrive.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.myAccount.eCouponAndeVoucherFragment;
import com.lorrevo.android.fragment.myAccount.eCouponAndeVoucherNoLoginFragment;
import com.lorrevo.android.fragment.product.ItemNotFoundFragment;
import com.lorrevo.android.fragment.promotion.PromotionHotFunctionFragment;
import com.lorrevo.android.fragment.promotion.PromotionOfferFragment;
import com.lorrevo.android.fragment.promotion.PromotionVipFunctionFragment;
import com.lorrevo.android.fragment.promotion.ViewPagerDiscountCouponsItemsFragment;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionHotFunctionResponse;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PromotionPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

  Context   context;
  FragmentManager fragmentManager;
  /**
   * Only checked for null in getItem; its contents are not read here.
   */
  ArrayList pages;
  ArrayList<CMSPromotionHotFunctionResponse> hotFunctions;
  ArrayList<CMSPromotionVipFunctionResponse> vipFunctions;

  /**
   * Replaced on each getItem call for the coupon tab, so this field holds only the latest
   * instance.
   */
  ViewPagerDiscountCouponsItemsFragment couponsFragment;
  PromotionOfferFragment offerFragment;

  eCouponAndeVoucherFragment eCouponFragment;
  int containerId;

  public PromotionPagerAdapter(Context context, FragmentManager fm, ArrayList pages, int navigationTag) {
    // Behavior 1 is the androidx flag that resumes only the current fragment.
    super(fm, 1);
    this.context = context;
    this.fragmentManager = fm;
    this.pages = pages;
    this.containerId = navigationTag;
  }

  /**
   * Any non-null list, even an empty one, adds its tab to getCount.
   */
  public void setHotFunctions(ArrayList hotFunctions){
    this.hotFunctions = hotFunctions;
    notifyDataSetChanged();
  }

  public void setVipFunctions(ArrayList vipFunctions){
    this.vipFunctions = vipFunctions;
    notifyDataSetChanged();
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  // Returns total number of pages
  @Override
  public int getCount() {
    // Starts at 1 for the offer tab. For example, with coupons on, hot functions set and VIP null,
    // there are 3 pages.
    int size = 1;
    if (AppSettings.isStoreCouponsEnabled()) {
      size++;
    }
    if (hotFunctions != null) {
      size++;
    }
    if (vipFunctions != null) {
      size++;
    }

    return size;
  }

  @Override
  public Fragment getItem(int position) {

    if (pages == null) {
      return new ItemNotFoundFragment();
    }

    int resolvedTab = resolveTabIndex(position);

    switch(resolvedTab) {
      case 0:
        // offer tab
        if(offerFragment == null) {
          offerFragment = new PromotionOfferFragment();
          offerFragment.containerId = containerId;
        }
        return offerFragment;

      case 1:
        // hot function
        PromotionHotFunctionFragment hotFunctionFragment = new PromotionHotFunctionFragment();
        // The hot-function fragment receives the container id as its displayMode.
        hotFunctionFragment.displayMode = containerId;
        hotFunctionFragment.functions = hotFunctions;
        return hotFunctionFragment;

      case 2:
        // vip function
        PromotionVipFunctionFragment vipFunctionFragment = new PromotionVipFunctionFragment();
        vipFunctionFragment.containerId = containerId;
        vipFunctionFragment.vipFunctionList = vipFunctions;
        return vipFunctionFragment;

      case 3:
        // coupon tab
        couponsFragment = ViewPagerDiscountCouponsItemsFragment.newInstance(containerId);
        couponsFragment.setFragmentManager(fragmentManager);
        return couponsFragment;

      case 4:
        // e-couponandevoucher
        if (AppPreferences.isLoggedIn()) {
          if(eCouponFragment == null) {
            eCouponFragment = new eCouponAndeVoucherFragment();
            eCouponFragment.containerId = containerId;
            eCouponFragment.showToolbar = false;
          }

          return eCouponFragment;
        } else {
          return new eCouponAndeVoucherNoLoginFragment();
        }

      default:
        break;
    }

    return new ItemNotFoundFragment();
  }

  // Returns the page title for the top indicator
  @Override
  public CharSequence getPageTitle(int position) {

    switch(resolveTabIndex(position)) {
      case 0:
        // offer tab
        return context.getString(R.string.promotion_offer);

      case 1:
        // hot function
        return context.getString(R.string.promotion_hot_activity);

      case 2:
        // vip function
        return context.getString(R.string.promotion_vip_function);

      case 3:
        // coupon tab
        return context.getString(R.string.promotion_store_coupons);

      case 4:
        return context.getString(R.string.promotion_ecoupon);

      default:
        break;
    }

    // Indexes with no matching tab get an empty title.
    return "";
  }

  // Maps a page position to a tab index, skipping the tabs that have no data
  public int resolveTabIndex(int index) {
    // Position 3 is never shifted, so it always maps to the coupon tab. For other positions, each
    // null list pushes the position one step. With both lists null, position 1 becomes 2 and then
    // 3, the coupon tab. With only hot functions null, position 1 becomes 2, the VIP tab.
    if (index != 3) {
      if(index > 0 && hotFunctions == null) {
        index++;
      }
      if(index > 1 && vipFunctions == null) {
        index++;
      }
    }

    return index;
  }

  @Override
  public Parcelable saveState() {
    // No fragment states are saved with the pager, so after a restore the pages are built again
    // through getItem.
    return null;
  }

}
