/*
 * Generated ButterKnife binder for the content view holder: the constructor looks up seven views
 * in the inflated item layout and stores them in the holder's fields, and unbind() clears those
 * fields again. A binder supports a single unbind, because it forgets its target after the first
 * call.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCreateHelpDescProvider$ProjectContentVH_ViewBinding<T extends ProjectCreateHelpDescProvider.ProjectContentVH> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required binding, so a layout that lacks one of these IDs, or holds a view of
   * another type, fails here while the holder is being built.
   */
  public ProjectCreateHelpDescProvider$ProjectContentVH_ViewBinding(T target, View source) {
    this.target = target;

    target.etProjectEditMainContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'", EditText.class);
    target.tvHowTo = Utils.findRequiredViewAsType(source, R.id.tvHowTo, "field 'tvHowTo'", TextView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.tvSelfWrite = Utils.findRequiredViewAsType(source, R.id.tv_self_write, "field 'tvSelfWrite'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvSmartStatement = Utils.findRequiredViewAsType(source, R.id.tv_smart_statement, "field 'tvSmartStatement'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etProjectEditMainContent = null;
    target.tvHowTo = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvSelfWrite = null;
    target.tvChange = null;
    target.tvSmartStatement = null;

    this.target = null;
  }
}
