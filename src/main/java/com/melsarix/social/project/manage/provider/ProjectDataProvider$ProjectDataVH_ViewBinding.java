/*
 * Binds the four count and day TextViews of a ProjectDataVH by resource id, throwing
 * IllegalStateException if the layout lacks one or it is not a TextView. unbind clears all four
 * fields and the target, so calling it a second time throws.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDataProvider$ProjectDataVH_ViewBinding<T extends ProjectDataProvider.ProjectDataVH> implements Unbinder {
  protected T target;

  public ProjectDataProvider$ProjectDataVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvExposureCount = Utils.findRequiredViewAsType(source, R.id.tv_exposure_count, "field 'tvExposureCount'", TextView.class);
    target.tvForwardCount = Utils.findRequiredViewAsType(source, R.id.tv_forward_count, "field 'tvForwardCount'", TextView.class);
    target.tvHelpCount = Utils.findRequiredViewAsType(source, R.id.tv_help_count, "field 'tvHelpCount'", TextView.class);
    target.tvLeftDay = Utils.findRequiredViewAsType(source, R.id.tv_left_day, "field 'tvLeftDay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExposureCount = null;
    target.tvForwardCount = null;
    target.tvHelpCount = null;
    target.tvLeftDay = null;

    this.target = null;
  }
}
