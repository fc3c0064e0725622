/*
 * Connects a ProjectTrendVH to its inflated row. The constructor looks up each required child view
 * by id, casts it to the field's type and stores it on the holder. It then wires the tv_look_all
 * view to the holder's onClickLookAll. unbind undoes this: it nulls every field, detaches the
 * click listener and drops the target, so it works once per binding and a second call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.VideoPlayImageView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public class ProjectDetailTrendFirstProvider$ProjectTrendVH_ViewBinding<T extends ProjectDetailTrendFirstProvider.ProjectTrendVH> implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Keeps the tv_look_all view so unbind can remove the listener attached in the constructor.
   */
  private View view2131298253;

  /**
   * source must be the root of the inflated row, since every lookup below searches within it. A
   * required id that is missing fails here, during construction, not later during binding.
   */
  public ProjectDetailTrendFirstProvider$ProjectTrendVH_ViewBinding(final T target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EmojiconTextView.class);
    target.rvTrendCover = Utils.findRequiredViewAsType(source, R.id.rv_trend_cover, "field 'rvTrendCover'", RecyclerView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    // flStream is looked up without a cast because the holder declares it as a plain View.
    target.flStream = Utils.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
    target.ivCommentFlag = Utils.findRequiredViewAsType(source, R.id.iv_comment_flag, "field 'ivCommentFlag'", ImageView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", VideoPlayImageView.class);
    target.rlCommentList = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentList'", RelativeLayout.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    // The description names the method rather than a field, so an error for a missing tv_look_all
    // points at onClickLookAll.
    View view = Utils.findRequiredView(source, R.id.tv_look_all, "method 'onClickLookAll'");
    view2131298253 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onClickLookAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookAll();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivComment = null;
    target.tvContent = null;
    target.rvTrendCover = null;
    target.rlProject = null;
    target.ivLiveCover = null;
    target.flStream = null;
    target.ivCommentFlag = null;
    target.rvCommentList = null;
    target.ivVideoPlay = null;
    target.rlCommentList = null;
    target.ivMask = null;

    // The anonymous listener captures target, so clearing it stops the view from keeping the
    // holder reachable.
    view2131298253.setOnClickListener(null);
    view2131298253 = null;

    this.target = null;
  }
}
