/*
 * Finds the fragment's toolbar and list in the inflated root by id and assigns them, failing
 * through ButterKnife's Utils if either is missing or has the wrong type. unbind clears both
 * fields.
 */
package com.melsarix.social.ui.activity.project.editor.base;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorBaseFragment_ViewBinding<T extends ProjectEditorBaseFragment> implements Unbinder {
  protected T target;

  public ProjectEditorBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.barTool = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'barTool'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barTool = null;
    target.list = null;

    this.target = null;
  }
}
