/*
 * Wires the nineteen views of a trend row into its holder and lets them go again. bind resolves
 * each id inside source in turn: the avatar and its flag, name, title and time, the comment icon,
 * the sub-title, the content text and cover list, a project block with image, name and info, a
 * live cover with its stream frame, and finally the comment flag, the nested comment list and its
 * show-more text. unbind runs after bind and nulls the same nineteen fields.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public class ProjectDetailLoveAdapter$VHTrendItem$$ViewBinder<T extends ProjectDetailLoveAdapter.VHTrendItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws on a missing id, so every layout used with this holder must
    // carry all nineteen ids, including the project and stream parts.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_avatar_flag, "field 'ivAvatarFlag'");
    target.ivAvatarFlag = finder.castView(view, R.id.iv_avatar_flag, "field 'ivAvatarFlag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // rvTrendCover is cast to its field's declared type, so any other widget under rv_trend_cover
    // fails in castView.
    view = finder.findRequiredView(source, R.id.rv_trend_cover, "field 'rvTrendCover'");
    target.rvTrendCover = finder.castView(view, R.id.rv_trend_cover, "field 'rvTrendCover'");
    view = finder.findRequiredView(source, R.id.iv_project_img, "field 'ivProjectImg'");
    target.ivProjectImg = finder.castView(view, R.id.iv_project_img, "field 'ivProjectImg'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_project_info, "field 'tvProjectInfo'");
    target.tvProjectInfo = finder.castView(view, R.id.tv_project_info, "field 'tvProjectInfo'");
    view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject'");
    target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
    view = finder.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover'");
    target.ivLiveCover = finder.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'");
    // flStream takes the found view without castView, so its id only has to exist in the layout.
    target.flStream = finder.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
    view = finder.findRequiredView(source, R.id.iv_comment_flag, "field 'ivCommentFlag'");
    target.ivCommentFlag = finder.castView(view, R.id.iv_comment_flag, "field 'ivCommentFlag'");
    // These three ids and field names are the same as in the comment item binder, so renaming one
    // of them in the layout affects both holders.
    view = finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'");
    target.rvCommentList = finder.castView(view, R.id.rv_comment_list, "field 'rvCommentList'");
    view = finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    target.tvShowMoreComment = finder.castView(view, R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
    view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'");
    target.llCommentList = finder.castView(view, R.id.ll_comment_list, "field 'llCommentList'");
  }

  /**
   * Releases the nineteen references in bind's order. The holder must be bound again before any of
   * these fields is used.
   */
  @Override public void unbind(T target) {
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
