/*
 * Shows one banner per entry of components.getIwaBanners(), each as a full-width image with an
 * optional title, inside a RecyclerView. Each bind cancels the holder's previous Glide bitmap
 * request before starting a new one. When the bitmap arrives, the image view is sized to a fixed
 * ratio of the screen width. A tap posts a HandlePageChangeEvent with containerId and the banner
 * URL to the application event bus, then logs an analytics event keyed by the 1-based slide
 * number.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.vn.android.R;

public class RotatingBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context      context;
    private final LayoutInflater inflater;
    /**
     * The true initializer is always overwritten by the constructor argument.
     */
    boolean showTitle = true;
    private ContentSlot.Components components;
    private int containerId;

    public RotatingBannerRecyclerViewAdapter(Context context, ContentSlot.Components components, int containerId, boolean showTitle) {

        this.context = context;

        inflater = LayoutInflater.from(context);
        this.containerId = containerId;
        this.showTitle = showTitle;
        this.components = components;
    }

    @Override
    public int getItemCount() {
        // Null components give no rows; otherwise the count is the banner list's size.
        if (components == null)
            return 0;
        else
            return components.getIwaBanners().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventsBannerViewHolder(inflater.inflate(R.layout.view_rotating_banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventsBannerViewHolder holder = (EventsBannerViewHolder) viewHolder;
        ContentSlot.IwaBanners banner = components.getIwaBanners().get(position);
        // Visibility is set in both branches because holders are reused across positions.
        if (showTitle) {
            holder.tv_event_title.setText(banner.getSlideTitle());
            holder.tv_event_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_event_title.setVisibility(View.GONE);
        }
        // A reused holder may still have a pending or finished request from an earlier position;
        // clearing it and blanking the image keeps the old bitmap from landing in or staying on
        // this row.
        if (holder.bannerTarget != null) {
            holder.img_event_banner.setImageDrawable(null);
            Glide.with(MyApplication.getInstance()).clear(holder.bannerTarget);
        }
        // The request uses the application context, so Glide ties it to the application lifecycle
        // rather than to an activity's; the returned target is kept so the next bind can clear it.
        holder.bannerTarget = Glide.with(MyApplication.getInstance()).asBitmap().load("https://www.shop.example"+banner.getMedia()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // banner height follows the screen width at a 375:130 ratio
                int width = AndroidUtils.getScreenWidth(context);
                // Multiplying before dividing keeps precision, since 130 / 375 alone is 0 in
                // integer math. Example: a width of 1080 gives 140400 / 375 = 374.
                int height = width * 130 / 375;

                LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        height
                );
                holder.img_event_banner.setLayoutParams(ll_params);
                holder.img_event_banner.setAdjustViewBounds(true);
                holder.img_event_banner.setImageBitmap(bitmap);
            }
        });
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setContainerId(containerId);
                event.setContentType(banner.getUrl());
                MyApplication.getInstance().eventBus.post(event);

                Bundle params = new Bundle();
                params.putString("item_name", banner.getUrl());
                // Slides are numbered from 1 for analytics: position 0 logs index "1" and an event
                // name ending in 1.
                params.putString("index", String.valueOf(position+1));
                AnalyticsTracker.logContextEvent(context, AnalyticsTracker.homepageMainBannerPrefix+String.valueOf(position+1), params);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class EventsBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_event_banner)
        ImageView img_event_banner;
        @BindView(R.id.tv_event_title)
        TextView tv_event_title;
        /**
         * Glide target from the latest bind, null until the first bind; onBindViewHolder clears it
         * before replacing it.
         */
        SimpleTarget<Bitmap> bannerTarget;

        EventsBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
