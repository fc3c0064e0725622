/*
 * Butter Knife binding for the center-text view holder. It fills the holder's six view fields from
 * the inflated row when it is constructed. unbind sets them back to null, and the holder's views
 * must not be used after that.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCreateCenterTextProvider$ProjectCreateCenterTextVH_ViewBinding<T extends ProjectCreateCenterTextProvider.ProjectCreateCenterTextVH> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has a different view
   * type, so the layout must contain all six ids.
   */
  public ProjectCreateCenterTextProvider$ProjectCreateCenterTextVH_ViewBinding(T target, View view) {
    this.target = target;

    target.tvProjectEditContent = Utils.findRequiredViewAsType(view, R.id.tv_project_edit_content, "field 'tvProjectEditContent'", TextView.class);
    target.iPromise = Utils.findRequiredViewAsType(view, R.id.i_promise, "field 'iPromise'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvKf = Utils.findRequiredViewAsType(view, R.id.tv_kf, "field 'tvKf'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectEditContent = null;
    target.iPromise = null;
    target.llPhone = null;
    target.tvKf = null;
    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
