/*
 * Declares post loading, submission and image display for a ChannelListView.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.view.ChannelListView

interface PostDetailContract : PresenterContract<ChannelListView> {
    fun loadPostDetail()
    /**
     * params is mutable, so an implementation may add or change entries before sending.
     */
    fun submitPost(content: PostBean.Content?, params: Map<String, String>?)
    fun showImages(images: List<String>?)
}
