/*
 * Sets each PostIcon's drawable resource on the row. The row itself must be an ImageView because
 * itemView is cast directly, and a null resId leaves the view unchanged.
 */
package com.melsarix.social.seriousIllness.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.bean.PostIcon

/**
 * 帖子ICON
 */
class PostIconAdapter : BaseQuickAdapter<PostIcon, BaseViewHolder>(R.layout.item_post_icon) {

    override fun convert(helper: BaseViewHolder, icons: PostIcon?) {
        icons?.resId?.apply {
            (helper.itemView as ImageView).setImageResource(this)
        }
    }

}
