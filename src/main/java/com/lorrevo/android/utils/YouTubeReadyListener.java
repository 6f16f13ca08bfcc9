/*
 * Starts a video only once the player can take it. After initialization succeeds, a player
 * listener is registered whose onReady callback loads the stored video id from 0 seconds. Loading
 * therefore waits for both initialization and readiness.
 */
package com.lorrevo.android.utils;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;

class YouTubeReadyListener implements YouTubePlayerInitListener {
    final String videoId;

    YouTubeReadyListener(LandingComponentViewHelper helper, String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void onInitSuccess(final YouTubePlayer youTubePlayer) {
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                youTubePlayer.loadVideo(videoId, 0.0F);
            }
        });
    }
}
