/*
 * Generated ButterKnife binding for the photo cell. bind looks up the image and both dividers as
 * required views, stores them in the holder, and wires clicks on the image to the holder's
 * onClick. unbind nulls all three fields.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailPhotoAdapter$VHItem$$ViewBinder<T extends ProjectDetailPhotoAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // Clicks go through ButterKnife's debouncing listener, which suppresses rapid repeated taps
    // before it calls the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The dividers are stored as plain View values, so no cast is needed.
    view = finder.findRequiredView(source, R.id.divider_left, "field 'dividerLeft'");
    target.dividerLeft = view;
    view = finder.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
    target.dividerTop = view;
  }

  @Override
  public void unbind(T target) {
    target.ivPhoto = null;
    target.dividerLeft = null;
    target.dividerTop = null;
  }
}
