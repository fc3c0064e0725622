/*
 * ButterKnife binder for AdActivity. bind looks up iv_ad and btn_count_down, stores them in ivAd
 * and btnCuntDown, and attaches debounced click listeners that call onAdImageClick and
 * onCountDownClick. unbind clears both fields.
 */
package com.melsarix.social.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class AdActivity$$ViewBinder<T extends AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the view is missing, so both ids must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onAdImageClick'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_count_down, "field 'btnCuntDown' and method 'onCountDownClick'");
    target.btnCuntDown = finder.castView(view, R.id.btn_count_down, "field 'btnCuntDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountDownClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivAd = null;
    target.btnCuntDown = null;
  }
}
