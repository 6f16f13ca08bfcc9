/*
 * Pages through a list of image paths, showing each as a zoomable PhotoView loaded by Glide from a
 * fixed host plus the path, with a default product image shown until it loads. Each page view is
 * its own key object, so isViewFromObject compares identity and destroyItem removes that view.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorrevo.android.GlideApp;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

  Context context;
  ArrayList<String> imageUrls;

  LayoutInflater inflater;

  public ImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
    this.context = context;
    this.imageUrls = imageUrls;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // A null list gives zero pages instead of failing.
    return (imageUrls == null) ? 0 : imageUrls.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup view, int position) {
    String image = imageUrls.get(position);
    View imageLayout = inflater.inflate(R.layout.view_image_slider_item, view, false);
    PhotoView imgPhoto = imageLayout.findViewById(R.id.imgPhoto);

    // The default product image is shown while this request is still loading.
    GlideApp.with(context).load("https://www.shop.example" + image)
        .placeholder(R.mipmap.lorrevo_default_product_image)
        .into(imgPhoto);

    view.addView(imageLayout);
    return imageLayout;
  }

}
