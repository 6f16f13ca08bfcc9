/*
 * Renders content-slot components as tappable icons with captions. onBindViewHolder fills each
 * holder from the component at its position. A tap posts a HandlePageChangeEvent, carrying this
 * adapter's layoutContainerId and the component's url, on the application event bus and then logs
 * an analytics event for the tap.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CircleIconWithTextRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Passed unchanged into every page-change event, so the receiver knows which container the tap
     * came from.
     */
    private final int layoutContainerId;

    private ArrayList<ContentSlot.Components> components;

    public CircleIconWithTextRecycleViewAdapter(Context context, ArrayList<ContentSlot.Components> components, int layoutContainerId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutContainerId = layoutContainerId;
        this.components = components;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_circle_icon_with_text, parent, false);
        return new CircleIconWithTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LogUtil.logDebug("CircleIconWithTextRecycleViewAdapter", " onBindViewHolder:" + position);

        // The cast holds because onCreateViewHolder only ever creates
        // CircleIconWithTextViewHolder.
        CircleIconWithTextViewHolder itemViewHolder = (CircleIconWithTextViewHolder) viewHolder;
        LogUtil.log("circle position:" + position);
        LogUtil.log("circle size:" + components.size());

        // Loads the default image first, so a recycled holder does not keep showing the previous
        // component's icon while the new one loads.
        GlideApp.with(context).load(Integer.valueOf(R.mipmap.lorrevo_default_product_image)).into(itemViewHolder.img_circle_icon);
        if (components != null) {
            ContentSlot.Components component = components.get(position);

            itemViewHolder.tv_circle_title.setVisibility(View.VISIBLE);
            // Empty or null text hides the caption with GONE, removing its space; otherwise the
            // text is shown.
            if (TextUtils.isEmpty(component.getText())) {
                itemViewHolder.tv_circle_title.setVisibility(View.GONE);
            } else {
                itemViewHolder.tv_circle_title.setVisibility(View.VISIBLE);
                itemViewHolder.tv_circle_title.setText(component.getText());
            }
            // The component's icon is treated as a path and prefixed with a fixed host before
            // loading.
            GlideApp.with(context).load("https://www.storefront.example" + component.getIcon()).placeholder(R.mipmap.lorrevo_default_product_image).into(itemViewHolder.img_circle_icon);

            itemViewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens only for a non-empty url.
                    if (!TextUtils.isEmpty(component.getUrl())) {
                        HandlePageChangeEvent pageChangeEvent = new HandlePageChangeEvent();
                        pageChangeEvent.setContainerId(layoutContainerId);
                        pageChangeEvent.setContentType(component.getUrl());
                        MyApplication.getInstance().eventBus.post(pageChangeEvent);
                    }
                    // This check is looser than the one above: an empty but non-null url is still
                    // logged even though it posts no event. The index is 1-based, so the first
                    // icon logs index "1" and an event name of homepageIconPrefix followed by "1".
                    if (component.getUrl() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", component.getUrl());
                        bundle.putString("index", String.valueOf(position + 1));
                        AnalyticsTracker.logContextEvent(context, AnalyticsTracker.homepageIconPrefix + String.valueOf(position + 1), bundle);
                    }

                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class CircleIconWithTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;

        @BindView(R.id.img_circle_icon)
        ImageView img_circle_icon;

        @BindView(R.id.tv_circle_title)
        TextView tv_circle_title;

        CircleIconWithTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
