/*
 * Binds each received CommentBean row: the author's avatar and name, the comment text, its time,
 * and the reply and like counts. A null bean returns at once and leaves the row's views as they
 * were. For statuses in StatusCodes.approvedCodes, the comment text is replaced by the bean's
 * deletedTip.
 */
package com.melsarix.social.seriousIllness.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.StringUtils

/**
 * 我收到的评论
 */
class MyCommentReceiveAdapter : MyBaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment_receive) {

    override fun convert(helper: BaseViewHolder, bean: CommentBean?) {
        if (bean == null) {
            return
        }

        val content = bean.content
        val author = content?.author

        //头像
        val thumb = author?.thumb
        // No avatar request is made for an empty thumb or a finishing activity. The loaded image
        // is fit-centered, with ic_list_item as placeholder and error image.
        if (!StringUtils.isEmpty(thumb) && !AppContext.isActivityFinishing(mContext)) {
            val request = GlideApp.with(mContext)
                    .load(thumb)
            request.placeholder(R.mipmap.ic_list_item)
            request.error(R.mipmap.ic_list_item)
            request.fitCenter()
            request.into(helper.getView<ImageView>(R.id.ivAvatar))
        }

        //用户名
        helper.setText(R.id.tvUsername, author?.name)

        //评论
        setTitleText(helper, R.id.tvTitle, content?.comment)

        //评论时间
        helper.setText(R.id.tvTime, bean.publishTimeStr)

        val status = bean.status
        // This runs after setTitleText so the tip overwrites the comment text. Statuses outside
        // the set keep the comment.
        if (status in StatusCodes.approvedCodes) {
            helper.setText(R.id.tvTitle, bean.deletedTip)
        }

        //赞更新
        val countNum8 = bean.countNum8 ?: 0
        val countNum12 = bean.countNum12 ?: 0
        helper.setText(R.id.tvCommentNum, countNum8.toString())
        helper.setText(R.id.tvLikeNum, countNum12.toString())
    }
}
