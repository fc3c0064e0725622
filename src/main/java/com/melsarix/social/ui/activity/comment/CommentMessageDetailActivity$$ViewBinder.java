/*
 * Generated binder: bind finds the two required views by id in the source and stores them in
 * toolbar and recyclerView, and unbind sets both back to null.
 */
package com.melsarix.social.ui.activity.comment;

import butterknife.ButterKnife;

public class CommentMessageDetailActivity$$ViewBinder<T extends CommentMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is missing, and the quoted field name is included in
        // that error.
        target.toolbar = finder.castView(finder.findRequiredView(source, 2131297817, "field 'toolbar'"), 2131297817, "field 'toolbar'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, 2131297493, "field 'recyclerView'"), 2131297493, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's references to its views.
        target.toolbar = null;
        target.recyclerView = null;
    }
}
