/*
 * Pages through the banners of one content slot component, one inflated image view per page. The
 * pager asks getCount for the banner total. instantiateItem then inflates a page, starts an
 * asynchronous Glide bitmap load for the banner's media path and attaches a click handler.
 * destroyItem removes that same view, which works because the page view itself serves as the key
 * object in isViewFromObject. A tapped banner that has a URL is logged to analytics and forwarded
 * as a page-change event on the application event bus, tagged with the containerId given at
 * construction.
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

import androidx.viewpager.widget.PagerAdapter;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.vn.android.R;

/**
 * Shows the banners of a content slot component
 */

public class BannerPagerAdapter extends PagerAdapter {

    private final Context  context;
    private final LayoutInflater inflater;
    /**
     * Copied into every HandlePageChangeEvent so subscribers can tell which container's banner was
     * tapped.
     */
    private int containerId;
    private ContentSlot.Components component;


    public BannerPagerAdapter(Context context, ContentSlot.Components component, int containerId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.containerId = containerId;
        this.component = component;
    }

    @Override
    public int getCount() {
        // A null component gives zero pages, so the pager never asks instantiateItem, which reads
        // the component without a check, to build one.
        return (component == null) ? 0 : component.getIwaBanners().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ContentSlot.IwaBanners banner = component.getIwaBanners().get(position);

        View imageLayout = inflater.inflate(R.layout.view_rotating_banner_item, container, false);
        final ImageView imageView = imageLayout.findViewById(R.id.img_event_banner);
        LinearLayout rootLayout = imageLayout.findViewById(R.id.ll_root_view);

        // The media path is appended to a fixed host. The bitmap arrives later through the target
        // callback, after the page view has already been returned and added.
        com.bumptech.glide.Glide.with(context).asBitmap()
                .load("https://www.shop.example" + banner.getMedia()).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // The image gets its full-width, 180 dp high layout only when the bitmap is ready,
                // so a page whose load has not finished keeps the inflated layout size.
                LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT,
                                CommonUtils.dpToPx(180, context)
                        );
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(resource);
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Banners without a link ignore taps, so neither the analytics event nor the
                // page-change event is sent.
                if (banner.getUrl() == null || banner.getUrl().isEmpty()) {
                    return;
                }
                Bundle params = new Bundle();
                params.putString("item_name", banner.getUrl());
                // Analytics uses 1-based indexes: the banner at position 0 is reported as index
                // "1" and with event suffix 1.
                params.putString("index", String.valueOf(position + 1));
                AnalyticsTracker.trackContextEvent(context, AnalyticsTracker.homepageMainBannerPrefix + String.valueOf(position + 1), params);

                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setContainerId(containerId);
                // The banner URL travels as the event's content type, and the subscriber decides
                // where it leads.
                event.setContentType(banner.getUrl());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        container.addView(imageLayout);
        return imageLayout;
    }

}
