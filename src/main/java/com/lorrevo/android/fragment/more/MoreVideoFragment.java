/*
 * Shows a vertical list of videos fetched from the web service, with a count line or a not-found
 * panel. onResume sets up the toolbar and, while no list has arrived, shows the empty panel and
 * starts a request. The reply comes back as a GetMoreVideoEvent whose handler stores the list and
 * redraws it, or shows an error dialog. A YouTubeFullScreenEvent carrying this fragment's
 * containerId opens a full-screen player in that same container.
 */
package com.lorrevo.android.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.MoreVideoRecyclerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.FullScreenYoutubeFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.YouTubeFullScreenEvent;
import com.lorrevo.android.rest.lorrevo.event.GetMoreVideoEvent;
import com.lorrevo.android.rest.lorrevo.response.VideoResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MoreVideoFragment extends BaseFragment {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null and otherwise
     * hands back the same view.
     */
    View rootView;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.sv_nested_scroll_view)
    NestedScrollView sv_nested_scroll_view;
    @BindView(R.id.ll_item_number)
    LinearLayout ll_item_number;
    @BindView(R.id.tv_not_found_text)
    TextView tv_not_found_text;
    @BindView(R.id.tv_item_number)
    TextView tv_item_number;
    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;
    @BindView(R.id.ll_item_not_found)
    View ll_item_not_found;

    /**
     * Stays null until the first successful reply, and onResume uses that null to decide whether
     * to request again.
     */
    ArrayList<VideoResponse> videos;
    MoreVideoRecyclerAdapter videoAdapter;
    /**
     * Passed to the adapter and compared with each YouTubeFullScreenEvent, so only events for this
     * container open a player here.
     */
    public int containerId;

    public void loadVideos() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getMoreVideo();
    }

    public void setupToolbar() {
        showFooter();
        toolbar.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.more_video_fragment_title));
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * A null or empty list hides the count and list and shows the not-found text; otherwise the
     * count and list are shown instead.
     */
    public void updateVideoList() {
        if (videos == null || videos.size() == 0) {
            ll_item_number.setVisibility(View.GONE);
            rv_video_list.setVisibility(View.GONE);
            ll_item_not_found.setVisibility(View.VISIBLE);

            tv_not_found_text.setText(getString(R.string.item_not_data_found));
        } else {
            ll_item_number.setVisibility(View.VISIBLE);
            rv_video_list.setVisibility(View.VISIBLE);
            ll_item_not_found.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // The null branch cannot be taken here because the outer check already rejected null;
            // with 3 videos the text reads "3 " followed by the item-word string.
            String itemNumber = videos == null ? "0" : String.valueOf(videos.size());
            tv_item_number.setText(itemNumber + " " + getString(R.string.product_list_item_replace2));

            // The adapter, layout manager and list settings are set up once; later replies only
            // pass the new list to the existing adapter.
            if (videoAdapter == null) {
                videoAdapter = new MoreVideoRecyclerAdapter(getContext(), videos, containerId, getBaseActivity());
                rv_video_list.setLayoutManager(linearLayoutManager);
                rv_video_list.setHasFixedSize(true);
                rv_video_list.setNestedScrollingEnabled(false);
                rv_video_list.setAdapter(videoAdapter);
            } else {
                videoAdapter.setVideos(videos);
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_video_layout, container, false);
        }
        // Binding runs on every call, so the fields point at the views of the reused rootView each
        // time.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * POSTING mode runs this on whichever thread posted the event; hideLoading is called first so
     * the spinner from loadVideos clears on both success and failure.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetCatalogEvent(GetMoreVideoEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            videos = event.getResponses();
            updateVideoList();
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
        // Only the first resume without data fetches; after a successful reply, later resumes keep
        // the stored list and skip the request.
        if (videos == null) {
            // Drawing with a null list first shows the not-found panel until the reply replaces
            // it.
            updateVideoList();
            loadVideos();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void youTubeFullScreenEvent(YouTubeFullScreenEvent event) {
        // Events for other containers are ignored, so several instances with different containerId
        // values do not all open a player.
        if (event.getContainerId() == containerId) {
            FullScreenYoutubeFragment fullScreenYoutubeFragment = new FullScreenYoutubeFragment();
            event.getContainerId();
            // The event's url is handed over as the player's videoId.
            fullScreenYoutubeFragment.videoId = event.getUrl();
            placeFragmentWithBackStack(fullScreenYoutubeFragment, containerId);
        }
    }
}
