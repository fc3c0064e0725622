/*
 * Connects CommonProblemsDialogFragment to its layout. bind looks up wv_webview and stores it in
 * wvWebView, and puts a debouncing click listener on iv_close that calls close(). unbind clears
 * only wvWebView, leaving the click listener on the view.
 */
package com.melsarix.social.project.create.step3;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class CommonProblemsDialogFragment$$ViewBinder<T extends CommonProblemsDialogFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebView'");
    target.wvWebView = finder.castView(view, R.id.wv_webview, "field 'wvWebView'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.wvWebView = null;
  }
}
