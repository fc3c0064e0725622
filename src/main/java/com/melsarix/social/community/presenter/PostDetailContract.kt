/*
 * Declares a presenter contract for PostListView2 with one loadDetails call taking a nullable
 * LoadType.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.PostListView2
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter

interface PostDetailContract : Presenter<PostListView2> {
    fun loadDetails(loadType: LoadType?)
}
