/*
 * Connects MoreBMRFragment to its inflated view. The constructor looks up each view by id, stores
 * it in the fragment's fields and attaches click listeners that forward to the fragment's
 * handlers; unbind reverses all of this. The three clickable views are also kept in private fields
 * so their listeners can be removed after the fragment's own fields are cleared.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreBMRFragment_ViewBinding implements Unbinder {
  private MoreBMRFragment target;

  private View llMaleView;

  private View llFemaleView;

  private View gbCalculateView;

  /**
   * Each findRequiredView lookup throws, with a message naming the field or method, if its id is
   * missing from source. A layout lacking any of these ids therefore cannot be bound.
   */
  public MoreBMRFragment_ViewBinding(final MoreBMRFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llMale, "field 'llMale' and method 'maleOrFemaleOnClick'");
    target.llMale = Utils.castView(view, R.id.llMale, "field 'llMale'", LinearLayout.class);
    llMaleView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap runs maleOrFemaleOnClick once. The same applies to
    // gbCalculateOnClick below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.maleOrFemaleOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFemale, "field 'llFemale' and method 'maleOrFemaleOnClick'");
    target.llFemale = Utils.castView(view, R.id.llFemale, "field 'llFemale'", LinearLayout.class);
    llFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.maleOrFemaleOnClick(v);
      }
    });
    target.np_age = Utils.findRequiredViewAsType(source, R.id.np_age, "field 'np_age'", NumberPicker.class);
    target.np_height = Utils.findRequiredViewAsType(source, R.id.np_height, "field 'np_height'", NumberPicker.class);
    target.np_weight = Utils.findRequiredViewAsType(source, R.id.np_weight, "field 'np_weight'", NumberPicker.class);
    target.ll_tag_sex = Utils.findRequiredViewAsType(source, R.id.ll_tag_sex, "field 'll_tag_sex'", LinearLayout.class);
    target.iv_bmr_character = Utils.findRequiredViewAsType(source, R.id.iv_bmr_character, "field 'iv_bmr_character'", ImageView.class);
    target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
    target.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
    // gbCalculate has no field in the fragment; it is looked up only to attach the calculate
    // handler.
    view = Utils.findRequiredView(source, R.id.gbCalculate, "method 'gbCalculateOnClick'");
    gbCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gbCalculateOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before anything else makes a second unbind throw IllegalStateException
    // instead of clearing fields again.
    MoreBMRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMale = null;
    target.llFemale = null;
    target.np_age = null;
    target.np_height = null;
    target.np_weight = null;
    target.ll_tag_sex = null;
    target.iv_bmr_character = null;
    target.tv_male = null;
    target.tv_female = null;

    // Listeners are detached so the views no longer reference a fragment whose fields are now
    // null.
    llMaleView.setOnClickListener(null);
    llMaleView = null;
    llFemaleView.setOnClickListener(null);
    llFemaleView = null;
    gbCalculateView.setOnClickListener(null);
    gbCalculateView = null;
  }
}
