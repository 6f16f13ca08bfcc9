/*
 * Lists videos, each row embedding a YouTube player plus a title and a link to the products shown.
 * On bind, the video id is taken from the url and the row's player is initialized. A
 * PlayerInitListener cues that video once the player reports ready. The full-screen button posts a
 * YouTubeFullScreenEvent on the application event bus instead of expanding in place. The product
 * link splits the comma-separated codes and places either a product list or a single product
 * detail in containerId through the activity. setVideos swaps the whole list and redraws every
 * row.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.rest.updateEvent.YouTubeFullScreenEvent;
import com.lorrevo.android.rest.lorrevo.response.VideoResponse;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreVideoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * May be null, in which case the list shows no rows.
     */
    private ArrayList<VideoResponse> videos;
    private int containerId;
    /**
     * Performs the fragment transactions for product links, while context is used only for
     * inflating rows.
     */
    private BaseActivity activity;

    public MoreVideoRecyclerAdapter(Context context, ArrayList<VideoResponse> videos, int containerId, BaseActivity activity) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.videos = videos;
        this.containerId = containerId;
        this.activity = activity;
    }

    /**
     * Stores the given list reference and rebinds all rows.
     */
    public void setVideos(ArrayList<VideoResponse> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.view_more_video_recycler_item, parent, false);
        return new MoreVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder poiHolder, int position) {

        // This cast holds because onCreateViewHolder only ever creates MoreVideoViewHolder.
        final MoreVideoViewHolder holder = (MoreVideoViewHolder) poiHolder;
        final VideoResponse response = videos.get(position);
        final String title = response.getTitle();
        final String url = response.getUrl();

        // CommonUtils.getYouTubeId extracts the id that the player needs from the full url.
        String id = CommonUtils.getYouTubeId(url);
        LogUtil.log("youtube url:" + url + " ,id:" + id);

        holder.tv_video_title.setText(title);

        // The player is initialized on every bind. The video itself arrives only later, through
        // PlayerInitListener and then onReady.
        holder.vv_youtube_video.initialize(new PlayerInitListener(id), true);
        PlayerUIController playerUIController = holder.vv_youtube_video.getPlayerUIController();

        playerUIController.showVideoTitle(true);
        playerUIController.setVideoTitle(response.getTitle());

        // Full screen is delegated: subscribers to YouTubeFullScreenEvent receive this row's url
        // and containerId.
        playerUIController.setCustomFullScreenButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouTubeFullScreenEvent event = new YouTubeFullScreenEvent();
                event.setContainerId(containerId);
                event.setUrl(url);
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        holder.tv_check_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The codes are comma-separated, so "A,B" opens a list of both and "A" opens A's
                // detail. An empty string still splits into one empty element. Length 0 occurs
                // only when the string is made up entirely of commas.
                String[] productIds = response.getProductCodes().split(",");

                if (productIds.length > 1) {
                    ProductListFragment productListFragment = new ProductListFragment();
                    productListFragment.productIds = new ArrayList<>(Arrays.asList(productIds));
                    productListFragment.listType = 12;
                    // The list is set up as a fixed, single-page result. It has the video title as
                    // heading, no filter panel, no basket, reachedLastPage set and
                    // loadYouMayAlsoLike off.
                    productListFragment.loadYouMayAlsoLike = false;
                    productListFragment.containerId = containerId;
                    productListFragment.showToolbar = true;
                    productListFragment.showTitle = true;
                    productListFragment.reachedLastPage = true;
                    productListFragment.showFilterPanel = false;
                    productListFragment.showBasket = false;
                    productListFragment.categoryTitle = response.getTitle();
                    activity.placeFragmentWithBackStack(productListFragment, containerId);
                } else if (productIds.length != 0) {
                    // A single code skips the list and opens the detail fragment directly.
                    activity.placeFragmentWithBackStack(ProductDetailFragment.newInstance(containerId, productIds[0], ""), containerId);
                }
            }
        });

    }

    /**
     * Holds one row's video id. On a successful init it registers a CueVideoCallback, so the video
     * is cued only after the player fires onReady.
     */
    private class PlayerInitListener implements YouTubePlayerInitListener {
        final String videoId;

        PlayerInitListener(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void onInitSuccess(final YouTubePlayer youTubePlayer) {
            youTubePlayer.addListener(new PlayerInitListener.CueVideoCallback(youTubePlayer));
        }

        class CueVideoCallback extends AbstractYouTubePlayerListener {
            final YouTubePlayer youTubePlayer;

            CueVideoCallback(YouTubePlayer youTubePlayer) {
                this.youTubePlayer = youTubePlayer;
            }

            @Override
            public void onReady() {
                // cueVideo prepares the video at 0 seconds without starting playback.
                this.youTubePlayer.cueVideo(videoId, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public static class MoreVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vv_youtube_video)
        YouTubePlayerView vv_youtube_video;
        @BindView(R.id.tv_video_title)
        TextView tv_video_title;
        @BindView(R.id.tv_check_product)
        TextView tv_check_product;

        /**
         * Binds the player and both text views through the matching _ViewBinding class.
         */
        MoreVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
