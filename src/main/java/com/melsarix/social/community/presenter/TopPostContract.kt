/*
 * PostListView presenter contract: loads posts by channel id and fetches a channel's top posts
 * with optional request parameters.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.PostListView
import com.melsarix.social.mvp.binding.Presenter

/**
 * 话题列表
 */
interface TopPostContract : Presenter<PostListView> {
    fun loadPostsByChannel(channelId : String?)

    fun getTopPostList(channelId : String?,params : Map<String, String>? = HashMap())
}
