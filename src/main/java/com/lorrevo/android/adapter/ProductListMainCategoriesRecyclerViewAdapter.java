/*
 * Lists main product categories, each with a name and an icon. The icon is loaded from the
 * subcategory image URL when one is present, and otherwise the default product image is shown. A
 * tap logs a category analytics event and posts the category id and position on the application
 * event bus for the screen that opens the landing page.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.lorrevo.android.rest.updateEvent.ProductCategoriesLandingEvent;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ProductListMainCategoriesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * A raw list whose elements are cast to Subcategories on bind and on tap. A null list gives
     * zero rows.
     */
    private ArrayList items;

    public ProductListMainCategoriesRecyclerViewAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductCategoriesListViewHolder(inflater.inflate(R.layout.view_product_main_categories_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductCategoriesListViewHolder productCategoriesListViewHolder = (ProductCategoriesListViewHolder) holder;
        productCategoriesListViewHolder.tv_title.setText(((Subcategories) items.get(position)).getName());
        final String catId = ((Subcategories) items.get(position)).getId();
        // The remote icon is used only when the images object and its URL both exist.
        if (((Subcategories) items.get(position)).getImages() != null && position <= items.size() && ((Subcategories) items.get(position)).getImages().getUrl() != null) {
            GlideApp.with(context)
                    .load("https://www.store.example" + ((Subcategories) items.get(position)).getImages().getUrl())
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(productCategoriesListViewHolder.img_icon);
        } else {
            // Clearing stops an earlier Glide request on this recycled holder from overwriting the
            // default icon that is set next.
            GlideApp.with(context).clear(productCategoriesListViewHolder.img_icon);
            productCategoriesListViewHolder.img_icon.setImageResource(R.mipmap.lorrevo_default_product_image);
        }
        ((ProductCategoriesListViewHolder) holder).ll_main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Unlike catId, this reads the list again at tap time, through the id field.
                bundle.putString("item_name", ((Subcategories) items.get(position)).id);
                // The analytics index is 1-based, so position 0 is logged as "1".
                bundle.putString("index", String.valueOf(position + 1));
                AnalyticsTracker.logContextEvent(context, AnalyticsTracker.categoryContentType, bundle);
                ProductCategoriesLandingEvent productCategoriesLandingEvent = new ProductCategoriesLandingEvent();
                productCategoriesLandingEvent.setCatId(catId);
                productCategoriesLandingEvent.setPosition(position);
                MyApplication.getInstance().eventBus.post(productCategoriesLandingEvent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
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
            // Binding at construction makes all three fields available before onBindViewHolder
            // runs.
            ButterKnife.bind(this, view);
        }
    }
}
