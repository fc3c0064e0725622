/*
 * Binds one sub-comment row: avatar, author, reply text, time, action icons, a status badge, and
 * comment and like counts. Because rows are recycled, every bind first resets the action icons to
 * their default images and makes the badge visible, and the status branch may then override them.
 * Clicks on the delete, report, comment and like views are registered with addOnClickListener, so
 * the owning screen receives them through the adapter's child-click callback.
 */
package com.melsarix.social.seriousIllness.adapter

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.app.GlideRequest
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.StringUtils
import lib.ui.widget.text.span.ColorHelper

class PostSubCommentAdapter :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_sub_comment) {
    override fun convert(helper: BaseViewHolder, bean: CommentBean?) {
        // A null bean leaves the row's views exactly as the previous bind left them.
        if (bean == null) {
            return
        }
        val content: CommentBean.Content? = bean.content
        // 画像
        val thumb: String? = content?.author?.thumb
        // The avatar load runs only for a non-empty thumb and while the host activity is not
        // finishing, so Glide is not asked to load into a finishing activity.
        if (!StringUtils.isEmpty(thumb) && !AppContext.isActivityFinishing(mContext)) {
            val builder: GlideRequest<Drawable>? = GlideApp.with(mContext)?.load(thumb)
            builder?.placeholder(R.mipmap.ic_list_item)
            builder?.error(R.mipmap.ic_list_item)
            builder?.fitCenter()
            builder?.into(helper.getView<ImageView>(R.id.ivAvatar))
        }

        // 作者
        val name: String? = content?.author?.name
        helper.setText(R.id.tvAuthor, name)
        // 回复
        val replyToName: String? = content?.replyTo?.name
        val comment: String? = content?.comment
        // Null names or comments become empty strings, so the text always starts with the green
        // reply prefix even when there is no target name.
        helper.setText(R.id.tvContent, buildReplyText(replyToName ?: "", comment ?: ""))
        // 发布时间
        helper.setText(R.id.tvTime, bean.publishTimeStr)

        val tvContent: TextView? = helper.getView<TextView>(R.id.tvContent)
        val tvDelete = helper.getView<TextView>(R.id.tvDelete)

        ColorHelper.setNumberSpan(tvContent)

        // Only the author's own comments show the delete button, and only then is its click
        // registered.
        if (bean.isUserSelf) {
            tvDelete.visibility = View.VISIBLE
            helper.addOnClickListener(R.id.tvDelete)
        } else {
            tvDelete.visibility = View.GONE
        }

        // 举报
        helper.setImageResource(R.id.ivReportItem, R.mipmap.ic_comment_report2)
        // 评论
        helper.setImageResource(R.id.ivCommentItem, R.mipmap.ic_comment_msg2)
        // 点赞
        helper.setImageResource(R.id.ivZanItem, R.mipmap.ic_comment_dianzan_16_2)
        helper.addOnClickListener(R.id.ivReportItem)
        helper.addOnClickListener(R.id.ivCommentItem)
        helper.addOnClickListener(R.id.ivZanItem)
        // 状态
        val status: Int? = bean.status
        // setGone with true makes the badge visible; each branch below swaps in its image or hides
        // it.
        helper.setGone(R.id.ivStatus, true)
        // Status 0 is tested before the code sets. A null or unmatched status hides the icon.
        if (status == 0) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_0)
        } else if (StatusCodes.draftCodes.contains(status)) {
            // In draft status the action icons switch from their default variants to the other
            // set, and the like icon is filled only when statusSelfZan equals 1; null or any other
            // value keeps the outline icon.
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_1)
            helper.setGone(R.id.ivStatus, bean.isUserSelf) // 草稿状态只有自己看见
            // 举报
            helper.setImageResource(R.id.ivReportItem, R.mipmap.ic_comment_report)
            // 评论
            helper.setImageResource(R.id.ivCommentItem, R.mipmap.ic_comment_msg)
            // 点赞
            if (bean.statusSelfZan != null && bean.statusSelfZan == 1) {
                helper.setImageResource(R.id.ivZanItem, R.mipmap.ic_comment_dianzan)
            } else {
                helper.setImageResource(R.id.ivZanItem, R.mipmap.ic_comment_dianzan_16)
            }
        } else if (StatusCodes.pendingCodes.contains(status)) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_2)
        } else if (StatusCodes.approvedCodes.contains(status)) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_3)
            // For these codes the reply text set earlier is replaced by the deleted tip.
            helper.setText(R.id.tvContent, bean.deletedTip)
        } else {
            helper.setGone(R.id.ivStatus, false)
        }

        // 评论数、点赞数
        val num8: Int = bean.countNum8 ?: 0
        val num12: Int = bean.countNum12 ?: 0
        helper.setText(R.id.tvCommentNum, num8.toString())
        helper.setText(R.id.tvZanNum, num12.toString())
    }

    /**
     * 构建回复信息字符串
     */
    private fun buildReplyText(replyName: String?, replyContent: String?): Spanned {
        // Only the reply prefix is wrapped in the green font tag; the comment is appended after
        // it, so name A and text hi give 回复A：hi with just 回复A： coloured.
        return Html.fromHtml("<font color='#43AC43'>回复" + replyName + "：</font>" + replyContent)
    }
}
