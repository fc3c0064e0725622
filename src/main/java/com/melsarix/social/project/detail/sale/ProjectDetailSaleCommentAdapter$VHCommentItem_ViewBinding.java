/*
 * Connects a VHCommentItem to the eleven views of its inflated row by assigning each found view
 * straight to the holder's fields, and undoes that in unbind. ButterKnife.bind in the holder's
 * constructor reaches this class by name, so it runs once per holder, before any data is bound.
 * The fields are assigned directly from outside the holder, which is why they cannot be private
 * there.
 */
package com.melsarix.social.project.detail.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public class ProjectDetailSaleCommentAdapter$VHCommentItem_ViewBinding<T extends ProjectDetailSaleCommentAdapter.VHCommentItem> implements Unbinder {
  protected T target;

  public ProjectDetailSaleCommentAdapter$VHCommentItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout or the view has another type,
    // findRequiredViewAsType throws with the quoted field name in its message instead of leaving a
    // null field.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.ivCommon = Utils.findRequiredViewAsType(source, R.id.iv_common, "field 'ivCommon'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EmojiconTextView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_market, "field 'ivMarket'", ImageView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.tvShowMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'", TextView.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling every view field drops the holder's references to the row views; the holder must not
    // be bound to data again afterwards, since its view fields are null.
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

    this.target = null;
  }
}
