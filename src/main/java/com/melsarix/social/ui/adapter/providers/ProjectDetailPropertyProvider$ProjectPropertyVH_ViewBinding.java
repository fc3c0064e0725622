/*
 * Finds the four views that ProjectDetailPropertyProvider.ProjectPropertyVH uses inside the item
 * view and stores them on the holder. unbind nulls those fields and drops the target, so the
 * holder no longer refers to its views.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailPropertyProvider$ProjectPropertyVH_ViewBinding<T extends ProjectDetailPropertyProvider.ProjectPropertyVH> implements Unbinder {
  protected T target;

  public ProjectDetailPropertyProvider$ProjectPropertyVH_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception, and the quoted field name is
    // part of its message.
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind passes this check, because the end of unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPropertyTitle = null;
    target.ivItemIcon = null;
    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
