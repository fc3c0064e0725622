/*
 * Declares the post-list loading contract for a PostListView3 view; CommunityPostPresenter2
 * implements it.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.PostListView3
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter

interface PostListView : Presenter<PostListView3> {

    fun getPostList(channelId: String?, subChannelId: String?, loadType: LoadType?)
}
