/*
 * Binds the recycler field of ProjectVerifyNavigationVH to the view with id recycler through the
 * ButterKnife ViewBinder contract. bind fails with the quoted description if that view is missing.
 * unbind clears the field.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectVerifyNavigationProvider$ProjectVerifyNavigationVH$$ViewBinder<T extends ProjectVerifyNavigationProvider.ProjectVerifyNavigationVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference lets the holder stop pointing at a view that has been torn down.
        target.recycler = null;
    }
}
