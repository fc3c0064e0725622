/*
 * View contract for a comment thread under CommentContract: it shows one comment and its replies
 * with a count, paging and refresh state, and the results of sending and deleting.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.presenter.CommentContract

interface CommentReplyView : MvpView<CommentContract> {
    fun showEmpty()

    fun hideLoading()

    fun showComment(comment: CommentBean)
    /**
     * A caller that omits count passes 201.
     */
    fun showNoComment(count: Int? = 201)
    fun showComments(count: Int?, comments: List<CommentBean>)
    fun setRefreshing(refreshing: Boolean)
    fun showSendSuccess()
    fun showSendError()
    fun showDeleteSuccess()
    fun showDeleteError()
    fun showLoadMore()
}
