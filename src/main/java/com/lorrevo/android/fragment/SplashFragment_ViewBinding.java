/*
 * Binds the splash VideoView into SplashFragment. The constructor finds and casts the required
 * view, and unbind clears the field and the stored target.
 */
package com.lorrevo.android.fragment;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class SplashFragment_ViewBinding implements Unbinder {
    
    private SplashFragment target;

    public SplashFragment_ViewBinding(SplashFragment splashFragment, View view) {
        this.target = splashFragment;
        // Throws when video_view is missing or is not a VideoView.
        splashFragment.videoView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        SplashFragment fragment = this.target;
        // Repeated unbind calls return here without touching the fragment.
        if (fragment == null) {
            return;
        }
        this.target = null;
        fragment.videoView = null;
    }
}
