/*
 * Wires MyBagSaveForLaterFragment to its layout: it looks up each view by id, stores it in the
 * fragment's fields, and attaches click listeners that call the fragment's handler methods. The
 * constructor must run on the inflated root before any handler can fire. unbind reverses this by
 * clearing the fields and detaching the listeners.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

/**
 * The clickable views are kept in their own fields so unbind can remove their listeners;
 * ivBtnBack, ivMoveToCart and ivDelete have no fragment field.
 */
public class MyBagSaveForLaterFragment_ViewBinding implements Unbinder {
  private MyBagSaveForLaterFragment target;

  private View ivEditView;

  private View rlSelectAllView;

  private View ivAddWishListView;

  private View ivBtnBackView;

  private View ivMoveToCartView;

  private View ivDeleteView;

  /**
   * findRequiredView throws if an id is missing from the layout, and the description string is
   * used in that error message.
   */
  public MyBagSaveForLaterFragment_ViewBinding(final MyBagSaveForLaterFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'ivEditOnClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // which stops double taps from sending duplicate move or delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEditOnClick();
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlSelectAll, "field 'rlSelectAll' and method 'rlSelectAllOnClick'");
    target.rlSelectAll = Utils.castView(view, R.id.rlSelectAll, "field 'rlSelectAll'", RelativeLayout.class);
    rlSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSelectAllOnClick();
      }
    });
    target.imgSelectAll = Utils.findRequiredViewAsType(source, R.id.imgSelectAll, "field 'imgSelectAll'", ImageView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.vItemNotFound = Utils.findRequiredView(source, R.id.vItemNotFound, "field 'vItemNotFound'");
    target.tv_title_item_number = Utils.findRequiredViewAsType(source, R.id.tv_title_item_number, "field 'tv_title_item_number'", TextView.class);
    target.tv_item_number = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tv_item_number'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAddWishList, "field 'ivAddWishList' and method 'ivAddWishListOnClick'");
    target.ivAddWishList = Utils.castView(view, R.id.ivAddWishList, "field 'ivAddWishList'", ImageView.class);
    ivAddWishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddWishListOnClick();
      }
    });
    // These views only forward clicks, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "method 'ivBtnBackOnClick'");
    ivBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBtnBackOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoveToCart, "method 'ivMoveToCartOnClick'");
    ivMoveToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMoveToCartOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'ivDeleteOnClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDeleteOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyBagSaveForLaterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.rvList = null;
    target.rlSelectAll = null;
    target.imgSelectAll = null;
    target.llBtn = null;
    target.vItemNotFound = null;
    target.tv_title_item_number = null;
    target.tv_item_number = null;
    target.tvTitle = null;
    target.ivAddWishList = null;

    // Each listener is removed before its view reference is dropped, so a stale click cannot reach
    // the fragment after unbinding.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    rlSelectAllView.setOnClickListener(null);
    rlSelectAllView = null;
    ivAddWishListView.setOnClickListener(null);
    ivAddWishListView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivMoveToCartView.setOnClickListener(null);
    ivMoveToCartView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
