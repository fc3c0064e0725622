/*
 * View contract for a post list under CommentReplyContract, with callbacks for posts, an empty
 * state and the end of loading.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.presenter.CommentReplyContract

interface SubjectPostView : MvpView<CommentReplyContract> {
    fun showEmpty()

    fun hideLoading()

    fun showPosts(postList: List<PostBean>)
}
