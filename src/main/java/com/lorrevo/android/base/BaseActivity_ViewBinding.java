/*
 * Copies views from a view tree into the view fields of a BaseActivity and later clears them. The
 * one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor accepts any root and does the lookups. Each lookup fails with an exception naming
 * the field if the id is absent or the view has another type. unbind() may be called at most once:
 * it drops the activity reference and sets every field the constructor filled back to null.
 */
package com.lorrevo.android.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomViewPager;
import com.lorrevo.vn.android.R;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind(), which uses null to
   * detect a second call.
   */
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches the whole window, so the activity's content must already be inflated before this
    // constructor runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // footer is bound as a plain View with no type check, unlike the other fields, so any view
    // type with this id is accepted.
    target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
    target.tutorialBackground = Utils.findRequiredViewAsType(source, R.id.tutorial_background, "field 'tutorialBackground'", FrameLayout.class);
    target.cdl = Utils.findRequiredViewAsType(source, R.id.cdl, "field 'cdl'", CoordinatorLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.customVp = Utils.findRequiredViewAsType(source, R.id.customVp, "field 'customVp'", CustomViewPager.class);
    target.footer_home = Utils.findRequiredViewAsType(source, R.id.footer_home, "field 'footer_home'", LinearLayout.class);
    target.footer_product = Utils.findRequiredViewAsType(source, R.id.footer_product, "field 'footer_product'", LinearLayout.class);
    target.footer_promotion = Utils.findRequiredViewAsType(source, R.id.footer_promotion, "field 'footer_promotion'", LinearLayout.class);
    target.footer_account = Utils.findRequiredViewAsType(source, R.id.footer_account, "field 'footer_account'", LinearLayout.class);
    target.footer_menu = Utils.findRequiredViewAsType(source, R.id.footer_menu, "field 'footer_menu'", LinearLayout.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.imgPromotion = Utils.findRequiredViewAsType(source, R.id.imgPromotion, "field 'imgPromotion'", ImageView.class);
    target.imgAccount = Utils.findRequiredViewAsType(source, R.id.imgAccount, "field 'imgAccount'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    // These TextView fields are named footerX but bound from txtX ids; they are separate from the
    // footer_x LinearLayouts bound above.
    target.footerHome = Utils.findRequiredViewAsType(source, R.id.txtHome, "field 'footerHome'", TextView.class);
    target.footerProduct = Utils.findRequiredViewAsType(source, R.id.txtProduct, "field 'footerProduct'", TextView.class);
    target.footerPromotion = Utils.findRequiredViewAsType(source, R.id.txtPromotion, "field 'footerPromotion'", TextView.class);
    target.footerAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'footerAccount'", TextView.class);
    target.footerMenu = Utils.findRequiredViewAsType(source, R.id.txtMenu, "field 'footerMenu'", TextView.class);
    // The snack bar group and its icon, title, right button and close image are all required, so
    // the layout must contain them even when no snack bar is shown.
    target.home_snack_bar = Utils.findRequiredViewAsType(source, R.id.home_snack_bar, "field 'home_snack_bar'", RelativeLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtRightButton = Utils.findRequiredViewAsType(source, R.id.txtRightButton, "field 'txtRightButton'", TextView.class);
    target.img_snackbar_close = Utils.findRequiredViewAsType(source, R.id.img_snackbar_close, "field 'img_snackbar_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the field can be cleared first; a second call finds null and throws
    // instead of touching the activity again.
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity stops holding its view tree; a field added to
    // the constructor needs a matching line here.
    target.rl_root = null;
    target.footer = null;
    target.tutorialBackground = null;
    target.cdl = null;
    target.ll_loading = null;
    target.customVp = null;
    target.footer_home = null;
    target.footer_product = null;
    target.footer_promotion = null;
    target.footer_account = null;
    target.footer_menu = null;
    target.imgHome = null;
    target.imgProduct = null;
    target.imgPromotion = null;
    target.imgAccount = null;
    target.imgMenu = null;
    target.footerHome = null;
    target.footerProduct = null;
    target.footerPromotion = null;
    target.footerAccount = null;
    target.footerMenu = null;
    target.home_snack_bar = null;
    target.imgIcon = null;
    target.txtTitle = null;
    target.txtRightButton = null;
    target.img_snackbar_close = null;
  }
}
