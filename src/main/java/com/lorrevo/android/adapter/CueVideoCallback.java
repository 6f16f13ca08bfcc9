package com.lorrevo.android.adapter;

import com.pierfrancescosoffritti.youtubeplayer.player.a;
import com.pierfrancescosoffritti.youtubeplayer.player.c_2;

class CueVideoCallback extends a {
  final VideoPlayerListener listener;
  final c_2 youTubePlayer;

  CueVideoCallback(VideoPlayerListener listener, c_2 youTubePlayer) {
    this.listener = listener;
    this.youTubePlayer = youTubePlayer;
  }

  @Override public void a() {
    // Passes the video id stored in the listener, together with 0.0f.
    youTubePlayer.a(listener.videoId, 0.0f);
  }
}
