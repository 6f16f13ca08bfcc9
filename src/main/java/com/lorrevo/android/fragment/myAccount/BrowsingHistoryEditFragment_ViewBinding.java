/*
 * Connects BrowsingHistoryEditFragment to its inflated layout. The constructor looks up the four
 * annotated views by id and stores them in the fragment's fields, then attaches debounced click
 * listeners that call the fragment's select-all, back, add-to-cart and delete handlers. It keeps
 * the clickable views so that unbind can detach their listeners and null every field; unbind can
 * succeed only once.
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

public class BrowsingHistoryEditFragment_ViewBinding implements Unbinder {
  private BrowsingHistoryEditFragment target;

  private View viewIvBtnBack;

  private View viewIvAddToCart;

  private View viewRlSelectAll;

  private View viewIvDelete;

  public BrowsingHistoryEditFragment_ViewBinding(final BrowsingHistoryEditFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that breaks this fails at bind time.
    target.rv_browsing_history_list = Utils.findRequiredViewAsType(source, R.id.rv_browsing_history_list, "field 'rv_browsing_history_list'", RecyclerView.class);
    target.tv_item_number = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tv_item_number'", TextView.class);
    target.tvTopBarItems = Utils.findRequiredViewAsType(source, R.id.tvTopBarItems, "field 'tvTopBarItems'", TextView.class);
    target.imgSelectAll = Utils.findRequiredViewAsType(source, R.id.imgSelectAll, "field 'imgSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlSelectAll, "method 'rlSelectAllOnClick'");
    viewRlSelectAll = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlSelectAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "method 'ivBtnBackOnClick'");
    viewIvBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBtnBackOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddToCart, "method 'ivAddToCartOnClick'");
    viewIvAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivAddToCartOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'ivDeleteOnClick'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivDeleteOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    BrowsingHistoryEditFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_browsing_history_list = null;
    target.tv_item_number = null;
    target.tvTopBarItems = null;
    target.imgSelectAll = null;

    // Clearing the listeners stops these views from calling into the fragment after it has been
    // released.
    viewRlSelectAll.setOnClickListener(null);
    viewRlSelectAll = null;
    viewIvBtnBack.setOnClickListener(null);
    viewIvBtnBack = null;
    viewIvAddToCart.setOnClickListener(null);
    viewIvAddToCart = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
