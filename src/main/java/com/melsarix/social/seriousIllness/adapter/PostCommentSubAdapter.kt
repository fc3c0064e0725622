/*
 * Binds only a comment's text into tvTitle; no avatar, time, icons or click handling are set for
 * these rows.
 */
package com.melsarix.social.seriousIllness.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.bean.CommentBean

class PostCommentSubAdapter protected constructor() : BaseQuickAdapter<CommentBean, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, bean: CommentBean?) {

        // 内容
        helper.setText(R.id.tvTitle, bean?.content?.comment)
    }
}
