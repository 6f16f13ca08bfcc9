/*
 * Backs a two-tab review screen. Position 0 shows pending reviews built from the order history
 * list, and position 1 shows given reviews from the rated products list. updateLists, which the
 * constructor also runs, swaps both lists and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, the pager then rebuilds both fragments with the new lists.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.myAccount.ratingAndReview.GivenReviewFragment;
import com.lorrevo.android.fragment.myAccount.ratingAndReview.PendingReviewFragment;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.rest.lorrevo.response.RatedProductListResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class RatingReviewPagerAdapter extends BaseTabPagerAdapter {

  Context context;
  public ArrayList<RatedProductListResponse> ratedProducts;
  ArrayList<OrderHistoryDetailsResponse> orderHistory;

  public RatingReviewPagerAdapter(Context context, FragmentManager fm, ArrayList<RatedProductListResponse> ratedProducts, ArrayList<OrderHistoryDetailsResponse> orderHistory) {
    super(fm);
    this.context = context;
    updateLists(ratedProducts, orderHistory);
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  // Returns total number of pages
  @Override
  public int getCount() {
    // Two tabs are shown whatever the lists contain, including null lists.
    return 2;
  }

  public void updateLists(ArrayList<RatedProductListResponse> ratedProducts, ArrayList<OrderHistoryDetailsResponse> orderHistory) {
    this.ratedProducts = ratedProducts;
    this.orderHistory = orderHistory;
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    if (position == 0) {
      PendingReviewFragment pendingReviewFragment = new PendingReviewFragment();
      pendingReviewFragment.pendingItems = orderHistory;
      return pendingReviewFragment;
    }
    // Every position other than 0 gets the given-review fragment.
    GivenReviewFragment tempFragment  = new GivenReviewFragment();
    tempFragment.reviewList = ratedProducts;
    return tempFragment;
  }


  // Returns the page title for the top indicator
  @Override
  public CharSequence getPageTitle(int position) {

    // Titles follow the same split as getItem: 0 is pending, and every other position is given.
    if (position == 0) {
      return context.getString(R.string.rating_n_review_pending_review);
    } else {
      return context.getString(R.string.rating_n_review_given_review);
    }
  }

}
