/*
 * Binds each sent CommentBean row: a "我 回复 name" line, the time, the comment text, a status icon,
 * and the reply and like counts. formatReply builds the reply line as HTML so the word 回复 is drawn
 * in gray. The status picks one of four ic_post_status icons, and for approvedCodes the text is
 * also swapped for deletedTip. A null bean returns without binding.
 */
package com.melsarix.social.seriousIllness.adapter

import android.text.Html
import android.text.Spanned
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean

/**
 * 我发布的评论
 */
class MyCommentSendAdapter : MyBaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment_send) {

    override fun convert(helper: BaseViewHolder, bean: CommentBean?) {
        if (bean == null) {
            return
        }

        val content = bean.content
        val replyTo = content?.replyTo

        helper.setText(R.id.tvReply, formatReply(replyTo?.name))

        helper.setText(R.id.tvTime, bean.publishTimeStr)

        setTitleText(helper, R.id.tvTitle, content?.comment)

        val status = bean.status
        // The checks run in order and the first match wins: 0 first, then draftCodes, pendingCodes
        // and approvedCodes. A status that matches none of them leaves ivStatus unchanged.
        if (status != null && status == 0) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_0)
        } else if (status in StatusCodes.draftCodes) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_1)
        } else if (status in StatusCodes.pendingCodes) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_2)
        } else if (status in StatusCodes.approvedCodes) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_3)
            // This comes after setTitleText above, so the deletedTip replaces the comment text for
            // these statuses only.
            helper.setText(R.id.tvTitle, bean.deletedTip)
        }

        // Null counts show as 0. countNum8 goes to the comment count and countNum12 to the like
        // count.
        val countNum8 = bean.countNum8 ?: 0
        val countNum12 = bean.countNum12 ?: 0
        helper.setText(R.id.tvCommentNum, countNum8.toString())
        helper.setText(R.id.tvLikeNum, countNum12.toString())
    }

    /**
     * Html.fromHtml turns the font tag into a color span, so only 回复 is gray, while 我 and the name
     * keep the view's text color.
     */
    private fun formatReply(s: String?): Spanned {
        return Html.fromHtml("我 <font color='#999999'>回复</font> " + s)
    }
}
