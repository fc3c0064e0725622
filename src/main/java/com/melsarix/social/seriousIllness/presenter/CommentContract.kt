/*
 * Declares every action on a comment for a CommentReplyView: loading it, replying, deleting,
 * listing replies, liking, unliking, reporting and hiding. Callers that omit it get a null
 * loadType from getComment and REFRESH from getSubCommentList.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.CommentReplyView

/**
 * The reply calls take a post id rather than a comment id. replyToComment also takes the id of the
 * comment being answered.
 */
interface CommentContract : PresenterContract<CommentReplyView> {
    /**
     * 获取评论信息
     *
     * @param commentId
     */
    fun loadComment(commentId: String?)

    /**
     * 获取评论信息
     *
     * @param commentId
     * @param loadType
     */
    fun getComment(commentId: String?, loadType: LoadType? = null)

    /**
     * 回复评论
     *
     * @param postId 贴子 ID
     * @param content 回复内容
     */
    fun replyComment(postId: String?, content: String?)

    /**
     * 回复评论
     *
     * @param postId 贴子 ID
     * @param replyId 被回复的评论
     * @param content 回复内容
     */
    fun replyToComment(postId: String?, replyId: String?, content: String?)

    /**
     * 删除评论
     *
     */
    fun deleteComment(commentId: String?)

    /**
     *  获取回复列表
     * @param commentId
     */
    fun getSubCommentList(commentId: String?, loadType: LoadType = LoadType.REFRESH)

    /**
     * 点赞评论
     *
     * @param commentId 评论 ID
     */
    fun likeComment(commentId: String?, optType: String?)

    /**
     * 取消点赞评论
     *
     * @param commentId 评论 ID
     */
    fun unlikeComment(commentId: String?)

    /**
     * 举报评论
     * @param commentId
     * @param reason
     */
    fun reportComment(commentId: String?, reason: String?)

    /**
     * 隐藏评论
     * @param commentId
     */
    fun hideComment(commentId: String?)
}
