/*
 * Fills and clears the ProjectLineVH line view: bind looks up R.id.v_line in the source and
 * assigns it to vLine, and unbind sets the field back to null so the holder stops referencing the
 * view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectLineProvider$ProjectLineVH$$ViewBinder<T extends com.melsarix.social.ui.adapter.providers.ProjectLineProvider.ProjectLineVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.vLine = (View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind(T target) {
        target.vLine = null;
    }
}
