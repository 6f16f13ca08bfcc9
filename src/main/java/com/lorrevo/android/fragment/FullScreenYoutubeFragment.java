/*
 * Sets the full-screen player up once per created view. It reads the id through
 * CommonUtils.getYoutubeVideoId, initializes the player, loads the video at 0 seconds once the
 * player is ready, and enters full screen straight away. The caller fills the public videoId field
 * before the fragment resumes.
 */
package com.lorrevo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.vn.android.R;

/**
 * Plays the video for videoId full screen with the footer hidden. Leaving full screen leaves the
 * screen through onBackPressed.
 */
public class FullScreenYoutubeFragment extends BaseFragment {
    /**
     * Assigned by FullScreenYoutubeFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView.
     */
    @BindView(R.id.vv_promotion_landing_video)
    YouTubePlayerView vv_promotion_landing_video;
    /**
     * Read on the first resume of each view, so it must be set before then.
     */
    public String videoId;

    /**
     * Reset to false in onCreateView so that each new view sets its player up once.
     */
    private boolean playerSetUp;

    public void hideFooterView() {
        hideFooter();
    }

    public void setupYoutubePlayer() {
        String youtubeIdFromUrl = CommonUtils.getYoutubeVideoId(videoId);
        // Leaving full screen calls onBackPressed, so exiting full screen closes this fragment.
        vv_promotion_landing_video.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerExitFullScreen() {
                onBackPressed();
            }

            @Override
            public void onYouTubePlayerEnterFullScreen() {
            }
        });
        // The video loads only from onReady, after init success, starting at 0 seconds.
        vv_promotion_landing_video.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer youTubePlayer) {
                youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        youTubePlayer.loadVideo(youtubeIdFromUrl, 0.0f);
                    }
                });
            }
        }, true);
        // Called right after initialize rather than from a player callback.
        vv_promotion_landing_video.enterFullScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater instead of the inflater argument, attaching to
        // container only for layout parameters.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_full_screen_youtube_layout, container, false);
        ButterKnife.bind(this, inflate);
        // Re-arms player setup for this new view.
        playerSetUp = false;
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Footer hiding runs on every resume; player setup runs on the first resume after each
     * onCreateView, so the listeners are added once per view.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideFooterView();
        if (!playerSetUp) {
            playerSetUp = true;
            setupYoutubePlayer();
        }
    }
}
