/*
 * Shows picture URLs as pager pages, one inflated view per URL. Each image loads through
 * ImageLoader with ic_banner as both placeholder and error image. Pages are plain views that are
 * added to and removed from the container, and they are matched back by identity.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.melsarix.social.R
import com.melsarix.social.app.ImageLoader
import com.melsarix.social.util.AppContextHolder

class PostPicPagerAdapter(private var pics: List<String>?) : PagerAdapter() {
    override fun getCount(): Int {
        return pics?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_post_pic_pager, null)
        // pics is non-null here because getCount returns 0 for a null list, so the pager never
        // asks for a page.
        val pic = pics!![position]
        // When g.a returns true for the URL or the activity is finishing, the view is still added,
        // but no image load is started.
        if (StringUtils.isEmpty(pic) || AppContextHolder.isActivityFinishing (context)) {
            //跳过不显示
        } else {
            val imageView = contentView.findViewById<ImageView>(R.id.ivPic)
            val builder = ImageLoader.with(context).load(pic)
                    .placeholder(R.mipmap.ic_banner)
                    .error(R.mipmap.ic_banner)
            builder.into(imageView)
        }
        container.addView(contentView)
        return contentView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
