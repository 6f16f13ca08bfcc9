/*
 * Connects HomeFragment's @BindView fields to the views of its layout. The constructor looks up
 * each id in the given source view, checks the view's type and assigns it to the matching field.
 * unbind clears every field and the stored target, so the fragment no longer holds the views. Each
 * binder can be unbound only once.
 */
package com.lorrevo.android.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.reginald.swiperefresh.CustomSwipeRefreshLayout;
import com.lorrevo.vn.android.R;

/**
 * Returned to the caller as an Unbinder, which it uses to release the views.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks that unbinding has already
   * happened.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description in its message when an id is
    // missing from the layout or has the wrong view type. Every id below must therefore exist in
    // the inflated layout.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnCamera = Utils.findRequiredViewAsType(source, R.id.ivBtnCamera, "field 'ivBtnCamera'", ImageView.class);
    target.ivBtnLocator = Utils.findRequiredViewAsType(source, R.id.ivBtnLocator, "field 'ivBtnLocator'", ImageView.class);
    target.ivBtnCustomLeft = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomLeft, "field 'ivBtnCustomLeft'", ImageView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.ivBasket = Utils.findRequiredViewAsType(source, R.id.ivBasket, "field 'ivBasket'", ImageView.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.rl_search_panel = Utils.findRequiredViewAsType(source, R.id.rl_search_panel, "field 'rl_search_panel'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.llHomeTopScrollMsg = Utils.findRequiredViewAsType(source, R.id.ll_homeTopScrollMsg, "field 'llHomeTopScrollMsg'", LinearLayout.class);
    target.txtHomeTopMsg = Utils.findRequiredViewAsType(source, R.id.txtHomeTopMsg, "field 'txtHomeTopMsg'", TextView.class);
    target.rv_main_home = Utils.findRequiredViewAsType(source, R.id.rv_main_home, "field 'rv_main_home'", RecyclerView.class);
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", CustomSwipeRefreshLayout.class);
    target.rlBtnInbox = Utils.findRequiredViewAsType(source, R.id.rlBtnInbox, "field 'rlBtnInbox'", RelativeLayout.class);
    target.fab_unread = Utils.findRequiredViewAsType(source, R.id.fab_unread, "field 'fab_unread'", ImageView.class);
    target.llRootDevice = Utils.findRequiredViewAsType(source, R.id.llRootDevice, "field 'llRootDevice'", LinearLayout.class);
    target.ivFloatingView = Utils.findRequiredViewAsType(source, R.id.ivFloatingView, "field 'ivFloatingView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its target first, then the fragment's view fields are set to null.
    this.target = null;

    // With these set to null, the fragment stops holding its views, so they can be
    // garbage-collected once nothing else refers to them.
    target.ivLogo = null;
    target.ivBtnCamera = null;
    target.ivBtnLocator = null;
    target.ivBtnCustomLeft = null;
    target.rl_basket = null;
    target.ivBasket = null;
    target.tvBasketCount = null;
    target.rl_search_panel = null;
    target.edtSearch = null;
    target.ivBtnBack = null;
    target.llHomeTopScrollMsg = null;
    target.txtHomeTopMsg = null;
    target.rv_main_home = null;
    target.pull_to_refresh = null;
    target.rlBtnInbox = null;
    target.fab_unread = null;
    target.llRootDevice = null;
    target.ivFloatingView = null;
  }
}
