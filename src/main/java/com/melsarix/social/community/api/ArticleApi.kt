package com.melsarix.social.community.api

import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.IllnessCategory
import com.melsarix.social.seriousIllness.bean.IllnessDetail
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
 * Community article endpoints.
 */
interface ArticleApi {
    /**
     * 视频列表
     *
     * @param eid 群组ID
     *
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun listVideos(@Query("eid_1") eid: String?, @Query("status_top") statusTop: Int?, @Query("page") page: Int?, @Query("collection_index") collectionIndex: Int?, @QueryMap queryMap: Map<String, String>?): Observable<TemplateResponse<List<VideoListBean>>>

    /**
     * 文章列表
     *
     * @param eid 群组ID
     *
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun listArticles(@Query("eid_1") eid: String?, @Query("status_top") statusTop: Int?, @Query("page") page: Int?, @QueryMap queryMap: Map<String, String>?): Observable<TemplateResponse<List<ArticleBean>>>


    /**
     * 按文章类型获取文章列表
     *
     * @param articleType 文章类型
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun listArticlesByType(@Query("eid_1") eid: String?, @Query("page") page: Int?, @Query("article_type") articleType: String?, @Query("channel_2") channel2: String?): Observable<TemplateResponse<List<VideoListBean>>>


    /**
     * 用户的提问
     *
     * @param page  页码
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_7_user_2_media_community_article_questionnaire/list")
    fun listQuestionnaireArticles(@Query("eid_1") eid: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<ArticleBean>>>


    /**
     * 按频道获取文章列表
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun listArticlesByChannel(@Query("eid_1") eid: String?, @Query("channel_1") channel1: String?, @Query("collection_index") collectionIndex: Int?, @Query("channel_2") channel2: String?): Observable<TemplateResponse<List<VideoListBean>>>


    /**
     * 相关的推荐文章
     *
     * @param articleId 文章ID
     *
     */
    @GET("https://proxy-template-healthcare.example/api/recommend/Article/related")
    fun listRelatedArticles(@Query("article_id") articleId: String?): Observable<TemplateResponse<List<VideoListBean>>>


    /**
     * 移除关注
     *
     */
    @POST("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/delete")
    fun removeArticleFavorite(@Body illnessCategory: IllnessCategory?): Observable<TemplateResponse<IllnessDetail>>

    /**
     * 加入关注
     *
     */
    @POST("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/add")
    fun addArticleFavorite(@Body illnessCategory: IllnessCategory?): Observable<TemplateResponse<IllnessDetail>>

    /**
     * 播放加一
     *
     */
    @POST("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/addplaynum")
    fun addPlayCount(@Body illnessCategory: IllnessDetail?): Observable<TemplateResponse<IllnessDetail>>

    /**
     * 获取文章详情
     *
     * @param id 文章ID
     *
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/get")
    fun getArticle(@Query("id") id: String?): Observable<TemplateResponse<VideoListBean>>


    /**
     * 资讯列表
     * @param eid 群组ID
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_4_media_2_media_community_article/list")
    fun listInfos(@Query("eid_1") eid: String?, @Query("status_top") statusTop: Int?, @Query("page") page: Int?, @QueryMap queryMap: Map<String, String>?): Observable<TemplateResponse<List<InfoBean>>>


    /**
     * 用户关注的文章
     * @param eid 群组ID
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun listFavoriteArticleDetails(@Query("eid_1") eid: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<ArticleBean>>>

    /**
     * 用户关注的文章
     * @param eid 群组ID
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun listFavoriteArticles(@Query("eid_1") eid: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<ArticleBean>>>

    /**
     * 用户关注的疾病文章
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun listFavoriteIllnessArticles(@Query("eid_1") eid: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<ArticleIllnessBean>>>


    /**
     * 用户关注的资讯
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun listFavoriteInfos(@Query("eid_1") eid: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<InfoBean>>>

    /**
     * 关注的视频
     * @param eid 群组ID
     *
     */
    @GET("https://api-sns-healthcare.example/api/sns/sns_11_user_2_media_community_article_favorite/list4user")
    fun listFavoriteVideos(@Query("eid_1") eid: String?, @Query("page") page: Int?): Observable<TemplateResponse<List<VideoListBean>>>

}
