/*
 * Plays the video at videoUrl full screen with standard playback controls, and closes through back
 * navigation when the close icon is tapped. The caller sets videoUrl. onCreateView inflates and
 * binds the layout on each call, and each onResume sets the URI again and starts playback.
 */
package com.lorrevo.android.fragment.promotion;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.vn.android.R;

public class FullScreenVideo extends BaseFragment {
    @BindView(R.id.video_view) VideoView video_view;
    /**
     * Must be set before the fragment resumes; Uri.parse throws on a null string.
     */
    public String videoUrl;


    @OnClick(R.id.iv_close)
    public void closeView(){
        onBackPressed();
    }


    /**
     * Creates a new MediaController on each call and attaches it to the VideoView.
     */
    public void playVideo(){
        //Creating MediaController
        MediaController mediaController= new MediaController(getContext());
        //specify the location of media file
        Uri uri = Uri.parse(videoUrl);
        //Setting MediaController and URI, then starting the videoView
        video_view.setMediaController(mediaController);
        video_view.setVideoURI(uri);
        video_view.requestFocus();
        video_view.start();
        // The listener body is empty, so reaching the end of the video triggers nothing here.
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_video, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
       // Runs on every resume, so returning to this fragment sets the video up and starts it
       // again.
       playVideo();
    }
}
