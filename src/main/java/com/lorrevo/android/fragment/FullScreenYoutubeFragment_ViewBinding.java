/*
 * Binds the YouTube player view into FullScreenYoutubeFragment. The constructor finds the required
 * view by id, casts it and assigns it to the fragment's field. unbind clears both the fragment
 * field and the stored target.
 */
package com.lorrevo.android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.lorrevo.vn.android.R;

public class FullScreenYoutubeFragment_ViewBinding implements Unbinder {
    
    private FullScreenYoutubeFragment target;

    public FullScreenYoutubeFragment_ViewBinding(FullScreenYoutubeFragment fullScreenYoutubeFragment, View view) {
        this.target = fullScreenYoutubeFragment;
        // Throws instead of returning null when the id is missing or the view is not a
        // YouTubePlayerView.
        fullScreenYoutubeFragment.vv_promotion_landing_video = Utils.findRequiredViewAsType(view, R.id.vv_promotion_landing_video, "field 'vv_promotion_landing_video'", YouTubePlayerView.class);
    }

    @Override
    public void unbind() {
        FullScreenYoutubeFragment fragment = this.target;
        // A second unbind finds target null and does nothing.
        if (fragment == null) {
            return;
        }
        this.target = null;
        fragment.vv_promotion_landing_video = null;
    }
}
