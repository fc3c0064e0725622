/*
 * Assigns ProjectDataVH's four text-view fields from their ids in the row layout, and clears them
 * on unbind. findRequiredView fails with the field description when an id is missing, and castView
 * fails when the view is not a TextView, so the layout must contain all four views.
 */
package com.melsarix.social.project.manage.provider;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDataProvider$ProjectDataVH$$ViewBinder<T extends ProjectDataProvider.ProjectDataVH> implements ButterKnife.ViewBinder<T> {
    public ProjectDataProvider$ProjectDataVH$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvForwardCount = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_forward_count, "field 'tvForwardCount'"), R.id.tv_forward_count, "field 'tvForwardCount'");
        target.tvHelpCount = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_help_count, "field 'tvHelpCount'"), R.id.tv_help_count, "field 'tvHelpCount'");
        target.tvFollowedCount = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_followed_count, "field 'tvFollowedCount'"), R.id.tv_followed_count, "field 'tvFollowedCount'");
        target.tvLeftDay = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_left_day, "field 'tvLeftDay'"), R.id.tv_left_day, "field 'tvLeftDay'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the holder keeps no view references. Its fields must be bound again before
        // onBindViewHolder writes to them.
        target.tvForwardCount = null;
        target.tvHelpCount = null;
        target.tvFollowedCount = null;
        target.tvLeftDay = null;
    }
}
