/*
 * Binds AddTagActivity's RecyclerView and Toolbar fields from the inflated layout and clears them
 * again on unbind. The description strings name the field in any error that findRequiredView
 * reports for a missing view.
 */
package com.melsarix.social.ui.activity.tag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class AddTagActivity$$ViewBinder<T extends AddTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the view references, so the activity must not use them after
        // unbind.
        target.recyclerView = null;
        target.toolbar = null;
    }
}
