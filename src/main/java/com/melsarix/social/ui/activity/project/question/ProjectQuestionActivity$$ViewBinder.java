/*
 * Assigns ProjectQuestionActivity's five annotated view fields from the given source by id. Each
 * lookup is required and is cast to the field's type, and the quoted field name is reported if the
 * view is missing or mistyped. No click handlers are bound, because the activity declares no
 * OnClick methods. unbind sets the same five fields back to null.
 */
package com.melsarix.social.ui.activity.project.question;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

public class ProjectQuestionActivity$$ViewBinder<T extends ProjectQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.v_upload_image, "field 'uploadImageView'");
    target.uploadImageView = finder.castView(view, R.id.v_upload_image, "field 'uploadImageView'");
    view = finder.findRequiredView(source, R.id.sv_result, "field 'svResult'");
    target.svResult = finder.castView(view, R.id.sv_result, "field 'svResult'");
    view = finder.findRequiredView(source, R.id.et_question_content, "field 'etQuestionContent'");
    target.etQuestionContent = finder.castView(view, R.id.et_question_content, "field 'etQuestionContent'");
    view = finder.findRequiredView(source, R.id.et_question_phone, "field 'etQuestionPhone'");
    target.etQuestionPhone = finder.castView(view, R.id.et_question_phone, "field 'etQuestionPhone'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity's view fields are null, so any later use of them, such as
    // validateInput, would fail.
    target.toolbar = null;
    target.uploadImageView = null;
    target.svResult = null;
    target.etQuestionContent = null;
    target.etQuestionPhone = null;
  }
}
