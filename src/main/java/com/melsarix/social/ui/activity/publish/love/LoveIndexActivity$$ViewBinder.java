/*
 * Generated ButterKnife binder that finds the toolbar and the recycler view in the activity's
 * layout and assigns them to its fields. findRequiredView fails with the quoted field name when an
 * id is missing, and unbind clears both references.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class LoveIndexActivity$$ViewBinder<T extends LoveIndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.recyclerView = null;
    }
}
