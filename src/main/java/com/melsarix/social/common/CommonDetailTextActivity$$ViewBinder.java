/*
 * Binds the toolbar and the project-detail text view into the target activity, and clears both
 * fields again in unbind.
 */
package com.melsarix.social.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonDetailTextActivity$$ViewBinder<T extends CommonDetailTextActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131297817, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131297817, "field 'toolbar'");
        // Each lookup is required, so binding stops with an error if the layout lacks this text
        // view.
        view = finder.findRequiredView(source, R.id.tv_project_detail, "field 'tvProjectDetail'");
        target.tvProjectDetail = finder.castView(view, R.id.tv_project_detail, "field 'tvProjectDetail'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvProjectDetail = null;
    }
}
