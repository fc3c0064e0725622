/*
 * View contract for a comment list. It covers loading, refresh and load-more indicators, adding
 * one comment, the count and list, the collected flag, and empty, error and no-more states.
 */
package com.melsarix.social.community.post

import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommentBean

/**
 *
 * 评论接口
 */
interface CommentView : MvpView<com.melsarix.social.community.presenter.CommentView> {

    fun showLoading()

    fun addComment(comment: CommentBean)

    /**
     * Callers that pass no code get 201.
     */
    public fun onNoComment(code:Int? = 201)

    fun showComments(count: Int?, comments: List<CommentBean>?)

    fun setCollected(collected: Boolean)

    fun showEmpty()

    fun showLoadError()

    fun showNoMore()

    fun finishRefresh()

    fun hideLoading()

    fun finishLoadMore()

}
