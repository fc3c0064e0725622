/*
 * Binds each ArticleBean row: a rounded cover from the first thumbnail, a rounded mask image over
 * it, a title, a subtitle and a status label. Every Glide call is skipped while AppContext reports
 * the hosting activity as finishing. The showStatus flag decides whether the label is visible, and
 * the label's text comes from StatusMapper for the questionnaire status.
 */
package com.melsarix.social.seriousIllness.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.community.status.StatusMapper
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 文章适配器
 */
class ArticleAdapter(private val showStatus: Boolean = false) : MyBaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout.list_item_article) {

    override fun convert(helper: BaseViewHolder, bean: ArticleBean?) {
        val content = bean?.content

        val thumbImages = content?.articleInfo?.thumbImages
        val isEmpty = CollectionUtils.isEmpty(thumbImages)
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        // The cover is cleared and blanked before any new load. A recycled row therefore never
        // keeps the previous article's image when this article has no usable thumbnail or its load
        // is still pending.
        if (!AppContext.isActivityFinishing(mContext)) {
            GlideApp.with(mContext).clear(ivCover)
        }
        ivCover.setImageDrawable(null)
        if (!isEmpty) {
            // Only the first thumbnail is shown, and the !! relies on the emptiness check above.
            val attachFileBean = thumbImages!![0]
            val url = attachFileBean?.url
            if (!StringUtils.isEmpty(url) && !AppContext.isActivityFinishing(mContext)) {
                val request = GlideApp.with(mContext)
                        .load(url)
                request.placeholder(R.mipmap.ic_list_item)
                request.error(R.mipmap.ic_list_item)
                // Center-crops, then rounds every corner by 4dp with a margin of 0. The mask below
                // uses the same values, so both images share one outline.
                request.transforms(CenterCrop(), RoundedCornersTransformation(DisplayUtils.dp2px(4f), 0))
                request.into(helper.getView<ImageView>(R.id.ivCover))
            }
        }

        if (!AppContext.isActivityFinishing(mContext)) {
            val maskRequest = GlideApp.with(mContext)
                    .load(R.mipmap.ic_article_mask)
            maskRequest.transforms(CenterCrop(), RoundedCornersTransformation(DisplayUtils.dp2px(4f), 0))
            maskRequest.into(helper.getView<ImageView>(R.id.ivMask))
        }

        helper.setText(R.id.tvTitle, content?.title)

        helper.setText(R.id.tvSubTitle, content?.subTitle)

        // setGone makes the label VISIBLE when showStatus is true and GONE otherwise. Its text is
        // still set below in both cases.
        helper.setGone(R.id.tvStatus, showStatus)
        val status = content?.questionnaireInfo?.status
        helper.setText(R.id.tvStatus, StatusMapper.getStatusText(status))
    }
}
