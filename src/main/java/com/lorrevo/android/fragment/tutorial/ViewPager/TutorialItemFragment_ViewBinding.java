/*
 * Fills TutorialItemFragment's four dot views, its image and its two text views from a source
 * view, and nulls all seven fields on unbind; each binding object can be unbound only once.
 */
package com.lorrevo.android.fragment.tutorial.ViewPager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class TutorialItemFragment_ViewBinding implements Unbinder {
  private TutorialItemFragment target;

  public TutorialItemFragment_ViewBinding(TutorialItemFragment target, View source) {
    this.target = target;

    // The dots stay plain Views, while the image and the texts are cast to their types; a missing
    // id or a wrong type throws at bind time.
    target.dot1 = Utils.findRequiredView(source, R.id.dot_1, "field 'dot1'");
    target.dot2 = Utils.findRequiredView(source, R.id.dot_2, "field 'dot2'");
    target.dot3 = Utils.findRequiredView(source, R.id.dot_3, "field 'dot3'");
    target.dot4 = Utils.findRequiredView(source, R.id.dot_4, "field 'dot4'");
    target.tutorialImage = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'tutorialImage'", ImageView.class);
    target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'tutorialTitle'", TextView.class);
    target.tutorialText = Utils.findRequiredViewAsType(source, R.id.tutorial_text, "field 'tutorialText'", TextView.class);
  }

  @Override
  public void unbind() {
    TutorialItemFragment target = this.target;
    // A second unbind finds target already null and throws, rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.dot4 = null;
    target.tutorialImage = null;
    target.tutorialTitle = null;
    target.tutorialText = null;
  }
}
