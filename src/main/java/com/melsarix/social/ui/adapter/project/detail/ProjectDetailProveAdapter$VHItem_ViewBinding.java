/*
 * Connects a ProjectDetailProveAdapter.VHItem to its row by finding the avatar, selection marker
 * and divider views and storing them in the holder's fields; unbind clears those fields and throws
 * if it is called a second time.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailProveAdapter$VHItem_ViewBinding<T extends ProjectDetailProveAdapter.VHItem> implements Unbinder {
  protected T target;

  public ProjectDetailProveAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing from the inflated layout, and avatar is also
    // checked to be an ImageView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.selected = Utils.findRequiredView(source, R.id.selected, "field 'selected'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.selected = null;
    target.divider = null;

    this.target = null;
  }
}
