/*
 * Butter Knife view binder for PayLoveSuccessVH: bind looks up the required views by id, assigns
 * the SpanTextView field and attaches a debounced click listener to the load-project button that
 * calls onLoadProject.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.qsc.SpanTextView;

public class PayLoveSuccessProvider$PayLoveSuccessVH$$ViewBinder<T extends PayLoveSuccessProvider.PayLoveSuccessVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stv_content, "field 'mStvContent'");
    target.mStvContent = finder.<SpanTextView>castView(view, R.id.stv_content, "field 'mStvContent'");
    view = finder.findRequiredView(source, R.id.btn_load_project, "method 'onLoadProject'");
    // DebouncingOnClickListener drops rapid repeat clicks, so onLoadProject is not fired several
    // times by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoadProject();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mStvContent = null;
  };
}
