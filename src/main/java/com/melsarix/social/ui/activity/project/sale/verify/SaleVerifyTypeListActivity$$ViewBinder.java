/*
 * Copies the activity's toolbar, step icon and list views out of the inflated layout into the
 * target's fields, and clears the same three fields on unbind.
 */
package com.melsarix.social.ui.activity.project.sale.verify;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SaleVerifyTypeListActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.project.sale.verify.SaleVerifyTypeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error ButterKnife raises when no view with this id
    // exists in source.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    view = finder.findRequiredView(source, R.id.list, "field 'lstContainer'");
    target.lstContainer = finder.castView(view, R.id.list, "field 'lstContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind stops the target from keeping references to views of a
    // layout that is gone.
    target.toolbar = null;
    target.ivToolbarStep = null;
    target.lstContainer = null;
  }
}
