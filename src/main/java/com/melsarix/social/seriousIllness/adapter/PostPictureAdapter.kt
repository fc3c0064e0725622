/*
 * Builds the thumbnail preview of a post in a feed row, showing at most three pictures.
 * setPictures wraps the URL strings into PostPicture items and marks only the last shown item with
 * the total count. convert uses that mark to overlay "共N张" on that item. The total is also kept in
 * pictureCount, which convert uses to enlarge a lone picture to 285 × 143 dp.
 */
package com.melsarix.social.seriousIllness.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.StringUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.seriousIllness.bean.PostPicture
import com.melsarix.social.util.AppContext
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 帖子列表图片，最多显示3张
 */
class PostPictureAdapter : BaseQuickAdapter<PostPicture, BaseViewHolder>(R.layout.item_post_pic) {
    /**
     * Holds the full URL count from the last setPictures call. convert uses it for both the
     * single-picture size and the overlay text.
     */
    private var pictureCount: Int = 0
    private val maxShowCount: Int = 3

    override fun convert(helper: BaseViewHolder, picture: PostPicture?) {
        val item = picture
        val ivPic = helper.getView<ImageView>(R.id.ivPic)
        // 只有一张显示大图
        if (pictureCount == 1) {
            val params = ivPic.layoutParams
            params.width = DisplayUtils.dp2px(285f)
            params.height = DisplayUtils.dp2px(143f)
            ivPic.layoutParams = params
        }

        // 图片
        if (!StringUtils.isEmpty(item?.url) && !AppContext.isActivityFinishing(mContext)) {
            GlideApp.with(mContext).load(item?.url)
                    .placeholder(R.mipmap.ic_list_item)
                    .error(R.mipmap.ic_list_item)
                    .transforms(CenterCrop(), RoundedCornersTransformation(DisplayUtils.dp2px(4f), 0))
                    .into(ivPic)
        }

        // 图片总数
        val tvMore = helper.getView<TextView>(R.id.tvMore)
        // Only an item with a positive leftCount shows the overlay. That is the third item, and
        // only when more than three URLs were given.
        if ((item?.leftCount ?: 0) > 0) {
            tvMore.visibility = View.VISIBLE
            tvMore.text = "共" + pictureCount + "张"
        } else {
            tvMore.visibility = View.GONE
        }
    }

    fun setPictures(list: List<String>?) {
        // Null or empty input clears the data and resets the count to 0.
        if (list == null || list.isEmpty()) {
            setNewData(emptyList())
            pictureCount = 0
        } else {
            pictureCount = list.size
            // Three or fewer URLs are wrapped with leftCount 0, so none of them shows the overlay.
            if (pictureCount <= maxShowCount) {
                val data = ArrayList<PostPicture>(list.size)
                list.forEach { data.add(PostPicture(it)) }
                setNewData(data)
            } else {
                val data = ArrayList<PostPicture>(maxShowCount)
                // Five URLs give the items (url0, 0), (url1, 0) and (url2, 5), so only the third
                // thumbnail reads "共5张".
                list.subList(0, maxShowCount).forEachIndexed { index, url ->
                    val leftCount = if (index == maxShowCount - 1) pictureCount else 0
                    data.add(PostPicture(url, leftCount))
                }
                setNewData(data)
            }
        }
    }
}
