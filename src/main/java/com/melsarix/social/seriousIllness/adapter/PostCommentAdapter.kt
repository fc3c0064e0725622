/*
 * Binds one comment into an item_comment row: author, text with emoji rendering, time, action
 * icons, counts, a review-status badge and a reply-count link. Every bind first resets the action
 * icons to one set, and the draftCodes branch then swaps some of them, so the reset must come
 * before the status checks. Whether the text needs a "全文" toggle is only known once the TextView
 * has been laid out. For that reason a CommentExpandRunnable is posted 100 ms later to show or
 * hide the toggle and to move the delete label. Ids registered with addOnClickListener are
 * delivered to the adapter's item-child click listener.
 */
package com.melsarix.social.seriousIllness.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melsarix.social.util.StringUtils
import app.util2.TabLayoutBinder
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.DisplayUtils

class PostCommentAdapter : MyBaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment) {
    /**
     * This is the line count that the text returns to when a tap collapses it.
     */
    private val maxLines = 3

    override fun convert(helper: BaseViewHolder, bean: CommentBean?) {
        // A null item returns before any view is touched, so the recycled row keeps its previous
        // contents.
        val item = bean ?: return
        // 头像
        val url = item.content?.author?.thumb
        if (!StringUtils.isEmpty(url) && !AppContext.isActivityFinishing(mContext)) {
            GlideApp.with(mContext).load(url)
                    .placeholder(R.mipmap.ic_list_item)
                    .error(R.mipmap.ic_list_item)
                    .fitCenter()
                    .into(helper.getView<ImageView>(R.id.ivAvatar))
        }
        // 昵称
        helper.setText(R.id.tvName, item.content?.author?.name)
        // 内容
        helper.setText(R.id.tvTitle, item.content?.comment)
        // 时间
        helper.setText(R.id.tvTime, item.publishTimeStr)

        val tvTitle: TextView = helper.getView(R.id.tvTitle)  // 评论文案
        val tvMore: TextView = helper.getView(R.id.tvMore)    // 全文
        val tvDelete: TextView = helper.getView(R.id.tvDelete) // 删除

        TabLayoutBinder.renderEmoji(tvTitle)

        // Handler() uses the looper of the calling thread. The 100 ms delay lets the TextView lay
        // out first, so isEllipsized can judge the text.
        Handler().postDelayed(CommentExpandRunnable(tvTitle, tvMore, tvDelete), 100)

        tvMore.setOnClickListener {
            // An ellipsized title is expanded by lifting its height cap. Otherwise it is collapsed
            // back to maxLines (3) lines.
            if (TabLayoutBinder.isEllipsized(tvTitle)) {
                tvTitle.maxHeight = Int.MAX_VALUE
                tvMore.text = "收起"
            } else {
                tvTitle.maxLines = maxLines
                tvMore.text = "全文"
            }
        }

        // Only the viewer's own comments show the delete label and register a click for it.
        if (item.isUserSelf) {
            tvDelete.visibility = View.VISIBLE
            helper.addOnClickListener(R.id.tvDelete)
        } else {
            tvDelete.visibility = View.GONE
        }

        helper.setImageResource(R.id.ivDelete, R.mipmap.ic_comment_report2)
        helper.setImageResource(R.id.ivReply, R.mipmap.ic_comment_msg2)
        helper.setImageResource(R.id.ivDianzan, R.mipmap.ic_comment_dianzan_16_2)
        helper.addOnClickListener(R.id.ivDelete)
        helper.addOnClickListener(R.id.ivReply)
        helper.addOnClickListener(R.id.ivDianzan)

        // 是否审核通过
        val status = item.status
        // setGone with true makes the badge visible; the draft branch may hide it again.
        helper.setGone(R.id.ivStatus,true)
        // Status 0 is checked before any code set, and the sets are tried in order. A code found
        // in more than one set takes the first branch that matches.
        if (status == 0) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_0)
        } else if (StatusCodes.draftCodes.contains(status)) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_1)
            //自己可见
            helper.setGone(R.id.ivStatus,item.isUserSelf)

            helper.setImageResource(R.id.ivDelete, R.mipmap.ic_comment_report)
            helper.setImageResource(R.id.ivReply, R.mipmap.ic_comment_msg)

            // 自己是否点赞
            if (item.statusSelfZan == 1) {
                helper.setImageResource(R.id.ivDianzan, R.mipmap.ic_comment_dianzan)
            } else {
                helper.setImageResource(R.id.ivDianzan, R.mipmap.ic_comment_dianzan_16)
            }
        } else if (StatusCodes.pendingCodes.contains(status)) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_2)
        } else if (StatusCodes.approvedCodes.contains(status)) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_3)
            // For codes in approvedCodes, deletedTip replaces the text set earlier. It is set
            // after renderEmoji has run, so it is not rendered for emoji.
            helper.setText(R.id.tvTitle, item.deletedTip)
        }

        // 评论数
        val hf = item.countNum8 ?: 0
        // 点赞数
        val dz = item.countNum12 ?: 0
        helper.setText(R.id.tvReplyCount, hf.toString())
        helper.setText(R.id.tvZanCount, dz.toString())

        //评论数量
        helper.setGone(R.id.line1,true)
        // hf 5 with a status outside approvedCodes shows "5条评论回复>>" and keeps line1. hf 0 hides
        // both the link and line1. hf 3 with an approvedCodes status hides the link but leaves
        // line1 visible.
        if (hf <= 0 || StatusCodes.approvedCodes.contains(status)) {
            helper.setGone(R.id.tvCommentReply,false)
            if (hf==0){
                helper.setGone(R.id.line1,false)
            }

        } else {
            helper.setText(R.id.tvCommentReply, "${hf.toString()}条评论回复>>")
            helper.setGone(R.id.tvCommentReply,true)
            helper.addOnClickListener(R.id.tvCommentReply)
        }
    }

    /**
     * Runs once on the Handler's looper after the delay. It reads the ellipsis state and changes
     * only visibility and margins, never the text.
     */
    private class CommentExpandRunnable constructor(val titleView: TextView, val moreView: TextView, val deleteView: TextView) : Runnable {
        override fun run() {
            if (TabLayoutBinder.isEllipsized(titleView)) {
                moreView.visibility = View.VISIBLE
            } else {
                moreView.visibility = View.GONE
                val layoutParams = deleteView.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    // With no toggle shown, the delete label gets a 47 dp left margin and a 10 dp
                    // top margin; the right and bottom margins are 0.
                    layoutParams.setMargins(DisplayUtils.dp2px(47), DisplayUtils.dp2px(10), 0, 0)
                }
                // Reassigning layoutParams requests a new layout, so the margin change takes
                // effect.
                deleteView.layoutParams = layoutParams
            }
        }
    }
}
