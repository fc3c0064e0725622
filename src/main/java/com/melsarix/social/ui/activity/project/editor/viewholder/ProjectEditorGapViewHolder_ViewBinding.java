/*
 * Finds the divider in the gap row by id and assigns it to the holder; unbind nulls it and the
 * target, so calling unbind twice throws IllegalStateException.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorGapViewHolder_ViewBinding<T extends ProjectEditorGapViewHolder> implements Unbinder {
  protected T target;

  public ProjectEditorGapViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.divider = null;

    this.target = null;
  }
}
