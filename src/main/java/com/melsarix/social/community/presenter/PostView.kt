/*
 * Declares a presenter contract for a ChannelBannerView with three methods: submitting post
 * content with key/value pairs, showing tags and showing publish success.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.ChannelBannerView
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.seriousIllness.bean.PostBean

interface PostView : Presenter<ChannelBannerView> {

    fun showPublishSuccess()
    fun showTags(tags: List<String>?)
    fun submitPost(content: PostBean.Content?, keyValues: Map<String, String>?)
}
