/*
 * Binds the home-delivery checkout fragment to its layout with ButterKnife. It fills the
 * fragment's eleven view fields and wires debounced clicks on the back, live-chat and next views
 * to onBackClick, goToLiveChat and onNextClick. The three clicked views are kept here so unbind
 * can detach their listeners; unbind nulls the fields and throws if called again.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.BubbleProgressBar;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class CheckoutHomeDeliveryFragment_ViewBinding implements Unbinder {
  private CheckoutHomeDeliveryFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View viewIvBtnBack;

  private View viewIvBtnMessage;

  private View viewBtnNext;

  public CheckoutHomeDeliveryFragment_ViewBinding(final CheckoutHomeDeliveryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when an id is absent from source or is of the wrong class, so the
    // bound view tree must contain every id used here.
    target.bubbleBar = Utils.findRequiredViewAsType(source, R.id.bubbleBar, "field 'bubbleBar'", BubbleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    viewIvBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.vLine, "field 'toolbarLine'");
    view = Utils.findRequiredView(source, R.id.ivBtnMessage, "field 'ivBtnMessage' and method 'goToLiveChat'");
    target.ivBtnMessage = Utils.castView(view, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    viewIvBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToLiveChat();
      }
    });
    // The debounced listener filters rapid repeated taps before they reach onNextClick, which
    // starts the address submission.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", GeneralButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.rvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.rvDeliveryAddress, "field 'rvDeliveryAddress'", RecyclerView.class);
    target.rvBillingAddress = Utils.findRequiredViewAsType(source, R.id.rvBillingAddress, "field 'rvBillingAddress'", RecyclerView.class);
    target.gtvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.gtvDeliveryAddress, "field 'gtvDeliveryAddress'", GeneralTitleView.class);
    target.gtvBillingAddress = Utils.findRequiredViewAsType(source, R.id.gtvBillingAddress, "field 'gtvBillingAddress'", GeneralTitleView.class);
  }

  @Override
  public void unbind() {
    CheckoutHomeDeliveryFragment target = this.target;
    // Target is cleared on the first call, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleBar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.toolbarLine = null;
    target.ivBtnMessage = null;
    target.btnNext = null;
    target.rvDeliveryAddress = null;
    target.rvBillingAddress = null;
    target.gtvDeliveryAddress = null;
    target.gtvBillingAddress = null;

    // Listeners are removed so the released views no longer call into the fragment.
    viewIvBtnBack.setOnClickListener(null);
    viewIvBtnBack = null;
    viewIvBtnMessage.setOnClickListener(null);
    viewIvBtnMessage = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
