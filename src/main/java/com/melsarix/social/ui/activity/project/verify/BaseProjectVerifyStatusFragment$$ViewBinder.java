/*
 * Fills the ten views of the verify-status screen into BaseProjectVerifyStatusFragment and clears
 * them on unbind. Each lookup is required: if source lacks an id, binding fails with an error
 * naming the field. Any layout used for this fragment must therefore carry all ten ids.
 */
package com.melsarix.social.ui.activity.project.verify;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class BaseProjectVerifyStatusFragment$$ViewBinder<T extends BaseProjectVerifyStatusFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * No click handlers are attached here; the fragment sets the modify listener itself after
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from the ids: the toolbar view goes to barTool and submit goes to
    // txtSubmit. The quoted descriptions name the field and only show up in error messages.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'barTool'");
    target.barTool = finder.castView(view, R.id.toolbar, "field 'barTool'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.submit, "field 'txtSubmit'");
    target.txtSubmit = finder.castView(view, R.id.submit, "field 'txtSubmit'");
    view = finder.findRequiredView(source, R.id.ic_submit, "field 'imgSubmit'");
    target.imgSubmit = finder.castView(view, R.id.ic_submit, "field 'imgSubmit'");
    view = finder.findRequiredView(source, R.id.verify, "field 'txtVerify'");
    target.txtVerify = finder.castView(view, R.id.verify, "field 'txtVerify'");
    view = finder.findRequiredView(source, R.id.ic_verify, "field 'imgVerify'");
    target.imgVerify = finder.castView(view, R.id.ic_verify, "field 'imgVerify'");
    view = finder.findRequiredView(source, R.id.result, "field 'txtResult'");
    target.txtResult = finder.castView(view, R.id.result, "field 'txtResult'");
    view = finder.findRequiredView(source, R.id.ic_result, "field 'imgResult'");
    target.imgResult = finder.castView(view, R.id.ic_result, "field 'imgResult'");
    view = finder.findRequiredView(source, R.id.modify, "field 'txtModify'");
    target.txtModify = finder.castView(view, R.id.modify, "field 'txtModify'");
  }

  /**
   * Unbind nulls exactly the fields bound above, so the fragment stops referencing those views.
   */
  @Override public void unbind(T target) {
    target.barTool = null;
    target.imgAvatar = null;
    target.txtTitle = null;
    target.txtSubmit = null;
    target.imgSubmit = null;
    target.txtVerify = null;
    target.imgVerify = null;
    target.txtResult = null;
    target.imgResult = null;
    target.txtModify = null;
  }
}
