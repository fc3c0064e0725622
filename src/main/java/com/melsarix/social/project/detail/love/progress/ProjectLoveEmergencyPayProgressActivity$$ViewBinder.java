/*
 * Binds the progress activity's toolbar, recycler view and button text view by id, casts each to
 * its field type, and clears all three in unbind.
 */
package com.melsarix.social.project.detail.love.progress;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.library.widget.R;

public class ProjectLoveEmergencyPayProgressActivity$$ViewBinder<T extends com.melsarix.social.project.detail.love.progress.ProjectLoveEmergencyPayProgressActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // toolbar and recycler_view come from the library widget R imported here, and tv_bt from
        // the social R, matching the activity's Bind annotations.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // findRequiredView fails with the field description if tv_bt is missing, so the layout
        // must include the button.
        view = finder.findRequiredView(source, com.melsarix.social.R.id.tv_bt, "field 'tvBt'");
        target.tvBt = (TextView) finder.castView(view, com.melsarix.social.R.id.tv_bt, "field 'tvBt'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the views once the activity unbinds.
        target.toolbar = null;
        target.recyclerView = null;
        target.tvBt = null;
    }
}
