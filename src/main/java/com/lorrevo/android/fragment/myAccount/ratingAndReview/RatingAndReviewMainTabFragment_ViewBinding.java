/*
 * Binds the rating fragment's five view fields to views found by id in the inflated layout, and
 * clears them again on unbind. ButterKnife's required lookups throw if an id is missing or its
 * view is of the wrong type.
 */
package com.lorrevo.android.fragment.myAccount.ratingAndReview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class RatingAndReviewMainTabFragment_ViewBinding implements Unbinder {
  private RatingAndReviewMainTabFragment target;

  public RatingAndReviewMainTabFragment_ViewBinding(RatingAndReviewMainTabFragment target,
      View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tTab = Utils.findRequiredViewAsType(source, R.id.tTab, "field 'tTab'", TabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vpList, "field 'vpList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RatingAndReviewMainTabFragment target = this.target;
    // The binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the fragment.
    this.target = null;

    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tTab = null;
    target.vpList = null;
  }
}
