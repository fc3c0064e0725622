package com.melsarix.social.community.post

import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.PostBean

/**
 * Screen for one post and its comment list, with loading, empty, error and deleted states.
 */
interface PostDetailView : MvpView<com.melsarix.social.community.presenter.PostDetailView> {

    fun showLoading()

    fun hideLoading()

    fun showEmpty()

    fun showNetError()

    fun showNoMore()

    fun showComments(count: Int, comments: List<CommentBean>)

    fun showPost(post: PostBean?)

    fun setCollected(collected: Boolean)

    /**
     * The code defaults to 201 when the caller gives none.
     */
    public fun onNoPost(code:Int? = 201)

    fun setRefreshing()

    fun showLoadError()

    fun finishRefresh()

    fun finishLoadMore()

    fun showDeleted()

    fun showContent()

    fun showAllComments()
}
