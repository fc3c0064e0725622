/*
 * Fills VHHead's tvBtn and tvText from the views with ids tv_btn and tv_text, throwing through
 * findRequiredView if either is missing, and nulls both on unbind so the holder drops its view
 * references.
 */
package com.melsarix.social.ui.adapter.project.prove;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectProveListAdapter$VHHead$$ViewBinder<T extends ProjectProveListAdapter.VHHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'"), R.id.tv_btn, "field 'tvBtn'");
    target.tvText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.tvBtn = null;
    target.tvText = null;
  }
}
