/*
 * Wires an OrderHistoryReorderFragment to its inflated layout. The constructor finds each view in
 * the source view by resource id, stores it in the fragment's field, and attaches debounced click
 * listeners that forward to the fragment's three click handlers. unbind() nulls those fields and
 * drops the fragment reference, so it must come after the constructor and runs once; a second call
 * throws IllegalStateException.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class OrderHistoryReorderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings were already
   * released.
   */
  private OrderHistoryReorderFragment target;

  private View btnAddAllToBagView;

  private View btnAddToBagView;

  private View btnMoreDetailsView;

  public OrderHistoryReorderFragment_ViewBinding(final OrderHistoryReorderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // source or the view has a different type.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llProductAddView = Utils.findRequiredViewAsType(source, R.id.llProductAddView, "field 'llProductAddView'", LinearLayout.class);
    View view;
    // For clickable views, lookup and cast are split so the same View gets both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.btnAddAllToBag, "field 'btnAddAllToBag' and method 'btnAddAllToBagOnClick'");
    target.btnAddAllToBag = Utils.castView(view, R.id.btnAddAllToBag, "field 'btnAddAllToBag'", GeneralButton.class);
    btnAddAllToBagView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddAllToBagOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddToBag, "field 'btnAddToBag' and method 'btnAddToBagOnClick'");
    target.btnAddToBag = Utils.castView(view, R.id.btnAddToBag, "field 'btnAddToBag'", GeneralButton.class);
    btnAddToBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAddToBagOnClick();
      }
    });
    target.llMoreDetails = Utils.findRequiredViewAsType(source, R.id.llMoreDetails, "field 'llMoreDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnMoreDetails, "field 'btnMoreDetails' and method 'btnMoreDetailsOnClick'");
    target.btnMoreDetails = Utils.castView(view, R.id.btnMoreDetails, "field 'btnMoreDetails'", TextView.class);
    btnMoreDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMoreDetailsOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderHistoryReorderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind() fail at the check above instead
    // of nulling fields twice.
    this.target = null;

    // The listeners stay attached to the views; only the fragment's references to them are
    // released.
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.llProductAddView = null;
    target.btnAddAllToBag = null;
    target.btnAddToBag = null;
    target.llMoreDetails = null;
    target.btnMoreDetails = null;
  }
}
