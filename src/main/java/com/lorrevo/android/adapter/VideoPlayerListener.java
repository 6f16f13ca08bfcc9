package com.lorrevo.android.adapter;

import com.pierfrancescosoffritti.youtubeplayer.player.c_2;
import com.pierfrancescosoffritti.youtubeplayer.player.f_2;

class VideoPlayerListener implements f_2 {
  final String videoId;

  VideoPlayerListener(DynamicLandingComponentRecyclerViewAdapter adapter, String videoId) {
    this.videoId = videoId;
  }

  @Override public void a(c_2 youTubePlayer) {
    // Each call creates a new callback that shares this listener's video id.
    youTubePlayer.a(new CueVideoCallback(VideoPlayerListener.this, youTubePlayer));
  }
}
