/*
 * Shows a row of level-one subcategory entries, each with an icon and a name. The first two
 * positions get fixed local icons, and later positions load the subcategory image URL or fall back
 * to a default. selectedPosition, set by the caller, decides which entry gets the highlight
 * background. A tap posts the entry's category id and position on the application event bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ProductListCategoriesLv1HeaderItemClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.GlideApp;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ProductListCategoriesLv1HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * A raw list whose elements are cast to Subcategories at bind time, so every element must be a
     * Subcategories, including the first two.
     */
    private ArrayList items = new ArrayList();
    /**
     * Changing this does not redraw anything. Rows show the new highlight only when they are bound
     * again.
     */
    public int selectedPosition;
    /**
     * Entries 0 and 1 are the fixed icons for positions 0 and 1. Entry 2 is the default and
     * placeholder image for all other positions.
     */
    int[] iconResIds = new int[]{R.mipmap.icon_product_all_brands, R.mipmap.icon_product_only_lorrevo, R.mipmap.lorrevo_default_product_image};

    public ProductListCategoriesLv1HeaderRecyclerViewAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductCategoriesListViewHolder(inflater.inflate(R.layout.view_categories_lv1_header_list, parent, false));
    }

    @Override
    public int getItemCount() {
        LogUtil.logWithTag(ProductListCategoriesLv1HeaderRecyclerViewAdapter.class.getSimpleName(), "getItemCountaaaaa:  " + (items != null ? items.size() : 0));
        // A null list gives zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductCategoriesListViewHolder productCategoriesListViewHolder = (ProductCategoriesListViewHolder) holder;
        // The first two entries use fixed local icons
        if (position < 2) {
            // Clearing cancels any Glide load still pending on a recycled holder, so a late
            // network image cannot replace the fixed icon.
            GlideApp.with(context).clear(productCategoriesListViewHolder.img_icon);
            productCategoriesListViewHolder.img_icon.setImageResource(iconResIds[position]);
        } else if (((Subcategories) items.get(position)).getImages() != null && position <= items.size() && ((Subcategories) items.get(position)).getImages().getUrl() != null) {
            GlideApp.with(context)
                    .load("https://www.store.example" + ((Subcategories) items.get(position)).getImages().getUrl())
                    .placeholder(iconResIds[2])
                    .into(productCategoriesListViewHolder.img_icon);
            LogUtil.logDebug(ProductListCategoriesLv1HeaderRecyclerViewAdapter.class.getSimpleName(), "url:" + "https://www.store.example" + ((Subcategories) items.get(position)).getImages().getUrl());
        } else {
            // The default is loaded through Glide rather than set directly, which also replaces
            // any earlier request on this view.
            GlideApp.with(context)
                    .load(Integer.valueOf(iconResIds[2]))
                    .into(productCategoriesListViewHolder.img_icon);
        }
        productCategoriesListViewHolder.tv_title.setText(((Subcategories) items.get(position)).getName());
        // The id is captured at bind time, so a tap reports the item as it was when the row was
        // bound.
        final String catId = ((Subcategories) items.get(position)).getId();
        ((ProductCategoriesListViewHolder) holder).ll_main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductListCategoriesLv1HeaderItemClickEvent productListCategoriesLv1HeaderItemClickEvent=
                        new ProductListCategoriesLv1HeaderItemClickEvent();
                productListCategoriesLv1HeaderItemClickEvent.setCatId(catId);
                productListCategoriesLv1HeaderItemClickEvent.setPosition(position);
                MyApplication.getInstance().eventBus.post(productListCategoriesLv1HeaderItemClickEvent);
            }
        });
        // The other branch resets recycled rows to white, so only the row at selectedPosition
        // keeps the highlight.
        if (position == selectedPosition) {
            productCategoriesListViewHolder.ll_main_view.setBackgroundColor(ContextCompat.getColor(context, R.color.v1_categories_header));
        } else {
            productCategoriesListViewHolder.ll_main_view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }


    public static class ProductCategoriesListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_main_view)
        LinearLayout ll_main_view;
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;

        ProductCategoriesListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
