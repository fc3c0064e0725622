/*
 * Binds NewsItemBean rows into item_home_ill and picks one of two alternative layouts by whether a
 * local image resource is set.
 */
package com.melsarix.social.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.home.bean.NewsItemBean

class IllAdapter : BaseQuickAdapter<NewsItemBean, BaseViewHolder>(R.layout.item_home_ill) {
    override fun convert(helper: BaseViewHolder, bean: NewsItemBean?) {
        var one = helper?.getView<View>(R.id.lay1)
        var two = helper?.getView<View>(R.id.lay2)

        // Both layouts are hidden first because recycled holders keep the previous row's
        // visibility, and then one is shown.
        one?.visibility = View.GONE
        two?.visibility = View.GONE
        // A null bean also lands in this branch, since bean?.picId is then null.
        if (bean?.picId == null) two?.visibility = View.VISIBLE
        else {
            one?.visibility = View.VISIBLE
            helper?.setImageResource(R.id.imgHead, bean.picId)
            helper?.setText(R.id.tvTitle, bean?.title)
            helper?.setText(R.id.tvSubTitle, bean?.time)
        }
    }

}
