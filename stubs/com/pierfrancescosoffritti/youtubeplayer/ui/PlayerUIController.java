// Stand-in for the old android-youtube-player (com.pierfrancescosoffritti.youtubeplayer, not served):
// the player's UI controller (the library's PlayerUIController, made by its DefaultPlayerUIController): a
// title line and a full-screen button over the player view.
package com.pierfrancescosoffritti.youtubeplayer.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class PlayerUIController {
    private final TextView title;
    private final Button fullScreenButton;
    private View.OnClickListener customFullScreenListener;

    /**
     * Only a title and a full-screen button are added here, while the library's default controller
     * also has play and pause, a seek bar and other controls.
     */
    public PlayerUIController(final YouTubePlayerView view) {
        title = new TextView(view.getContext());
        title.setVisibility(View.GONE);
        view.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullScreenButton = new Button(view.getContext());
        fullScreenButton.setText("Full screen");
        view.addView(fullScreenButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullScreenButton.setOnClickListener(v -> {
            if (customFullScreenListener != null) {
                customFullScreenListener.onClick(v);
            } else {
                view.toggleFullScreen();
            }
        });
    }

    public void showVideoTitle(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setVideoTitle(String videoTitle) {
        title.setText(videoTitle);
    }

    public void setCustomFullScreenButtonClickListener(View.OnClickListener listener) {
        customFullScreenListener = listener;
    }
}
