/*
 * Fills the view fields of a TrendBrowseAdapter.VHItem from its inflated row and later clears them
 * again. The constructor looks up each of the nineteen ids in the source view and assigns the
 * typed view to the matching holder field, and unbind sets those same fields back to null and
 * drops the held target. Construction must come first, and unbind can run only once per binding.
 */
package com.melsarix.social.ui.adapter.trend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * Typed on the holder class, so one binding serves VHItem and any subclass of it; the caller gets
 * it back as the Unbinder from ButterKnife.bind.
 */
public class TrendBrowseAdapter$VHItem_ViewBinding<T extends TrendBrowseAdapter.VHItem> implements Unbinder {
  /**
   * Holder whose fields are written; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  public TrendBrowseAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or the view is not of the given
    // class, so a layout edit that drops or retypes one of these views fails when the holder is
    // created rather than at first use; the quoted field name appears only in that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EmojiconTextView.class);
    target.rvTrendCover = Utils.findRequiredViewAsType(source, R.id.rv_trend_cover, "field 'rvTrendCover'", RecyclerView.class);
    target.ivProjectImg = Utils.findRequiredViewAsType(source, R.id.iv_project_img, "field 'ivProjectImg'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectInfo = Utils.findRequiredViewAsType(source, R.id.tv_project_info, "field 'tvProjectInfo'", TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.ivCommentFlag = Utils.findRequiredViewAsType(source, R.id.iv_comment_flag, "field 'ivCommentFlag'", ImageView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.tvShowMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'", TextView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", VideoPlayImageView.class);
    target.ivProjectSuccessFlag = Utils.findRequiredViewAsType(source, R.id.iv_project_success_flag, "field 'ivProjectSuccessFlag'", ImageView.class);
    target.ivInform = Utils.findRequiredViewAsType(source, R.id.iv_inform, "field 'ivInform'", ImageView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the row views be collected even while the holder object is still
    // referenced.
    target.ivAvatar = null;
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
    target.ivCommentFlag = null;
    target.rvCommentList = null;
    target.tvShowMoreComment = null;
    target.ivVideoPlay = null;
    target.ivProjectSuccessFlag = null;
    target.ivInform = null;
    target.llCommentList = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
