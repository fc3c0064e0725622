/*
 * Wires ProjectSaleActivity's annotated fields and click handler to its layout. bind looks up each
 * view by id and casts it into the target field. For the three tab views it also installs a
 * listener that forwards to onViewClicked. unbind clears the fields again. ButterKnife.bind and
 * ButterKnife.unbind in the activity drive these two calls.
 */
package com.melsarix.social.project.sold.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.library.widget.AvoidHorizontalScrollViewPager;
import com.melsarix.library.widget.indicator.DotIndicatorView;
import com.melsarix.library.widget.indicator.IndicatorView;
import com.melsarix.social.R;

public class ProjectSaleActivity$$ViewBinder<T extends ProjectSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views cannot bind.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_index, "field 'tabIndex' and method 'onViewClicked'");
    target.tabIndex = finder.castView(view, R.id.tab_index, "field 'tabIndex'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_add, "field 'ivTabAdd' and method 'onViewClicked'");
    target.ivTabAdd = finder.castView(view, R.id.iv_tab_add, "field 'ivTabAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_user, "field 'tabUser' and method 'onViewClicked'");
    target.tabUser = finder.castView(view, R.id.tab_user, "field 'tabUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.viewPager = null;
    target.tabIndex = null;
    target.ivTabAdd = null;
    target.tabUser = null;
    target.toolbar = null;
  }
}
