/*
 * Binds every view of the point-history header row to its field on a HeadViewHolder.
 * ButterKnife.bind, called in HeadViewHolder's constructor, looks this class up by the holder's
 * binary name with "_ViewBinding" appended. The constructor does all the work in one pass, and
 * unbind keeps nothing to release.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PointTransactionRecyclerViewAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup searches the inflated header row for an id and casts the view to the given class.
   * If a view is missing or has the wrong type, ButterKnife raises an error that names the field
   * in the quoted string. Both panels' views are therefore required in the header layout, even
   * though only one panel is shown at a time.
   */
  public PointTransactionRecyclerViewAdapter$HeadViewHolder_ViewBinding(final PointTransactionRecyclerViewAdapter.HeadViewHolder target, View source) {
    target.tv_member_point = Utils.findRequiredViewAsType(source, R.id.tv_member_point, "field 'tv_member_point'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.pb_my_acc_header_elite_bar = Utils.findRequiredViewAsType(source, R.id.pb_my_acc_header_elite_bar, "field 'pb_my_acc_header_elite_bar'", ProgressBar.class);
    target.tvUpdatePointDesc = Utils.findRequiredViewAsType(source, R.id.tvUpdatePointDesc, "field 'tvUpdatePointDesc'", TextView.class);
    target.tv_update_point = Utils.findRequiredViewAsType(source, R.id.tv_update_point, "field 'tv_update_point'", TextView.class);
    target.tv_before_date = Utils.findRequiredViewAsType(source, R.id.tv_before_date, "field 'tv_before_date'", TextView.class);
    // Container for the base-member panel; the adapter hides it for Elite members.
    target.ll_base_member = Utils.findRequiredViewAsType(source, R.id.ll_base_member, "field 'll_base_member'", LinearLayout.class);
    target.ll_progress_bar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'll_progress_bar'", LinearLayout.class);
    target.tv_member_point_vip = Utils.findRequiredViewAsType(source, R.id.tv_member_point_vip, "field 'tv_member_point_vip'", TextView.class);
    target.tv_date_vip = Utils.findRequiredViewAsType(source, R.id.tv_date_vip, "field 'tv_date_vip'", TextView.class);
    target.pb_my_acc_header_elite_bar_vip = Utils.findRequiredViewAsType(source, R.id.pb_my_acc_header_elite_bar_vip, "field 'pb_my_acc_header_elite_bar_vip'", ProgressBar.class);
    target.tv_update_point_vip = Utils.findRequiredViewAsType(source, R.id.tv_update_point_vip, "field 'tv_update_point_vip'", TextView.class);
    target.tv_before_date_vip = Utils.findRequiredViewAsType(source, R.id.tv_before_date_vip, "field 'tv_before_date_vip'", TextView.class);
    // Container for the Elite panel; the adapter shows it only when the tier name is "Elite".
    target.ll_vip_member = Utils.findRequiredViewAsType(source, R.id.ll_vip_member, "field 'll_vip_member'", LinearLayout.class);
    target.ll_progress_bar_vip = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar_vip, "field 'll_progress_bar_vip'", LinearLayout.class);
    target.tv_full_point_vip = Utils.findRequiredViewAsType(source, R.id.tv_full_point_vip, "field 'tv_full_point_vip'", TextView.class);
  }

  /**
   * The binding holds no reference to the target or its views, so there is nothing to clear here.
   */
  public void unbind() {
  }
}
