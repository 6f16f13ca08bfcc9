// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// a View that takes the video id through its player and reports ready and playing to the player's
// listeners. No video is streamed: the player keeps the id and the state a real one would report.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {
    private final e.g.a.f.b playerUIController;
    private final List<e_2> fullScreenListeners = new ArrayList<>();
    private c_2 player;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerUIController = new e.g.a.f.b(this);
    }

    /** Makes the player, hands it to the init listener, and reports ready once the view has run its queue. */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        final c_2 newPlayer = new c_2();
        player = newPlayer;
        initListener.onInitSuccess(newPlayer);
        post(newPlayer::ready);
    }

    /** initialize. */
    public void a(f_2 initListener, boolean handleNetworkEvents) {
        initialize(initListener, handleNetworkEvents);
    }

    /** addFullScreenListener. */
    public void a(e_2 fullScreenListener) {
        fullScreenListeners.add(fullScreenListener);
    }

    /** enterFullScreen. */
    public void c() {
        if (fullScreen) {
            return;
        }
        fullScreen = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        for (e_2 listener : new ArrayList<>(fullScreenListeners)) {
            listener.d();
        }
    }

    /** exitFullScreen. */
    void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        for (e_2 listener : new ArrayList<>(fullScreenListeners)) {
            listener.b();
        }
    }

    /** The full-screen button's own action when no custom listener is set: toggles full screen. */
    public void toggleFullScreen() {
        if (fullScreen) {
            exitFullScreen();
        } else {
            c();
        }
    }

    public e.g.a.f.b getPlayerUIController() {
        return playerUIController;
    }
}
