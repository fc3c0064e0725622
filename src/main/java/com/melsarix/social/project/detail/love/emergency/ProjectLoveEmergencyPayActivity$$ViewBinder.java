/*
 * Binds the activity's RecyclerView and Toolbar by id for ButterKnife when bind runs, and clears
 * both fields again in unbind.
 */
package com.melsarix.social.project.detail.love.emergency;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectLoveEmergencyPayActivity$$ViewBinder<T extends com.melsarix.social.project.detail.love.emergency.ProjectLoveEmergencyPayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is missing, so the
        // layout must contain both views.
        view = finder.findRequiredView(source, R.id.rv_emergency_data, "field 'rvEmergencyData'");
        target.rvEmergencyData = (RecyclerView) finder.castView(view, R.id.rv_emergency_data, "field 'rvEmergencyData'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views after unbinding.
        target.rvEmergencyData = null;
        target.toolbar = null;
    }
}
