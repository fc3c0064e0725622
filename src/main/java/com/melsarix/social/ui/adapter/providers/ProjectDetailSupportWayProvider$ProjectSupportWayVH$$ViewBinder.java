/*
 * Connects the support-way holder's divider, title and content fields to views in the inflated
 * row, and clears them on unbind. The provider's bind code relies on these being set first.
 */
package com.melsarix.social.ui.adapter.providers;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSupportWayProvider$ProjectSupportWayVH$$ViewBinder<T extends ProjectDetailSupportWayProvider.ProjectSupportWayVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The divider is stored as a plain View, so no cast is needed. The two text fields are cast to
    // TextView.
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views once the holder is unbound.
    target.vLine = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
