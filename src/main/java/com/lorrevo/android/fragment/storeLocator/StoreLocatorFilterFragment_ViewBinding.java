/*
 * Binds StoreLocatorFilterFragment's views and tap handlers. The constructor looks up each
 * required view in the inflated layout, assigns it to the fragment's field, and sends taps on the
 * back, clear, search and reset views to the matching fragment methods. unbind undoes all of this,
 * and it can run only once per binding.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class StoreLocatorFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private StoreLocatorFilterFragment target;

  /**
   * These four views are kept only so unbind can remove their click listeners later.
   */
  private View backButtonView;
  private View closeButtonView;
  private View searchButtonView;
  private View resetButtonView;

  public StoreLocatorFilterFragment_ViewBinding(final StoreLocatorFilterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.ll_reset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onIvCloseClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClick();
      }
    });
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", GeneralTitleView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", GeneralTitleView.class);
    target.cbx_nearby = Utils.findRequiredViewAsType(source, R.id.cbx_nearby, "field 'cbx_nearby'", CheckBoxWithText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onSubmitClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", GeneralButton.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.tv_new_product = Utils.findRequiredViewAsType(source, R.id.tv_new_product, "field 'tv_new_product'", GeneralTitleView.class);
    target.tv_special_product = Utils.findRequiredViewAsType(source, R.id.tv_special_product, "field 'tv_special_product'", GeneralTitleView.class);
    // The reset handler is attached to tvBtnReset, which has no fragment field. The ll_reset field
    // only controls the link's visibility.
    view = Utils.findRequiredView(source, R.id.tvBtnReset, "method 'onResetClick'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
  }

    /**
     * A second call throws IllegalStateException. It nulls the fragment's view fields so the
     * fragment no longer holds the old views, then removes each stored listener.
     */
    @Override
    public void unbind() {
        StoreLocatorFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBtnBack = null;
        target.ll_reset = null;
        target.edtSearch = null;
        target.ivClose = null;
        target.tv_region = null;
        target.tv_province = null;
        target.cbx_nearby = null;
        target.btn_search = null;
        target.tv_new_product = null;
        target.tv_special_product = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        resetButtonView.setOnClickListener(null);
        resetButtonView = null;
    }
}
