/*
 * Binds StorePurchaseFragment's search box, list, empty-state layout and message to the views in
 * the given layout. It forwards debounced clicks on the start-shopping button to
 * onStartShopping(). unbind() clears the four view fields and the target reference, and throws
 * IllegalStateException if called again.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class StorePurchaseFragment_ViewBinding implements Unbinder {
  private StorePurchaseFragment target;

  private View btnStartShoppingView;

  public StorePurchaseFragment_ViewBinding(final StorePurchaseFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlNoOrders = Utils.findRequiredViewAsType(source, R.id.rlNoOrders, "field 'rlNoOrders'", RelativeLayout.class);
    target.tvNoOrders = Utils.findRequiredViewAsType(source, R.id.tvNoOrders, "field 'tvNoOrders'", TextView.class);
    View view;
    // This button has no field in the fragment, so it is looked up only to attach the listener and
    // kept in btnStartShoppingView.
    view = Utils.findRequiredView(source, R.id.btnStartShopping, "method 'onStartShopping'");
    btnStartShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartShopping();
      }
    });
  }

  @Override
  public void unbind() {
    StorePurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvList = null;
    target.rlNoOrders = null;
    target.tvNoOrders = null;
  }
}
