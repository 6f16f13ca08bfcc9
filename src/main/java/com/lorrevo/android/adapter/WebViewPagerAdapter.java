/*
 * Pages a caller-supplied list of web view fragments with matching titles. The setters replace the
 * lists, and titles needs an entry for every fragment position the pager asks about.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.webview.WebViewFragment;

import java.util.ArrayList;

public class WebViewPagerAdapter extends FragmentStateAdapter {
    Context context;
    public ArrayList<WebViewFragment> fragments;
    public ArrayList<String> titles;

    public WebViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    public void setFragments(ArrayList<WebViewFragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when no fragment with this position's tag is in the manager, so replacing
        // the list does not swap pages that were already added.
        return fragments.get(position);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
