/*
 * Binds article rows showing a rounded cover image, the title, a smart-formatted publish time and
 * an optional status badge. The constructor flag statusVisible, defaulting to false and overloaded
 * for Java callers, decides whether the badge shows at all; its image comes from StatusMapper
 * using the questionnaire status.
 */
package com.melsarix.social.seriousIllness.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.app.GlideRequest
import com.melsarix.social.community.status.StatusMapper
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.DateUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils

class PrecisionMedicineAdapter
@JvmOverloads
constructor(private val statusVisible: Boolean = false) : MyBaseQuickAdapter<ArticleBean, BaseViewHolder>(R.layout
        .container_6001) {

    override fun convert(helper: BaseViewHolder, bean: ArticleBean?) {
        val content = bean?.content
        // 图片
        val images = content?.articleInfo?.thumbImages
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        // Clearing any pending load and the drawable first stops a recycled row from showing the
        // previous article's cover when this one has none.
        if (!AppContext.isActivityFinishing(mContext)) GlideApp.with(mContext)?.clear(ivCover)
        ivCover.setImageDrawable(null)
        if (!CollectionUtils.isEmpty(images)) {
            // Only the first thumbnail is shown, center-cropped with 8 dp rounded corners and no
            // margin.
            val imageUrl = images?.get(0)?.url
            if (!StringUtils.isEmpty(imageUrl) && !AppContext.isActivityFinishing(mContext)) {
                val builder: GlideRequest<Drawable>? = GlideApp.with(mContext)?.load(imageUrl)
                builder?.placeholder(R.mipmap.ic_list_item)
                builder?.error(R.mipmap.ic_list_item)
                builder?.transforms(CenterCrop(), RoundedCornersTransformation(DisplayUtils.dp2px(8f).toInt(), 0))
                builder?.into(helper.getView<ImageView>(R.id.ivCover))
            }
        }

        // 帖子标题
        helper.setText(R.id.tvContent, content?.title)
        // 发布时间
        val publishTime = content?.publishTime ?: 0L
        // A missing publish time falls back to 0 before formatting.
        helper.setText(R.id.tvPublishTime, DateUtils.formatSmart(publishTime))

        // setGone shows the badge only when statusVisible is true and hides it otherwise.
        helper.setGone(R.id.ivStatus, statusVisible)
        // 状态
        val status = content?.questionnaireInfo?.status
        helper.setBackgroundRes(R.id.ivStatus, StatusMapper.getIconRes(status))
    }
}
