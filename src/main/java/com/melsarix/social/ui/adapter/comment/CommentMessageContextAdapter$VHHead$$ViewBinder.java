/*
 * Looks up the avatar, number and message views of a head row under the given source and stores
 * them in the holder's fields. Unbind sets the same three fields back to null, so the holder no
 * longer references those views.
 */
package com.melsarix.social.ui.adapter.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommentMessageContextAdapter$VHHead$$ViewBinder<T extends CommentMessageContextAdapter.VHHead> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // If the layout lacks this id, findRequiredView fails at bind time, and its error message
        // names the quoted field.
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = (View) finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
        target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.tvNumber = null;
        target.llMessage = null;
    }
}
