/*
 * Connects ProjectIndexTipFragment's fields to views in its layout and detaches them again. bind
 * looks up each id with findRequiredView, which fails with the quoted description if the view is
 * missing, then casts it to the field's type. For the two buttons and the bottom strip it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind nulls every field,
 * which is why the fragment's own methods check for null before touching views.
 */
package com.melsarix.social.project.love.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectIndexTipFragment$$ViewBinder<T extends com.melsarix.social.project.love.ui.ProjectIndexTipFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; the uncast view is still needed after the cast so a
    // click listener can be attached.
    View view;
    view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_type_1, "field 'btnType1' and method 'onViewClicked'");
    target.btnType1 = finder.castView(view, R.id.btn_type_1, "field 'btnType1'");
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_type_2, "field 'btnType2' and method 'onViewClicked'");
    target.btnType2 = finder.castView(view, R.id.btn_type_2, "field 'btnType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.cat, "field 'cat'");
    target.cat = finder.castView(view, R.id.cat, "field 'cat'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    // The bottom strip gets both a field and the shared click handler, the same as the two
    // buttons.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fragment's references are cleared; the click listeners set in bind stay on the
    // views.
    target.ivToolbarStep = null;
    target.toolbar = null;
    target.btnType1 = null;
    target.btnType2 = null;
    target.tvPhoneNumber = null;
    target.cat = null;
    target.text = null;
    target.llContainer = null;
    target.llBottom = null;
    target.scrollView = null;
  }
}
