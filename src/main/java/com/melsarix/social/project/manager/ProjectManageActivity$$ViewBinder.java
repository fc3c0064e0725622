/*
 * Assigns ProjectManageActivity's toolbar and recyclerView fields from the views with ids tool_bar
 * and recyclerView when bound. On unbind it nulls both fields, so the activity keeps no references
 * to those views.
 */
package com.melsarix.social.project.manager;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectManageActivity$$ViewBinder<T extends ProjectManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Both lookups are required: a missing id stops binding with a message that names the
        // field.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar, "field 'toolbar'"), R.id.tool_bar, "field 'toolbar'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
    }
}
