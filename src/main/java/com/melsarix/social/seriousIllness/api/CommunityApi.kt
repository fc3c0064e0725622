/*
 * Declares Retrofit endpoints for community posts, comments and replies, their likes, favorites
 * and reports, and the community home. Each call returns an RxJava Observable wrapping a
 * TemplateResponse, so nothing is sent until something subscribes. Every annotation holds an
 * absolute URL, which Retrofit uses in place of the client's base URL. Reads are GETs with query
 * parameters, and writes are form-encoded POSTs whose ids and text travel as fields.
 * getFavoritePostList wraps its list in PageData, one level deeper than the other list calls.
 */
package com.melsarix.social.seriousIllness.api

import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.lantanor.template.sdk.protocol.data.PageData
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getPostList sends top and page as query parameters, and Retrofit leaves a null one out of the
 * URL. Its queryMap adds the caller's extra filters beside eid_1.
 */
interface CommunityApi {
    //----帖子的增删改查----
    @GET("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/list")
    fun getPostList(@Query("eid_1") parentId: String?, @Query("status_top") top: Int?,
                    @Query("page") page: Int?, @QueryMap queryMap: Map<String, String>?): Observable<TemplateResponse<List<PostBean>>>

    /**
     * Looks up one post by sending its id as a query parameter, whereas deletePost sends the same
     * id as a form field.
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/get")
    fun getPost(@Query("id") postId: String?): Observable<TemplateResponse<PostBean>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/add")
    fun addPost(@Query("eid_1") parentId: String?, @QueryMap queryMap: Map<String, String>?,
                @Field("content") content: String): Observable<TemplateResponse<Any>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/delete")
    fun deletePost(@Field("id") postId: String?): Observable<TemplateResponse<Any>>

    //----灵活接口----
    @GET("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/list4user")
    fun getUserPostList(@Query("page") page: Int?): Observable<TemplateResponse<List<PostBean>>>

    //----帖子杂项----
    @GET("https://api-sns-healthcare.example//api/sns/sns_11_user_2_user_community_post_favorite/list4user")
    fun getFavoritePostList(@Query("page") page: Int?): Observable<TemplateResponse<PageData<List<PostBean>>>>

    /**
     * Favorite and unfavorite send the same fid_1 field and differ only in path, so the caller
     * chooses add or delete from the current state.
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_11_user_2_user_community_post_favorite/add")
    fun favoritePost(@Field("fid_1") postId: String?): Observable<TemplateResponse<Any>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_11_user_2_user_community_post_favorite/delete")
    fun unfavoritePost(@Field("fid_1") postId: String?): Observable<TemplateResponse<Any>>

    /**
     * Likes follow the same add/delete pairing as favorites, keyed by the post id in fid_1.
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_zan/add")
    fun likePost(@Field("fid_1") postId: String?): Observable<TemplateResponse<Any>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_zan/delete")
    fun unlikePost(@Field("fid_1") postId: String?): Observable<TemplateResponse<Any>>

    /**
     * content carries the report text alongside the post id.
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_9_user_2_user_community_post_report/add")
    fun reportPost(@Field("fid_1") postId: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>

    //----评论的增删改查----
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/list")
    fun getPostCommentList(@Query("fid_1") postId: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<CommentBean>>>

    /**
     * This uses the same fid_1 query as getPostCommentList, but here fid_1 holds a comment id and
     * the list returned is that comment's replies.
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment_comment/list")
    fun getCommentReplyList(@Query("fid_1") commentId: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<CommentBean>>>

    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/get")
    fun getComment(@Query("id") commentId: String?): Observable<TemplateResponse<CommentBean>>

    /**
     * A reply needs both ids: fid_1 names the comment and eid_1 names the post.
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment_comment/add")
    fun addCommentReply(@Field("fid_1") commentId: String?, @Field("eid_1") postId: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>

    /**
     * This takes the post id first, unlike addCommentReply. Both arguments are Strings, so swapped
     * arguments still compile.
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment_comment/delete")
    fun deleteCommentReply(@Field("eid_1") postId: String?, @Field("id") commentId: String?): Observable<TemplateResponse<Any>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/add")
    fun addComment(@Field("fid_1") postId: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>

    /**
     * A comment is deleted by its own id alone, with no post id, unlike a reply.
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/delete")
    fun deleteComment(@Field("id") commentId: String?): Observable<TemplateResponse<Any>>

    //----评论杂项----
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/sendlist")
    fun getSentCommentList(@Query("page") page: Int?): Observable<TemplateResponse<List<CommentBean>>>

    /**
     * Like getSentCommentList, this passes only a page number, so nothing in the call names the
     * user.
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/receivelist")
    fun getReceivedCommentList(@Query("page") page: Int?): Observable<TemplateResponse<List<CommentBean>>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_comment_zan/add")
    fun likeComment(@Field("fid_1") commentId: String?): Observable<TemplateResponse<Any>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_comment_zan/delete")
    fun unlikeComment(@Field("fid_1") commentId: String?): Observable<TemplateResponse<Any>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_9_user_2_user_community_post_comment_report/add")
    fun reportComment(@Field("fid_1") commentId: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>

    /**
     * Reply likes and reports use their own paths, but they send the id in fid_1 exactly as
     * comment likes do.
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_comment_comment_zan/add")
    fun likeCommentReply(@Field("fid_1") commentId: String?): Observable<TemplateResponse<Any>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_comment_comment_zan/delete")
    fun unlikeCommentReply(@Field("fid_1") commentId: String?): Observable<TemplateResponse<Any>>

    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_9_user_2_user_community_post_comment_comment_report/add")
    fun reportCommentReply(@Field("fid_1") commentId: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>

    //----社区----
    @GET("https://api-sns-healthcare.example//api/sns/sns_3_null_2_community/get")
    fun getCommunityHome(@Query("id") id: String?): Observable<TemplateResponse<CommunityHome>>

}
