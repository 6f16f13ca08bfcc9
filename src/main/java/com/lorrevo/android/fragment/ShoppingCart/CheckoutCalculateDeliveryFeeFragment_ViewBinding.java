/*
 * Generated ButterKnife binding for the delivery-fee fragment. The constructor looks up tvContent
 * and the back button, failing if either is missing, and routes debounced back clicks to
 * onBackClick. unbind clears those references and works only once.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckoutCalculateDeliveryFeeFragment_ViewBinding implements Unbinder {
  private CheckoutCalculateDeliveryFeeFragment target;
  
  private View backButtonView;
  
  public CheckoutCalculateDeliveryFeeFragment_ViewBinding(final CheckoutCalculateDeliveryFeeFragment target, View view) {
    this.target = target;
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", TextView.class);
    
    backButtonView = Utils.findRequiredView(view, 
        R.id.ivBtnBack, "method 'onBackClick'");
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }
  
  @Override
  public void unbind() {
    CheckoutCalculateDeliveryFeeFragment target = this.target;
    // A second unbind fails here, which is why the fragment nulls its Unbinder after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tvContent = null;
    
    // Removing the listener drops the anonymous listener's reference to the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    
  }
}
