/*
 * Fills the fifteen view fields of a ProjectDetailSaleTrendAdapter.VHItem from its row layout and
 * nulls them all again in unbind. The VHItem constructor calls ButterKnife.bind, which reaches
 * this constructor. That sets every field before the constructor attaches click listeners and the
 * nested comment adapter.
 */
package com.melsarix.social.project.detail.sale;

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

public class ProjectDetailSaleTrendAdapter$VHItem_ViewBinding<T extends ProjectDetailSaleTrendAdapter.VHItem> implements Unbinder {
    protected T target;

    public ProjectDetailSaleTrendAdapter$VHItem_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and the typed lookups also throw if the view
        // has a different class, so a layout mismatch fails when the row is created.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EmojiconTextView.class);
        target.rvTrendCover = Utils.findRequiredViewAsType(source, R.id.rv_trend_cover, "field 'rvTrendCover'", RecyclerView.class);
        target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
        // flStream is fetched untyped because its field is a plain View.
        target.flStream = Utils.findRequiredView(source, R.id.fl_stream, "field 'flStream'");
        target.ivCommentFlag = Utils.findRequiredViewAsType(source, R.id.iv_comment_flag, "field 'ivCommentFlag'", ImageView.class);
        target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
        target.tvShowMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'", TextView.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", VideoPlayImageView.class);
        target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // No listeners are detached here because this binding attaches none; the holder sets its
        // own in its constructor.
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
        target.tvShowMoreComment = null;
        target.ivVideoPlay = null;
        target.llCommentList = null;

        this.target = null;
    }
}
