/*
 * Declares Retrofit endpoints for media articles and videos: lists, details, related items, play
 * counts and favorites. Several methods hit the same list path and differ only in the query
 * parameters they send and the bean the response is decoded into, so the chosen method sets the
 * result's shape rather than the server route. Writes here send a bean as @Body, serialized by the
 * client's converter, instead of form fields. Every call returns an Observable that sends nothing
 * until it is subscribed.
 */
package com.melsarix.social.seriousIllness.api

import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.FidBean
import com.melsarix.social.seriousIllness.bean.IdBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.lantanor.template.sdk.protocol.data.TemplateResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getArticleList leaves a null top or page out of the query, and its queryMap adds further
 * filters.
 */
interface ArticleApi {
    //----文章的增删改查----
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun getArticleList(@Query("eid_1") parentId: String?, @Query("status_top") top: Int?,
                       @Query("page") page: Int?, @QueryMap queryMap: Map<String, String>?): Observable<TemplateResponse<List<ArticleBean>>>

    /**
     * This has the same path and parameters as getArticleList; only the type the list is decoded
     * into changes, here InfoBean.
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun getInfoList(@Query("eid_1") parentId: String?, @Query("status_top") top: Int?,
                    @Query("page") page: Int?, @QueryMap queryMap: Map<String, String>?): Observable<TemplateResponse<List<InfoBean>>>


    /**
     * Related articles are served from a separate host and keyed by article_id alone, with no
     * paging.
     */
    @GET("https://proxy-template-healthcare.example/api/recommend/Article/related")
    fun getRelatedArticles(@Query("article_id") articleId: String?): Observable<TemplateResponse<List<VideoListBean>>>

    /**
     * Adds collection_index to the list query. A null value is left out, just like a null top or
     * page.
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun getArticleVideoList(@Query("eid_1") parentId: String?, @Query("status_top") top: Int?, @Query("page") page: Int?,
                            @Query("collection_index") collectionIndex: Int?, @QueryMap queryMap: Map<String, String>?): Observable<TemplateResponse<List<VideoListBean>>>

    /**
     * No page parameter is sent. The has_order argument goes out as channel_2, and neither channel
     * nor has_order may be null.
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun getChannelVideos(@Query("eid_1") parentId: String?, @Query("channel_1") channel: String?, @Query("collection_index") collectionIndex: Int?, @Query("channel_2") has_order: String?): Observable<TemplateResponse<List<VideoListBean>>>

    /**
     * Filters by article_type. Only page is nullable, and it is dropped when null.
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun getArticleVideosByType(@Query("eid_1") parentId: String?,
                               @Query("page") page: Int?,
                               @Query("article_type") articleType: String?,
                               @Query("channel_2") has_order: String?): Observable<TemplateResponse<List<VideoListBean>>>

    //----文章的详细信息----
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/get")
    fun getArticle(@Query("id") articleId: String?): Observable<TemplateResponse<VideoListBean>>


    /**
     * getArticle decodes a single VideoListBean. This call sends an IdBean as the request body and
     * gets an IdBean back.
     */
    @POST("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/addplaynum")
    fun addArticlePlayCount(@Body id: IdBean?): Observable<TemplateResponse<IdBean>>

    //----收藏文章----
    @POST("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/add")
    fun addArticleFavorite(@Body fid: FidBean?): Observable<TemplateResponse<IdBean>>

    /**
     * Uses the same FidBean body as addArticleFavorite, so only the path decides between adding
     * and removing.
     */
    @POST("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/delete")
    fun deleteArticleFavorite(@Body fid: FidBean?): Observable<TemplateResponse<IdBean>>

    //----灵活接口----
    @GET("https://api-sns-healthcare.example/api/sns/sns_7_user_2_media_community_article_questionnaire/list")
    fun getQuestionnaireArticles(@Query("eid_1") parentId: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<ArticleBean>>>

    /**
     * The five list4user methods send identical requests and differ only in the element type they
     * decode. getFavoriteArticles repeats this one exactly.
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun getUserArticleFavorites(@Query("eid_1") parentId: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<ArticleBean>>>

    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun getUserArticleVideoFavorites(@Query("eid_1") parentId: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<VideoListBean>>>

    /**
     * Here each entry is decoded as an ArticleIllnessBean.
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun getUserArticleIllnessFavorites(@Query("eid_1") parentId: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<ArticleIllnessBean>>>

    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun getFavoriteArticles(@Query("eid_1") parentId: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<ArticleBean>>>

    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun getFavoriteInfos(@Query("eid_1") parentId: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<InfoBean>>>
}
