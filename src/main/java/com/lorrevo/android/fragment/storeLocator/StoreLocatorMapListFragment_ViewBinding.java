/*
 * Binds StoreLocatorMapListFragment's list, empty-state panel and recommend button from the
 * inflated root, and sends debounced taps on the button to getConfirmStore. unbind clears these
 * three fields and the button's listener. It throws IllegalStateException on a second call,
 * because the first call sets target to null.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class StoreLocatorMapListFragment_ViewBinding implements Unbinder {
  private StoreLocatorMapListFragment target;

  /**
   * Kept only so unbind can detach the button's click listener.
   */
  private View btnRecommendView;

  public StoreLocatorMapListFragment_ViewBinding(final StoreLocatorMapListFragment target, View source) {
    this.target = target;

    // The quoted descriptions appear in the exception thrown when a view is missing from source or
    // has the wrong class.
    target.rv_shop_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rv_shop_list'", RecyclerView.class);
    target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend' and method 'getConfirmStore'");
    target.btn_recommend = Utils.castView(view, R.id.btn_recommend, "field 'btn_recommend'", GeneralButton.class);
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getConfirmStore();
      }
    });
  }

  @Override
  public void unbind() {
    StoreLocatorMapListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shop_list = null;
    target.ll_item_not_found = null;
    target.btn_recommend = null;

    // Removing the listener drops the captured target reference held by the button.
    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
  }
}
