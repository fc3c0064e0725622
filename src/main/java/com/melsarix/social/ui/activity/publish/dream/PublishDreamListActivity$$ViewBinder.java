/*
 * Binds the activity's step icon, toolbar and recycler view by their layout IDs. unbind clears
 * them again. findRequiredView fails when an ID is missing from the inflated layout, so layout
 * changes must keep all three views.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class PublishDreamListActivity$$ViewBinder<T extends PublishDreamListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View findRequiredView;
    // castView checks that each found view fits its field's type, so changing a view's class in
    // the layout alone causes a failure here.
    findRequiredView = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = finder.castView(findRequiredView, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    findRequiredView = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(findRequiredView, R.id.toolbar, "field 'toolbar'");
    findRequiredView = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(findRequiredView, R.id.list, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.ivToolbarStep = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
