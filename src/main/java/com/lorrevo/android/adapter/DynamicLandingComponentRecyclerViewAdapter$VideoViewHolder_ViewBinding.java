/*
 * Fills VideoViewHolder's YouTube player view and description text fields from the inflated video
 * row. This happens when ButterKnife.bind in that holder's constructor finds this class by name.
 * Each lookup throws if its id is missing or if the view has another type.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$VideoViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.VideoViewHolder holder,
      View source) {
    // The adapter initialises this player view with a VideoPlayerListener each time a video row
    // binds.
    holder.vv_promotion_landing_video = Utils.findRequiredViewAsType(source, R.id.vv_promotion_landing_video, "field 'vv_promotion_landing_video'", YouTubePlayerView.class);
    holder.tv_promotion_landing_video_description = Utils.findRequiredViewAsType(source, R.id.tv_promotion_landing_video_description, "field 'tv_promotion_landing_video_description'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
