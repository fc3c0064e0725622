/*
 * Finds the text view and the clause container of the centered-text row and stores them in a
 * ProjectCenterTextVH. unbind nulls both fields and then the target, so a second call throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCenterTextProvider$ProjectCenterTextVH_ViewBinding<T extends ProjectCenterTextProvider.ProjectCenterTextVH> implements Unbinder {
  protected T target;

  public ProjectCenterTextProvider$ProjectCenterTextVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProjectEditContent = Utils.findRequiredViewAsType(source, R.id.tv_project_edit_content, "field 'tvProjectEditContent'", TextView.class);
    target.llClauseRoot = Utils.findRequiredViewAsType(source, R.id.ll_clause_root, "field 'llClauseRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectEditContent = null;
    target.llClauseRoot = null;

    this.target = null;
  }
}
