/*
 * Shows one tappable image per entry of components.getIwaStyleTipsBanner() inside a RecyclerView.
 * The row count is that list's size, or 0 when components is null. Each bind loads the entry's
 * media path, prefixed with a fixed host, into the small banner image. A tap on ll_root_view posts
 * a HandlePageChangeEvent with containerId and the entry's URL to the application event bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.vn.android.R;

public class SmallBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context      context;
    private final LayoutInflater inflater;
    private ContentSlot.Components components;
    private final int containerId;

    public SmallBannerRecyclerViewAdapter(Context context, ContentSlot.Components components, int containerId) {

        this.context = context;

        inflater = LayoutInflater.from(context);
        this.containerId = containerId;
        this.components = components;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmallBannerViewHolder(inflater.inflate(R.layout.view_small_banner_with_text, parent, false));
    }

    @Override
    public int getItemCount() {
        if (components == null)
            return 0;
        else
            return components.getIwaStyleTipsBanner().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SmallBannerViewHolder holder = (SmallBannerViewHolder) viewHolder;
        // The entry is read once per bind and captured by the listener, so a tap reports the
        // banner object bound to this row even if the list changes afterwards.
        ContentSlot.IwaStyleTipsBanner banner = components.getIwaStyleTipsBanner().get(position);
        // The placeholder is the larger default product image rather than the small one used by
        // the simple and range banners.
        GlideApp.with(context).load("https://www.shop.example"+banner.getMedia()).placeholder(R.mipmap.lorrevo_default_product_image).into(holder.img_small_banner);
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setContainerId(containerId);
                event.setContentType(banner.getUrl());
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the index.
        return position;
    }

    public static class SmallBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        LinearLayout root_view;
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_small_banner)
        ImageView img_small_banner;
        @BindView(R.id.tv_banner_desc)
        TextView tv_banner_desc;

        SmallBannerViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the matching _ViewBinding constructor, which fills all four
            // @BindView fields or throws.
            ButterKnife.bind(this, view);
        }
    }
}
