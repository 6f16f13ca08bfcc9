/*
 * Shows the brands of the first content component as a list of small logo icons, and posts a
 * page-change event on the application event bus when one is tapped. The constructor stores the
 * context, the component list and the container id. onCreateViewHolder inflates one layout for
 * every view type. getItemCount counts the first component's brands, and onBindViewHolder reads
 * the brand at the same position and wires its click.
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
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class TopBrandsIconRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Passed into every posted event, so the event identifies the container the tap came from.
     */
    private final int containerId;
    /**
     * Only element 0 is read.
     */
    private ArrayList<ContentSlot.Components> components;

    public TopBrandsIconRecyclerViewAdapter(Context context, ArrayList<ContentSlot.Components> components, int containerId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.containerId = containerId;
        this.components = components;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup
            parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent
        // only provides layout params.
        return new CircleIconWithTextViewHolder(inflater.inflate(R.layout.view_small_icon_with_text, parent, false));
    }

    //返回要显示的item个数
    @Override
    public int getItemCount() {
        // Only the first component's brands are counted. A null or empty list gives zero items.
        if (components == null || components.isEmpty())
            return 0;
        else
            return components.get(0).getBrands().size();
    }

    //填充onCreateViewHolder方法返回的holder中的控件
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        LogUtil.logDebug("TopBrandsIconRecyclerViewAdapter", " onBindViewHolder:" + position);
        CircleIconWithTextViewHolder holder = (CircleIconWithTextViewHolder) holder1;
        LogUtil.log("circle position:" + position);
        // This logs the number of components, not brands, so it differs from the item count.
        LogUtil.log("circle size:" + components.size());

        // Resetting to the default image first keeps a recycled holder from showing the previous
        // brand's logo while the new one loads.
        GlideApp.with(context)
                .load(Integer.valueOf(R.mipmap.lorrevo_default_product_image))
                .into(holder.img_icon);

        if (components != null) {
            // position lies in the range taken from the same brands list in getItemCount.
            final ContentSlot.Brands brand = components.get(0).getBrands().get(position);

            // The brand's small logo path is appended to a fixed host prefix, and the placeholder
            // shows until the image arrives.
            GlideApp.with(context)
                    .load("https://www.shop.example" + brand.getSmallLogo())
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(holder.img_icon);

            // The listener is replaced on every bind and captures this brand, so a recycled holder
            // reports the brand bound last.
            holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HandlePageChangeEvent pageChangeActionEvent = new HandlePageChangeEvent();
                    pageChangeActionEvent.setContainerId(containerId);
                    // The brand url goes in as the content type directly; unlike the category
                    // adapter, there is no app-specific url to prefer.
                    pageChangeActionEvent.setContentType(brand.getBrandUrl());
                    pageChangeActionEvent.setPageName(brand.getName());
                    MyApplication.getInstance().eventBus.post(pageChangeActionEvent);
                }
            });
        }


    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id; with stable ids enabled, ids would move when brands
        // shift.
        return position;
    }

    /**
     * ButterKnife.bind fills the annotated icon, title and root fields from the item view when the
     * holder is built.
     */
    public static class CircleIconWithTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.tv_circle_title)
        TextView tv_circle_title;
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;

        CircleIconWithTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
