/*
 * Binds the failed page's toolbar field and routes clicks on the call_phone view to callTel
 * through a debouncing listener, which ignores rapid repeat taps. unbind clears only the toolbar
 * field, so the click listener stays on the view.
 */
package com.melsarix.social.ui.activity.project.support;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectSupportFailedActivity$$ViewBinder<T extends ProjectSupportFailedActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (android.support.v7.widget.Toolbar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        view = (android.view.View) finder.findRequiredView(source, R.id.call_phone, "method 'callTel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.callTel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
    }
}
