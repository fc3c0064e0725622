/*
 * Looks up the avatar, selected-marker and divider views of a ProjectProveAdapter.VHItem holder by
 * id and assigns them to its fields when constructed. unbind sets those fields back to null.
 */
package com.melsarix.social.project.manage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectProveAdapter$VHItem_ViewBinding<T extends ProjectProveAdapter.VHItem> implements Unbinder {
  protected T target;

  public ProjectProveAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.selected = Utils.findRequiredView(source, R.id.selected, "field 'selected'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears target at the end, so a second call finds it null and throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.selected = null;
    target.divider = null;

    this.target = null;
  }
}
