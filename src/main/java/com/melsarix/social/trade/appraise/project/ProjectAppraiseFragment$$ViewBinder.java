/*
 * Connects the appraisal fragment's swap recycler view field to the qsc_swap_recycler_view view;
 * bind finds, casts and assigns it, and unbind sets the field back to null.
 */
package com.melsarix.social.trade.appraise.project;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectAppraiseFragment$$ViewBinder<T extends ProjectAppraiseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.qsc_swap_recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
