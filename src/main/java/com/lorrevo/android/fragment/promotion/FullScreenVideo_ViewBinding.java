/*
 * Connects FullScreenVideo's video view and sends taps on the close icon to closeView, throwing in
 * the constructor if either id is missing from the source view. unbind clears the field and the
 * listener, and a second call throws.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class FullScreenVideo_ViewBinding implements Unbinder {
  private FullScreenVideo target;

  private View view;

  public FullScreenVideo_ViewBinding(final FullScreenVideo target, View source) {
    this.target = target;

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView();
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenVideo target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;

    view.setOnClickListener(null);
    view = null;
  }
}
