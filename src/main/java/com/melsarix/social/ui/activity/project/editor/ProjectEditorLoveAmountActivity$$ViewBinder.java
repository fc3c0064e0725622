/*
 * Wires the amount editor's seven views to their fields by id. Each goes through findRequiredView,
 * so a missing view fails the bind with the field name in the message. The publish view also gets
 * a debouncing click listener that forwards to Update, which submits the form. Unbind nulls every
 * field.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class ProjectEditorLoveAmountActivity$$ViewBinder<T extends ProjectEditorLoveAmountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_goal_amount, "field 'etGoalAmount'");
    target.etGoalAmount = finder.castView(view, R.id.et_goal_amount, "field 'etGoalAmount'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.tv_pre_amount, "field 'tvPreAmount'");
    target.tvPreAmount = finder.castView(view, R.id.tv_pre_amount, "field 'tvPreAmount'");
    // The description names both the field and the method, since this one view serves both.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvUpdate' and method 'Update'");
    target.tvUpdate = finder.castView(view, R.id.tv_publish, "field 'tvUpdate'");
    // The debouncing listener ignores a click posted before the previous one has been handled, so
    // a rapid double tap reaches Update once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.Update();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
  }

  /**
   * The click listener stays on the view; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etGoalAmount = null;
    target.etContent = null;
    target.uploadImageView = null;
    target.tvPreAmount = null;
    target.tvUpdate = null;
    target.tvPrompt = null;
  }
}
