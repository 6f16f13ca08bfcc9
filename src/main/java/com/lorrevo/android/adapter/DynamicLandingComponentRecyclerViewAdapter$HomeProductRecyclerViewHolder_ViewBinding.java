/*
 * Fills HomeProductRecyclerViewHolder's title bar, title, "View all" count, arrow and product list
 * fields from the inflated product-carousel row. ButterKnife.bind in that holder's constructor
 * finds this class by name. Every lookup is required, so the layout must hold all five ids with
 * the declared view types or binding throws.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$HomeProductRecyclerViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$HomeProductRecyclerViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.HomeProductRecyclerViewHolder holder,
      View source) {
    holder.ll_product_list_title = Utils.findRequiredViewAsType(source, R.id.ll_product_list_title, "field 'll_product_list_title'", LinearLayout.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // onBindViewHolder shows or hides this count label and the arrow below it together.
    holder.tv_product_number = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tv_product_number'", TextView.class);
    holder.iv_product_number_arrow = Utils.findRequiredViewAsType(source, R.id.iv_product_number_arrow, "field 'iv_product_number_arrow'", ImageView.class);
    holder.rv_product_item = Utils.findRequiredViewAsType(source, R.id.rv_product_item, "field 'rv_product_item'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
