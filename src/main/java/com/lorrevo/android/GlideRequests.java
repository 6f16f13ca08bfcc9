package com.lorrevo.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.m_2;

import e.b.a.e_2;

import java.io.File;

/**
 * Request manager that hands out {@link GlideRequest} builders and wraps default options in
 * {@link GlideRequestOptions}.
 */
public class GlideRequests extends e.b.a.l_2 {

  public GlideRequests(
      e_2 glide,
      com.bumptech.glide.manager.h_2 lifecycle,
      m_2 treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Options that are not already GlideRequestOptions are wrapped, so the base only ever receives
   * GlideRequestOptions.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected void b(e.b.a.r.h_2 options) {
    if (options instanceof GlideRequestOptions) {
      super.b(options);
    } else {
      super.b(new GlideRequestOptions().a(options));
    }
  }

  @Override
  public GlideRequest<Drawable> c() {
    return (GlideRequest<Drawable>) super.c();
  }

  /**
   * The GlideRequest casts in this class hold only while the base builds its requests through this
   * override.
   */
  @Override
  public <ResourceType> GlideRequest<ResourceType> a(Class<ResourceType> resourceClass) {
    return new GlideRequest<>(a, this, resourceClass, b);
  }

  @Override
  public synchronized GlideRequests a(e.b.a.r.h_2 options) {
    super.a(options);
    return this;
  }

  @Override
  public GlideRequest<Bitmap> a() {
    return (GlideRequest<Bitmap>) super.a();
  }

  @Override
  public GlideRequest<Drawable> a(String string) {
    return (GlideRequest<Drawable>) super.a(string);
  }

  public GlideRequest<Drawable> loadUri(Uri uri) {
    return (GlideRequest<Drawable>) super.a(uri);
  }

  public GlideRequest<Drawable> loadFile(File file) {
    return (GlideRequest<Drawable>) super.a(file);
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<Drawable> a(
      Integer resourceId) {
    return (GlideRequest<Drawable>) super.a(resourceId);
  }

}
