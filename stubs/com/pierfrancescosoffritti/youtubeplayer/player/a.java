// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// the player listener under its R8 name a, whose a() is the ready report.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class a extends AbstractYouTubePlayerListener {
    public abstract void a();

    @Override
    public void onReady() {
        a();
    }
}
