/*
 * Shows the components of one content slot as banner rows in a RecyclerView, each row binding an
 * image loaded through Glide. Each row has two click targets. The whole row posts a page-change
 * event on the application's event bus with the component's URL link and the slot's name. The
 * title layout opens a BrandStoryFragment for that component on the activity's back stack. The
 * slot, container id and landing response given to the constructor are handed on to that fragment
 * as they are.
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

public class BrandStoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set from the constructor and used only to hand to the BrandStoryFragment opened by a title
     * click.
     */
    DynamicLandingComponentResponse landingResponse = new DynamicLandingComponentResponse();
    /**
     * Title clicks place their fragment through this activity rather than through context, so it
     * must be non-null for that route.
     */
    BaseActivity activity;
    private final Context context;
    private final LayoutInflater inflater;
    private ContentSlot contentSlot;
    private final int containerId;

    public BrandStoryRecyclerViewAdapter(Context context, ContentSlot contentSlot, int containerId, DynamicLandingComponentResponse landingResponse, BaseActivity context1) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.contentSlot = contentSlot;
        this.containerId = containerId;
        this.landingResponse = landingResponse;
        this.activity = context1;
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the slot's component list; a null slot gives zero rows.
        if (contentSlot == null) {
            return 0;
        } else {
            return contentSlot.getComponents().size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_brand_story_recycler_item, parent, false); //Inflating the layout
        SimpleBannerViewHolder viewHolder = new SimpleBannerViewHolder(view); //Creating ViewHolder and passing the object of type view

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SimpleBannerViewHolder simpleBannerViewHolder = (SimpleBannerViewHolder) holder;

        // The component is looked up by position in the slot on every bind. Its media path is
        // appended to a fixed host, and the small placeholder shows while it loads.
        GlideApp.with(context)
                .load("https://www.shop.example" + contentSlot.getComponents().get(position).getMedia())
                .placeholder(R.mipmap.lorrevo_default_product_image_small)
                .into(simpleBannerViewHolder.img_banner);

        // Both listeners are replaced on every bind and capture the bound position, so a recycled
        // row acts for the position it was last bound to.
        simpleBannerViewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HandlePageChangeEvent handlePageChangeEvent = new HandlePageChangeEvent();
                handlePageChangeEvent.setContainerId(containerId);
                handlePageChangeEvent.setContentType(contentSlot.getComponents().get(position).getUrlLink());
                // The page name is the slot's name, the same for every row, rather than anything
                // taken from the component.
                handlePageChangeEvent.setPageName(contentSlot.getName());

                MyApplication.getInstance().eventBus.post(handlePageChangeEvent);
            }
        });

        simpleBannerViewHolder.ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandStoryFragment frag = new BrandStoryFragment();
                // The fragment's fields are set directly, with componentIndex holding this row's
                // position in the slot's component list.
                frag.contentSlot=contentSlot;
                frag.componentIndex=position;
                frag.containerId = containerId;
                frag.landingComponent = landingResponse;
                activity.placeFragmentWithBackStack(frag,containerId);
            }
        });
    }

    /**
     * The position doubles as the item id, so it stays tied to one component only while the list
     * order is unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class SimpleBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_banner)
        ImageView img_banner;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;

        SimpleBannerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
