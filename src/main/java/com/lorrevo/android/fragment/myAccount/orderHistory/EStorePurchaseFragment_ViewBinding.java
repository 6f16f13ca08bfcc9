/*
 * Connects EStorePurchaseFragment's view fields and click methods to the views under a root view.
 * The constructor looks up each id, casts it to the field's type, and installs debouncing click
 * listeners on btnEdtClose and btnStartShopping that call back into the fragment. unbind reverses
 * this once, nulling the fields and removing the listeners; a second call throws
 * IllegalStateException.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class EStorePurchaseFragment_ViewBinding implements Unbinder {
  private EStorePurchaseFragment target;

  /**
   * Both click targets are kept only so that unbind can detach their listeners.
   */
  private View btnEdtCloseView;

  private View btnStartShoppingView;

  /**
   * Each lookup throws IllegalStateException, quoting the field description, when the id is
   * missing under source or the view has another type.
   */
  public EStorePurchaseFragment_ViewBinding(final EStorePurchaseFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlNoOrders = Utils.findRequiredViewAsType(source, R.id.rlNoOrders, "field 'rlNoOrders'", RelativeLayout.class);
    target.tvNoOrders = Utils.findRequiredViewAsType(source, R.id.tvNoOrders, "field 'tvNoOrders'", TextView.class);
    View view;
    // One lookup serves both the btnEdtClose field and its click handler.
    view = Utils.findRequiredView(source, R.id.btnEdtClose, "field 'btnEdtClose' and method 'btnEdtCloseClick'");
    target.btnEdtClose = Utils.castView(view, R.id.btnEdtClose, "field 'btnEdtClose'", ImageView.class);
    btnEdtCloseView = view;
    // Debouncing drops further taps until the main loop runs again, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnEdtCloseClick();
      }
    });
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
    EStorePurchaseFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rvList = null;
    target.rlNoOrders = null;
    target.tvNoOrders = null;
    target.btnEdtClose = null;

    btnEdtCloseView.setOnClickListener(null);
    btnEdtCloseView = null;
    btnStartShoppingView.setOnClickListener(null);
    btnStartShoppingView = null;
  }
}
