/*
 * Binds the comment item holder's views to their layout ids when constructed, and nulls every one
 * of them on unbind so the recycled holder does not keep its view tree alive. The constructor must
 * run before the holder touches any field, because the holder's own constructor attaches click
 * listeners and adapters to these views right after binding. The lookups are required ButterKnife
 * lookups, so the item layout has to contain every id listed here with a matching view type.
 */
package com.melsarix.social.ui.adapter.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public class CommentMessageContextAdapter$VHItem_ViewBinding<T extends CommentMessageContextAdapter.VHItem>
        implements Unbinder {
  protected T target;

  /**
   * Runs once per holder; each call searches the inflated item view for one id and assigns the
   * result straight into the holder's package-visible field.
   */
  public CommentMessageContextAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'",
        CircleImageView.class);
    target.ivAvatarFlag = Utils.findRequiredViewAsType(source, R.id.iv_avatar_flag, "field 'ivAvatarFlag'",
        ImageView.class);
    // divider, flStream and footerList use findRequiredView with no cast, so they only need to
    // exist and keep the plain View type in the holder.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
        TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
        TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'",
        ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'",
        TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
        EmojiconTextView.class);
    target.rvTrendCover = Utils.findRequiredViewAsType(source, R.id.rv_trend_cover, "field 'rvTrendCover'",
        RecyclerView.class);
    target.ivProjectImg = Utils.findRequiredViewAsType(source, R.id.iv_project_img, "field 'ivProjectImg'",
        ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'",
        TextView.class);
    target.tvProjectInfo = Utils.findRequiredViewAsType(source, R.id.tv_project_info, "field 'tvProjectInfo'",
        TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'",
        RelativeLayout.class);
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'",
        ImageView.class);
    // Like divider, this lookup only checks that the id exists; any view class satisfies the
    // field.
    target.flStream = Utils.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
    target.ivCommentFlag = Utils.findRequiredViewAsType(source, R.id.iv_comment_flag, "field 'ivCommentFlag'",
        ImageView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'",
        RecyclerView.class);
    // footerList is bound but the holder's bind code never reads it; the binding still fails if
    // the id is absent from the layout.
    target.footerList = Utils.findRequiredView(source, R.id.footer_list, "field 'footerList'");
    target.tvShowMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'",
        TextView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding: the first call nulls target below, so a repeated call
    // throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here; a new binding added above needs a
    // matching null here to keep the two lists in step.
    target.ivAvatar = null;
    target.ivAvatarFlag = null;
    target.divider = null;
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
    target.footerList = null;
    target.tvShowMoreComment = null;
    target.llCommentList = null;

    // Clearing the target last ensures the fields above were all reset before the binding counts
    // as unbound.
    this.target = null;
  }
}
