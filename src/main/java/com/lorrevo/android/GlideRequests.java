/*
 * Acts as the request manager that hands out GlideRequest builders. as() builds them directly, and
 * the base manager's asDrawable, asBitmap and load methods reach as(), which is why their casts
 * here hold. Default options are converted to GlideRequestOptions before the base stores them.
 */
package com.lorrevo.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager that hands out {@link GlideRequest} builders and wraps default options in
 * {@link GlideRequestOptions}.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(
      Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void setRequestOptions(RequestOptions options) {
    // Options already of the wrapper type are stored as they are. Any other RequestOptions are
    // first applied onto a new GlideRequestOptions, so the stored defaults always share that one
    // type.
    if (options instanceof GlideRequestOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(options));
    }
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions options) {
    // Synchronized like the base method; returns this so that chained calls stay typed as
    // GlideRequests.
    super.applyDefaultRequestOptions(options);
    return this;
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  /**
   * Separate names rather than overrides of load(Uri) and load(File); each one forwards to the
   * base load for its type and returns the Drawable builder.
   */
  public GlideRequest<Drawable> loadUri(Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  public GlideRequest<Drawable> loadFile(File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<Drawable> load(
      Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

}
