/*
 * Binds the single comment text view of a ProjectDetailCommentAdapter row holder and clears it on
 * unbind.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public class ProjectDetailCommentAdapter$VHItem$$ViewBinder<T extends ProjectDetailCommentAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
    // castView is given EmojiconTextView explicitly so the found view is typed to the field.
    target.replyContent = finder.<EmojiconTextView>castView(view, R.id.replyContent, "field 'replyContent'");
  }

  @Override public void unbind(T target) {
    target.replyContent = null;
  }
}
