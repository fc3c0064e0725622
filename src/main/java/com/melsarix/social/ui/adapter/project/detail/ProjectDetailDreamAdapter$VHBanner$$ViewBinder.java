/*
 * Fills the banner holder's ddBanner field from the row view with id banner when ButterKnife.bind
 * runs in the holder's constructor, and clears it again on unbind so the holder drops its
 * reference to the view.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class ProjectDetailDreamAdapter$VHBanner$$ViewBinder<T extends ProjectDetailDreamAdapter.VHBanner> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'ddBanner'");
        target.ddBanner = finder.castView(view, R.id.banner, "field 'ddBanner'");
    }

    @Override
    public void unbind(T target) {
        target.ddBanner = null;
    }
}
