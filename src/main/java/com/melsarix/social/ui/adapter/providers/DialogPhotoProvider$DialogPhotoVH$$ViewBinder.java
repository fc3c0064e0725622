/*
 * Connects DialogPhotoVH to its layout. bind finds iv_image inside source and casts it into
 * ivImage; unbind sets ivImage to null so the holder drops the view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DialogPhotoProvider$DialogPhotoVH$$ViewBinder<T extends DialogPhotoProvider.DialogPhotoVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // If the layout lacks iv_image, findRequiredView fails and names field 'ivImage'.
    target.ivImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
  }
}
