/*
 * Attaches the four view fields of the project row holder to views in the row layout by id and
 * casts each to its field type, failing when a required id is absent. unbind nulls all four
 * references so the holder keeps no views.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectFocusAdapter$VHItem$$ViewBinder<T extends ProjectFocusAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field names differ from their layout ids, e.g. itemTitle comes from tv_supervise_time, so
    // the layout must keep these ids.
    target.projectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bank_logo, "field 'projectIcon'"), R.id.iv_bank_logo, "field 'projectIcon'");
    target.itemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supervise_time, "field 'itemTitle'"), R.id.tv_supervise_time, "field 'itemTitle'");
    target.updateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.update_time, "field 'updateTime'"), R.id.update_time, "field 'updateTime'");
    target.currStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_document_name, "field 'currStatus'"), R.id.tv_document_name, "field 'currStatus'");
  }

  @Override
  public void unbind(T target) {
    target.projectIcon = null;
    target.itemTitle = null;
    target.updateTime = null;
    target.currStatus = null;
  }
}
