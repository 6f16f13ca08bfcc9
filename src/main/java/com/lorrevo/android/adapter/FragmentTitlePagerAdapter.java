package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.base.BaseFragment;

import java.util.ArrayList;

/**
 * Fragment pager adapter with a title for each tab
 */
public class FragmentTitlePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

  Context context;

  ArrayList<BaseFragment> fragments;
  ArrayList<String> titles;

  public FragmentTitlePagerAdapter(Context context, FragmentManager fm, ArrayList<BaseFragment> fragmentList, ArrayList<String> titleList) {
    super(fm);
    this.context = context;
    fragments = fragmentList;
    titles = titleList;
  }

  // Returns total number of pages
  @Override
  public int getCount() {
    return fragments.size();
  }

  // Returns the page title for the top indicator
  @Override
  public CharSequence getPageTitle(int position) {
    // titles needs at least as many entries as fragments, since getCount counts only fragments.
    return titles.get(position);
  }

  // Returns the fragment to display for that page
  @Override
  public BaseFragment getItem(int position) {
    return fragments.get(position);
  }

  /**
   * Returning POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged,
   * so pages are rebuilt instead of being kept by position.
   */
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  /**
   * No adapter state is saved, so no page state is handed back for restoring.
   */
  @Override
  public Parcelable saveState() {
    return null;
  }

}
