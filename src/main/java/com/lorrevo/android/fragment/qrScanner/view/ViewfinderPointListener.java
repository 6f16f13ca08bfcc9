package com.lorrevo.android.fragment.qrScanner.view;

import e.d.e.r;
import e.d.e.s;

/**
 * 识别图像可能点
 */
public final class ViewfinderPointListener implements s {

  private final ViewfinderView view;

  public ViewfinderPointListener(ViewfinderView viewfinderView) {
    this.view = viewfinderView;
  }

  /**
   * Forwards each reported point to the view's candidate list.
   */
  @Override
  public void a(r point) {
    view.addPossiblePoint(point);
  }

}
