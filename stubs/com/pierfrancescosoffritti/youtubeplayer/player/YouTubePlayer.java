// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// the player the view hands to its init listener.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    int STATE_VIDEO_CUED = 5;
    int STATE_PLAYING = 1;

    void addListener(AbstractYouTubePlayerListener listener);

    /** Loads the video and starts playing it at the given second. */
    void loadVideo(String videoId, float startSeconds);

    /** Loads the video without playing it. */
    void cueVideo(String videoId, float startSeconds);
}
