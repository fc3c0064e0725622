/*
 * Finds the icon, label, extra text, input field and help views of the WeChat-help item and stores
 * them in the holder; unbind clears them and the held target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectWeiXHelpProvider$ProjectWeiXHelpVH_ViewBinding<T extends ProjectWeiXHelpProvider.ProjectWeiXHelpVH> implements Unbinder {
  protected T target;

  /**
   * Every lookup throws, naming the field, when the id is absent or the view has another type.
   */
  public ProjectWeiXHelpProvider$ProjectWeiXHelpVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProjectEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'", ImageView.class);
    target.tvProjectEditLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'", TextView.class);
    target.tvProjectEditAsy = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'", TextView.class);
    target.etProjectEditTitelContent = Utils.findRequiredViewAsType(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitelContent'", EditText.class);
    target.tvProjectEditHelp = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws because the target was already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.etProjectEditTitelContent = null;
    target.tvProjectEditHelp = null;

    this.target = null;
  }
}
