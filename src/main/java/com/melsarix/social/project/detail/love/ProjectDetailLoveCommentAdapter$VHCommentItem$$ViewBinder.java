/*
 * Wires the views of one trend comment row into its holder: bind looks up each required view by
 * its resource id in the given source and casts it to the type of the matching holder field, and
 * unbind sets those same fields back to null. The quoted field name passed with each id is the
 * description the finder uses when a view is missing or has the wrong type.
 */
package com.melsarix.social.project.detail.love;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public class ProjectDetailLoveCommentAdapter$VHCommentItem$$ViewBinder<T extends ProjectDetailLoveCommentAdapter.VHCommentItem> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required, so a row layout that lacks any of these eleven ids fails
     * during binding instead of leaving a field null. The cast through castView makes a view of
     * the wrong class fail at bind time rather than later, when the adapter uses the field.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivFlag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'"), R.id.iv_flag, "field 'ivFlag'");
        target.ivCommon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_common, "field 'ivCommon'"), R.id.iv_common, "field 'ivCommon'");
        target.ivAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (EmojiconTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvMarket = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket'"), R.id.tv_market, "field 'tvMarket'");
        // The nested comment list is bound here; the holder's constructor then attaches its own
        // adapter and layout manager to it.
        target.rvCommentList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
        target.tvShowMoreComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'tvShowMoreComment'"), R.id.tv_show_more_comment, "field 'tvShowMoreComment'");
        target.llCommentList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'"), R.id.ll_comment_list, "field 'llCommentList'");
    }

    /**
     * Clears the same eleven fields that bind set, so the holder stops referring to the row's
     * views; any later use of a field throws NullPointerException until bind runs again.
     */
    @Override public void unbind(T target) {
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
