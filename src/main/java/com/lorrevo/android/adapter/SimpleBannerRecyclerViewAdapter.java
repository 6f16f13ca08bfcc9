/*
 * Shows one tappable banner image per component of a whole ContentSlot. The row count is the size
 * of contentSlot.getComponents(), or 0 when the slot is null. Each bind loads that component's
 * media path, prefixed with a fixed host, into the row image with a small placeholder. A tap posts
 * a HandlePageChangeEvent with the adapter's containerId and the component's link to the
 * application event bus.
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

public class SimpleBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater    inflater;
    private ContentSlot contentSlot;
    private final int containerId;

    public SimpleBannerRecyclerViewAdapter(Context context, ContentSlot contentSlot, int containerId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.contentSlot = contentSlot;
        this.containerId = containerId;
    }

    @Override
    public int getItemCount() {
        if (contentSlot == null)
            return 0;
        else
            return contentSlot.getComponents().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleBannerViewHolder(inflater.inflate(R.layout.view_home_simple_banner_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SimpleBannerViewHolder holder = (SimpleBannerViewHolder) viewHolder;

        // The placeholder shows while the request loads, and a new load into the same ImageView
        // replaces any earlier request from a reused row.
        GlideApp.with(context).load("https://www.shop.example"+contentSlot.getComponents().get(position).getMedia()).placeholder(R.mipmap.lorrevo_default_product_image_small).into(holder.img_banner);
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setContainerId(containerId);
                // The component is looked up again at tap time, using the position captured at
                // bind, so the link reflects the slot's list when tapped.
                event.setContentType(contentSlot.getComponents().get(position).getUrlLink());
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names an index, not a component.
        return position;
    }

    public static class SimpleBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_banner)
        ImageView img_banner;

        SimpleBannerViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the matching _ViewBinding constructor to fill both fields.
            ButterKnife.bind(this, view);
        }
    }
}
