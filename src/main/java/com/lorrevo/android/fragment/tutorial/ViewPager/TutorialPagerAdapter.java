/*
 * Feeds a ViewPager one page per TutorialPageListResponse.Data entry. Each page is inflated from
 * view_tutorial_item, gets its image loaded by Glide and its content text set, and is itself the
 * key object the pager tracks.
 */
package com.lorrevo.android.fragment.tutorial.ViewPager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.rest.internal.response.TutorialPageListResponse;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class TutorialPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<TutorialPageListResponse.Data> pages;
    public TutorialPagerAdapter(Context cx, ArrayList<TutorialPageListResponse.Data> pages) {
        this.context = cx;
        this.pages = pages;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null page list counts as zero pages rather than failing.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        // Removes the view that instantiateItem added, which is also the object it returned.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TutorialPageListResponse.Data item = pages.get(position);

        View itemView = inflater.inflate(R.layout.view_tutorial_item, container, false);

        ImageView iv = itemView.findViewById(R.id.ivImage);
        TextView tv = itemView.findViewById(R.id.tvContent);


        // The default product image is shown while the remote image loads.
        GlideApp.with(context)
                .load(item.getImage())
                .placeholder(R.mipmap.lorrevo_default_product_image)
                .into(iv);

        tv.setText(item.getContent());

        // attachToRoot was false at inflation, so the page is added to the container here.
        container.addView(itemView);

        return itemView;
    }

}
