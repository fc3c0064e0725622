/*
 * View contract of the post detail page under PostContract: the post, its paged comments, and the
 * results of sending, deleting, liking and favoriting.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.presenter.PostContract

interface PostDetailView : MvpView<PostContract> {
    fun showPost(post: PostBean?)

    /**
     * code 202: removed for a violation, 203: removed by the author; any other value shows the
     * plain deleted notice.
     */
    fun showPostDeleted(code: Int?)

    fun showComments(page: Int, comments: MutableList<CommentBean>?)

    fun onRefreshComplete()

    fun onLoadMoreComplete(noMore: Boolean)

    fun showPostReport()

    fun confirmDeletePost()

    fun onCommentSent()

    fun onReplySent()

    fun onCommentDeleted()

    fun onPostFavorited()

    fun onPostUnfavorited()

    fun onPostLiked()

    fun onPostUnliked()

    fun onCommentLiked()

    fun onCommentUnliked()
}
