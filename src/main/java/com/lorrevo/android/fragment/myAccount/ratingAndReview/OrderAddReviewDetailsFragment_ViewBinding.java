/*
 * Connects OrderAddReviewDetailsFragment to its layout. The constructor assigns the logo, title,
 * close button, list, order-number and date views from the source view, and routes debounced
 * clicks on the confirm button to btnConfirmOnClick(). Every lookup is required, so a layout
 * missing one of these ids fails when the binding is created. unbind() clears the six view fields
 * and the target reference.
 */
package com.lorrevo.android.fragment.myAccount.ratingAndReview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class OrderAddReviewDetailsFragment_ViewBinding implements Unbinder {
  private OrderAddReviewDetailsFragment target;

  private View btnConfirmView;

  public OrderAddReviewDetailsFragment_ViewBinding(final OrderAddReviewDetailsFragment target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBtnClose = Utils.findRequiredViewAsType(source, R.id.ivBtnClose, "field 'ivBtnClose'", ImageView.class);
    target.rv_given_review_list = Utils.findRequiredViewAsType(source, R.id.rv_given_review_list, "field 'rv_given_review_list'", RecyclerView.class);
    target.tv_given_review_order_no = Utils.findRequiredViewAsType(source, R.id.tv_given_review_order_no, "field 'tv_given_review_order_no'", TextView.class);
    target.tv_given_review_date = Utils.findRequiredViewAsType(source, R.id.tv_given_review_date, "field 'tv_given_review_date'", TextView.class);
    View view;
    // The confirm button has no field in the fragment; only its listener is bound, and the view is
    // kept in btnConfirmView.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirmOnClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnConfirmOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderAddReviewDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind() throw at the check above.
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.ivBtnClose = null;
    target.rv_given_review_list = null;
    target.tv_given_review_order_no = null;
    target.tv_given_review_date = null;
  }
}
