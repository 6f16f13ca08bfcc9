/*
 * Init listener for a landing video. When the player view finishes initialising, it adds a
 * CueVideoCallback that cues the stored video id once the player is ready.
 */
package com.lorrevo.android.adapter;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;

class VideoPlayerListener implements YouTubePlayerInitListener {
  final String videoId;

  VideoPlayerListener(DynamicLandingComponentRecyclerViewAdapter adapter, String videoId) {
    this.videoId = videoId;
  }

  @Override public void onInitSuccess(YouTubePlayer youTubePlayer) {
    youTubePlayer.addListener(new CueVideoCallback(VideoPlayerListener.this, youTubePlayer));
  }
}
