/*
 * Connects a ProjectLineVH to its layout by finding the v_line view by id as a plain View, with no
 * type cast. unbind clears that field and the target, and calling it twice throws
 * IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectNoEditTextLineProvider$ProjectLineVH_ViewBinding<T extends ProjectNoEditTextLineProvider.ProjectLineVH> implements Unbinder {
  protected T target;

  public ProjectNoEditTextLineProvider$ProjectLineVH_ViewBinding(T target, View source) {
    this.target = target;

    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vLine = null;

    this.target = null;
  }
}
