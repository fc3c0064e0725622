/*
 * Shows a list of image paths as pager pages, each inflated from item_post_pic_pager with the
 * image loaded into ivPic through Glide, using ic_banner while loading and on error. The inflated
 * view itself is the page key: it is matched by identity in isViewFromObject and removed from the
 * container in destroyItem.
 */
package com.melsarix.social.seriousIllness.adapter

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.melsarix.social.util.StringUtils
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.util.AppContext

class PicturePagerAdapter(private val pictures: List<String>?) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_post_pic_pager, null)
        val path: String = pictures!![position]
        // Loading is skipped for an empty path or a finishing activity, leaving the ImageView as
        // inflated; the view is still added so the page exists.
        if (!StringUtils.isEmpty(path) && !AppContext.isActivityFinishing(context)) {
            GlideApp.with(context)
                    .load(path)
                    .placeholder(R.mipmap.ic_banner)
                    .error(R.mipmap.ic_banner)
                    .into(itemView.findViewById<ImageView>(R.id.ivPic))
        }
        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        return pictures?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
