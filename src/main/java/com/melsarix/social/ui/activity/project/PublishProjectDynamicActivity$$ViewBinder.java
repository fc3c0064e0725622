/*
 * Connects PublishProjectDynamicActivity's annotated fields to their views and clears them on
 * unbind. Each id is looked up as required and cast to the field type. The default-image view also
 * gets a click listener that calls the activity's onClick.
 */
package com.melsarix.social.ui.activity.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class PublishProjectDynamicActivity$$ViewBinder<T extends PublishProjectDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_update_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_update_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_realName, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_realName, "field 'tvRealName'");
    // This description also names onClick, so an error for a missing view reports both the field
    // and the method that depend on it.
    view = finder.findRequiredView(source, R.id.iv_default_img, "field 'ivDefaultImg' and method 'onClick'");
    target.ivDefaultImg = finder.castView(view, R.id.iv_default_img, "field 'ivDefaultImg'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing one to doClick. This keeps a double tap from opening the photo picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_num, "field 'tvNumber'");
  }

  /**
   * Only the fields are nulled; the click listener set in bind stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etContent = null;
    target.tvRealName = null;
    target.ivDefaultImg = null;
    target.uploadImageView = null;
    target.tvNumber = null;
  }
}
