/*
 * Fills the activity's toolbar and recyclerView fields from the views with ids R.id.toolbar and
 * R.id.recycler_view in the given source, casting each to its field type, and sets both fields
 * back to null on unbind. It writes the fields directly, so they cannot be private.
 */
package com.melsarix.social.ui.activity.project.verify.love;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectLoveVerifyTimelineActivity$$ViewBinder<T extends ProjectLoveVerifyTimelineActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
    }
}
