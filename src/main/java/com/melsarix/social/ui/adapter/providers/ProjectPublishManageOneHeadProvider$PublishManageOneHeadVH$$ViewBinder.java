/*
 * Connects PublishManageOneHeadVH's tvTitle, tvNumber and tvContent to views found by id in the
 * row, throwing if any is missing or of another type. unbind clears all three so the holder drops
 * them.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPublishManageOneHeadProvider$PublishManageOneHeadVH$$ViewBinder<T extends ProjectPublishManageOneHeadProvider.PublishManageOneHeadVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // onBindViewHolder writes these fields directly, so they must be set here before the first
    // bind.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvContent = null;
  }
}
