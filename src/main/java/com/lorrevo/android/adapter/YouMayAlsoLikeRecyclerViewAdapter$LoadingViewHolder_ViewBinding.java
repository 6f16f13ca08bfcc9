package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

/**
 * Fills both LoadingViewHolder fields from views inside source, looked up by their R ids.
 */
public class YouMayAlsoLikeRecyclerViewAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  public YouMayAlsoLikeRecyclerViewAdapter$LoadingViewHolder_ViewBinding(YouMayAlsoLikeRecyclerViewAdapter.LoadingViewHolder target,
      View source) {
    target.pb_loading = butterknife.b.c_2.c(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.rl_loading = butterknife.b.c_2.c(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
  }
}
