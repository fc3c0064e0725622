/*
 * Binds the single replyContent text view of a comment row holder and nulls it on unbind;
 * findRequiredView fails, naming the field, when the layout lacks replyContent.
 */
package com.melsarix.social.ui.adapter.trend;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class TrendCommentAdapter$VHItem$$ViewBinder<T extends TrendCommentAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
        target.replyContent = finder.castView(view, R.id.replyContent, "field 'replyContent'");
    }

    @Override public void unbind(T target) {
        target.replyContent = null;
    }
}
