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
   * Named form of super.c(). The cast works because the base call returns this instance or a copy
   * of it.
   */
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.c();
  }

  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.b();
  }

  /**
   * Cloning keeps the runtime type, so the cast holds.
   */
  @Override
  public final GlideRequestOptions clone() {
      return (GlideRequestOptions) super.clone();
  }

  @Override
  public final GlideRequestOptions a() {
      return (GlideRequestOptions) super.a();
  }

  @Override
  public final GlideRequestOptions a(float sizeMultiplier) {
      return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  @Override
  public final GlideRequestOptions b(boolean onlyRetrieveFromCache) {
      return (GlideRequestOptions) super.b(onlyRetrieveFromCache);
  }

  @Override
  public final GlideRequestOptions a(DiskCacheStrategy diskCacheStrategy) {
      return (GlideRequestOptions) super.a(diskCacheStrategy);
  }

  @Override
  public final GlideRequestOptions a(Priority priority) {
      return (GlideRequestOptions) super.a(priority);
  }

  @Override
  public final GlideRequestOptions b(Drawable placeholderDrawable) {
      return (GlideRequestOptions) super.b(placeholderDrawable);
  }

  @Override
  public final GlideRequestOptions b(int placeholderId) {
      return (GlideRequestOptions) super.b(placeholderId);
  }

  @Override
  public final GlideRequestOptions a(Drawable errorDrawable) {
      return (GlideRequestOptions) super.a(errorDrawable);
  }

  @Override
  public final GlideRequestOptions a(int errorId) {
      return (GlideRequestOptions) super.a(errorId);
  }

  @Override
  public final GlideRequestOptions a(boolean skip) {
      return (GlideRequestOptions) super.a(skip);
  }

  @Override
  public final GlideRequestOptions a(int width, int height) {
      return (GlideRequestOptions) super.a(width, height);
  }

  @Override
  public final GlideRequestOptions a(Key signature) {
      return (GlideRequestOptions) super.a(signature);
  }

  @Override
  public final <T> GlideRequestOptions a(Option<T> option, T value) {
      return (GlideRequestOptions) super.a(option, value);
  }

  @Override
  public final GlideRequestOptions a(Class<?> resourceClass) {
      return (GlideRequestOptions) super.a(resourceClass);
  }

  @Override
  public final GlideRequestOptions a(DownsampleStrategy strategy) {
      return (GlideRequestOptions) super.a(strategy);
  }

  @Override
  public final GlideRequestOptions a(Transformation<Bitmap> transformation) {
      return (GlideRequestOptions) super.a(transformation);
  }

  /**
   * Varargs form that passes the transformations through to super.a(Transformation[]).
   */
  @SafeVarargs
  public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
      return (GlideRequestOptions) super.a(transformations);
  }

  @Override
  public final GlideRequestOptions a(RequestOptions options) {
      return (GlideRequestOptions) super.a(options);
  }

  /**
   * Uses super.D() and returns this, so the result is always this instance.
   */
  @Override
  public final GlideRequestOptions D() {
      super.D();
      return this;
  }

  @Override
  public final GlideRequestOptions E() {
      return (GlideRequestOptions) super.E();
  }

  @Override
  public final GlideRequestOptions F() {
      return (GlideRequestOptions) super.F();
  }

  @Override
  public final GlideRequestOptions G() {
      return (GlideRequestOptions) super.G();
  }
}
