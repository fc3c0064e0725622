/*
 * Declares the presenter contract for a CommentListView, whose refresh and loadMore both take a
 * nullable LoadType.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.CommentListView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter

interface CommentListContract : Presenter<CommentListView> {
    fun refresh(loadType: LoadType?)
    fun loadMore(loadType: LoadType?)
}
