/*
 * Builds one pager page per catalog, showing its cover image, headline and date range, and opens
 * that catalog's page list when the cover is tapped. Each page view is inflated, filled and added
 * to the container in instantiateItem, then removed in destroyItem; the view also serves as the
 * page key. The position passed to the constructor is kept apart from page positions and is handed
 * to the opened fragment as its container id.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.more.catalog.MoreCatalogPagesFragment;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CatalogPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<CatalogResponse> catalogs;
    LayoutInflater inflater;
    /**
     * Set once in the constructor. It is not the page index, which instantiateItem receives as its
     * own parameter with the same name.
     */
    int position;

    public CatalogPagerAdapter(Context context, ArrayList<CatalogResponse> catalogs, int position) {
        this.context = context;
        this.catalogs = catalogs;
        this.position = position;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (catalogs == null) {
            return 0;
        }
        return catalogs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CatalogResponse catalog = catalogs.get(position);

        View view = inflater.inflate(R.layout.view_catalog_main_item, container, false);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tvDate = view.findViewById(R.id.tvHeadLine);
        TextView tvDate2 = view.findViewById(R.id.tvDate);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new fragment that holds the catalog captured for this page.
                // The context must be a BaseActivity, or the cast below fails.
                MoreCatalogPagesFragment fragment = new MoreCatalogPagesFragment();
                fragment.catalogResponse = catalog;
                fragment.containerId = CatalogPagerAdapter.this.position;
                ((BaseActivity) context).placeFragmentWithBackStack(fragment, fragment.containerId);
            }
        });


        String mediaAsset = "https://www.store.example" + catalog.getCoverMediaUrl();

        GlideApp.with(this.context)
                .load(mediaAsset)
                .placeholder(R.mipmap.lorrevo_default_product_image)
                .into(iv);

        tvDate.setText(catalog.getHeadline());
        // Both dates arrive as yyyy/MM/dd. Each is reformatted with the localized day pattern, and
        // the two are joined as start - end.
        tvDate2.setText(DateTimeUtils.convertDateFormat(catalog.getDmStartDate(), "yyyy/MM/dd", this.context.getString(R.string.general_day_format)) +
                " - " + DateTimeUtils.convertDateFormat(catalog.getDmEndDate(), "yyyy/MM/dd", this.context.getString(R.string.general_day_format)));

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
