/*
 * Binds each ArticleIllnessBean row of container_6001: a cover from the first thumbnail, the
 * title, and a publish time formatted by DateUtils.formatSmart. The cover is loaded only when a
 * thumbnail URL exists and the activity isn't finishing.
 */
package com.melsarix.social.seriousIllness.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.DateUtils
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class IllnessAdapter(flag: Boolean = false) : MyBaseQuickAdapter<ArticleIllnessBean, BaseViewHolder>(R.layout.container_6001) {

    override fun convert(helper: BaseViewHolder, bean: ArticleIllnessBean?) {
        val content = bean?.content

        val thumbImages = content?.articleInfo?.thumbImages
        val isEmpty = CollectionUtils.isEmpty(thumbImages)
        // Only the first thumbnail is used, and the !! relies on the emptiness check just above.
        if (!isEmpty) {
            val attachFileBean = thumbImages!![0]
            val url = attachFileBean?.url
            if (!StringUtils.isEmpty(url) && !AppContext.isActivityFinishing(mContext)) {
                val request = GlideApp.with(mContext)
                        .load(url)
                request.placeholder(R.mipmap.ic_list_item)
                request.error(R.mipmap.ic_list_item)
                // Center-crops, then rounds all corners by 8dp with a margin of 0, which is a
                // larger radius than the 4dp used by the other article rows.
                request.transforms(CenterCrop(), RoundedCornersTransformation(DisplayUtils.dp2px(8f), 0))
                request.into(helper.getView<ImageView>(R.id.ivCover))
            }
        }

        helper.setText(R.id.tvTitle, content?.title)
        // A missing publishTime becomes 0L, so formatSmart always receives a number.
        val publishTime = content?.publishTime ?: 0L
        helper.setText(R.id.tvPublishTime, DateUtils.formatSmart(publishTime))
    }
}
