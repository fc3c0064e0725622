/*
 * Declares the callback-based contract for community posts and comments: listing, detail, paging,
 * publishing, replying, reporting, deleting, and the follow, collect and praise toggles. Every
 * method returns nothing and passes its outcome to a LoadCallback. Actions that only succeed or
 * fail use LoadCallback<Any>, while reads name the bean or list they yield.
 */
package com.melsarix.social.community.api2

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.model.Destroyable
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.ReportParam
import com.lantanor.template.sdk.protocol.data.PageData

interface CommentApi : Destroyable {

  fun getPosts(page: Int?, callback: LoadCallback<List<PostBean>>)

  fun getMyComments(page: Int?, callback: LoadCallback<List<CommentBean>>)

  fun getPostDetail(id: String?, callback: LoadCallback<PostBean>)

  /**
   * Yields PageData wrapping the comment list, unlike getComments and getMyComments, which yield a
   * bare list. The caller therefore gets the paging data alongside the items; getPostComments has
   * the same shape.
   */
  fun getCommentPage(id: String?, page: Int?, callback: LoadCallback<PageData<List<CommentBean>>>)

  fun reportPost2(id: String?, report: ReportParam, callback: LoadCallback<Any>)

  fun deletePost2(id: String?, callback: LoadCallback<Any>)

  fun getComments(page: Int?, callback: LoadCallback<List<CommentBean>>)

  fun getCommentDetail(id: String?, callback: LoadCallback<CommentBean>)

  fun reportComment2(id: String?, report: ReportParam, callback: LoadCallback<Any>)

  /**
   * Takes both a post id and a user id, while replyComment takes a single id; content is non-null
   * in both.
   */
  fun addComment2(postId: String?, userId: String?, content: CommentBean.Content, callback: LoadCallback<Any>)

  fun searchPosts(keyword: String?, from: Int?, page: Int?, params: Map<String, String>?, callback: LoadCallback<List<PostBean>>)

  fun publishPost(userId: String?, params: Map<String, String>?, content: PostBean.Content, callback: LoadCallback<Any>)

  fun replyComment(id: String?, content: CommentBean.Content, callback: LoadCallback<Any>)

  fun getPostComments(id: String?, page: Int?, callback: LoadCallback<PageData<List<CommentBean>>>)

  fun followUser(id: String?, callback: LoadCallback<Any>)

  fun unfollowUser(id: String?, callback: LoadCallback<Any>)

  fun reportUser(id: String?, report: ReportParam, callback: LoadCallback<Any>)

  fun getFollowedPosts(page: Int?, callback: LoadCallback<List<PostBean>>)

  fun collectPost(id: String?, callback: LoadCallback<Any>)

  fun uncollectPost(id: String?, callback: LoadCallback<Any>)

  fun praisePost(id: String?, callback: LoadCallback<Any>)

  fun unpraisePost(id: String?, callback: LoadCallback<Any>)

  /**
   * Unlike praisePost, this takes a second id, targetId, alongside id.
   */
  fun praiseComment(id: String?, targetId: String?, callback: LoadCallback<Any>)

  fun removePost(id: String?, callback: LoadCallback<Any>)

  fun cancelCollect(id: String?, callback: LoadCallback<Any>)

  fun cancelPraise(id: String?, callback: LoadCallback<Any>)

  fun getCommunityHome2(id: String?, callback: LoadCallback<CommunityHome>)

}
