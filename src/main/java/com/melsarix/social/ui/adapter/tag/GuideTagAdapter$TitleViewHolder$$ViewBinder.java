/*
 * Stores the required tv_label_title view of a guide group title row on its holder.
 */
package com.melsarix.social.ui.adapter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GuideTagAdapter$TitleViewHolder$$ViewBinder<T extends GuideTagAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label_title, "field 'tvLabelTitle'");
    // The title layout must contain tv_label_title as a TextView, or binding fails.
    target.tvLabelTitle = (TextView) finder.castView(view, R.id.tv_label_title, "field 'tvLabelTitle'");
  }

  @Override
  public void unbind(T target) {
    // Releases the view reference on unbind.
    target.tvLabelTitle = null;
  }
}
