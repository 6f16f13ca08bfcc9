/*
 * Pages a category's product lists: page 0 is an "All" list for the category itself and each later
 * page is one subcategory, so there is one page more than there are subcategories. Each page is a
 * new ProductListFragment configured with analytics keys, the level as containerId, and a
 * tracking-page name built from the category path. updateData swaps the subcategories and category
 * and bumps a generation counter, which getItemId folds into every id so the pager does not reuse
 * fragments cached for old data. updateData does not notify the pager itself, so a
 * notifyDataSetChanged call is needed afterwards.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.product.ItemNotFoundFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class SubcategoryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

  public String          categoryKey     = AnalyticsTracker.categoryContentType;
  public String          sourceKey       = AnalyticsTracker.categoryPageName;
  int level           = 0;
  Context                context;
  ArrayList<Subcategories> subcategories;
  String                         categoryId;
  String categoryName;
  /**
   * Counts updateData calls and forms the high half of each item id.
   */
  private int dataGeneration = 0;

  public SubcategoryPagerAdapter(FragmentManager fm, Context context, ArrayList<Subcategories> subcategories, String categoryName, String categoryId, int level) {
    super(fm, 1);
    this.context = context;
    this.subcategories = subcategories;
    this.level = level;
    this.categoryId = categoryId;
    this.categoryName = categoryName;
  }

  public void updateData(ArrayList<Subcategories> subcategories, String categoryName, String categoryId) {
    this.subcategories = subcategories;
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    dataGeneration++;
  }

  @Override
  public long getItemId(int position) {
    // The generation goes in the high 32 bits and the position in the low 32, masked so a position
    // is not sign-extended into the high half. For example, generation 2 and position 3 give
    // 8589934595, an id that no generation-1 page can have.
    return ((long) dataGeneration << 32) | (position & 0xffffffffL);
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    // With no subcategories there is a single page, which getItem fills with an
    // ItemNotFoundFragment.
    if (subcategories == null) {
      return 1;
    }

    return subcategories.size() + 1;
  }

  @Override
  public Fragment getItem(int position) {
    if (subcategories == null) {
      return new ItemNotFoundFragment();
    }

    ProductListFragment productListFragment = new ProductListFragment();
    productListFragment.urlPattern = categoryKey;
    productListFragment.urlTemplate = sourceKey;
    productListFragment.listType = 1;
    productListFragment.containerId = level;

    if (position == 0) {
      // "All" subcategory
      productListFragment.pagerPosition = 0;
      productListFragment.currentTabPosition = 0;
      productListFragment.catId = categoryId;

      String eventName = AnalyticsTracker.categoryCategoryEvent + "/"
          + context.getString(R.string.general_all) + " " + categoryName;
      productListFragment.trackingPage = eventName;
    } else {
      productListFragment.pagerPosition = position;
      productListFragment.currentTabPosition = position;
      // Page positions are one past list indexes because page 0 is the All tab, so position 1
      // reads subcategory 0.
      productListFragment.catId = subcategories.get(position - 1).getId();

      String thirdSubcategoryId = subcategories.get(position - 1).getId();
      String thirdSubcategoryName = subcategories.get(position - 1).getName();
      String eventName;
      // If LandingNavigationHelper.hasSubcategoryId accepts the category id, the path is the
      // category name, then the subcategory name. Otherwise the first segment comes from
      // getSubcategoryName on the subcategory id, and that id is appended at the end.
      if (LandingNavigationHelper.hasSubcategoryId(categoryId)) {
        eventName = AnalyticsTracker.categoryCategoryEvent + "/" + categoryName
            + "/" + thirdSubcategoryName;
      } else {

        String secondSubcategoryId = LandingNavigationHelper.getSubcategoryName(thirdSubcategoryId);
        eventName = AnalyticsTracker.categoryCategoryEvent + "/"
            + secondSubcategoryId + "/" + thirdSubcategoryName + "/" + thirdSubcategoryId;
      }
      productListFragment.trackingPage = eventName;
    }

    return productListFragment;

  }

  // Returns the page title for the top indicator
  @Override
  public CharSequence getPageTitle(int position) {

    if (subcategories == null) {
      return "testing title";
    }

    if (position == 0) {
      // The All title puts the category name after a localized prefix, the same shape as the All
      // tracking name in getItem.
      return context.getString(R.string.product_list_all_string) + " " + categoryName;
    } else {
      return subcategories.get(position - 1).getName();
    }
  }
}
