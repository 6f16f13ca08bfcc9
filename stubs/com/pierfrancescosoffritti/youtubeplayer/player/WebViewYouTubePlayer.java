// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// the player the view makes (the library's WebViewYouTubePlayer; here no WebView). It keeps its
// listeners, reports ready to them once the view is ready, and reports the cued or playing state for
// the video id it is given.
package com.pierfrancescosoffritti.youtubeplayer.player;

import java.util.ArrayList;
import java.util.List;

public class WebViewYouTubePlayer implements YouTubePlayer {
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private boolean ready;
    String videoId;
    float startSeconds;
    int state = -1;

    void ready() {
        ready = true;
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onReady();
        }
    }

    @Override
    public void addListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
        if (ready) {
            listener.onReady();
        }
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        play(videoId, startSeconds, STATE_PLAYING);
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        play(videoId, startSeconds, STATE_VIDEO_CUED);
    }

    private void play(String videoId, float startSeconds, int newState) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        state = newState;
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(newState);
        }
    }
}
