/*
 * Binds the five fields of ProjectWeiXHelpVH to the views of the shared title-edit layout through
 * the ButterKnife ViewBinder contract. ivProjectEditIcon and tvProjectEditAsy are bound even
 * though the holder does not use them, so the layout must still contain those ids. unbind reverses
 * every assignment.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectWeiXHelpProvider$ProjectWeiXHelpVH$$ViewBinder<T extends ProjectWeiXHelpProvider.ProjectWeiXHelpVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted description when the layout has no view with
        // that id.
        view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
        target.ivProjectEditIcon = finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        target.tvProjectEditLabel = finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        target.tvProjectEditAsy = finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        // The description keeps the field's own spelling, etProjectEditTitelContent, so that an
        // error message matches the field name.
        view = finder.findRequiredView(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitelContent'");
        target.etProjectEditTitelContent = finder.castView(view, R.id.et_project_edit_title_content, "field 'etProjectEditTitelContent'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
        target.tvProjectEditHelp = finder.castView(view, R.id.tv_project_edit_help, "field 'tvProjectEditHelp'");
    }

    @Override
    public void unbind(T target) {
        // All five fields are cleared, so the holder no longer holds the views after unbinding.
        target.ivProjectEditIcon = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditAsy = null;
        target.etProjectEditTitelContent = null;
        target.tvProjectEditHelp = null;
    }
}
