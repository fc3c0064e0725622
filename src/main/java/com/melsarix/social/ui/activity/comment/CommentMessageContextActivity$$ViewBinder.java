/*
 * Generated binder that assigns the two required views found by id in the source to toolbar and
 * recyclerView in bind, and sets them back to null in unbind.
 */
package com.melsarix.social.ui.activity.comment;

import butterknife.ButterKnife;

public class CommentMessageContextActivity$$ViewBinder<T extends CommentMessageContextActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent, and the quoted field name appears in that
        // error.
        target.toolbar = finder.castView(finder.findRequiredView(source, 2131297817, "field 'toolbar'"), 2131297817, "field 'toolbar'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, 2131297493, "field 'recyclerView'"), 2131297493, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields drops the activity's references to its views.
        target.toolbar = null;
        target.recyclerView = null;
    }
}
