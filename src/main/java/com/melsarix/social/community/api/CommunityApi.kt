/*
 * Declares the Retrofit calls for community posts, comments, replies to comments, likes, favorites
 * and reports. Each call has an absolute URL that overrides any base URL, and each returns a cold
 * RxJava Observable that sends its request only when subscribed. Write calls are form-encoded
 * POSTs that name the target post, comment or reply in the fid_1 field, while deletes send id.
 * addPost alone mixes eid_1 and queryMap as URL query parameters with content as a form field.
 * Retrofit leaves out null @Query and @Field values but rejects a null @QueryMap, so listPosts and
 * addPost need a map, possibly empty. Lists page through page, and only listFavoritePosts wraps
 * its list in PageData.
 */
package com.melsarix.social.community.api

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
 * Community post and comment endpoints.
 */
interface CommunityApi {
    /**
     * 帖子列表
     * @param eid 群组ID
     * @param page 页数
     * @param queryMap 其他筛选
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/list")
    fun listPosts(@Query("eid_1") eid: String?, @Query("status_top") topPost: Int?, @Query("page") page: Int?, @QueryMap queryMap: Map<String, String>?): Observable<TemplateResponse<List<PostBean>>>

    /**
     * 群组主页信息
     *
     * @param eid 群组ID
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_3_null_2_community/get")
    fun getCommunityHome(@Query("id") eid: String?): Observable<TemplateResponse<CommunityHome>>

    /**
     * 举报评论反馈
     *
     * @param content 举报理由
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_9_user_2_user_community_post_comment_report/add")
    fun reportComment(@Field("fid_1") fid_1: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>


    /**
     * 添加评论
     *
     * @param content 评论内容
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/add")
    fun addComment(@Field("fid_1") fid_1: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>


    /**
     * 评论帖子列表
     *
     * @param page 页数
     *
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/list")
    fun listComments(@Query("fid_1") fid_1: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<CommentBean>>>

    /**
     * 添加评论的回复
     *
     * @param eid_1 群组ID
     * @param fid_1 评论外键ID
     * @param content 回复内容
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment_comment/add")
    fun addCommentReply(@Field("fid_1") fid_1: String?, @Field("eid_1") eid_1: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>


    /**
     * 回复评论列表
     *
     * @param page 页数
     *
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment_comment/list")
    fun listCommentReplies(@Query("fid_1") fid_1: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<CommentBean>>>

    /**
     * 关注帖子
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_11_user_2_user_community_post_favorite/add")
    fun favoritePost(@Field("fid_1") fid_1: String?): Observable<TemplateResponse<Any>>


    /**
     * 取消关注帖子
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_11_user_2_user_community_post_favorite/delete")
    fun unfavoritePost(@Field("fid_1") post_id: String?): Observable<TemplateResponse<Any>>


    /**
     * 举报帖子反馈
     *
     * @param content 举报内容
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_9_user_2_user_community_post_report/add")
    fun reportPost(@Field("fid_1") fid_1: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>


    /**
     * 删除评论
     *
     * @param id 评论ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/delete")
    fun deleteComment(@Field("id") id: String?): Observable<TemplateResponse<Any>>


    /**
     * 添加帖子
     *
     * @param eid 群组ID
     * @param queryMap 筛选信息
     * @param content 内容
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/add")
    fun addPost(@Query("eid_1") eid: String?, @QueryMap queryMap: Map<String, String>?, @Field("content") content: String): Observable<TemplateResponse<Any>>


    /**
     * 删除回复评论
     *
     * @param eid 群组ID
     * @param id 回复ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment_comment/delete")
    fun deleteCommentReply(@Field("eid_1") eid: String?, @Field("id") id: String?): Observable<TemplateResponse<Any>>


    /**
     * 点赞评论
     *
     * @param fid_1 评论ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_comment_zan/add")
    fun likeComment(@Field("fid_1") fid_1: String?): Observable<TemplateResponse<Any>>


    /**
     * 取消点赞评论
     *
     * @param fid_1 评论ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_comment_zan/delete")
    fun unlikeComment(@Field("fid_1") fid_1: String?): Observable<TemplateResponse<Any>>


    /**
     * 点赞评论的回复
     *
     * @param fid_1 评论ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_comment_comment_zan/add")
    fun likeCommentReply(@Field("fid_1") fid_1: String?): Observable<TemplateResponse<Any>>


    /**
     * 取消点赞评论的回复
     *
     * @param fid_1 评论ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_comment_comment_zan/delete")
    fun unlikeCommentReply(@Field("fid_1") fid_1: String?): Observable<TemplateResponse<Any>>


    /**
     * 举报评论的回复反馈
     *
     * @param fid_1 评论ID
     * @param content 举报内容
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_9_user_2_user_community_post_comment_comment_report/add")
    fun reportCommentReply(@Field("fid_1") fid_1: String?, @Field("content") content: String): Observable<TemplateResponse<Any>>


    /**
     * 点赞帖子
     *
     * @param post_id 帖子ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_zan/add")
    fun likePost(@Field("fid_1") post_id: String?): Observable<TemplateResponse<Any>>


    /**
     * 取消点赞帖子
     *
     * @param post_id 帖子ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_12_user_2_user_community_post_zan/delete")
    fun unlikePost(@Field("fid_1") post_id: String?): Observable<TemplateResponse<Any>>

    /**
     * 用户发布的评论
     *
     * @param page 页数
     *
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/sendlist")
    fun listSentComments(@Query("page") page: Int?): Observable<TemplateResponse<List<CommentBean>>>


    /**
     * 用户接收到的评论
     *
     * @param page 页数
     *
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/receivelist")
    fun listReceivedComments(@Query("page") page: Int?): Observable<TemplateResponse<List<CommentBean>>>


    /**
     * 用户关注的帖子列表
     *
     * @param page 页数
     *
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_11_user_2_user_community_post_favorite/list4user")
    fun listFavoritePosts(@Query("page") page: Int?): Observable<TemplateResponse<PageData<List<PostBean>>>>


    /**
     * 用户发布的帖子列表
     *
     * @param page 页数
     *
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/list4user")
    fun listUserPosts(@Query("page") page: Int?): Observable<TemplateResponse<List<PostBean>>>


    /**
     * 删除帖子
     *
     * @param id 帖子ID
     *
     */
    @FormUrlEncoded
    @POST("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/delete")
    fun deletePost(@Field("id") id: String?): Observable<TemplateResponse<Any>>


    /**
     * Fetches a single comment by its id as one CommentBean, the same type that listComments,
     * listCommentReplies, listSentComments and listReceivedComments return in lists. The id
     * travels as a URL query parameter, and when it is null Retrofit drops the parameter and sends
     * the request without it.
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_8_user_2_user_community_post_comment/get")
    fun getComment(@Query("id") id: String?): Observable<TemplateResponse<CommentBean>>

    /**
     * Fetches one post as a PostBean, the item type of listPosts and listUserPosts. The Kotlin
     * parameter is post_id, but the query key sent is id, which matches deletePost's field rather
     * than the fid_1 key that likePost and favoritePost use for the same post.
     */
    @GET("https://api-sns-healthcare.example//api/sns/sns_6_user_2_user_community_post/get")
    fun getPost(@Query("id") post_id: String?): Observable<TemplateResponse<PostBean>>

}
