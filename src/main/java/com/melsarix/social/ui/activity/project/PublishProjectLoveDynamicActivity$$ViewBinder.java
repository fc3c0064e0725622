/*
 * Connects the activity's annotated fields and click handlers to views from its layout. bind looks
 * up each view by id, casts it into the matching field and, for three of them, installs click
 * listeners that forward to onClick, Publish and HowToWrite. unbind clears the fields.
 */
package com.melsarix.social.ui.activity.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class PublishProjectLoveDynamicActivity$$ViewBinder<T extends PublishProjectLoveDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field or method if the id is missing from
    // the layout, so every id here must exist.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_update_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_update_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_update_hint, "field 'tvUpdateHint'");
    target.tvUpdateHint = finder.castView(view, R.id.tv_update_hint, "field 'tvUpdateHint'");
    view = finder.findRequiredView(source, R.id.ll_default_cover, "field 'llDefaultCover' and method 'onClick'");
    target.llDefaultCover = finder.castView(view, R.id.ll_default_cover, "field 'llDefaultCover'");
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, which
    // prevents double handling of the same tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_num, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'Publish'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Publish();
      }
    });
    // tv_how_to_write has no field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.tv_how_to_write, "method 'HowToWrite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HowToWrite();
      }
    });
  }

  /**
   * Only the field references are cleared; listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etContent = null;
    target.tvUpdateHint = null;
    target.llDefaultCover = null;
    target.uploadImageView = null;
    target.tvNumber = null;
    target.scrollView = null;
    target.tvPublish = null;
  }
}
