/*
 * Declares the asynchronous community operations on posts, comments and users; each one reports
 * through a LoadCallback and returns nothing. It extends Unsubscribable so its owner can cancel
 * outstanding work.
 */
package com.melsarix.social.seriousIllness.community

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.lifecycle.Unsubscribable
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.ReportParam
import com.lantanor.template.sdk.protocol.data.PageData

interface PostCommentApi : Unsubscribable {

    fun postComment(postId: String?, content: CommentBean.Content, callback: LoadCallback<Any>)

    /**
     * Paged comments come wrapped in PageData, while the other list getters here deliver a bare
     * List.
     */
    fun getComments(postId: String?, page: Int?, callback: LoadCallback<PageData<List<CommentBean>>>)

    fun deleteComment2(commentId: String?, type: String?, callback: LoadCallback<Any>)

    fun reportComment2(commentId: String?, param: ReportParam, callback: LoadCallback<Any>)

    fun getTopComments(page: Int?, callback: LoadCallback<List<CommentBean>>)

    /**
     * Replies also come back as PageData; the second argument is named reload, not page.
     */
    fun getCommentReplies(commentId: String?, reload: Int?, callback: LoadCallback<PageData<List<CommentBean>>>)

    fun replyComment(commentId: String?, type: String?, content: CommentBean.Content, callback: LoadCallback<Any>)

    fun getCommentDetail(commentId: String?, callback: LoadCallback<CommentBean>)

    fun getPostDetail(type: String?, callback: LoadCallback<PostBean>)

    fun deletePost2(type: String?, callback: LoadCallback<Any>)

    fun reportPost2(type: String?, reportParam: ReportParam, callback: LoadCallback<Any>)

    fun getHotPosts(page: Int?, callback: LoadCallback<List<PostBean>>)

    fun getEssencePosts(page: Int?, callback: LoadCallback<List<PostBean>>)

    fun getFollowComments(page: Int?, callback: LoadCallback<List<CommentBean>>)

    /**
     * The only post query that takes an extra parameter map besides paging arguments.
     */
    fun getPosts(postId: String?, page: Int?, type: Int?, params: Map<String, String>?,
                 callback: LoadCallback<List<PostBean>>)

    fun getCommunityHome2(params: String?, callback: LoadCallback<CommunityHome>)

    fun reportUser(userId: String?, reportParam: ReportParam, callback: LoadCallback<Any>)

    /**
     * Takes parameters both as a single String and as a map, together with the post content.
     */
    fun publishPost(params: String?, paramsMap: Map<String, String>?, content: PostBean.Content,
                    callback: LoadCallback<Any>)

    /**
     * Like, follow and collect each have a matching undo method that takes the same id.
     */
    fun likePost(postId: String?, callback: LoadCallback<Any>)

    fun unlikePost(postId: String?, callback: LoadCallback<Any>)

    fun likeComment(commentId: String?, callback: LoadCallback<Any>)

    fun unlikeComment(commentId: String?, callback: LoadCallback<Any>)

    fun followUser(userId: String?, callback: LoadCallback<Any>)

    fun unfollowUser(userId: String?, callback: LoadCallback<Any>)

    fun collectPost(postId: String?, callback: LoadCallback<Any>)

    fun uncollectPost(postId: String?, callback: LoadCallback<Any>)

    fun sharePost(postId: String?, callback: LoadCallback<Any>)
}
