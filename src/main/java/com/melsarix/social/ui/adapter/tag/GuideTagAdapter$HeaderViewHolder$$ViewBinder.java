/*
 * Looks up tv_label_header in the header row's view and stores it on the holder.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GuideTagAdapter$HeaderViewHolder$$ViewBinder<T extends GuideTagAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so the header layout must contain this id or binding fails.
    view = finder.findRequiredView(source, R.id.tv_label_header, "field 'tvLabelHeader'");
    target.tvLabelHeader = (TextView) finder.castView(view, R.id.tv_label_header, "field 'tvLabelHeader'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference on unbind.
    target.tvLabelHeader = null;
  }
}
