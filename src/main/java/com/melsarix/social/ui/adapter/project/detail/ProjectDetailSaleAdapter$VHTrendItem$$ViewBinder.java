/*
 * Binds the nineteen views of a trend row onto the holder and clears them in unbind. The
 * VHTrendItem constructor uses several of them right after binding: it attaches click listeners to
 * tvShowMoreComment, ivLiveCover, ivComment and rlProject and installs adapters on rvTrendCover
 * and rvCommentList, so all of them must be set before the constructor continues.
 */
package com.melsarix.social.ui.adapter.project.detail;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDetailSaleAdapter$VHTrendItem$$ViewBinder<T extends ProjectDetailSaleAdapter.VHTrendItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line both finds and casts; the finder fails when the id is absent from the row, and
    // castView fails when the view there is not the field's type, for example if
    // R.id.rv_trend_cover held a plain FrameLayout.
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatarFlag = finder.castView(finder.findRequiredView(source, R.id.iv_avatar_flag, "field 'ivAvatarFlag'"), R.id.iv_avatar_flag, "field 'ivAvatarFlag'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.ivComment = finder.castView(finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'"), R.id.iv_comment, "field 'ivComment'");
    target.tvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'"), R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    // rvTrendCover and rvCommentList come back as plain RecyclerViews; onBindViewHolder later
    // casts their adapters to ProjectDetailPhotoAdapter and TrendCommentAdapter, which the holder
    // constructor installs after this bind.
    target.rvTrendCover = finder.castView(finder.findRequiredView(source, R.id.rv_trend_cover, "field 'rvTrendCover'"), R.id.rv_trend_cover, "field 'rvTrendCover'");
    target.ivProjectImg = finder.castView(finder.findRequiredView(source, R.id.iv_project_img, "field 'ivProjectImg'"), R.id.iv_project_img, "field 'ivProjectImg'");
    target.tvProjectName = finder.castView(finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'"), R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectInfo = finder.castView(finder.findRequiredView(source, R.id.tv_project_info, "field 'tvProjectInfo'"), R.id.tv_project_info, "field 'tvProjectInfo'");
    // rlProject is cast to the RelativeLayout declared in the holder; the adapter hides it on
    // every bind of a trend row.
    target.rlProject = finder.castView(finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'"), R.id.rl_project, "field 'rlProject'");
    target.ivLiveCover = finder.castView(finder.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover'"), R.id.iv_live_cover, "field 'ivLiveCover'");
    // flStream is declared as a plain View, so no cast is needed.
    target.flStream = finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
    target.ivCommentFlag = finder.castView(finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'"), R.id.iv_comment_flag, "field 'ivCommentFlag'");
    target.rvCommentList = finder.castView(finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
    target.tvShowMoreComment = finder.castView(finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'"), R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    // llCommentList is the container whose visibility the adapter switches with the presence of
    // comments.
    target.llCommentList = finder.castView(finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'"), R.id.ll_comment_list, "field 'llCommentList'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, leaving the holder with no view references until
    // bind runs again.
    target.ivAvatar = null;
    target.ivAvatarFlag = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivComment = null;
    target.tvSubTitle = null;
    target.tvContent = null;
    target.rvTrendCover = null;
    target.ivProjectImg = null;
    target.tvProjectName = null;
    target.tvProjectInfo = null;
    target.rlProject = null;
    target.ivLiveCover = null;
    target.flStream = null;
    target.ivCommentFlag = null;
    target.rvCommentList = null;
    target.tvShowMoreComment = null;
    target.llCommentList = null;
  }
}
