/*
 * Connects a ProjectPublishItemVH to its item view: the constructor finds the image, the title,
 * the subtitle and the container layout by id and stores each one in the holder, and unbind nulls
 * all four fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectPublishItemProvider$ProjectPublishItemVH_ViewBinding<T extends ProjectPublishItemProvider.ProjectPublishItemVH> implements Unbinder {
  protected T target;

  public ProjectPublishItemProvider$ProjectPublishItemVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name is used in the error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind, target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;
    target.subtitle = null;
    target.llContainer = null;

    this.target = null;
  }
}
