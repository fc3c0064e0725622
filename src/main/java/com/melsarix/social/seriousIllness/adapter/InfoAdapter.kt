/*
 * Binds each InfoBean row of container_101001_101002: a rounded cover from the first thumbnail, a
 * title, a publish time, an optional top marker and two counters. The cover view is cleared before
 * every bind so recycled rows start blank, and Glide is skipped while the activity is finishing.
 * The showTop flag and the bean's statusTop together decide the marker. The readNum14 and
 * readNum11 counts go through NumberFormatUtils into tvViewers and tvHearts.
 */
package com.melsarix.social.seriousIllness.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.util.AppContext
import com.melsarix.social.util.NumberFormatUtils
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class InfoAdapter(private val showTop: Boolean = false) : MyBaseQuickAdapter<InfoBean, BaseViewHolder>(R.layout.container_101001_101002) {

    override fun convert(helper: BaseViewHolder, bean: InfoBean?) {
        val content = bean?.content

        val thumbImages = content?.articleInfo?.thumbImages
        val isEmpty = CollectionUtils.isEmpty(thumbImages)
        // Clearing the pending request and blanking the drawable keeps a recycled row from showing
        // another item's cover when this item has no URL.
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        if (!AppContext.isActivityFinishing(mContext)) {
            GlideApp.with(mContext).clear(ivCover)
        }
        ivCover.setImageDrawable(null)
        if (!isEmpty) {
            // Only the first thumbnail is loaded, and the !! is covered by the emptiness check.
            val attachFileBean = thumbImages!![0]
            val url = attachFileBean?.url
            if (!StringUtils.isEmpty(url) && !AppContext.isActivityFinishing(mContext)) {
                val request = GlideApp.with(mContext)
                        .load(url)
                request.placeholder(R.mipmap.ic_list_item)
                request.error(R.mipmap.ic_list_item)
                // Same cover styling as the article list: center-crop, then all corners rounded by
                // 4dp with a margin of 0.
                request.transforms(CenterCrop(), RoundedCornersTransformation(DisplayUtils.dp2px(4f), 0))
                request.into(helper.getView<ImageView>(R.id.ivCover))
            }
        }

        helper.setText(R.id.tvTitle, content?.title)
        // The time is shown as the bean's preformatted publishTimeStr rather than being formatted
        // here.
        helper.setText(R.id.tvPublishTime, bean?.publishTimeStr)

        val statusTop = bean?.statusTop
        // Both conditions must hold. For example, showTop true with statusTop 1 shows the marker,
        // while statusTop null or 2, or showTop false, sets it GONE.
        helper.setGone(R.id.ivTop, showTop && statusTop == 1)

        val readNum14 = bean?.readNum14
        // tvViewers is made visible only when readNum14 is present. Otherwise it keeps its layout
        // or recycled visibility.
        if (readNum14 != null) {
            readNum14.toLong()
            helper.setVisible(R.id.tvViewers, true)
            helper.setText(R.id.tvViewers, NumberFormatUtils.formatLongCountCapped999999(readNum14))
        }

        val readNum11 = bean?.readNum11
        // tvHearts is made visible only when readNum11 is present, in the same way.
        if (readNum11 != null) {
            readNum11.toLong()
            helper.setVisible(R.id.tvHearts, true)
            helper.setText(R.id.tvHearts, NumberFormatUtils.formatLongCountCapped9999(readNum11))
        }
    }
}
