/*
 * Generated binder: bind looks up two required views by id in the source and assigns them to the
 * activity's toolbar and recyclerView fields, and unbind sets both fields back to null.
 */
package com.melsarix.social.ui.activity.comment;

import butterknife.ButterKnife;

public class CommentMessageActivity$$ViewBinder<T extends CommentMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is not found, using the quoted field name in the
        // message.
        target.toolbar = finder.castView(finder.findRequiredView(source, 2131297817, "field 'toolbar'"), 2131297817, "field 'toolbar'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, 2131297493, "field 'recyclerView'"), 2131297493, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's view references.
        target.toolbar = null;
        target.recyclerView = null;
    }
}
