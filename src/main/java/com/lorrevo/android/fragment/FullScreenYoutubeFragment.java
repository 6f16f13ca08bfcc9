package com.lorrevo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.player.a;
import com.pierfrancescosoffritti.youtubeplayer.player.c_2;
import com.pierfrancescosoffritti.youtubeplayer.player.e_2;
import com.pierfrancescosoffritti.youtubeplayer.player.f_2;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.vn.android.R;

/**
 * Plays the video for videoId full screen with the footer hidden. The b() callback leaves the
 * screen through onBackPressed.
 */
public class FullScreenYoutubeFragment extends BaseFragment {
    @BindView(R.id.vv_promotion_landing_video)
    YouTubePlayerView vv_promotion_landing_video;
    /**
     * Must be set before the first onResume. It passes through CommonUtils.getYoutubeVideoId, and
     * only the extracted id is loaded.
     */
    public String videoId;

    private boolean playerSetUp;

    public void hideFooterView() {
        hideFooter();
    }

    public void setupYoutubePlayer() {
        String youtubeIdFromUrl = CommonUtils.getYoutubeVideoId(videoId);
        vv_promotion_landing_video.a(new e_2() {
            @Override
            public void b() {
                onBackPressed();
            }

            @Override
            public void d() {
            }
        });
        vv_promotion_landing_video.a(new f_2() {
            @Override
            public void a(final c_2 youTubePlayer) {
                youTubePlayer.a(new a() {
                    @Override
                    public void a() {
                        youTubePlayer.b(youtubeIdFromUrl, 0.0f);
                    }
                });
            }
        }, true);
        vv_promotion_landing_video.c();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_full_screen_youtube_layout, viewGroup, false);
        ButterKnife.bind(this, inflate);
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
