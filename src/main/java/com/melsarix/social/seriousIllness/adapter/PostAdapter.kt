/*
 * Binds one post into an item_post row of a feed list: the author's avatar and name, the publish
 * time, a title, the like and reply counts, and a horizontal strip of picture thumbnails. Each
 * bind builds the strip a new PostPictureAdapter, which trims the pictures to a short preview.
 * Tapping a thumbnail stores the post's row index in PostTabFragment.position and then opens
 * PictureViewActivity with every URL of the post.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.community.post.PostTabFragment
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.ui.activity.PictureViewActivity
import com.melsarix.social.util.AppContext

class PostAdapter : MyBaseQuickAdapter<PostBean, BaseViewHolder>(R.layout.item_post) {

    override fun convert(helper: BaseViewHolder, bean: PostBean?) {
        val content = bean?.content

        // 头像
        val url = content?.author?.thumb
        // The Glide load is skipped when the URL is empty or the activity is finishing, so the
        // image view keeps whatever it already showed.
        if (!StringUtils.isEmpty(url) && !AppContext.isActivityFinishing(mContext)) {
            GlideApp.with(mContext).load(url)
                    .placeholder(R.mipmap.ic_list_item)
                    .error(R.mipmap.ic_list_item)
                    .fitCenter()
                    .into(helper.getView<ImageView>(R.id.ivAvatar))
        }
        // 昵称
        helper.setText(R.id.tvName, content?.author?.name)
        // 时间
        helper.setText(R.id.tvTime, bean?.publishTimeStr)

        // 标题
        var title = content?.title
        // A post without a title shows its body text in the title slot instead.
        if (StringUtils.isEmpty(title)) {
            title = content?.content
        }
        setTitleText(helper, R.id.tvTitle, title)

        // 点赞数
        val dz = bean?.countNum12 ?: 0
        helper.setText(R.id.tvDianzan, dz.toString())

        // 回复数
        val hf = bean?.countNum8 ?: 0
        helper.setText(R.id.tvHuifu, hf.toString())

        // 帖子图片
        val rvPostPics = helper.getView<RecyclerView>(R.id.rvPictures)
        // When CollectionUtils reports the image list empty, the strip is hidden and no adapter is
        // attached.
        if (CollectionUtils.isEmpty(content?.imageList)) {
            rvPostPics.visibility = View.GONE
        } else {
            rvPostPics.visibility = View.VISIBLE
            // The layout manager and adapter are rebuilt on every bind, so a recycled row never
            // keeps the pictures of the post it held before.
            rvPostPics.layoutManager = LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false)
            val adapter = PostPictureAdapter()
            rvPostPics.adapter = adapter
            // A null image or null URL becomes an empty string, so positions stay aligned with
            // imageList.
            val pic = content?.imageList?.map { it?.url ?: "" }
            adapter.setPictures(pic)
            if (!CollectionUtils.isEmpty(pic)) {
                // 点击图片查看大图
                val pictureUrls = ArrayList<String>()
                pictureUrls.addAll(pic!!)
                // Here position is the index within the preview strip. The preview keeps the first
                // URLs in their order, so tapping thumbnail 2 opens pictureUrls[2] even when
                // pictureUrls holds more than three URLs.
                adapter.setOnItemClickListener { adapter, view, position ->
                    PostTabFragment.position = data.indexOf(bean)
                    PictureViewActivity.launcher.launch(mContext, position, pictureUrls, bean?.id)
                }
            }
        }
    }

}
