/*
 * Connects MyBagEditProductFragment's annotated fields and click handlers to the views of its
 * inflated layout. The constructor looks up each view by id and stores it in the fragment. It
 * wraps each click handler in a DebouncingOnClickListener that forwards to the matching fragment
 * method. The clickable views are also kept here, so unbind can detach their listeners after
 * clearing the fragment's fields.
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

public class MyBagEditProductFragment_ViewBinding implements Unbinder {
  private MyBagEditProductFragment target;

  /**
   * Clickable views held only so unbind can remove their listeners; the back button has no
   * fragment field and is reachable only through viewBtnBack.
   */
  private View viewSaveForLater;

  private View viewAddWishList;

  private View viewDelete;

  private View viewSelectAll;

  private View viewBtnBack;

  /**
   * Every lookup is the required kind, so a layout missing any of these ids fails here with an
   * error that names the field or method given in the description string.
   */
  public MyBagEditProductFragment_ViewBinding(final MyBagEditProductFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTopBarItems = Utils.findRequiredViewAsType(source, R.id.tvTopBarItems, "field 'tvTopBarItems'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSaveForLater, "field 'ivSaveForLater' and method 'ivSaveForLaterOnClick'");
    target.ivSaveForLater = Utils.castView(view, R.id.ivSaveForLater, "field 'ivSaveForLater'", ImageView.class);
    viewSaveForLater = view;
    // The debouncing listener ignores clicks that follow right after an accepted one, so a quick
    // double tap does not start a bulk action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSaveForLaterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddWishList, "field 'ivAddWishList' and method 'ivAddWishListOnClick'");
    target.ivAddWishList = Utils.castView(view, R.id.ivAddWishList, "field 'ivAddWishList'", ImageView.class);
    viewAddWishList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddWishListOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'ivDeleteOnClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDeleteOnClick();
      }
    });
    target.llProductAddView = Utils.findRequiredViewAsType(source, R.id.llProductAddView, "field 'llProductAddView'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlSelectAll, "field 'rlSelectAll' and method 'rlSelectAllOnClick'");
    target.rlSelectAll = Utils.castView(view, R.id.rlSelectAll, "field 'rlSelectAll'", RelativeLayout.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSelectAllOnClick();
      }
    });
    target.imgSelectAll = Utils.findRequiredViewAsType(source, R.id.imgSelectAll, "field 'imgSelectAll'", ImageView.class);
    target.vItemNotFound = Utils.findRequiredView(source, R.id.vItemNotFound, "field 'vItemNotFound'");
    // Bound for its click only, because the fragment declares no field for the back button.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "method 'ivBtnBackOnClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBtnBackOnClick();
      }
    });
  }

  /**
   * Works once: target is cleared first, so a second call throws. The fragment's fields are nulled
   * before the listeners are removed from the stored views.
   */
  @Override
  public void unbind() {
    MyBagEditProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBarItems = null;
    target.ivSaveForLater = null;
    target.ivAddWishList = null;
    target.ivDelete = null;
    target.llProductAddView = null;
    target.rvList = null;
    target.rlSelectAll = null;
    target.imgSelectAll = null;
    target.vItemNotFound = null;

    viewSaveForLater.setOnClickListener(null);
    viewSaveForLater = null;
    viewAddWishList.setOnClickListener(null);
    viewAddWishList = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
