package com.lorrevo.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import e.b.a.e_2;
import e.b.a.m_2;
import e.b.a.r.a;

import java.io.File;

/**
 * Request builder whose chained calls return {@link GlideRequest} instead of the base builder type.
 */
@SuppressWarnings({"unused", "deprecation"})
public class GlideRequest<TranscodeType> extends e.b.a.k_2<TranscodeType> implements Cloneable {
  // Package-private, so only classes in this package can create builders, such as
  // GlideRequests.a(Class).
  GlideRequest(
      e_2 glide,
      e.b.a.l_2 requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // Like every override below, this only narrows the return type so a call chain keeps
  // GlideRequest. The cast throws ClassCastException if the base call returns anything else.
  public GlideRequest<TranscodeType> dontTransition() {
    return (GlideRequest<TranscodeType>) super.f();
  }

  @Override
  public GlideRequest<TranscodeType> I() {
    return (GlideRequest<TranscodeType>) super.I();
  }

  @Override
  public GlideRequest<TranscodeType> J() {
    return (GlideRequest<TranscodeType>) super.J();
  }

  @Override
  public GlideRequest<TranscodeType> K() {
    return (GlideRequest<TranscodeType>) super.K();
  }

  @Override
  public GlideRequest<TranscodeType> e() {
    return (GlideRequest<TranscodeType>) super.e();
  }

  @Override
  @SuppressWarnings("CheckResult")
  public GlideRequest<TranscodeType> g() {
    return (GlideRequest<TranscodeType>) super.g();
  }

  @Override
  @SuppressWarnings("CheckResult")
  public GlideRequest<TranscodeType> b(boolean flag) {
    return (GlideRequest<TranscodeType>) super.b(flag);
  }

  @Override
  @SuppressWarnings("CheckResult")
  public GlideRequest<TranscodeType> b(int priority) {
    return (GlideRequest<TranscodeType>) super.b(priority);
  }

  // Unchecked cast: a copy that is not a GlideRequest fails here rather than later in the chain.
  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  // Delegates to the base b overload, not to the a(g_2) override below. They are separate base
  // methods and are not interchangeable.
  public GlideRequest<TranscodeType> listener(
      e.b.a.r.g_2<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.b(requestListener);
  }

  @Override
  public GlideRequest<TranscodeType> a(
      float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> a(com.bumptech.glide.load.n.j_2 strategy) {
    return (GlideRequest<TranscodeType>) super.a(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> a(e.b.a.i_2 priority) {
    return (GlideRequest<TranscodeType>) super.a(priority);
  }

  @Override
  public GlideRequest<TranscodeType> a(int sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> a(boolean useAnimationPool) {
    return (GlideRequest<TranscodeType>) super.a(useAnimationPool);
  }

  @Override
  public GlideRequest<TranscodeType> a(int width, int height) {
    return (GlideRequest<TranscodeType>) super.a(width, height);
  }

  @Override
  public GlideRequest<TranscodeType> a(
      com.bumptech.glide.load.g_2 signature) {
    return (GlideRequest<TranscodeType>) super.a(signature);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> a(
      com.bumptech.glide.load.h_2<Y> option, Y value) {
    return (GlideRequest<TranscodeType>) super.a(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> a(
      Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.a(clazz);
  }

  @Override
  public GlideRequest<TranscodeType> a(com.bumptech.glide.load.p.c.k_2 strategy) {
    return (GlideRequest<TranscodeType>) super.a(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> a(com.bumptech.glide.load.l_2<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.a(transformation);
  }

  @Override
  public GlideRequest<TranscodeType> a(a<?> other) {
    return (GlideRequest<TranscodeType>) super.a(other);
  }

  // Returns this object, not the base call's result. Later calls in the chain keep working on this
  // builder.
  @Override
  public GlideRequest<TranscodeType> a(
      m_2<?, ? super TranscodeType> transitionOptions) {
    super.a(transitionOptions);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(
      e.b.a.r.g_2<TranscodeType> listener) {
    super.a(listener);
    return this;
  }

  // Same pattern as the other model overloads: the base result is dropped and this builder is
  // returned.
  @Override
  public GlideRequest<TranscodeType> a(Object model) {
    super.a(model);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(String string) {
    super.a(string);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(Uri uri) {
    super.a(uri);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(File file) {
    super.a(file);
    return this;
  }

  // Unlike the other model overloads, this one returns the base call's result cast to
  // GlideRequest.
  @Override
  public GlideRequest<TranscodeType> a(
      Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.a(resourceId);
  }
}
