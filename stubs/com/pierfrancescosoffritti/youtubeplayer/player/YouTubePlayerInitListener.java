// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// told when the view has made its player.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
