/*
 * Fills ProjectLoveEnd's sibling screen, ProjectEndActivity, with its four @Bind views and later
 * clears them. bind looks up each id with findRequiredView and converts the view to the field's
 * type with castView. The quoted field name is what findRequiredView reports if the layout lacks
 * that id. unbind nulls the same four fields so the activity stops referencing its views.
 */
package com.melsarix.social.ui.activity.project;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectEndActivity$$ViewBinder<T extends ProjectEndActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is independent, so the order of these pairs has no effect; one missing id
        // stops binding at that point.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'number'");
        target.number = finder.castView(view, R.id.tv_num, "field 'number'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'content'");
        target.content = finder.castView(view, R.id.et_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.bt_commit_check, "field 'confirm'");
        target.confirm = finder.castView(view, R.id.bt_commit_check, "field 'confirm'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; listeners already attached by the activity stay on the
        // views.
        target.number = null;
        target.content = null;
        target.confirm = null;
        target.toolbar = null;
    }
}
