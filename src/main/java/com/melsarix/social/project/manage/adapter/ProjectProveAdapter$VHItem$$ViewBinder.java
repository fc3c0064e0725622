/*
 * Binds and clears the three views of a proof entry holder. bind looks up each required view by id
 * in the item view and assigns it to the matching field, casting the avatar to ImageView. unbind
 * sets all three fields back to null.
 */
package com.melsarix.social.project.manage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectProveAdapter$VHItem$$ViewBinder<T extends ProjectProveAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the item layout must contain the
        // avatar, selected and divider ids.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
        target.selected = view;
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.selected = null;
        target.divider = null;
    }
}
