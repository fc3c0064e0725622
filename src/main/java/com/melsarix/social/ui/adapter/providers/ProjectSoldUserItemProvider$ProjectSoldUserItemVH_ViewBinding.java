/*
 * Finds the icon, title, subtitle and next-arrow views of a sold-user row by resource id and
 * assigns them to the holder's fields, then clears them on unbind. A missing or mistyped view
 * makes findRequiredViewAsType fail with the quoted field name in its error.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSoldUserItemProvider$ProjectSoldUserItemVH_ViewBinding<T extends ProjectSoldUserItemProvider.ProjectSoldUserItemVH> implements Unbinder {
  protected T target;

  public ProjectSoldUserItemProvider$ProjectSoldUserItemVH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivNext = null;

    // Releasing the holder ends this binding; it cannot be reused.
    this.target = null;
  }
}
