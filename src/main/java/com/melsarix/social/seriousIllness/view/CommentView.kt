/*
 * View contract for a comment list under CommunityFeedContract, with callbacks for the comments,
 * an empty state and the end of loading.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.presenter.CommunityFeedContract

interface CommentView : MvpView<CommunityFeedContract> {
    fun showEmpty()

    fun hideLoading()

    fun showComments(commentList: List<CommentBean>)
}
