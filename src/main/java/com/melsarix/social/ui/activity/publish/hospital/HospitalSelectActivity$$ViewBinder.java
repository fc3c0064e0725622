/*
 * ButterKnife binder for HospitalSelectActivity: it looks up the toolbar, the search box and the
 * list by id in the inflated layout and casts each one into its field. unbind sets the fields back
 * to null.
 */
package com.melsarix.social.ui.activity.publish.hospital;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class HospitalSelectActivity$$ViewBinder<T extends HospitalSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the layout, so a renamed view id fails at
   * bind time rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_search_input, "field 'etSearchInput'");
    target.etSearchInput = finder.castView(view, R.id.et_search_input, "field 'etSearchInput'");
    view = finder.findRequiredView(source, R.id.lvHospital, "field 'lvHospital'");
    target.lvHospital = finder.castView(view, R.id.lvHospital, "field 'lvHospital'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etSearchInput = null;
    target.lvHospital = null;
  }
}
