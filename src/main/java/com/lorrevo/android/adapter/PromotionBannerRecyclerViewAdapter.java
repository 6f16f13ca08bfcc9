/*
 * Lists the components of one content slot as tappable banner images. Each bound row loads its
 * picture from a fixed host prefix followed by the banner's media path, with a default product
 * image shown while it loads. Tapping a row posts a page change event whose content type is the
 * banner's link value, and a bus subscriber acts on it. A null slot produces an empty list.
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

public class PromotionBannerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Set only in the constructor within this class. When the slot is non-null, its components
     * list must also be non-null, because getItemCount calls size on it directly.
     */
    ContentSlot contentSlot;

    public PromotionBannerRecyclerViewAdapter(Context context, ContentSlot contentSlot) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.contentSlot = contentSlot;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainBannerViewHolder(
                inflater.inflate(R.layout.view_promotion_banner_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainBannerViewHolder viewHolder = (MainBannerViewHolder) holder;
        if (contentSlot != null){
            // Kept final so the click listener below reads the same banner that this call bound.
            // Each rebind replaces the listener with one for the new banner.
            final ContentSlot.Banners banners = contentSlot.getComponents().get(position).getBannerObject();
            // The media value is appended with no separator, so it must be a path that continues
            // straight from the host, for example "/images/a.jpg".
            final String urlLink = "https://www.shop.example" + banners.getMedia();
            GlideApp.with(context)
                    .load(urlLink)
                    .placeholder(R.mipmap.lorrevo_default_product_image_small)
                    .into(viewHolder.img_banner);

            viewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setContentType(banners.getUrlLink());
                    MyApplication.getInstance().eventBus.post(event);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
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
