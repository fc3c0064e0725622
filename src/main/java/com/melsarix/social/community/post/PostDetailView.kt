package com.melsarix.social.community.post

import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostBean

/**
 * Screen for one post and its comment list, and the results of the post and comment actions.
 */
interface PostDetailView : MvpView<com.melsarix.social.community.presenter.PostDetailView> {

    fun showPost(post: PostBean?)

    /**
     * The code defaults to 201 when the caller gives none.
     */
    public fun onNoPost(code:Int? = 201)

    fun showComments(count: Int, comments: List<CommentBean>)

    fun stopRefreshing()

    fun finishLoadMore(noMore: Boolean)

    fun showReportPostDialog()

    fun showDeletePostDialog()

    fun onCommentSent()

    fun onCommentReplied()

    fun onCommentDeleted()

    fun onPostFavorited()

    fun onPostUnfavorited()

    fun onPostLiked()

    fun onPostUnliked()

    fun onCommentLiked()

    fun onCommentUnliked()
}
