/*
 * Binds ProjectSupportDreamActivity to its layout for ButterKnife by filling five view fields. For
 * confirm and iv_pointer, the same looked-up view both fills a field and gets a debouncing click
 * listener that calls onClickConfirm or pointer. unbind nulls every bound field but leaves those
 * listeners attached.
 */
package com.melsarix.social.ui.activity.project.support;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectSupportDreamActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.project.support.ProjectSupportDreamActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_support_report, "field 'recyclerView'"), R.id.rv_support_report, "field 'recyclerView'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.total = finder.castView(finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClickConfirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pointer, "field 'mIvPointer' and method 'pointer'");
    target.mIvPointer = finder.castView(view, R.id.iv_pointer, "field 'mIvPointer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pointer();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.total = null;
    target.confirm = null;
    target.mIvPointer = null;
  }
}
