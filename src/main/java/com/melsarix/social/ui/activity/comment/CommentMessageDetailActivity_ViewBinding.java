/*
 * Butter Knife binding for CommentMessageDetailActivity. The constructor finds the toolbar and the
 * plain RecyclerView by id in the root view and assigns them to the activity's fields, and unbind
 * sets them back to null.
 */
package com.melsarix.social.ui.activity.comment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class CommentMessageDetailActivity_ViewBinding<T extends CommentMessageDetailActivity> implements Unbinder {
    protected T target;

    public CommentMessageDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Here the list is looked up as a plain RecyclerView, not the swipe wrapper the other two
        // screens use.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerView = null;

        this.target = null;
    }
}
