// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// the init listener under its R8 name f_2; a(player) receives the player.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface f_2 extends YouTubePlayerInitListener {
    void a(c_2 youTubePlayer);

    @Override
    default void onInitSuccess(YouTubePlayer youTubePlayer) {
        a((c_2) youTubePlayer);
    }
}
