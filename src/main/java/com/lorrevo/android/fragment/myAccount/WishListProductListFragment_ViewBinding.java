/*
 * Binds the wish-list product list fragment's views. The constructor writes eleven required views
 * into the fragment's fields and sends the start-shopping button's clicks to onStartShopping
 * through a debounced listener. unbind may run once; it nulls those fields and removes that
 * listener.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class WishListProductListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind nulls it, so a null value means the bindings are already
   * cleared.
   */
  private WishListProductListFragment target;
  
  private View btnStartShoppingView;
  
  /**
   * A missing id or a view of the wrong type throws, and the quoted text names the field or method
   * in the message.
   */
  public WishListProductListFragment_ViewBinding(final WishListProductListFragment target, View source) {
    this.target = target;
    
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.ll_item_number = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'll_item_number'", LinearLayout.class);
    target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
    View view;
    // The button is looked up once. The same view is cast to GeneralButton for the field and also
    // receives the click listener, which is why btnStartShoppingView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btnStartShopping, "field 'btnStartShopping' and method 'onStartShopping'");
    target.btnStartShopping = Utils.castView(view, R.id.btnStartShopping, "field 'btnStartShopping'", GeneralButton.class);
    btnStartShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartShopping();
      }
    });
    target.rv_wish_list_product_list = Utils.findRequiredViewAsType(source, R.id.rv_wish_list_product_list, "field 'rv_wish_list_product_list'", RecyclerView.class);
    target.tv_item_number = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tv_item_number'", TextView.class);
  }
  
  @Override
  public void unbind() {
    WishListProductListFragment target = this.target;
    // Calling unbind a second time throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.ivEdit = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.ll_item_number = null;
    target.ll_item_not_found = null;
    target.btnStartShopping = null;
    target.rv_wish_list_product_list = null;
    target.tv_item_number = null;
    
    // Removing the listener stops the button from calling onStartShopping on a fragment whose
    // bound fields are now null.
    btnStartShoppingView.setOnClickListener(null);
    btnStartShoppingView = null;
  }
}
