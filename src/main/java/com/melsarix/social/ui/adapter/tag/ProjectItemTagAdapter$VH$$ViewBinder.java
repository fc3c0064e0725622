/*
 * Binds the required tv_tag view of a project tag chip into the VH holder's tvTag field, and
 * clears it in unbind.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectItemTagAdapter$VH$$ViewBinder<T extends ProjectItemTagAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    // The chip layout must contain tv_tag as a TextView, or binding fails.
    target.tvTag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tvTag'");
  }

  @Override
  public void unbind(T target) {
    target.tvTag = null;
  }
}
