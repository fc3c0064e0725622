/*
 * Fills a ProjectDynamicAdapter holder's title, contents and card fields from an inflated row, and
 * nulls them on unbind.
 */
package com.melsarix.social.ui.adapter.im.dynamic;

import android.support.v4.R;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProjectDynamicAdapter$VHItem$$ViewBinder<T extends ProjectDynamicAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title id is taken from the imported support library R class, matching the holder's
    // @Bind, while the other two ids are qualified with the app's own R.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.contents, "field 'tvContents'");
    target.tvContents = finder.castView(view, com.melsarix.social.R.id.contents, "field 'tvContents'");
    view = finder.findRequiredView(source, com.melsarix.social.R.id.cv_cardView, "field 'cvCardView'");
    target.cvCardView = finder.castView(view, com.melsarix.social.R.id.cv_cardView, "field 'cvCardView'");
  }

  @Override public void unbind(T target) {
    // Unbind releases all three views.
    target.tvTitle = null;
    target.tvContents = null;
    target.cvCardView = null;
  }
}
