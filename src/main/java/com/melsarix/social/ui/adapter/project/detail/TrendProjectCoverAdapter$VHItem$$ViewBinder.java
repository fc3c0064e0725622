/*
 * Binds the photo view of a TrendProjectCoverAdapter holder and wires its clicks to the holder's
 * onClick method. Clicks pass through ButterKnife's DebouncingOnClickListener, which drops extra
 * clicks that arrive before the first one has been handled.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class TrendProjectCoverAdapter$VHItem$$ViewBinder<T extends TrendProjectCoverAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.ivPhoto = null;
  }
}
