/*
 * Connects the appraisal activity's toolbar, swap recycler view and comment input fields to views
 * in the layout. bind looks up each required view by resource id in the given source, casts it to
 * the field's type and assigns it. unbind sets the same three fields back to null.
 */
package com.melsarix.social.trade.appraise.project;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectAppraiseActivity$$ViewBinder<T extends ProjectAppraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The recyclerView field is found under qsc_swap_recycler_view, so the layout must carry
        // that id, or findRequiredView fails and reports the quoted field description.
        view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.commonInputView, "field 'commonInputView'");
        target.commonInputView = finder.castView(view, R.id.commonInputView, "field 'commonInputView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
        target.commonInputView = null;
    }
}
