/*
 * Wraps Glide's request builder so that every chained option call returns a GlideRequest, and a
 * chain keeps this type from the first option to the load call. Builders are created by the
 * request manager in this package, configured through these overrides, then started with a load
 * call. Most overrides call the base method and cast its result back. transition, addListener and
 * the load overloads for Object, String, Uri and File instead call the base method and return
 * this. The class adds no fields, so all option state lives in the base builder.
 */
package com.lorrevo.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

/**
 * Request builder whose chained calls return {@link GlideRequest} instead of the base builder type.
 */
@SuppressWarnings({"unused", "deprecation"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Package-private, so only classes in this package can create builders, such as
  // GlideRequests.as(Class).
  GlideRequest(
      Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // Not an override: it gives callers the name dontTransition for the base dontAnimate, so both
  // names set the same options on the builder.
  public GlideRequest<TranscodeType> dontTransition() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @Override
  @SuppressWarnings("CheckResult")
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @Override
  @SuppressWarnings("CheckResult")
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  // Takes a drawable resource id that the base builder shows when the load fails; placeholder
  // below takes an id that is shown while the load is in progress.
  @Override
  @SuppressWarnings("CheckResult")
  public GlideRequest<TranscodeType> error(int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> clone() {
    // The base clone copies the request options, so changes made on the returned builder leave
    // this one as it was.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  // Delegates to the base listener, not to the addListener override below. They are separate base
  // methods and are not interchangeable.
  public GlideRequest<TranscodeType> listener(
      com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(
      float sizeMultiplier) {
    // The base method takes a factor from 0 to 1 of the target size: for a 400 by 300 view, 0.5
    // loads the image at 200 by 150.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> priority(com.bumptech.glide.Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Sets a fixed width and height in pixels for the load, used instead of the size measured from
    // the target.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequest<TranscodeType> signature(
      com.bumptech.glide.load.Key signature) {
    return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> set(
      com.bumptech.glide.load.Option<Y> option, Y value) {
    // Generic in Y, so the value must match the option's type at compile time: an Option<Boolean>
    // only takes a Boolean.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> decode(
      Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  @Override
  public GlideRequest<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> other) {
    // Merges the given options into this builder; any option explicitly set in other replaces the
    // one already set here.
    return (GlideRequest<TranscodeType>) super.apply(other);
  }

  @Override
  public GlideRequest<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // Ignores the base method's return value and hands back this builder, which the base call has
    // configured.
    super.transition(transitionOptions);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> addListener(
      com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
    super.addListener(listener);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    // Like the String, Uri and File overloads below, this returns this after the base call rather
    // than casting the base result.
    super.load(model);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    super.load(string);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
    super.load(uri);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(File file) {
    super.load(file);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(
      Integer resourceId) {
    // Unlike the other load overloads, this one casts the base result, in the same way as the
    // option overrides above.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }
}
