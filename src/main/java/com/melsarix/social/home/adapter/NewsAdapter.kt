/*
 * Binds HomeNewsItemBean rows into item_news as a drawable resource, a title and content text.
 */
package com.melsarix.social.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.home.bean.HomeNewsItemBean

class NewsAdapter : BaseQuickAdapter<HomeNewsItemBean, BaseViewHolder>(R.layout.item_news) {
    override fun convert(helper: BaseViewHolder, bean: HomeNewsItemBean?) {
        // picUrl holds a drawable resource id, not a URL, and the !! throws if the bean or picUrl
        // is null.
        helper?.setImageResource(R.id.imgHead, bean?.picUrl!!)
        helper?.setText(R.id.tvTitle, bean?.title)
        helper?.setText(R.id.tv_content, bean?.content)
    }
}
