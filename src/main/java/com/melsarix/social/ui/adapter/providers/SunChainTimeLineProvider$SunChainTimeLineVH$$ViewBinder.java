/*
 * Looks up the timeline row's RecyclerView by id and stores it in the holder's recycler field;
 * unbind sets the field back to null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SunChainTimeLineProvider$SunChainTimeLineVH$$ViewBinder<T extends SunChainTimeLineProvider.SunChainTimeLineVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with an error naming recycler if the inflated layout has no view with this id.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override public void unbind(T target) {
        target.recycler = null;
    }
}
