// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// the player listener; every report does nothing unless overridden.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }

    public void onStateChange(int state) {
    }
}
