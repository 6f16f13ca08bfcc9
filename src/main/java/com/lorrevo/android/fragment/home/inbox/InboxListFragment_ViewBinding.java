/*
 * Binds InboxListFragment's view fields to views found by id in the inflated layout, and routes
 * clicks on btnSelectAll and ivBtnCustomRight to the fragment's methods. The constructor fails if
 * any required view is missing or has another type, and keeps the two clickable views so unbind
 * can detach their listeners. unbind clears every field the constructor set, and a second call
 * throws.
 */
package com.lorrevo.android.fragment.home.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class InboxListFragment_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InboxListFragment target;
  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View btnSelectAllView;
  private View ivBtnCustomRightView;
  
  @UiThread
  public InboxListFragment_ViewBinding(final InboxListFragment target, View source)
  {
    this.target = target;
    
    // findRequiredViewAsType throws when the id is not found or the view has another class; the
    // quoted text names the field in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.rlSelectAll = Utils.findRequiredViewAsType(source, R.id.rlSelectAll, "field 'rlSelectAll'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.btnSelectAll, "field 'btnSelectAll' and method 'btnSelectAll'");
    target.btnSelectAll = Utils.castView(view, R.id.btnSelectAll, "field 'btnSelectAll'", ImageView.class);
    btnSelectAllView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so one double tap runs btnSelectAll once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.btnSelectAll();
      }
    });
    target.txtNoResult = Utils.findRequiredViewAsType(source, R.id.txtNoResult, "field 'txtNoResult'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight' and method 'btnCustomRight'");
    target.ivBtnCustomRight = Utils.castView(view, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
    ivBtnCustomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.btnCustomRight();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // The fragment is held in a local before target is cleared, so its fields can still be reset
    // afterwards.
    InboxListFragment localInboxListFragment = target;
    if (localInboxListFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    
    localInboxListFragment.list = null;
    localInboxListFragment.rlSelectAll = null;
    localInboxListFragment.btnSelectAll = null;
    localInboxListFragment.txtNoResult = null;
    localInboxListFragment.icon = null;
    localInboxListFragment.tvTitle = null;
    localInboxListFragment.ivBtnBack = null;
    localInboxListFragment.ivLogo = null;
    localInboxListFragment.ivBtnCustomRight = null;
    localInboxListFragment.tvRight = null;
    
    // Removing the listeners leaves the views with no reference back to the fragment.
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    ivBtnCustomRightView.setOnClickListener(null);
    ivBtnCustomRightView = null;
  }
}
