/*
 * Connects a video row holder to its embedded YouTubePlayerView and its two text views. The
 * constructor finds vv_youtube_video, tv_video_title and tv_check_product by id and casts each
 * one. unbind nulls all three fields and the stored target. A second unbind throws because the
 * target is already cleared.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.lorrevo.vn.android.R;

public class MoreVideoRecyclerAdapter$MoreVideoViewHolder_ViewBinding implements Unbinder {
    private MoreVideoRecyclerAdapter.MoreVideoViewHolder target;

  public MoreVideoRecyclerAdapter$MoreVideoViewHolder_ViewBinding(MoreVideoRecyclerAdapter.MoreVideoViewHolder target,
      View source) {
        this.target = target;
    target.vv_youtube_video = Utils.findRequiredViewAsType(source, R.id.vv_youtube_video, "field 'vv_youtube_video'", YouTubePlayerView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_check_product = Utils.findRequiredViewAsType(source, R.id.tv_check_product, "field 'tv_check_product'", TextView.class);
  }

    @Override
    public void unbind() {
        MoreVideoRecyclerAdapter.MoreVideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vv_youtube_video = null;
        target.tv_video_title = null;
        target.tv_check_product = null;
    }
}
