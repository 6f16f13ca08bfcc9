/*
 * Feeds a ViewPager with one zoomable PhotoView page per catalog page entry, and loads each image
 * with Glide from the store host plus the entry's relative image path. The pager calls getCount,
 * then instantiateItem for each page it shows, and destroyItem when a page leaves its window.
 * Pages are matched to their objects by identity, because instantiateItem returns the view itself.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CatalogImageSliderAdapter extends PagerAdapter {
    Context context;
    ArrayList<CatalogResponse.PageEntries> pageEntries;
    LayoutInflater inflater;

    public CatalogImageSliderAdapter(Context context, ArrayList<CatalogResponse.PageEntries> pageEntries) {
        this.context = context;
        this.pageEntries = pageEntries;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager can be set up before any entries arrive and
        // instantiateItem is not called.
        if (pageEntries == null) {
            return 0;
        }
        return pageEntries.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CatalogResponse.PageEntries entry = pageEntries.get(position);

        View view = inflater.inflate(R.layout.view_image_slider_item, container, false);
        PhotoView imgPhoto = view.findViewById(R.id.imgPhoto);

        // The placeholder is shown in the PhotoView while the download is in progress.
        GlideApp.with(this.context)
                .load("https://www.store.example" + entry.getImageUrl())
                .placeholder(R.mipmap.lorrevo_default_product_image)
                .into(imgPhoto);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
