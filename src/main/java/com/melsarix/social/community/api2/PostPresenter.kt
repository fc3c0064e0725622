/*
 * Forwards each CommentApi request to the CommunityApi instance held in the inherited data
 * property and reports the outcome through a LoadCallback. Every method builds the same Rx chain:
 * the API call, then resumeOnErrorAndSchedule, then checkTemplateServerErrors, then a subscribe
 * that sends either an unwrapped payload to onLoadSuccess or the throwable to onLoadFailed. Any
 * bean sent as a request body is first serialized to a JSON string with a new Gson from
 * GsonHelper. Each resulting Disposable is added to the inherited subscriptions container, so
 * disposing that container cancels requests still pending. data must be set before any method is
 * called, because every method dereferences it with !!.
 */
package com.melsarix.social.community.api2

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api.CommunityApi
import com.melsarix.social.model.DataPresenter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.ReportParam
import com.melsarix.social.util.GsonHelper
import com.melsarix.social.util.checkTemplateServerErrors
import com.melsarix.social.util.resumeOnErrorAndSchedule
import com.lantanor.template.sdk.protocol.data.PageData
import io.reactivex.rxkotlin.addTo

/**
 * Holds no state of its own, since the API instance and the subscription container both come from
 * DataPresenter. The methods differ only in which CommunityApi call they make and which part of
 * the response they pass on.
 */
class PostPresenter:DataPresenter<CommunityApi>(),CommentApi {
    override fun publishPost(
        communityId: String?,
        params: Map<String, String>?,
        content: PostBean.Content,
        listener: LoadCallback<Any>
    ) {
        // The content bean becomes a JSON string here, so the API receives text rather than the
        // object. communityId and params are passed through unchanged, including nulls.
        data!!.addPost(communityId, params, GsonHelper.createGson().toJson(content))
            .doOnError {
                it.printStackTrace()
            }
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                // The success payload is the data inside pageData. If pageData is null, the
                // listener gets a null success rather than a failure, so callers must accept a
                // null result.
                listener.onLoadSuccess(it.pageData?.data)
            }, {
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    /**
     * Serializes the ReportParam to JSON and sends it through reportCommentReply with the given
     * sub-comment id. The listener gets pageData?.data on success.
     */
    override fun reportPost2(subCommentId: String?, content: ReportParam, listener: LoadCallback<Any>) {
        data!!.reportCommentReply(subCommentId, GsonHelper.createGson().toJson(content))
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            }, {
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun searchPosts(
        communityId: String?,
        page: Int?,
        pageSize: Int?,
        params: Map<String, String>?,
        listener: LoadCallback<List<PostBean>>
    ) {
        // page, pageSize and params are forwarded as given, nulls included, so any paging defaults
        // are left to listPosts.
        data!!.listPosts(communityId, page, pageSize, params)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getPostDetail(postId: String?, listener: LoadCallback<PostBean>) {
        data!!.getPost(postId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                // Unlike the list calls, the post is read from the response's data field and not
                // from pageData.
                listener.onLoadSuccess(it.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getPostComments(
        postId: String?,
        page: Int?,
        listener: LoadCallback<PageData<List<CommentBean>>>
    ) {
        data!!.listComments(postId, page)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                // Passes the whole PageData rather than its inner list, so the caller also
                // receives the other fields PageData carries alongside the comments.
                listener.onLoadSuccess(it.pageData)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    /**
     * Sends the id to likeCommentReply. On success the listener gets pageData?.data, which may be
     * null.
     */
    override fun followUser(subCommentId: String?, listener: LoadCallback<Any>) {
        data!!.likeCommentReply(subCommentId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    /**
     * Sends postId to unfavoritePost and forwards pageData?.data.
     */
    override fun collectPost(postId: String?, listener: LoadCallback<Any>) {
        data!!.unfavoritePost(postId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    /**
     * Sends the id given as commentId to likeComment.
     */
    override fun uncollectPost(commentId: String?, listener: LoadCallback<Any>) {
        data!!.likeComment(commentId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    /**
     * Sends postId to deletePost and forwards pageData?.data on success.
     */
    override fun praisePost(postId: String?, listener: LoadCallback<Any>) {
        data!!.deletePost(postId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getCommunityHome2(communityId: String?, listener: LoadCallback<CommunityHome>) {
        // As in publishPost, the raw error's stack trace is printed before
        // resumeOnErrorAndSchedule handles it. The home bean is read from the data field.
        data!!.getCommunityHome(communityId).doOnError {
            it.printStackTrace()
        }.resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    /**
     * Sends the id to unlikeComment.
     */
    override fun cancelCollect(commentId: String?, listener: LoadCallback<Any>) {
        data!!.unlikeComment(commentId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    /**
     * Sends the id to deleteComment and forwards pageData?.data.
     */
    override fun removePost(commentId: String?, listener: LoadCallback<Any>) {
        data!!.deleteComment(commentId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun unpraisePost(postId: String?, listener: LoadCallback<Any>) {
        // Sends postId to unlikePost.
        data!!.unlikePost(postId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getCommentDetail(commentId: String?, listener: LoadCallback<CommentBean>) {
        // Fetches through getComment and, like getPostDetail, reads the bean from the data field.
        data!!.getComment(commentId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    /**
     * Serializes the ReportParam to JSON and sends it through reportPost for the given post id.
     */
    override fun reportUser(postId: String?, content: ReportParam, listener: LoadCallback<Any>) {
        data!!.reportPost(postId, GsonHelper.createGson().toJson(content))
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getFollowedPosts(page: Int?, listener: LoadCallback<List<PostBean>>) {
        // Only the page number is sent to listUserPosts, and the list is taken from
        // pageData?.data.
        data!!.listUserPosts(page)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun unfollowUser(postId: String?, listener: LoadCallback<Any>) {
        // Sends postId to favoritePost and forwards pageData?.data.
        data!!.favoritePost(postId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun reportComment2(commentId: String?, content: ReportParam, listener: LoadCallback<Any>) {
        // Serializes the ReportParam to JSON and sends it through reportComment for the given
        // comment id.
        data!!.reportComment(commentId, GsonHelper.createGson().toJson(content))
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getCommentPage(
        commentId: String?,
        page: Int?,
        listener: LoadCallback<PageData<List<CommentBean>>>
    ) {
        // Calls listCommentReplies and, like getPostComments, hands the full PageData to the
        // listener instead of just its list.
        data!!.listCommentReplies(commentId, page)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({listener.onLoadSuccess(it.pageData) },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun cancelPraise(commentId: String?, listener: LoadCallback<Any>) {
        // Sends the id to unlikeCommentReply.
        data!!.unlikeCommentReply(commentId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun replyComment(
        postId: String?,
        content: CommentBean.Content,
        listener: LoadCallback<Any>
    ) {
        // Serializes the comment content to JSON and posts it through addComment under the given
        // post id.
        data!!.addComment(postId, GsonHelper.createGson().toJson(content))
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getMyComments(page: Int?, listener: LoadCallback<List<CommentBean>>) {
        data!!.listSentComments(page)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                // The list is read directly from the response's data field, not from pageData,
                // which differs from the other list calls.
                listener.onLoadSuccess(it.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getPosts(page: Int?, listener: LoadCallback<List<PostBean>>) {
        // Calls listFavoritePosts and unwraps the result through data twice. A null at either
        // level reaches the listener as a null success, not as a failure.
        data!!.listFavoritePosts(page).resumeOnErrorAndSchedule().checkTemplateServerErrors().subscribe({
            listener.onLoadSuccess(it.data?.data)
        }, {listener.onLoadFailed(it)  })
            .addTo(subscriptions)
    }

    override fun addComment2(
        commentId: String?,
        replyId: String?,
        content: CommentBean.Content,
        listener: LoadCallback<Any>
    ) {
        // Both commentId and replyId go to addCommentReply together with the JSON of the content,
        // and either id may be null.
        data!!.addCommentReply(commentId, replyId, GsonHelper.createGson().toJson(content))
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun praiseComment(commentId: String?, subCommentId: String?, listener: LoadCallback<Any>) {
        // Passes both ids to deleteCommentReply and forwards pageData?.data on success.
        data!!.deleteCommentReply(commentId, subCommentId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun deletePost2(postId: String?, listener: LoadCallback<Any>) {
        // Sends postId to likePost.
        data!!.likePost(postId)
            .resumeOnErrorAndSchedule()
            .checkTemplateServerErrors()
            .subscribe({
                listener.onLoadSuccess(it.pageData?.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }

    override fun getComments(page: Int?, listener: LoadCallback<List<CommentBean>>) {
        data!!.listReceivedComments(page).resumeOnErrorAndSchedule()
            .checkTemplateServerErrors().subscribe({
                // Calls listReceivedComments and reads the list from the data field, matching
                // getMyComments rather than the pageData-based list calls.
                listener.onLoadSuccess(it.data)
            },{
                listener.onLoadFailed(it)
            })
            .addTo(subscriptions)
    }
}
