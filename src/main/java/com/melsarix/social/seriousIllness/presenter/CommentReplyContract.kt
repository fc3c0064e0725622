/*
 * Declares the paged reply list for one comment within a post, shown in a SubjectPostView.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.SubjectPostView

/**
 * Both ids are required and must not be null. Only the load type may be null.
 */
interface CommentReplyContract : PresenterContract<SubjectPostView> {
    /**
     * 评论回复列表
     *
     * @param postId
     * @param commentId
     */
    fun loadReplies(postId: String?, commentId: String?, type: LoadType?)
}
