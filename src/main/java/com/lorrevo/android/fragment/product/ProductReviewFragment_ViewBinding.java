/*
 * Connects ProductReviewFragment's view fields to an inflated layout and routes taps on the
 * write-review label to onWriteReviewClick. The constructor looks up each view by id and fails at
 * once if one is missing or has the wrong type, and the message names the field involved. unbind
 * nulls those fields and removes the listener, and it may run only once per binding.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductReviewFragment_ViewBinding implements Unbinder {
  private ProductReviewFragment target;

  /**
   * Kept only so that unbind can remove the listener from the same view it was set on.
   */
  private View writeReviewView;

  @UiThread
  public ProductReviewFragment_ViewBinding(final ProductReviewFragment target, View source) {
    this.target = target;

    View view;
    target.tv_review_average = Utils.findRequiredViewAsType(source, R.id.tv_review_average, "field 'tv_review_average'", TextView.class);
    target.tv_review_number = Utils.findRequiredViewAsType(source, R.id.tv_review_number, "field 'tv_review_number'", TextView.class);
    target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
    target.rv_user_review = Utils.findRequiredViewAsType(source, R.id.rv_user_review, "field 'rv_user_review'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_review, "field 'tv_write_review' and method 'onWriteReviewClick'");
    target.tv_write_review = Utils.castView(view, R.id.tv_write_review, "field 'tv_write_review'", TextView.class);
    writeReviewView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // runs onWriteReviewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteReviewClick();
      }
    });
    target.tv_no_comment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tv_no_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReviewFragment target = this.target;
    // target doubles as the "still bound" flag. It is cleared next, so a second unbind call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_review_average = null;
    target.tv_review_number = null;
    target.rb_rating_star = null;
    target.rv_user_review = null;
    target.tv_write_review = null;
    target.tv_no_comment = null;

    // The anonymous listener captures the fragment, so removing it stops the view from referencing
    // the fragment once unbound.
    writeReviewView.setOnClickListener(null);
    writeReviewView = null;
  }
}
