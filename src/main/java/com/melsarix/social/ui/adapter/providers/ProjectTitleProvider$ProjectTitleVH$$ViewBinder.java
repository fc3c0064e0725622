/*
 * Connects the four ProjectTitleVH view fields to their views by resource id and clears them again
 * on unbind. llhelpExpanded is not bound because expandHelp creates it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectTitleProvider$ProjectTitleVH$$ViewBinder<T extends ProjectTitleProvider.ProjectTitleVH>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field when the id is missing from source, so
     * the item layout must contain all four ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's type and reports the same field
        // description if the type does not match.
        view = finder.findRequiredView(source, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
        target.ivProjectEditIcon = (ImageView) finder.castView(view, R.id.iv_project_edit_icon, "field 'ivProjectEditIcon'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        target.tvProjectEditLabel = (TextView) finder.castView(view, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        view = finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        target.tvProjectEditAsy = (TextView) finder.castView(view, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        view = finder.findRequiredView(source, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'");
        target.etProjectEditTitleContent = (EditText) finder.castView(view, R.id.et_project_edit_title_content, "field 'etProjectEditTitleContent'");
    }

    /**
     * Nulls every bound field so the holder no longer references the views.
     */
    @Override
    public void unbind(T target) {
        target.ivProjectEditIcon = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditAsy = null;
        target.etProjectEditTitleContent = null;
    }
}
