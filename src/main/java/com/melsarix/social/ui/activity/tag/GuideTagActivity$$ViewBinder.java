/*
 * Binds GuideTagActivity's RecyclerView field from the layout and clears it on unbind.
 * findRequiredView needs a view with that id to exist, and the string names the field in its
 * error.
 */
package com.melsarix.social.ui.activity.tag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class GuideTagActivity$$ViewBinder<T extends GuideTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
