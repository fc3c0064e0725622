/*
 * Assigns tvTrendsText and btnSubmit of ProjectTrendsVH from the item view and clears them on
 * unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectManageTrendsEmptyProvider$ProjectTrendsVH$$ViewBinder<T extends ProjectManageTrendsEmptyProvider.ProjectTrendsVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with a message naming the field when the id is absent from the inflated
    // layout, so the layout must keep both ids.
    view = finder.findRequiredView(source, R.id.tv_trends_text, "field 'tvTrendsText'");
    target.tvTrendsText = (TextView) finder.castView(view, R.id.tv_trends_text, "field 'tvTrendsText'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.tvTrendsText = null;
    target.btnSubmit = null;
  }
}
