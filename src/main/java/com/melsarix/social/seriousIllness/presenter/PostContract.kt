/*
 * Declares every action on one post for a PostDetailView: loading, likes, sharing, comments,
 * collecting, reporting, editing, deleting, hiding, pinning and following. All calls except
 * setPageCount are keyed by post id as a string. Callers that omit it get a null loadType from
 * getPost and REFRESH from getCommentList.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.PostDetailView

interface PostContract : PresenterContract<PostDetailView> {
    /**
     * This is the only call not keyed by a post id.
     */
    fun setPageCount(pageCount: Int)
    /**
     * 获取贴子
     *
     * @param postId
     */
    fun loadPost(postId: String?)

    /**
     * 点赞贴子
     *
     * @param postId 贴子ID
     */
    fun likePost(postId: String?, optType: String?)

    /**
     * 获取贴子
     *
     * @param postId
     * @param loadType
     */
    fun getPost(postId: String?, loadType: LoadType? = null)

    /**
     * 取消点赞贴子
     *
     * @param postId 贴子ID
     */
    fun unlikePost(postId: String?)

    /**
     * 分享贴子
     *
     * @param postId 贴子ID
     */
    fun sharePost(postId: String?, shareTo: String?)

    /**
     * 加载评论列表
     *
     * @param postId
     */
    fun getCommentList(postId: String?, loadType: LoadType = LoadType.REFRESH)

    /**
     * 收藏贴子
     *
     * @param postId 贴子ID
     */
    fun collectPost(postId: String?)

    /**
     * 举报贴子
     *
     * @param postId 贴子ID
     */
    fun reportPost(postId: String?, reason: String?)

    /**
     * 删除自己的贴子
     *
     * @param postId 贴子ID
     */
    fun deletePost(postId: String?)

    /**
     * 编辑自己的贴子
     *
     * @param postId 贴子ID
     */
    fun editPost(postId: String?, content: String?)

    /**
     * 隐藏贴子
     * @param postId 贴子ID
     */
    fun hidePost(postId: String?)

    /**
     * 置顶贴子
     * @param postId 贴子ID
     */
    fun pinPost(postId: String?)

    /**
     * 加入贴子
     * @param postId 贴子ID
     */
    fun followPost(postId: String?)

    /**
     * Declared without a doc comment, unlike the post actions above it.
     */
    fun showPostDetail(postId: String?)

}
