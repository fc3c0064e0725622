/*
 * Assigns the five view fields of ProjectMoneyVH from the item view by id and clears them all on
 * unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectMoneyProvider$ProjectMoneyVH$$ViewBinder<T extends ProjectMoneyProvider.ProjectMoneyVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Views are looked up one at a time; the first id missing from item_project_edit_money stops
    // binding with an error naming that field, leaving later fields unset.
    View view;
    view = finder.findRequiredView(source, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'");
    // castView checks the type, so the layout element for this id must be an EditText for the
    // holder's text watcher to attach.
    target.etProjectEditMoneyContent = (EditText) finder.castView(view, R.id.et_project_edit_money_content, "field 'etProjectEditMoneyContent'");
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    target.ivProjectEditIcon = (ImageView) finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = (TextView) finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    target.tvProjectEditAsy = (TextView) finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
    view = finder.findRequiredView(source, R.id.tv_border, "field 'tvBorder'");
    target.tvBorder = (TextView) finder.castView(view, R.id.tv_border, "field 'tvBorder'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field so the holder keeps no views after unbinding; any access before the next
    // bind would find null.
    target.etProjectEditMoneyContent = null;
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.tvProjectEditAsy = null;
    target.tvBorder = null;
  }
}
