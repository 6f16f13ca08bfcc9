/*
 * Shows a content slot's components as banner cells, one per component, each loading the
 * component's media path through Glide. Tapping a cell's root posts a HandlePageChangeEvent on the
 * application event bus. The event carries the container id, the component's link URL and the slot
 * name. Tapping the title area instead opens a BrandStoryFragment in the same container with a
 * back-stack entry. That fragment is preset with the slot, the tapped index and the landing
 * component. Both listeners are set again on every bind, so a recycled holder acts on the position
 * it was last bound to.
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
import com.lorrevo.android.fragment.product.BrandStoryFragment;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.ContentSlot;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.vn.android.R;

public class GridBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private ContentSlot contentSlot;
    /**
     * This default instance is always replaced by the constructor argument, which may be null; the
     * field is only passed on to BrandStoryFragment.
     */
    DynamicLandingComponentResponse landingComponent = new DynamicLandingComponentResponse();
    private final int containerId;
    BaseActivity activity;

    public GridBannerRecyclerViewAdapter(Context context, ContentSlot contentSlot, int containerId, DynamicLandingComponentResponse landingComponentResponse, BaseActivity activity) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contentSlot = contentSlot;
        this.containerId = containerId;
        this.landingComponent = landingComponentResponse;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null slot gives an empty grid; otherwise the cell count follows the slot's component
        // list.
        if (contentSlot == null) return 0;
        return contentSlot.getComponents().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleBannerViewHolder(inflater.inflate(R.layout.view_grid_banner_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SimpleBannerViewHolder s = (SimpleBannerViewHolder) holder;

        // The URL is the fixed host followed by the media path, so a media value of "/a.jpg" loads
        // host + "/a.jpg"; the small placeholder shows until the image arrives.
        GlideApp.with(context)
                .load("https://www.shop.example" + contentSlot.getComponents().get(position).getMedia())
                .placeholder(R.mipmap.lorrevo_default_product_image_small)
                .into(s.img_banner);

        s.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandlePageChangeEvent event = new HandlePageChangeEvent();
                event.setContainerId(containerId);
                // The component's link URL is sent as the content type, and the subscriber to this
                // event decides where to navigate.
                event.setContentType(contentSlot.getComponents().get(position).getUrlLink());
                event.setPageName(contentSlot.getName());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        s.ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment's fields are set directly before it is placed, and it reads them
                // later, so they must be assigned before placeFragmentWithBackStack.
                BrandStoryFragment fragment = new BrandStoryFragment();
                fragment.contentSlot = contentSlot;
                fragment.componentIndex = position;
                fragment.containerId = containerId;
                fragment.landingComponent = landingComponent;
                activity.placeFragmentWithBackStack(fragment, containerId);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the list shifts.
        return position;
    }

    /**
     * Holds the three views of a banner cell; ButterKnife.bind fills them through the matching
     * ViewBinding class.
     */
    public static class SimpleBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_banner)
        ImageView img_banner;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;

        SimpleBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
