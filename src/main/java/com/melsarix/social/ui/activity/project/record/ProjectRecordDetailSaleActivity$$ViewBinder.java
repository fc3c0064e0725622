/*
 * ButterKnife binder for ProjectRecordDetailSaleActivity. bind looks up the required toolbar and
 * recycler_view views in source and assigns them to the activity's fields, failing if either id is
 * missing. unbind sets both fields back to null.
 */
package com.melsarix.social.ui.activity.project.record;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectRecordDetailSaleActivity$$ViewBinder<T extends ProjectRecordDetailSaleActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
