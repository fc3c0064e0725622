/*
 * Copies the eight row widgets of a SpellOrderEvaluateAllAdapter holder out of an inflated row
 * view into the holder's fields, and clears those fields again on unbind. The holder constructor's
 * ButterKnife.bind call reaches this binder, so the fields are usable right after that call.
 */
package com.melsarix.social.ui.adapter.account.spell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public class SpellOrderEvaluateAllAdapter$VHItem$$ViewBinder<T extends SpellOrderEvaluateAllAdapter.VHItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails if the id is absent from source, and
   * castView casts the found view to the field's declared type; the quoted text names the field in
   * either error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");
    view = finder.findRequiredView(source, R.id.iv_evaluate_state, "field 'ivEvaluateState'");
    target.ivEvaluateState = finder.castView(view, R.id.iv_evaluate_state, "field 'ivEvaluateState'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rv_evaluate_photo, "field 'rvEvaluatePhoto'");
    target.rvEvaluatePhoto = finder.castView(view, R.id.rv_evaluate_photo, "field 'rvEvaluatePhoto'");
    view = finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'");
    target.rvCommentList = finder.castView(view, R.id.rv_comment_list, "field 'rvCommentList'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views, so any use of these
    // fields after unbind throws a NullPointerException.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivFlag = null;
    target.ivEvaluateState = null;
    target.tvDate = null;
    target.tvContent = null;
    target.rvEvaluatePhoto = null;
    target.rvCommentList = null;
  }
}
