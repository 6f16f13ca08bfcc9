/*
 * When its view is created, it plays the bundled splash video from an offset and requests the
 * advertisement list. The advertisement reply arrives as an AdvertisementResponseEvent, and the
 * handler stores its data in Hawk under "ADVERTISEMENT" for later reads. When the video finishes,
 * control goes to onSplashComplete.
 */
package com.lorrevo.android.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.AdvertisementResponseEvent;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashFragment extends BaseFragment {
    /**
     * Bound by SplashFragment_ViewBinding during onCreateView.
     */
    @BindView(R.id.video_view)
    VideoView videoView;

    public void loadAdvertisement() {
        WebServiceModel.getInstance(getActivity()).getAdvertisement();
    }

    public void playSplashVideo() {
        // android.resource URI for raw/splash_screen in this app's own package.
        Uri parse = Uri.parse("android.resource://" + getActivity().getApplicationContext().getPackageName() + "/raw/splash_screen");
        videoView.setVideoURI(parse);
        // After the source: setting it resets any pending seek to the start.
        videoView.seekTo(2600);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onSplashComplete();
            }
        });
        // Playback starts 2600 ms into the video, since seekTo takes milliseconds, and completion
        // calls onSplashComplete.
        videoView.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.fragment_splash_layout, container, false);
        ButterKnife.bind(this, inflate);
        LogUtil.logDebug("SplashFragment", "onCreateView");
        // The video starts before the advertisement request, so the two proceed together and the
        // result arrives later as an event.
        playSplashVideo();
        loadAdvertisement();
        return inflate;
    }

    /**
     * POSTING runs the handler on the thread that posts the event, with no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AdvertisementResponseEvent responseEvent) {
        LogUtil.logDebug("SplashFragment", "getSuccess:" + responseEvent.getSuccess());
        LogUtil.logDebug("SplashFragment", "getSuccess:" + responseEvent.getErrorCode());
        // The data of an empty response is written first, so the key is set even on failure; on
        // success it is overwritten with the real data.
        Hawk.put("ADVERTISEMENT", new AdvertisementResponse().getData());
        if (responseEvent.getSuccess()) {
            AdvertisementResponse response = responseEvent.getResponse();
            Hawk.put("ADVERTISEMENT", response.getData());
            LogUtil.logDebug("SplashFragment", "response:" + new Gson().toJson(response));
            LogUtil.logDebug("SplashFragment", "getFullScreenAdLists:" + response.getData().getFullScreenAdList().size());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("SplashFragment", "onResume");
        // The loading indicator is shown on every resume, not only the first.
        showLoading();
    }

    public void onSplashComplete() {

    }
}
