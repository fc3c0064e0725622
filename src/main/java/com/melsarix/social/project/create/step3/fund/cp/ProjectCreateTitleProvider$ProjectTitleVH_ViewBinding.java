/*
 * ButterKnife-style binding that fills the six view fields of a title view holder from a row view,
 * then clears them again. The constructor looks each view up by id and casts it to its type;
 * ButterKnife's required lookup throws if a view is missing or of another type. unbind() is meant
 * to be called once, after the holder no longer needs its views.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

/**
 * 项目创建页标题部分
 */

public class ProjectCreateTitleProvider$ProjectTitleVH_ViewBinding<T extends ProjectCreateTitleProvider.ProjectTitleVH> implements Unbinder {
  protected T target;

  public ProjectCreateTitleProvider$ProjectTitleVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.etProjectEditTitleContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'", EditText.class);
    target.tvSelfWrite = Utils.findRequiredViewAsType(source, R.id.tv_self_write, "field 'tvSelfWrite'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvSmartStatement = Utils.findRequiredViewAsType(source, R.id.tv_smart_statement, "field 'tvSmartStatement'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.etProjectEditTitleContent = null;
    target.tvSelfWrite = null;
    target.tvChange = null;
    target.tvSmartStatement = null;

    // Dropping the holder reference here is what makes any later unbind() call fail at the check
    // above.
    this.target = null;
  }
}
