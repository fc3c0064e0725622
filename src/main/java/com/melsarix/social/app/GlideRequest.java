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
   * Package-private, so only GlideRequests in this package creates it.
   */
  GlideRequest(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    // When the current options are already a GlideRequestOptions, they are changed in place.
    // Otherwise f is copied into a new GlideRequestOptions first, so f always ends up as the
    // subtype. The other option setters below follow the same pattern.
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).b(drawable);
    } else {
      f = new GlideRequestOptions().a(f).b(drawable);
    }
    return this;
  }

  public GlideRequest<TranscodeType> centerCrop() {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).centerCrop();
    } else {
      f = new GlideRequestOptions().a(f).centerCrop();
    }
    return this;
  }

  public GlideRequest<TranscodeType> fitCenter() {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).fitCenter();
    } else {
      f = new GlideRequestOptions().a(f).fitCenter();
    }
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  public GlideRequest<TranscodeType> placeholder(int resourceId) {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).b(resourceId);
    } else {
      f = new GlideRequestOptions().a(f).b(resourceId);
    }
    return this;
  }

  public GlideRequest<TranscodeType> override(int width, int height) {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).a(width, height);
    } else {
      f = new GlideRequestOptions().a(f).a(width, height);
    }
    return this;
  }

  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).a(diskCacheStrategy);
    } else {
      f = new GlideRequestOptions().a(f).a(diskCacheStrategy);
    }
    return this;
  }

  /**
   * The listener goes to super.b, and the result is cast back to keep the chain typed.
   */
  public GlideRequest<TranscodeType> transition(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.b(listener);
  }

  public GlideRequest<TranscodeType> error(Drawable drawable) {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).a(drawable);
    } else {
      f = new GlideRequestOptions().a(f).a(drawable);
    }
    return this;
  }

  public GlideRequest<TranscodeType> error(int resourceId) {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).a(resourceId);
    } else {
      f = new GlideRequestOptions().a(f).a(resourceId);
    }
    return this;
  }

  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).a(transformation);
    } else {
      f = new GlideRequestOptions().a(f).a(transformation);
    }
    return this;
  }

  public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
    if(a() instanceof GlideRequestOptions) {
      f = ((GlideRequestOptions) a()).transforms(transformations);
    } else {
      f = new GlideRequestOptions().a(f).transforms(transformations);
    }
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(RequestOptions requestOptions) {
    super.a(requestOptions);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(RequestListener<TranscodeType> listener) {
    super.a(listener);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(Object object) {
    super.a(object);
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

  @Override
  public GlideRequest<TranscodeType> a(Integer resourceId) {
    // Integer resource ids go through the base call and are cast rather than returning this.
    return (GlideRequest<TranscodeType>) super.a(resourceId);
  }
}
