/*
 * Connects ProjectLoveEndActivity's toolbar, content, number and confirm fields to their layout
 * views, and later detaches them. For each id, bind calls findRequiredView, which names the field
 * in its failure message, and then castView to convert the view to the field's type. unbind sets
 * the four fields back to null.
 */
package com.melsarix.social.ui.activity.project;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectLoveEndActivity$$ViewBinder<T extends ProjectLoveEndActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookups do not depend on each other; if an id is absent, binding fails at that
        // lookup and later fields stay unset.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'content'");
        target.content = finder.castView(view, R.id.et_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'number'");
        target.number = finder.castView(view, R.id.tv_num, "field 'number'");
        view = finder.findRequiredView(source, R.id.bt_commit_check, "field 'confirm'");
        target.confirm = finder.castView(view, R.id.bt_commit_check, "field 'confirm'");
    }

    @Override
    public void unbind(T target) {
        // Listeners the activity attached to these views are not removed here.
        target.toolbar = null;
        target.content = null;
        target.number = null;
        target.confirm = null;
    }
}
