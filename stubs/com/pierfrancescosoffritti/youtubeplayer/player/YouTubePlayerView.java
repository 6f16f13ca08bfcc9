// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// a View that takes the video id through its player and reports ready and playing to the player's
// listeners. No video is streamed: the player keeps the id and the state a real one would report.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {
    private final PlayerUIController playerUIController;
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private WebViewYouTubePlayer player;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerUIController = new PlayerUIController(this);
    }

    /** Makes the player, hands it to the init listener, and reports ready once the view has run its queue. */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        final WebViewYouTubePlayer newPlayer = new WebViewYouTubePlayer();
        player = newPlayer;
        initListener.onInitSuccess(newPlayer);
        post(newPlayer::ready);
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener fullScreenListener) {
        fullScreenListeners.add(fullScreenListener);
    }

    public void enterFullScreen() {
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
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    /** The full-screen button's own action when no custom listener is set: toggles full screen. */
    public void toggleFullScreen() {
        if (fullScreen) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }
}
