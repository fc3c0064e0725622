/*
 * Binds each PostBean row of the user's own posts: the time, a title, the like and reply counts,
 * and a status icon. When the title is empty, the post body is shown in its place. The status
 * picks one of the four ic_post_status icons in the same order as the sent-comment adapter,
 * without replacing any text.
 */
package com.melsarix.social.seriousIllness.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.util.StringUtils

/**
 * 我的帖子
 */
class MyPostAdapter : MyBaseQuickAdapter<PostBean, BaseViewHolder>(R.layout.item_post_my) {

    override fun convert(helper: BaseViewHolder, bean: PostBean?) {
        val content = bean?.content

        helper.setText(R.id.tvTime, bean?.publishTimeStr)

        var title = content?.title
        // For example, a post with an empty title and a body of "hello" shows "hello" as its title
        // line.
        if (StringUtils.isEmpty(title)) {
            title = content?.content
        }
        setTitleText(helper, R.id.tvTitle, title)

        // countNum12 goes to tvDianzan and countNum8 to tvHuifu, each shown as 0 when null.
        val countNum12 = bean?.countNum12 ?: 0
        helper.setText(R.id.tvDianzan, countNum12.toString())
        val countNum8 = bean?.countNum8 ?: 0
        helper.setText(R.id.tvHuifu, countNum8.toString())

        val status = bean?.status
        // The first matching branch wins, checking 0, then draftCodes, pendingCodes and
        // approvedCodes. A status matching none of them leaves the icon as it was.
        if (status != null && status == 0) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_0)
        } else if (status in StatusCodes.draftCodes) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_1)
        } else if (status in StatusCodes.pendingCodes) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_2)
        } else if (status in StatusCodes.approvedCodes) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.ic_post_status_3)
        }
    }
}
