/*
 * Connects the holder's view fields to the item layout by resource id. bind looks up each required
 * view inside source, casts it to the field's type and assigns it. unbind clears the same six
 * fields so the holder keeps no references to the views.
 */
package com.melsarix.social.project.create.step3.fund.cp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectCreateHugeMoneyDescProvider$ProjectContentVH$$ViewBinder<T extends ProjectCreateHugeMoneyDescProvider.ProjectContentVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is missing from the layout. The field description
        // string is used to name the field in that error, and castView then checks the type.
        target.etProjectEditMainContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'"), R.id.et_project_edit_main_content, "field 'etProjectEditMainContent'");
        target.tvHowTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHowTo, "field 'tvHowTo'"), R.id.tvHowTo, "field 'tvHowTo'");
        target.tvProjectEditLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_edit_label, "field 'tvProjectEditLabel'"), R.id.tv_project_edit_label, "field 'tvProjectEditLabel'");
        target.tvProjectEditAsy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'"), R.id.tv_project_edit_asy, "field 'tvProjectEditAsy'");
        target.tvSelfWrite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_self_write, "field 'tvSelfWrite'"), R.id.tv_self_write, "field 'tvSelfWrite'");
        target.tvChange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'"), R.id.tv_change, "field 'tvChange'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the view references; using any field after unbind would hit a
        // null.
        target.etProjectEditMainContent = null;
        target.tvHowTo = null;
        target.tvProjectEditLabel = null;
        target.tvProjectEditAsy = null;
        target.tvSelfWrite = null;
        target.tvChange = null;
    }
}
