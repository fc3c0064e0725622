/*
 * Connects RecyclerVH's recyclerView field to the view with id list inside the row, and clears
 * that field again on unbind.
 */
package com.melsarix.social.project.manage.provider;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class RecyclerViewProvider$RecyclerVH$$ViewBinder<T extends RecyclerViewProvider.RecyclerVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The lookup is required: a missing id stops binding with a message that names the field.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'recyclerView'"), R.id.list, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
