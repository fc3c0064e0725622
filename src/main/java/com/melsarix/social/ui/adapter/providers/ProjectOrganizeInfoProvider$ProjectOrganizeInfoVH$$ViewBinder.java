/*
 * Assigns the icon, label and two input fields of ProjectOrganizeInfoVH from the item view by id
 * and clears them on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectOrganizeInfoProvider$ProjectOrganizeInfoVH$$ViewBinder<T extends ProjectOrganizeInfoProvider.ProjectOrganizeInfoVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups run in field order; the first id missing from item_project_edit_organize_info raises
    // an error naming that field, and the fields after it stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    // castView verifies the type, so each id must name a view of the declared class: ImageView,
    // TextView, then two EditTexts.
    target.ivProjectEditIcon = (ImageView) finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    target.tvProjectEditLabel = (TextView) finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
    view = finder.findRequiredView(source, R.id.et_organize_name, "field 'etOrganizeName'");
    target.etOrganizeName = (EditText) finder.castView(view, R.id.et_organize_name, "field 'etOrganizeName'");
    view = finder.findRequiredView(source, R.id.et_organize_phone, "field 'etOrganizePhone'");
    target.etOrganizePhone = (EditText) finder.castView(view, R.id.et_organize_phone, "field 'etOrganizePhone'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all four fields drops the holder's view references once it is unbound.
    target.ivProjectEditIcon = null;
    target.tvProjectEditLabel = null;
    target.etOrganizeName = null;
    target.etOrganizePhone = null;
  }
}
