/*
 * Binds each PostBean row of the favorites list: the author's avatar and name, the publish time
 * string, and the post's title and body. The avatar is requested only when thumb is non-empty and
 * the activity isn't finishing. It is fit-centered, with ic_list_item as both placeholder and
 * error image.
 */
package com.melsarix.social.seriousIllness.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.StringUtils

/**
 * 我已收藏
 */
class FavoritePostAdapter : MyBaseQuickAdapter<PostBean, BaseViewHolder>(R.layout.item_post_favorite) {

    override fun convert(helper: BaseViewHolder, bean: PostBean?) {
        val author = bean?.content?.author

        //头像
        val thumb = author?.thumb
        if (!StringUtils.isEmpty(thumb) && !AppContext.isActivityFinishing(mContext)) {
            val request = GlideApp.with(mContext)
                    .load(thumb)
            request.placeholder(R.mipmap.ic_list_item)
            request.error(R.mipmap.ic_list_item)
            // fitCenter scales the whole avatar into the view without cropping, unlike the
            // center-cropped article covers.
            request.fitCenter()
            request.into(helper.getView<ImageView>(R.id.ivAvatar))
        }

        //用户名
        helper.setText(R.id.tvUsername, author?.name)

        //发表时间
        helper.setText(R.id.tvTime, bean?.publishTimeStr)

        //标题
        val title = bean?.content?.title
        // Title and body both go through the base adapter's setTitleText rather than plain
        // setText.
        setTitleText(helper, R.id.tvTitle, title)

        //内容
        val content = bean?.content?.content
        setTitleText(helper, R.id.tvContent, content)

    }
}
