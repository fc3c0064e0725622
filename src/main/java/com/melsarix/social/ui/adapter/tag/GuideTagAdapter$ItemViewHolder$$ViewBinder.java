/*
 * Binds the required tv_label view of a guide tag item row into the holder's tvLabel field, and
 * nulls it again in unbind.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GuideTagAdapter$ItemViewHolder$$ViewBinder<T extends GuideTagAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    // castView checks that the found view really is a TextView before it is assigned.
    target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
  }

  @Override
  public void unbind(T target) {
    target.tvLabel = null;
  }
}
