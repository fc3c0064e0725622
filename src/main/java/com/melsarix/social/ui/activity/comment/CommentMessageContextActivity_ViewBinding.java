/*
 * Butter Knife binding for CommentMessageContextActivity. The constructor looks up the toolbar and
 * swipe list by id in the given root view and assigns them to the activity's fields, and unbind
 * clears them.
 */
package com.melsarix.social.ui.activity.comment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class CommentMessageContextActivity_ViewBinding<T extends CommentMessageContextActivity> implements Unbinder {
    protected T target;

    public CommentMessageContextActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The field description is the text the library puts in its error when the required view
        // is absent or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", QSCSwapRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, any repeated unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerView = null;

        this.target = null;
    }
}
