/*
 * Declares what a CommentListContract presenter calls on the comment list screen: a nullable
 * comment list, an empty state and ending the loading.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.CommentListContract
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommentBean

interface CommentListView : MvpView<CommentListContract> {

    fun showComments(comments: List<CommentBean>?)

    fun showEmpty()

    fun hideLoading()
}
