/*
 * Shows the components of one content slot as a vertical list of banner images. Each row loads its
 * image from the site host plus the component's media path. A tap posts a HandlePageChangeEvent,
 * carrying the component's link, the slot name and the container id, on the app event bus, for a
 * page-change handler to act on.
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
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.vn.android.R;

public class LongBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final int containerId;
    /**
     * Read only during bind. When false, each row bound afterwards hides its divider; bind never
     * sets it back to VISIBLE, so set it before rows bind for it to apply to all of them.
     */
    public boolean showBottomLine = true;
    BaseActivity activity;
    /**
     * Source of the row list. When null, the adapter reports no rows.
     */
    private ContentSlot contentSlot;

    public LongBannerRecyclerViewAdapter(Context context, ContentSlot contentSlot, int containerId, DynamicLandingComponentResponse response, BaseActivity activity) {
        new DynamicLandingComponentResponse();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contentSlot = contentSlot;
        this.containerId = containerId;
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        // A null slot yields zero rows, so bind never dereferences it.
        if (contentSlot == null) {
            return 0;
        }
        return contentSlot.getComponents().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new LongBannerRecyclerViewAdapter.SimpleBannerViewHolder(inflater.inflate(R.layout.view_long_banner_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        final LongBannerRecyclerViewAdapter.SimpleBannerViewHolder holder = (LongBannerRecyclerViewAdapter.SimpleBannerViewHolder) holder1;
        if (!showBottomLine)
            holder.view_bottom_line.setVisibility(View.INVISIBLE);

        // The media value is appended to a fixed site host, so it must be a path relative to that
        // host.
        String image = "https://www.shop.example" + contentSlot.getComponents().get(position).getMedia();
        GlideApp.with(context).load(image)
                .placeholder(R.mipmap.lorrevo_default_product_image_small).into(holder.img_banner);
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setContainerId(containerId);
                event.setContentType(contentSlot.getComponents().get(position).getUrlLink());
                // Unlike the main banner, the event also carries the slot name as page name.
                event.setPageName(contentSlot.getName());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, not component identities.
        return position;
    }

    public static class SimpleBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_banner)
        ImageView img_banner;
        @BindView(R.id.view_bottom_line)
        View view_bottom_line;

        SimpleBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
