/*
 * Connects a trend row holder to its layout. bind looks up each of the eleven views by id with
 * findRequiredView and casts each one to its field's declared type. The description string names
 * the field, so a layout without one of these ids fails with a message saying which field was
 * missing. unbind nulls every field. The holder's own constructor needs these fields set before it
 * attaches listeners and the nested adapter.
 */
package com.melsarix.social.project.detail.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public class ProjectDetailSaleCommentAdapter$VHCommentItem$$ViewBinder<T extends ProjectDetailSaleCommentAdapter.VHCommentItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Each line passes the id twice, once to find the view and once to cast it, and gives the same
    // field description both times, so either kind of failure names this field.
    target.ivFlag = finder.castView((View) finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'"), R.id.iv_flag, "field 'ivFlag'");
    target.ivCommon = finder.castView((View) finder.findRequiredView(source, R.id.iv_common, "field 'ivCommon'"), R.id.iv_common, "field 'ivCommon'");
    target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.ivMarket = finder.castView((View) finder.findRequiredView(source, R.id.iv_market, "field 'ivMarket'"), R.id.iv_market, "field 'ivMarket'");
    // The nested RecyclerView that the holder fills with a TrendCommentAdapter; onBindViewHolder
    // reads that adapter back from this field.
    target.rvCommentList = finder.castView((View) finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
    target.tvShowMoreComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'"), R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    target.llCommentList = finder.castView((View) finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'"), R.id.ll_comment_list, "field 'llCommentList'");
  }

  /**
   * Clears every field the bind method set, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.ivFlag = null;
    target.ivCommon = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivMarket = null;
    target.rvCommentList = null;
    target.tvShowMoreComment = null;
    target.llCommentList = null;
  }
}
