/*
 * Shows a post's pictures in the detail grid, at most nine of them. Callers should use setPictures
 * rather than setNewData, because setPictures records the full count. convert uses that count to
 * give a single picture a larger 285 × 143 dp size. Each image is center-cropped first and then
 * given 4 dp rounded corners.
 */
package com.melsarix.social.seriousIllness.adapter

import android.widget.ImageView
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.StringUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.util.AppContext
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 九宫格图片
 */
class PostDetailPictureAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_post_pic) {
    /**
     * This holds the count before trimming, so 12 URLs store 12 while only nine are shown.
     */
    private var pictureCount: Int = 0
    private val maxShowCount: Int = 9

    override fun convert(helper: BaseViewHolder, url: String?) {
        val ivPic = helper.getView<ImageView>(R.id.ivPic)
        // 只有一张显示大图
        if (pictureCount == 1) {
            val params = ivPic.layoutParams
            params.width = DisplayUtils.dp2px(285f)
            params.height = DisplayUtils.dp2px(143f)
            ivPic.layoutParams = params
        }

        // 图片
        if (!StringUtils.isEmpty(url) && !AppContext.isActivityFinishing(mContext)) {
            GlideApp.with(mContext).load(url)
                    .placeholder(R.mipmap.ic_list_item)
                    .error(R.mipmap.ic_list_item)
                    .transforms(CenterCrop(), RoundedCornersTransformation(DisplayUtils.dp2px(4f), 0))
                    .into(ivPic)
        }
    }

    fun setPictures(list: List<String>?) {
        pictureCount = list?.size ?: 0
        if (pictureCount > maxShowCount) {
            // subList is a view over the caller's list, limited to its first nine entries.
            setNewData(list?.subList(0, maxShowCount))
        } else {
            setNewData(list)
        }
    }
}
