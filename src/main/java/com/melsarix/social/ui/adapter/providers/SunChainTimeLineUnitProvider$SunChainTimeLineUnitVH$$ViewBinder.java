/*
 * Looks up the timeline step's six views by id, stores them in the holder's fields, and sets all
 * six back to null on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class SunChainTimeLineUnitProvider$SunChainTimeLineUnitVH$$ViewBinder<T extends SunChainTimeLineUnitProvider.SunChainTimeLineUnitVH> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so the
        // layout must hold all six ids.
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vTop = finder.castView(view, R.id.v_top, "field 'vTop'");
        view = finder.findRequiredView(source, R.id.v_circle, "field 'vCircle'");
        // vCircle is declared as a plain View, so the found view is assigned as is, without the
        // castView step the other fields go through.
        target.vCircle = view;
        view = finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
        target.vBottom = finder.castView(view, R.id.v_bottom, "field 'vBottom'");
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
    }

    /**
     * Clearing the fields drops the holder's references to the views.
     */
    @Override public void unbind(T target) {
        target.vTop = null;
        target.vCircle = null;
        target.vBottom = null;
        target.llLeft = null;
        target.date = null;
        target.content = null;
    }
}
