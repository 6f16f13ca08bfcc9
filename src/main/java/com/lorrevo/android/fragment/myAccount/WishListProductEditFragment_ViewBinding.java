/*
 * Binds the wish-list edit fragment's views from an inflated layout and later clears them. The
 * constructor copies four required views into the fragment's fields. It also attaches debounced
 * click listeners to four more views, which call the fragment's handler methods, and keeps those
 * views in its own fields. unbind may run once; it nulls the fragment fields, removes each
 * listener and drops the kept views.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class WishListProductEditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and the clicks; unbind sets it to null, which marks the
   * binding as cleared.
   */
  private WishListProductEditFragment target;
  
  private View rlSelectAllView;
  
  private View ivBtnBackView;
  
  private View ivSaveForLaterView;
  
  private View ivDeleteView;
  
  /**
   * Each lookup throws when source lacks the id or, for typed lookups, when the view has another
   * type; the quoted text names the field or method in that message.
   */
  public WishListProductEditFragment_ViewBinding(final WishListProductEditFragment target, View source) {
    this.target = target;
    
    target.rv_wish_list_product_list = Utils.findRequiredViewAsType(source, R.id.rv_wish_list_product_list, "field 'rv_wish_list_product_list'", RecyclerView.class);
    target.tv_item_number = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tv_item_number'", TextView.class);
    target.tvTopBarItems = Utils.findRequiredViewAsType(source, R.id.tvTopBarItems, "field 'tvTopBarItems'", TextView.class);
    target.imgSelectAll = Utils.findRequiredViewAsType(source, R.id.imgSelectAll, "field 'imgSelectAll'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlSelectAll, "method 'rlSelectAllOnClick'");
    rlSelectAllView = view;
    // A debouncing listener runs the handler, so a second click that arrives before the main
    // thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlSelectAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "method 'ivBtnBackOnClick'");
    ivBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBtnBackOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSaveForLater, "method 'ivSaveForLaterOnClick'");
    ivSaveForLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSaveForLaterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'ivDeleteOnClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivDeleteOnClick();
      }
    });
  }
  
  @Override
  public void unbind() {
    WishListProductEditFragment target = this.target;
    // A second unbind throws here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.rv_wish_list_product_list = null;
    target.tv_item_number = null;
    target.tvTopBarItems = null;
    target.imgSelectAll = null;
    
    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a fragment whose fields are now null.
    rlSelectAllView.setOnClickListener(null);
    rlSelectAllView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivSaveForLaterView.setOnClickListener(null);
    ivSaveForLaterView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
