/*
 * Finds the date row's two text views by id in source and stores them in the holder's tvDate and
 * tvNum fields; unbind clears both.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SunChainListDateProvider$SunChainListDateVH$$ViewBinder<T extends SunChainListDateProvider.SunChainListDateVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is absent, so the layout
        // must hold both ids.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    }

    /**
     * Nulling the fields drops the holder's references to the views.
     */
    @Override public void unbind(T target) {
        target.tvDate = null;
        target.tvNum = null;
    }
}
