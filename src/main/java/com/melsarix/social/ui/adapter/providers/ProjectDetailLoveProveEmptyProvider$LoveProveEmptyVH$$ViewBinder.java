/*
 * Binds tv_done and iv_empty_text for a LoveProveEmptyVH in ButterKnife and routes taps on tv_done
 * to the holder's onActionProveAdd.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailLoveProveEmptyProvider$LoveProveEmptyVH$$ViewBinder<T extends ProjectDetailLoveProveEmptyProvider.LoveProveEmptyVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler. DebouncingOnClickListener drops a
    // repeated tap that arrives before the first has been handled.
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onActionProveAdd'");
    target.tvDone = finder.castView(view, R.id.tv_done, "field 'tvDone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionProveAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_empty_text, "field 'ivEmptyText'");
    target.ivEmptyText = finder.castView(view, R.id.iv_empty_text, "field 'ivEmptyText'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears only the fields; the click listener stays on the view.
    target.tvDone = null;
    target.ivEmptyText = null;
  }
}
