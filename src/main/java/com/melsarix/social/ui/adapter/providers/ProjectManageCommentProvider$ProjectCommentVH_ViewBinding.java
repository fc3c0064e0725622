/*
 * ButterKnife Unbinder for the comment row's view holder. The constructor looks up each of the
 * eighteen views in the inflated row by resource id and stores it into the matching holder field.
 * unbind() later nulls those same fields. The binder keeps the holder in target between the two
 * calls, so unbind() works once and a second call throws. Each view must exist in the layout with
 * the expected type, otherwise construction fails.
 */
package com.melsarix.social.ui.adapter.providers;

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

public class ProjectManageCommentProvider$ProjectCommentVH_ViewBinding<T extends ProjectManageCommentProvider.ProjectCommentVH>
        implements Unbinder {
    /**
     * Holder whose fields are filled here. unbind() clears it, so the binder stops referencing the
     * holder and a repeated unbind can be detected.
     */
    protected T target;

    public ProjectManageCommentProvider$ProjectCommentVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup passes a description that ButterKnife puts in the error it raises when the
        // id is absent from source or the view is not of the given class. A layout change that
        // drops or retypes a view therefore fails here, not later in onBindViewHolder.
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
        target.llLoveValue = Utils.findRequiredViewAsType(source, R.id.ll_love_value, "field 'llLoveValue'", LinearLayout.class);
        target.tvValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_value_title, "field 'tvValueTitle'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvValuePoint = Utils.findRequiredViewAsType(source, R.id.tv_value_point, "field 'tvValuePoint'", TextView.class);
        target.rlLoveValue = Utils.findRequiredViewAsType(source, R.id.rl_love_value, "field 'rlLoveValue'", RelativeLayout.class);
        target.tvAreaId = Utils.findRequiredViewAsType(source, R.id.tv_area_id, "field 'tvAreaId'", TextView.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the same set of fields the constructor assigned, so the holder drops its view
        // references; a field added to one list must be added to the other.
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
        target.llLoveValue = null;
        target.tvValueTitle = null;
        target.tvValue = null;
        target.tvValuePoint = null;
        target.rlLoveValue = null;
        target.tvAreaId = null;
        target.llReply = null;

        this.target = null;
    }
}
