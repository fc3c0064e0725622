/*
 * Typed view of Glide's RequestOptions. Each override calls the base setter and casts its result
 * to this class, so a chain such as new GlideRequestOptions().centerCrop().placeholder(id) keeps
 * the subtype. GlideRequest and GlideRequests convert any plain options with new
 * GlideRequestOptions().apply(other) and then call these setters on the result.
 */
package com.melsarix.social.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this subtype.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  /**
   * Typed super.fitCenter(). The cast works because the base call returns this instance or a copy
   * of it.
   */
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override
  public final GlideRequestOptions clone() {
      // Object.clone keeps the runtime class, which is why a copy returned by a base setter is
      // still of this class and the casts pass.
      return (GlideRequestOptions) super.clone();
  }

  @Override
  public final GlideRequestOptions disallowHardwareConfig() {
      // Stops decoding into hardware bitmaps, whose pixels cannot be read or drawn in software.
      return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
      // Scales the requested size by this factor; Glide rejects values outside 0 to 1.
      return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public final GlideRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
      // When true, the load fails instead of fetching the source if no cached result exists.
      return (GlideRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @Override
  public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
      return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public final GlideRequestOptions priority(Priority priority) {
      return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  public final GlideRequestOptions placeholder(Drawable placeholderDrawable) {
      return (GlideRequestOptions) super.placeholder(placeholderDrawable);
  }

  @Override
  public final GlideRequestOptions placeholder(int placeholderId) {
      return (GlideRequestOptions) super.placeholder(placeholderId);
  }

  @Override
  public final GlideRequestOptions error(Drawable errorDrawable) {
      return (GlideRequestOptions) super.error(errorDrawable);
  }

  @Override
  public final GlideRequestOptions error(int errorId) {
      return (GlideRequestOptions) super.error(errorId);
  }

  @Override
  public final GlideRequestOptions skipMemoryCache(boolean skip) {
      // Passing true bypasses the in-memory cache for reading and writing; the disk cache still
      // follows diskCacheStrategy.
      return (GlideRequestOptions) super.skipMemoryCache(skip);
  }

  @Override
  public final GlideRequestOptions override(int width, int height) {
      return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public final GlideRequestOptions signature(Key signature) {
      // The key becomes part of the cache key, so changing it makes earlier cached results miss.
      return (GlideRequestOptions) super.signature(signature);
  }

  @Override
  public final <T> GlideRequestOptions set(Option<T> option, T value) {
      // Sets one typed decoder option; a later call with the same option replaces its value.
      return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public final GlideRequestOptions decode(Class<?> resourceClass) {
      return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
      return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
      return (GlideRequestOptions) super.transform(transformation);
  }

  /**
   * Varargs form that passes the transformations through to super.transforms(Transformation[]).
   */
  @SafeVarargs
  public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
      return (GlideRequestOptions) super.transforms(transformations);
  }

  @Override
  public final GlideRequestOptions apply(RequestOptions options) {
      // Copies the options set in the given instance onto this one; where both set a value, the
      // given instance's value wins.
      return (GlideRequestOptions) super.apply(options);
  }

  /**
   * Uses super.lock() and returns this, so the result is always this instance.
   */
  @Override
  public final GlideRequestOptions lock() {
      super.lock();
      return this;
  }

  /**
   * After autoClone, a setter on a locked instance works on a clone instead of throwing, and the
   * clone is still of this class.
   */
  @Override
  public final GlideRequestOptions autoClone() {
      return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public final GlideRequestOptions dontTransform() {
      // Removes every transformation set so far, including a crop chosen earlier.
      return (GlideRequestOptions) super.dontTransform();
  }

  @Override
  public final GlideRequestOptions dontAnimate() {
      // Sets the option that keeps animated resources such as GIFs from playing.
      return (GlideRequestOptions) super.dontAnimate();
  }
}
