/*
 * Wires ProjectDreamActivity to its layout. Each view is looked up by ID as required, so a missing
 * view fails bind with the quoted field description; otherwise it is cast and stored in the
 * activity's field. The two tab indicators and the add button each get a debounced click listener
 * that passes the clicked view to onViewClicked, which chooses the action by the view's ID. unbind
 * nulls every field once the activity no longer needs its views.
 */
package com.melsarix.social.project.dream.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.library.widget.AvoidHorizontalScrollViewPager;
import com.melsarix.library.widget.indicator.DotIndicatorView;
import com.melsarix.library.widget.indicator.IndicatorView;
import com.melsarix.social.R;

public class ProjectDreamActivity$$ViewBinder<T extends ProjectDreamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_index, "field 'tabIndex' and method 'onViewClicked'");
    target.tabIndex = finder.castView(view, R.id.tab_index, "field 'tabIndex'");
    // Passing p0 matters, because onViewClicked switches on its ID to tell the tabs apart from the
    // add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_add, "field 'ivTabAdd' and method 'onViewClicked'");
    target.ivTabAdd = finder.castView(view, R.id.iv_tab_add, "field 'ivTabAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_user, "field 'tabUser' and method 'onViewClicked'");
    target.tabUser = finder.castView(view, R.id.tab_user, "field 'tabUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The toolbar gets no click handling here. The activity styles it and installs it as the
    // action bar after binding.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabIndex = null;
    target.ivTabAdd = null;
    target.tabUser = null;
    // The click listeners stay set on the views. Only the activity's references to them are
    // dropped.
    target.toolbar = null;
  }
}
