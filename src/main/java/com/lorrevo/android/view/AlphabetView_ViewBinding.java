/*
 * Butter Knife binder for AlphabetView: the constructor looks up the required text view by id and
 * stores it in the target's field, and unbind clears that field once; a second unbind throws
 * IllegalStateException.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class AlphabetView_ViewBinding implements Unbinder {
  private AlphabetView target;

  public AlphabetView_ViewBinding(AlphabetView target) {
    this(target, target);
  }

  public AlphabetView_ViewBinding(AlphabetView target, View source) {
    this.target = target;

    target.alphabetTextView = Utils.findRequiredViewAsType(source, R.id.alphabet, "field 'alphabetTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AlphabetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alphabetTextView = null;
  }
}
