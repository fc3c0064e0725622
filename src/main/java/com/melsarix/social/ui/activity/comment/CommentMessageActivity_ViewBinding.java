/*
 * Butter Knife binding for CommentMessageActivity. The constructor finds the toolbar and swipe
 * list by id in the root view and assigns them to the activity's package-visible fields, and
 * unbind releases them.
 */
package com.melsarix.social.ui.activity.comment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class CommentMessageActivity_ViewBinding<T extends CommentMessageActivity> implements Unbinder {
    protected T target;

    public CommentMessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is the text the library uses in its error if the view is missing
        // or has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", QSCSwapRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is set to null at the end, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerView = null;

        this.target = null;
    }
}
