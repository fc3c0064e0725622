/*
 * Binds a short list of top posts, showing each post's title or, when the title is empty, its body
 * text through the base adapter's setTitleText.
 */
package com.melsarix.social.seriousIllness.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils

class TopPostAdapter : MyBaseQuickAdapter<PostBean, BaseViewHolder>(R.layout.item_top_post) {
    private val maxCount = 5

    override fun convert(helper: BaseViewHolder, bean: PostBean?) {
        val content: PostBean.Content? = bean?.content
        // 标题
        var text: String? = content?.title
        if (StringUtils.isEmpty(text)) {
            text = content?.content
        }

        this.setTitleText(helper, R.id.tvContent, text)
    }

    override fun setNewData(list: MutableList<PostBean>?) {
        // Lists longer than maxCount are cut to their first five entries before reaching the base
        // adapter, so eight posts show five; shorter, empty or null lists pass through unchanged.
        if (!CollectionUtils.isEmpty(list) && list!!.size > maxCount) {
            super.setNewData(list.subList(0, maxCount))
        } else {
            super.setNewData(list)
        }
    }
}
