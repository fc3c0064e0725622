/*
 * Binds the avatar, selected and divider views of one row to a
 * ProjectDetailProveNewAdapter.VHItem, and unbind clears those three fields again.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailProveNewAdapter$VHItem_ViewBinding<T extends ProjectDetailProveNewAdapter.VHItem> implements Unbinder {
  protected T target;

  public ProjectDetailProveNewAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the quoted field, if the id is missing from the row
    // layout or has the wrong type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.selected = Utils.findRequiredView(source, R.id.selected, "field 'selected'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.selected = null;
    target.divider = null;

    this.target = null;
  }
}
