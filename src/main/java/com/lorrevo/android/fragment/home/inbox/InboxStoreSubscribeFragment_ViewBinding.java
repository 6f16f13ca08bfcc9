/*
 * Binds InboxStoreSubscribeFragment's view fields to views found by id in its layout. It routes
 * back-button clicks to onBackClick and subscribe-more clicks to BtnSubscribeMore. The
 * subscribe-more button has no field in the fragment, so its view is kept here only so unbind can
 * detach its listener. unbind nulls each field and may run only once.
 */
package com.lorrevo.android.fragment.home.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class InboxStoreSubscribeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private InboxStoreSubscribeFragment target;
  private View ivBtnBackView;
  private View btnSubscribeMoreView;
  
  @UiThread
  public InboxStoreSubscribeFragment_ViewBinding(final InboxStoreSubscribeFragment target, View source)
  {
    this.target = target;
    
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv_store_promotion = Utils.findRequiredViewAsType(source, R.id.rv_store_promotion, "field 'rv_store_promotion'", RecyclerView.class);
    // Looked up as a plain View because the fragment only toggles its visibility.
    target.vItemNotFound = Utils.findRequiredView(source, R.id.vItemNotFound, "field 'vItemNotFound'");
    target.tv_not_found_text = Utils.findRequiredViewAsType(source, R.id.tv_not_found_text, "field 'tv_not_found_text'", TextView.class);
    // The source parameter is reused to hold the button; every lookup in the layout comes before
    // this line, since a later lookup would search only inside the button.
    source = Utils.findRequiredView(source, R.id.btn_subscribe_more, "method 'BtnSubscribeMore'");
    btnSubscribeMoreView = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.BtnSubscribeMore();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // The local keeps the fragment after target is cleared so its fields can be reset; a second
    // call finds target null and throws.
    InboxStoreSubscribeFragment localInboxStoreSubscribeFragment = target;
    if (localInboxStoreSubscribeFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    
    localInboxStoreSubscribeFragment.toolbar = null;
    localInboxStoreSubscribeFragment.ivBtnBack = null;
    localInboxStoreSubscribeFragment.ivLogo = null;
    localInboxStoreSubscribeFragment.tvTitle = null;
    localInboxStoreSubscribeFragment.rv_store_promotion = null;
    localInboxStoreSubscribeFragment.vItemNotFound = null;
    localInboxStoreSubscribeFragment.tv_not_found_text = null;
    
    // Detaching both click listeners leaves the views with no reference back to the fragment.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    btnSubscribeMoreView.setOnClickListener(null);
    btnSubscribeMoreView = null;
  }
}
