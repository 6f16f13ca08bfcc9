/*
 * Connects a ProductCategoriesMainFragment to its inflated layout. The constructor looks up nine
 * views by id in the source view and stores them in the fragment's fields. It then attaches
 * debounced click listeners to two layout rows, which forward to the fragment's click methods.
 * unbind reverses this by nulling the fragment fields and detaching both listeners. It works once
 * per binding: a second call finds the target already cleared and throws.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.NonScrollableRecyclerView;
import com.lorrevo.vn.android.R;

public class ProductCategoriesMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ProductCategoriesMainFragment target;

  /**
   * Kept only so unbind can remove the listener attached here, because the fragment has no field
   * for this row.
   */
  private View llAllBrandsView;

  private View llOnlyAtLorrevoView;

  public ProductCategoriesMainFragment_ViewBinding(final ProductCategoriesMainFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent
    // from the layout or the view has another type, so the layout must contain every one of these
    // ids.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnCamera = Utils.findRequiredViewAsType(source, R.id.ivBtnCamera, "field 'ivBtnCamera'", ImageView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.rl_search_panel = Utils.findRequiredViewAsType(source, R.id.rl_search_panel, "field 'rl_search_panel'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", NonScrollableRecyclerView.class);
    target.tvAllBrand = Utils.findRequiredViewAsType(source, R.id.tvAllBrand, "field 'tvAllBrand'", TextView.class);
    target.tvLorrevoExclusive = Utils.findRequiredViewAsType(source, R.id.tvLorrevoExclusive, "field 'tvLorrevoExclusive'", TextView.class);
    // This row is bound for clicks only. The view is fetched as a plain View and remembered in
    // this binding rather than on the fragment.
    view = Utils.findRequiredView(source, R.id.llAllBrands, "method 'llAllBrandsOnClick'");
    llAllBrandsView = view;
    // The debouncing listener ignores further clicks until a message posted to the view re-enables
    // it, so near-simultaneous taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llAllBrandsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOnlyAtLorrevo, "method 'llOnlyAtLorrevoOnClick'");
    llOnlyAtLorrevoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llOnlyAtLorrevoOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoriesMainFragment target = this.target;
    // Guard against a second unbind, which would otherwise hit the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivBtnCamera = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.rl_search_panel = null;
    target.edtSearch = null;
    target.rvList = null;
    target.tvAllBrand = null;
    target.tvLorrevoExclusive = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // these views no longer keep it reachable.
    llAllBrandsView.setOnClickListener(null);
    llAllBrandsView = null;
    llOnlyAtLorrevoView.setOnClickListener(null);
    llOnlyAtLorrevoView = null;
  }
}
