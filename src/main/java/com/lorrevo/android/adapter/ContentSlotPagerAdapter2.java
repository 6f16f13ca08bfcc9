/*
 * Builds one CardFragment per banner card of a content slot, choosing the card source by the
 * bannerType string. For the PromotionBanner type, the pages are the style-tips banners of the
 * slot's first component. For the title, top-brand and brand-promotion types, each page is one
 * component of the slot. Every card gets the slot index as containerId and its own page position.
 * An unmatched type yields no pages and an ItemNotFoundFragment, and the page-change callbacks do
 * nothing.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorrevo.android.fragment.home.CardFragment;
import com.lorrevo.android.fragment.product.ItemNotFoundFragment;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;

/**
 * Pager adapter showing the banner cards of a content slot, by banner type.
 */
public class ContentSlotPagerAdapter2 extends androidx.fragment.app.FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

  /**
   * bannerType is compared with these fields using ==, which compares references. Callers must
   * therefore pass one of these same static fields for a type to be recognised.
   */
  public static String promotionBannerType = "PromotionBanner";
  public static String titleBannerType = "TitleBanner";
  public static String brandPromotionBannerType = "BrandPromotionBanner";
  public static String topBrandBannerType = "TopBrandBanner";

  public String bannerType;
  /**
   * Handed to each CardFragment as its containerId.
   */
  private final int slotIndex;

  private final Context context;
  private ContentSlot contentSlot;


  public ContentSlotPagerAdapter2(FragmentManager fm, Context context, ContentSlot contentSlot, String bannerType, int mainIndex) {
    super(fm);
    this.context = context;
    this.contentSlot = contentSlot;
    this.slotIndex = mainIndex;
    this.bannerType = bannerType;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public int getCount() {
    if(bannerType == promotionBannerType) {
      // Promotion cards come only from the first component, so the slot needs at least one
      // component. For example, a first component with 4 style tips gives 4 pages.
      return contentSlot.getComponents().get(0).getIwaStyleTipsBanner().size();
    } else if(bannerType == titleBannerType) {
      // The other three types show one page per component of the slot.
      return contentSlot.getComponents().size();
    } else if(bannerType == topBrandBannerType) {
      return contentSlot.getComponents().size();
    } else if(bannerType == brandPromotionBannerType) {
      return contentSlot.getComponents().size();
    } else {
      return 0;
    }
  }

  @Override
  public Fragment getItem(int position) {

    // A missing slot gets an ItemNotFoundFragment instead of a card.
    if (contentSlot == null) {
      return new ItemNotFoundFragment();
    }

    if(bannerType == promotionBannerType){

      // Same source as getCount: the position indexes the first component's style-tips list.
      ContentSlot.IwaStyleTipsBanner tipsBanner = contentSlot.getComponents().get(0).getIwaStyleTipsBanner().get(position);

      CardFragment fragment = new CardFragment();
      fragment.containerId = slotIndex;
      fragment.position = position;

      fragment.setTipsBanner(bannerType, tipsBanner);
      return fragment;
    }else if(bannerType == titleBannerType){

      // Here the position indexes the component list directly, matching the component count that
      // getCount returns.
      ContentSlot.Components components = contentSlot.getComponents().get(position);

      CardFragment fragment = new CardFragment();
      fragment.containerId = slotIndex;
      fragment.position = position;

      fragment.setComponents(bannerType, components);
      return fragment;
    }else if(bannerType == topBrandBannerType) {

      ContentSlot.Components components = contentSlot.getComponents().get(position);

      CardFragment fragment = new CardFragment();
      fragment.containerId = slotIndex;
      fragment.position = position;

      fragment.setComponents(bannerType, components);
      return fragment;
    }else if(bannerType == brandPromotionBannerType) {

      ContentSlot.Components components = contentSlot.getComponents().get(position);

      CardFragment fragment = new CardFragment();
      fragment.containerId = slotIndex;
      fragment.position = position;

      fragment.setComponents(bannerType, components);
      return fragment;
    }else {
      return new ItemNotFoundFragment();
    }

  }

}
