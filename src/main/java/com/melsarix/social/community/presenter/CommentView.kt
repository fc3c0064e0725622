/*
 * Declares the presenter contract for the comment screen, whose view is the post package's
 * CommentView; CommentPresenter2 implements it.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter

interface CommentView : Presenter<com.melsarix.social.community.post.CommentView> {

    fun reportComment(commentId: String?, reason: String?)
    fun reportSubComment(commentId: String?, reason: String?)
    fun deleteComment(commentId: String?)
    fun praiseComment(commentId: String?)
    fun unlikeComment(commentId: String?)
    fun replyComment(commentId: String?, contentId: String?, reply: String?)
    /**
     * Leaving out loadType passes null, which in CommentPresenter2 shows the full-screen overlay
     * instead of finishing a refresh.
     */
    fun getComment(commentId: String?, loadType: LoadType? = null)
    /**
     * The default REFRESH resets paging and shows the loading dialog.
     */
    fun getSubCommentList(commentId: String?, refreshMode: LoadType = LoadType.REFRESH)
    fun removeComment(commentId: String?)
    fun editComment(commentId: String?, text: String?)
}
