/*
 * Binds the support-way view holder's divider, title and content text from an inflated item view
 * and clears them on unbind, which may be called only once.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailSupportWayProvider$ProjectSupportWayVH_ViewBinding<T extends ProjectDetailSupportWayProvider.ProjectSupportWayVH> implements Unbinder {
  protected T target;

  public ProjectDetailSupportWayProvider$ProjectSupportWayVH_ViewBinding(T target, View source) {
    this.target = target;

    // The divider is looked up as a plain View because only its visibility is changed; a missing
    // id throws with the field name.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vLine = null;
    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
