/*
 * Binds both RecyclerViews of ProjectSupportSocialSuccessActivity by their R ids. Each lookup is
 * required, so a layout lacking rv_actions or rv_pic makes bind fail with a message naming the
 * field. unbind sets both fields back to null so the activity keeps no view references.
 */
package com.melsarix.social.ui.activity.project.support;

import android.view.View;

import com.melsarix.social.R;

public class ProjectSupportSocialSuccessActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.project.support.ProjectSupportSocialSuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_actions, "field 'mRvActions'");
        target.mRvActions = finder.castView(view, R.id.rv_actions, "field 'mRvActions'");
        view = finder.findRequiredView(source, R.id.rv_pic, "field 'mRvPic'");
        target.mRvPic = finder.castView(view, R.id.rv_pic, "field 'mRvPic'");
    }

    @Override public void unbind(T target) {
        target.mRvActions = null;
        target.mRvPic = null;
    }
}
