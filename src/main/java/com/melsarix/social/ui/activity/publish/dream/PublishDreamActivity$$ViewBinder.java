/*
 * Binds the views of PublishDreamActivity to its annotated fields and clears them again. bind
 * looks up each required view by id and casts it to the field's type; ButterKnife fails with the
 * given field description if a view is missing. unbind sets every bound field back to null so the
 * activity no longer holds the views.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;

public class PublishDreamActivity$$ViewBinder<T extends PublishDreamActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from onCreate, before any init method reads these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    view = finder.findRequiredView(source, R.id.tv_current_day, "field 'tvCurrentDay'");
    target.tvCurrentDay = finder.castView(view, R.id.tv_current_day, "field 'tvCurrentDay'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.markSeekBar, "field 'markSeekBar'");
    target.markSeekBar = finder.castView(view, R.id.markSeekBar, "field 'markSeekBar'");
    view = finder.findRequiredView(source, R.id.sv_privacy, "field 'svPrivacy'");
    target.svPrivacy = finder.castView(view, R.id.sv_privacy, "field 'svPrivacy'");
    view = finder.findRequiredView(source, R.id.sv_get_info, "field 'svGetInfo'");
    target.svGetInfo = finder.castView(view, R.id.sv_get_info, "field 'svGetInfo'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_add_tag, "field 'addTag'");
    // addTag is declared as a plain View, so the found view is stored without a cast.
    target.addTag = view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  /**
   * After this, any use of the fields throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivToolbarStep = null;
    target.tvCurrentDay = null;
    target.tvCurrentTime = null;
    target.markSeekBar = null;
    target.svPrivacy = null;
    target.svGetInfo = null;
    target.etTitle = null;
    target.etDescription = null;
    target.uploadImageView = null;
    target.toolbar = null;
    target.addTag = null;
    target.tvTag = null;
    target.rootView = null;
  }
}
