/*
 * Shows the banners of one content-slot component as image rows. The row count and each row come
 * from the component's banner list. Each banner's image is loaded from the site host plus its
 * media path. A tap posts a HandlePageChangeEvent with the banner link and the container id on the
 * app event bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.vn.android.R;

public class MainBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Holds the banner list. When null, the adapter shows no rows.
     */
    ContentSlot.Components components;
    /**
     * Forwarded unchanged in every page-change event.
     */
    int containerId;

    public MainBannerRecyclerViewAdapter(Context context, ContentSlot.Components components, int containerId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.components = components;
        this.containerId = containerId;
    }

    @Override
    public int getItemCount() {
        // A null component gives zero rows. Bind then is never called, which makes the null check
        // in bind a second guard.
        if (components == null) {
            return 0;
        }
        return components.getBanners().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MainBannerRecyclerViewAdapter.MainBannerViewHolder(inflater.inflate(R.layout.view_main_banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        MainBannerRecyclerViewAdapter.MainBannerViewHolder holder = (MainBannerRecyclerViewAdapter.MainBannerViewHolder) holder1;

        if (components != null) {
            // The banner is captured once at bind, so a later click uses this banner even if the
            // list changes.
            final ContentSlot.Banners banner = components.getBanners().get(position);
            // Media is appended to a fixed site host and must be a host-relative path.
            String image = "https://www.shop.example" + banner.getMedia();
            GlideApp.with(context).load(image)
                    .placeholder(R.mipmap.lorrevo_default_product_image_small).into(holder.img_banner);
            holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setContainerId(containerId);
                    // No page name is set here, unlike in the long-banner adapter.
                    event.setContentType(banner.getUrlLink());
                    MyApplication.getInstance().eventBus.post(event);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    public static class MainBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_banner)
        ImageView img_banner;

        MainBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
