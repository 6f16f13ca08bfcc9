/*
 * Player listener added once the player has initialised. When the player reports ready, it cues
 * the video id held by the VideoPlayerListener at 0 seconds, which prepares the video without
 * starting playback.
 */
package com.lorrevo.android.adapter;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;

class CueVideoCallback extends AbstractYouTubePlayerListener {
  final VideoPlayerListener listener;
  final YouTubePlayer youTubePlayer;

  CueVideoCallback(VideoPlayerListener listener, YouTubePlayer youTubePlayer) {
    this.listener = listener;
    this.youTubePlayer = youTubePlayer;
  }

  @Override public void onReady() {
    youTubePlayer.cueVideo(listener.videoId, 0.0f);
  }
}
