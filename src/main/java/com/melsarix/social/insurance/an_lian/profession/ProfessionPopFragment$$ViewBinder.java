/*
 * Binds the popup's tab strip and pager fields, and attaches debouncing click handlers to the tool
 * bar, the exit button and the area outside the popup. Each handler calls the matching fragment
 * method. Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind
 * time. The unbind method nulls only the two view fields; the click listeners stay on the views.
 */
package com.melsarix.social.insurance.an_lian.profession;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProfessionPopFragment$$ViewBinder<T extends ProfessionPopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.rl_tool, "method 'tool'");
    // Debouncing ignores further taps until the main thread re-enables it, so a quick double tap
    // runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tool();
      }
    });
    view = finder.findRequiredView(source, R.id.an_lian_exit, "method 'onClickExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickExit();
      }
    });
    view = finder.findRequiredView(source, R.id.touch_outside, "method 'onTouchOutside'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTouchOutside();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mList = null;
  }
}
