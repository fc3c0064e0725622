/*
 * Declares the post-detail actions a presenter offers to the post package's PostDetailView; most
 * take a nullable post id, and showTab takes an index.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter

interface PostDetailView : Presenter<com.melsarix.social.community.post.PostDetailView> {

    fun removePost(postId: String?)
    fun hidePost(postId: String?)
    fun replyPost(postId: String?, content: String?)
    fun editPost(postId: String?, content: String?)
    fun likePost(postId: String?)
    fun cancelLike(postId: String?)
    fun sharePost(postId: String?)
    fun reportPost(postId: String?, reason: String?)
    fun commentPost(postId: String?, content: String?)
    /**
     * getPost defaults its load type to null, while getCommentList defaults to REFRESH.
     */
    fun getPost(postId: String?, loadType: LoadType? = null)
    fun getCommentList(postId: String?, loadType: LoadType? = LoadType.REFRESH)
    fun collectPost(postId: String?)
    fun topPost(postId: String?)
    fun deletePost(postId: String?)
    fun showTab(index: Int)
}
