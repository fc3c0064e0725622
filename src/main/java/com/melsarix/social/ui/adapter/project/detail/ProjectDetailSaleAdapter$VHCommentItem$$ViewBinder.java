/*
 * Looks up each view of a support-comment row by id in the given source, casts it to the type of
 * the holder field and stores it on the holder; unbind sets the same eleven fields back to null.
 * bind must finish before the holder uses any field, since the VHCommentItem constructor attaches
 * click listeners and an adapter to these views right after binding, and onBindViewHolder reads
 * them directly.
 */
package com.melsarix.social.ui.adapter.project.detail;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleAdapter$VHCommentItem$$ViewBinder<T extends ProjectDetailSaleAdapter.VHCommentItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception whose message quotes the field description when the
    // id is absent, and castView does the same when the view has another type, so a layout missing
    // any of these ids stops binding at the first one.
    target.ivFlag = finder.castView(finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'"), R.id.iv_flag, "field 'ivFlag'");
    target.ivCommon = finder.castView(finder.findRequiredView(source, R.id.iv_common, "field 'ivCommon'"), R.id.iv_common, "field 'ivCommon'");
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvMarket = finder.castView(finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket'"), R.id.tv_market, "field 'tvMarket'");
    target.rvCommentList = finder.castView(finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
    target.tvShowMoreComment = finder.castView(finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'"), R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    target.llCommentList = finder.castView(finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'"), R.id.ll_comment_list, "field 'llCommentList'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views; the holder must be
    // bound again before the adapter fills it.
    target.ivFlag = null;
    target.ivCommon = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvMarket = null;
    target.rvCommentList = null;
    target.tvShowMoreComment = null;
    target.llCommentList = null;
  }
}
