/*
 * Generated ButterKnife binder that fills ProjectEditorOneButtonViewHolder's button and divider
 * fields from source by id. It fails at construction if either view is missing, and nulls the
 * fields again on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorOneButtonViewHolder_ViewBinding<T extends ProjectEditorOneButtonViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorOneButtonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.btnAction = Utils.findRequiredViewAsType(source, R.id.action, "field 'btnAction'", Button.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAction = null;
    target.divider = null;
  }
}
