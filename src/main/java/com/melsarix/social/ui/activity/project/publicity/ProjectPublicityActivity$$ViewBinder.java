/*
 * Attaches ProjectPublicityActivity's annotated fields and its help-link click handler to views
 * found in the given source. Each id is looked up as required and cast to the field's type. The
 * quoted field or method name is what the finder reports if a view is missing or has the wrong
 * type. unbind nulls the four view fields but leaves the click listener on its view.
 */
package com.melsarix.social.ui.activity.project.publicity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class ProjectPublicityActivity$$ViewBinder<T extends ProjectPublicityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_update_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_update_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_num, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_how_to_write, "method 'HowToWrite'");
    // ButterKnife's debouncing listener drops repeat clicks within the same frame, so a double tap
    // opens the help page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HowToWrite();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.etContent = null;
    target.uploadImageView = null;
    target.tvNumber = null;
  }
}
