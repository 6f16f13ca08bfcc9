/*
 * Wires MyBagRedemptionItemFragment to its layout. rvList and btnAddToBag are stored on the
 * fragment, and btnAddToBag and ivBtnBack get debounced click listeners that call
 * btnAddToBagOnClick and ivBtnBackOnClick. unbind clears both the fields and the listeners.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class MyBagRedemptionItemFragment_ViewBinding implements Unbinder {
  private MyBagRedemptionItemFragment target;

  private View btnAddToBagView;

  /**
   * ivBtnBack is bound only for its click, so this field is the sole reference used to remove its
   * listener.
   */
  private View ivBtnBackView;

  public MyBagRedemptionItemFragment_ViewBinding(final MyBagRedemptionItemFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddToBag, "field 'btnAddToBag' and method 'btnAddToBagOnClick'");
    target.btnAddToBag = Utils.castView(view, R.id.btnAddToBag, "field 'btnAddToBag'", GeneralButton.class);
    btnAddToBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddToBagOnClick();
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
  }

  @Override
  public void unbind() {
    MyBagRedemptionItemFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnAddToBag = null;

    // Clearing each listener drops the fragment reference that its anonymous class captured.
    btnAddToBagView.setOnClickListener(null);
    btnAddToBagView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
  }
}
