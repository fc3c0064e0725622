/*
 * Connects an ActivitiesVH to its layout. The constructor finds the cover image, title, amount
 * text, container, progress bar and tag views by id inside the given root, checks each against its
 * class and assigns it to the holder field. unbind() nulls all six fields and then the target.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;

public class ActivitiesProvider$ActivitiesVH_ViewBinding<T extends ActivitiesProvider.ActivitiesVH> implements Unbinder {
  protected T target;

  public ActivitiesProvider$ActivitiesVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing from the layout or the view has a different
    // class, rather than leaving a null field.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.llActivities = Utils.findRequiredViewAsType(source, R.id.ll_activities, "field 'llActivities'", LinearLayout.class);
    target.hpProgress = Utils.findRequiredViewAsType(source, R.id.hp_progress, "field 'hpProgress'", HomeProjectProgress.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws IllegalStateException because target is already null, so each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;
    target.name = null;
    target.tvCurrentAmount = null;
    target.llActivities = null;
    target.hpProgress = null;
    target.tvTag = null;

    this.target = null;
  }
}
