/*
 * Looks up the progress row's single SunChainProgressView by id, stores it in the holder's
 * progress field, and clears that field on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SunChainProgressProvider$SunChainProgressVH$$ViewBinder<T extends SunChainProgressProvider.SunChainProgressVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        // castView yields the field's declared type, SunChainProgressView.
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    }

    @Override public void unbind(T target) {
        target.progress = null;
    }
}
