/*
 * Binds and unbinds the RecyclerView field of ProjectSupportNewSuccessActivity. bind finds the
 * required view under the given id, failing with the quoted field name if the view is absent, and
 * casts it into mRecyclerView. unbind sets the field back to null.
 */
package com.melsarix.social.ui.activity.project.support;

import android.view.View;

public class ProjectSupportNewSuccessActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.project.support.ProjectSupportNewSuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297493, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, 2131297493, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
