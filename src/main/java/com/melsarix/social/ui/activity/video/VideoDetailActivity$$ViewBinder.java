/*
 * Binds VideoDetailActivity's RecyclerView field from the inflated layout and sets it to null on
 * unbind. findRequiredView needs a view with that id, and the string names the field in any error.
 */
package com.melsarix.social.ui.activity.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity's recyclerView is null and must not be used.
        target.recyclerView = null;
    }
}
