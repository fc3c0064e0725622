/*
 * ButterKnife binder for LoveRadioPublishFragment. After the parent edit-fragment binder, it finds
 * and stores the required bottom bar, price text and pay button. The pay button's clicks go
 * through a debouncing listener to onViewClicked, so a double tap submits once. unbind nulls all
 * three fields after the parent's unbind.
 */
package com.melsarix.social.project.loveradio.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.project.love.ui.EditBaseFragment$$ViewBinder;

public class LoveRadioPublishFragment$$ViewBinder<T extends LoveRadioPublishFragment> extends EditBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing ll_bottom, tv_price or tv_pay id makes findRequiredView fail the bind, naming the
    // described field.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    // Debouncing keeps a rapid double tap on pay from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.llBottom = null;
    target.tvPrice = null;
    target.tvPay = null;
  }
}
