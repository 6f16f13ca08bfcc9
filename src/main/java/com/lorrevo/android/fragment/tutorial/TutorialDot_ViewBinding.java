/*
 * Binds TutorialDot's enabled and disabled fields from a source view and clears them again on
 * unbind.
 */
package com.lorrevo.android.fragment.tutorial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class TutorialDot_ViewBinding implements Unbinder {
  private TutorialDot target;

  public TutorialDot_ViewBinding(TutorialDot target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, so both views must exist in the
    // layout.
    target.enabled = Utils.findRequiredView(source, R.id.enabled, "field 'enabled'");
    target.disabled = Utils.findRequiredView(source, R.id.disabled, "field 'disabled'");
  }

  @Override
  public void unbind() {
    TutorialDot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enabled = null;
    target.disabled = null;
  }
}
