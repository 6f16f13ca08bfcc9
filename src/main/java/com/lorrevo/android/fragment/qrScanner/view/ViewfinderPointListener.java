/*
 * Forwards each candidate point that the zxing decoder reports during a scan to the viewfinder
 * view, which collects it so it can be drawn as a dot.
 */
package com.lorrevo.android.fragment.qrScanner.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 识别图像可能点
 */
public final class ViewfinderPointListener implements ResultPointCallback {

  private final ViewfinderView view;

  public ViewfinderPointListener(ViewfinderView viewfinderView) {
    this.view = viewfinderView;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    view.addPossiblePoint(point);
  }

}
