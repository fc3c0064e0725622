/*
 * Request builder that GlideRequests hands out. Its option setters keep requestOptions as a
 * GlideRequestOptions and return this builder. Its load, listener and apply overrides run the base
 * method and return this builder typed as GlideRequest, so typed calls chain from load through the
 * options. The clone and load(Integer) overrides cast the base result instead.
 */
package com.melsarix.social.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request builder whose option setters work on {@link GlideRequestOptions} and return this type.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private; GlideRequests.as is the caller shown, passing its Glide instance, itself as
   * the manager, and its context.
   */
  GlideRequest(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    // When the current options are already a GlideRequestOptions, they are changed in place.
    // Otherwise requestOptions is copied into a new GlideRequestOptions first, so it always ends up
    // as the subtype. The other option setters below follow the same pattern.
    if(getMutableOptions() instanceof GlideRequestOptions) {
      // Storing the setter's result back covers the case where that setter returns a copy rather
      // than the same instance.
      requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(drawable);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).placeholder(drawable);
    }
    return this;
  }

  public GlideRequest<TranscodeType> centerCrop() {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).centerCrop();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).centerCrop();
    }
    return this;
  }

  public GlideRequest<TranscodeType> circleCrop() {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).circleCrop();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).circleCrop();
    }
    return this;
  }

  public GlideRequest<TranscodeType> fitCenter() {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).fitCenter();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).fitCenter();
    }
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    // The cast needs the inherited clone to keep the runtime class, as Object.clone does.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  public GlideRequest<TranscodeType> placeholder(int resourceId) {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(resourceId);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).placeholder(resourceId);
    }
    return this;
  }

  /**
   * Fixes the target size in pixels for this load instead of taking it from the target view.
   */
  public GlideRequest<TranscodeType> override(int width, int height) {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).override(width, height);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).override(width, height);
    }
    return this;
  }

  /**
   * Chooses what the disk cache keeps for this load; for example, DiskCacheStrategy.NONE stores
   * nothing.
   */
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).diskCacheStrategy(diskCacheStrategy);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).diskCacheStrategy(diskCacheStrategy);
    }
    return this;
  }

  /**
   * The listener goes to super.addListener, and the result is cast back to keep the chain typed.
   */
  public GlideRequest<TranscodeType> transition(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  public GlideRequest<TranscodeType> error(Drawable drawable) {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).error(drawable);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).error(drawable);
    }
    return this;
  }

  public GlideRequest<TranscodeType> error(int resourceId) {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).error(resourceId);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).error(resourceId);
    }
    return this;
  }

  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).transform(transformation);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).transform(transformation);
    }
    return this;
  }

  /**
   * Several bitmap transformations, run one after another in the order given.
   */
  public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
    if(getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).transforms(transformations);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).transforms(transformations);
    }
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> apply(RequestOptions requestOptions) {
    // The given options are merged into the builder's own. The value super returns is dropped in
    // favour of this, so the chain stays typed. The setters above check the options type on every
    // call, so it does not matter which kind super leaves in requestOptions.
    super.apply(requestOptions);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
    // Sets the request listener in place of earlier ones, whereas transition above adds one
    // through addListener.
    super.listener(listener);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(Object object) {
    // Sets the model to load; the typed overloads below do the same for strings, Uris, files and
    // resource ids.
    super.load(object);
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
  public GlideRequest<TranscodeType> load(Integer resourceId) {
    // Unlike the other load overloads, this returns what super.load gives back, cast to
    // GlideRequest; the cast passes only if that is this builder or another object of this class.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }
}
