/*
 * Connects a saved card row holder to its four views and releases them again. The constructor
 * finds swipe_layout, tv_credit_card_number, btnDelete and iv_payment_option by id, each cast to
 * its declared type. ButterKnife throws if any of them is missing from the layout. unbind nulls
 * the stored target and then all four fields.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

public class MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder_ViewBinding implements Unbinder {
  private MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder target;

  public MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder_ViewBinding(
      MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder target, View source) {
    this.target = target;
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeLayout.class);
    target.tv_credit_card_number = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_number, "field 'tv_credit_card_number'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
    target.iv_payment_option = Utils.findRequiredViewAsType(source, R.id.iv_payment_option, "field 'iv_payment_option'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyAccountCreditCardRecyclerViewAdapter$CreditCardRecyclerViewHolder target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.tv_credit_card_number = null;
    target.btnDelete = null;
    target.iv_payment_option = null;
  }

}
