/*
 * Resolves the four views a ProjectSimpleListAdapter row holder uses and assigns them to its
 * fields, then nulls them on unbind. Each id is looked up as required and cast to the field's
 * type.
 */
package com.melsarix.social.ui.adapter.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSimpleListAdapter$VHItem$$ViewBinder<T extends ProjectSimpleListAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  /**
   * The cover view comes from iv_bank_logo, while itemTitle and currStatus come from
   * tv_supervise_time and tv_document_name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'projectIcon'");
    target.projectIcon = finder.castView(view, R.id.iv_bank_logo, "field 'projectIcon'");
    view = finder.findRequiredView(source, R.id.tv_supervise_time, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.tv_supervise_time, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.update_time, "field 'updateTime'");
    target.updateTime = finder.castView(view, R.id.update_time, "field 'updateTime'");
    view = finder.findRequiredView(source, R.id.tv_document_name, "field 'currStatus'");
    target.currStatus = finder.castView(view, R.id.tv_document_name, "field 'currStatus'");
  }

  /**
   * Drops every bound reference so the holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.projectIcon = null;
    target.itemTitle = null;
    target.updateTime = null;
    target.currStatus = null;
  }
}
