/*
 * Binds the toolbar, help row, both choice rows and the skip link of DreamVerityActivity into its
 * fields, and fails when any of these views is missing from the layout. The skip link also gets a
 * click listener that calls ignoreVerify. unbind clears the same five fields.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class DreamVerityActivity$$ViewBinder<T extends DreamVerityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    view = finder.findRequiredView(source, R.id.layout_person, "field 'layoutPerson'");
    target.layoutPerson = finder.castView(view, R.id.layout_person, "field 'layoutPerson'");
    view = finder.findRequiredView(source, R.id.layout_business, "field 'layoutBusiness'");
    target.layoutBusiness = finder.castView(view, R.id.layout_business, "field 'layoutBusiness'");
    // The description names both the field and the method, so a missing-view error points at both
    // places that depend on this view.
    view = finder.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'ignoreVerify'");
    target.tvIgnore = finder.castView(view, R.id.tv_ignore, "field 'tvIgnore'");
    // A debouncing listener ignores a rapid repeat click, so a double tap opens only one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ignoreVerify();
      }
    });
  }

  /**
   * Only the view fields are cleared; uuid and flag keep their values.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.llHelp = null;
    target.layoutPerson = null;
    target.layoutBusiness = null;
    target.tvIgnore = null;
  }
}
