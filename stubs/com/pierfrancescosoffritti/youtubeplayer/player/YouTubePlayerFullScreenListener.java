// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// the full-screen listener, told on entering and on leaving full screen.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerExitFullScreen();

    void onYouTubePlayerEnterFullScreen();
}
