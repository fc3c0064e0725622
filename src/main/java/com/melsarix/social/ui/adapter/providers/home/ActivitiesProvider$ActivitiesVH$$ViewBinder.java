/*
 * Binds the six views of ActivitiesVH from the item layout by id. It throws if any of them is
 * missing, and it sets them all back to null on unbind.
 */
package com.melsarix.social.ui.adapter.providers.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;

public class ActivitiesProvider$ActivitiesVH$$ViewBinder<T extends ActivitiesProvider.ActivitiesVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair follows the same pattern: findRequiredView finds the view by id, and the string
    // names the field in the error. castView then casts it to the field's declared type, such as
    // ImageView or HomeProjectProgress.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.ll_activities, "field 'llActivities'");
    target.llActivities = finder.castView(view, R.id.ll_activities, "field 'llActivities'");
    // hp_progress must be a HomeProjectProgress in the layout, or castView fails when the holder
    // is created.
    view = finder.findRequiredView(source, R.id.hp_progress, "field 'hpProgress'");
    target.hpProgress = finder.castView(view, R.id.hp_progress, "field 'hpProgress'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the inflated views be released with the holder. It also means any
    // use of the holder after unbind finds null.
    target.ivPhoto = null;
    target.name = null;
    target.tvCurrentAmount = null;
    target.llActivities = null;
    target.hpProgress = null;
    target.tvTag = null;
  }
}
