/*
 * Fills PopupReminderViewHolder's web view field from the inflated row when ButterKnife.bind in
 * that holder's constructor finds this class by name. The lookup throws if the id is missing or if
 * the view is not a WebView.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$PopupReminderViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$PopupReminderViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.PopupReminderViewHolder holder,
      View source) {
    holder.wv_popup_reminder = Utils.findRequiredViewAsType(source, R.id.wv_popup_reminder, "field 'wv_popup_reminder'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
