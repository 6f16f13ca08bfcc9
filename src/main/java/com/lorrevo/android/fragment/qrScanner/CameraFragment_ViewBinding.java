/*
 * Connects the gallery button in the fragment's view to btnGalleryClick through a debouncing click
 * listener, and undoes that on unbind.
 */
package com.lorrevo.android.fragment.qrScanner;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;
  
  private View galleryButton;

  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    
    
    // findRequiredView fails at once if the layout has no btnGallery.
    view = Utils.findRequiredView(source, R.id.btnGallery, "method 'btnGalleryClick'");
    galleryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnGalleryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    galleryButton.setOnClickListener(null);
    galleryButton = null;

  }
}
