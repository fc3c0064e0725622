/*
 * Presenter contract for an ArticleListView that loads a channel's posts, taking a nullable
 * channel and a nullable load type.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.ArticleListView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.seriousIllness.bean.CommunityHome

/**
 * 频道中的帖子列表
 */
interface ChannelPostsContract : Presenter<ArticleListView> {
    fun loadChannelPosts(channel : CommunityHome.Channel?,loadType: LoadType?)

}
