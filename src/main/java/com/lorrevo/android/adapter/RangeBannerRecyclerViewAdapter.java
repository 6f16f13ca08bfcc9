/*
 * Shows a single tappable banner image taken from a ContentSlot.Components object. The item count
 * is 1 when components is set and 0 when it is null, so RecyclerView only ever binds position 0.
 * onBindViewHolder loads the range banner's media path, prefixed with a fixed host, into the
 * holder's image. A tap posts a HandlePageChangeEvent carrying the adapter's containerId and the
 * banner's link to the application's event bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.vn.android.R;

public class RangeBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context      context;
    private final LayoutInflater inflater;
    private ContentSlot.Components components;
    private int containerId;

    public RangeBannerRecyclerViewAdapter(Context context, ContentSlot.Components components, int containerId) {

        this.context = context;

        inflater = LayoutInflater.from(context);
        this.containerId = containerId;
        this.components = components;
    }

    @Override
    public int getItemCount() {
        if (components == null)
            return 0;
        else
            return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventsBannerViewHolder(inflater.inflate(R.layout.view_range_banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EventsBannerViewHolder holder = (EventsBannerViewHolder) viewHolder;
        // The position is ignored, so every bind reads the same range banner; the click listener
        // below keeps this reference, so a tap reports the banner as it was at bind time.
        ContentSlot.Banners banner = components.getRangeBanner();
        GlideApp.with(context).load("https://www.shop.example"+banner.getMedia()).placeholder(R.mipmap.lorrevo_default_product_image_small).into(holder.img_range_banner);
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setContainerId(containerId);
                event.setContentType(banner.getUrlLink());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position; with one item the only id is 0.
        return position;
    }

    public static class EventsBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_range_banner)
        ImageView img_range_banner;

        EventsBannerViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching _ViewBinding class by name and runs its
            // constructor, which fills the two @BindView fields.
            ButterKnife.bind(this, view);
        }
    }
}
