/*
 * Shows a list of content-slot components as banner rows in a RecyclerView, one row per component.
 * onCreateViewHolder inflates a row and binds its views through ButterKnife. onBindViewHolder sets
 * the title, loads the banner image with Glide and attaches a click listener. That listener posts
 * a page-change event on the application's event bus carrying the container id, the component's
 * link URL and its title. The list is held by reference, so changes to it reach the screen only
 * after the owner calls a notify method.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class BlogBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached.
     */
    private final ArrayList<ContentSlot.Components> components;
    /**
     * Copied unchanged into every page-change event this adapter posts.
     */
    private final int containerId;

    public BlogBannerRecyclerViewAdapter(Context context, ArrayList<ContentSlot.Components> components, int containerId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.components = components;
        this.containerId = containerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_blog_banner_item, parent, false); //Inflating the layout
        SmallBannerViewHolder viewHolder = new SmallBannerViewHolder(view); //Creating ViewHolder and passing the object of type view

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if (components == null) {
            return 0;
        } else {
            return components.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SmallBannerViewHolder rows,
        // whatever the viewType.
        SmallBannerViewHolder smallBannerViewHolder = (SmallBannerViewHolder) holder;

        smallBannerViewHolder.tv_blog_title.setText("Blog Name:" + position);
        smallBannerViewHolder.tv_blog_desc.setText("28 Aug 2016");

        final ContentSlot.Components component = components.get(position);

        smallBannerViewHolder.tv_blog_title.setText(component.getTitle());

        // The component's banner path is appended to a fixed host, and the placeholder drawable is
        // shown while the image loads.
        GlideApp.with(context)
                .load("https://www.shop.example" + component.getBannerString())
                .placeholder(R.mipmap.lorrevo_default_product_image)
                .into(smallBannerViewHolder.img_small_banner);

        // A new listener is set on every bind, replacing the one from the holder's earlier
        // position, so a recycled row always posts the event for the component it now shows.
        smallBannerViewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
                handlePageChangeEvent.setContainerId(containerId);
                // The component's link URL travels as the event's content type and its title as
                // the page name.
                handlePageChangeEvent.setContentType(component.getLink().getUrl());
                handlePageChangeEvent.setPageName(component.getTitle());
                MyApplication.getInstance().eventBus.post(handlePageChangeEvent);
            }
        });
    }

    /**
     * The id is just the position, so it names the same component only while the list is not
     * reordered or shortened before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class SmallBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_small_banner)
        ImageView img_small_banner;
        @BindView(R.id.tv_blog_title)
        TextView tv_blog_title;
        @BindView(R.id.tv_blog_desc)
        TextView tv_blog_desc;

        SmallBannerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
