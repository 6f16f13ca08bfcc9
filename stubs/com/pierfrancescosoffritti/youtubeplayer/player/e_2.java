// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// the full-screen listener under its R8 name e_2: d() on entering full screen, b() on leaving it.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface e_2 {
    void b();

    void d();
}
