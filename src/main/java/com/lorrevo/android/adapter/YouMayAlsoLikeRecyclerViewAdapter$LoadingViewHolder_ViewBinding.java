/*
 * Connects the footer row's ProgressBar and RelativeLayout to a LoadingViewHolder by id through
 * butterknife's findRequiredViewAsType, which fails at construction if a view is absent or of
 * another type.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

public class YouMayAlsoLikeRecyclerViewAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private YouMayAlsoLikeRecyclerViewAdapter.LoadingViewHolder target;

  public YouMayAlsoLikeRecyclerViewAdapter$LoadingViewHolder_ViewBinding(YouMayAlsoLikeRecyclerViewAdapter.LoadingViewHolder target,
      View source) {
    this.target = target;
    target.pb_loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.rl_loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
  }

  /**
   * Nulls both view references so the holder no longer holds them; a second call throws because
   * target is already cleared.
   */
  @Override
  public void unbind() {
    YouMayAlsoLikeRecyclerViewAdapter.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_loading = null;
    target.rl_loading = null;
  }

}
