/*
 * Binds the four result views of MoreBMRResultFragment by id and clears them on unbind. It
 * attaches no listeners, because the close icon's listener is set in showResult on each resume.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreBMRResultFragment_ViewBinding implements Unbinder {
  private MoreBMRResultFragment target;

  public MoreBMRResultFragment_ViewBinding(MoreBMRResultFragment target, View source) {
    this.target = target;

    target.txtBMR = Utils.findRequiredViewAsType(source, R.id.txtBMR, "field 'txtBMR'", TextView.class);
    target.tv_bmr_title = Utils.findRequiredViewAsType(source, R.id.tv_bmr_title, "field 'tv_bmr_title'", TextView.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.ivCross, "field 'ivCross'", ImageView.class);
    target.iv_bmr_result_character = Utils.findRequiredViewAsType(source, R.id.iv_bmr_result_character, "field 'iv_bmr_result_character'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreBMRResultFragment target = this.target;
    // Clearing target first makes any later unbind call throw, since the stored reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBMR = null;
    target.tv_bmr_title = null;
    target.ivCross = null;
    target.iv_bmr_result_character = null;
  }
}
