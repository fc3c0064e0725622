/*
 * Turns each request made through the inherited data service into a callback on a LoadCallback
 * listener, for lists and single items such as info, video, article and illness favourites. Every
 * method follows the same Rx chain: call the service, pass the result through
 * checkTemplateServerErrors and resumeOnErrorAndSchedule, then subscribe with a success consumer
 * and an error consumer. Paged lists unwrap pageData?.data, while single-item calls unwrap data.
 * Each Disposable is added to the shared subscriptions container, which is the only state the
 * methods share.
 */
package com.melsarix.social.community.api2

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.model.DataPresenter
import com.melsarix.social.community.api.ArticleApi
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.IllnessCategory
import com.melsarix.social.seriousIllness.bean.IllnessDetail
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.util.checkTemplateServerErrors
import com.melsarix.social.util.resumeOnErrorAndSchedule
import io.reactivex.rxkotlin.addTo

/**
 * Two different ArticleApi types meet here: the type argument is the imported community.api
 * service that data calls into, while the implemented interface is the api2 callback contract.
 * Because every subscription is added to the inherited subscriptions, disposing that container
 * cancels pending requests and their listeners are never called.
 */
class IllnessContentRepository : DataPresenter<ArticleApi>(), com.melsarix.social.community.api2.ArticleApi {

    override fun getInfos(id: String?, page: Int?, pageSize: Int?, options: Map<String, String>?, listener: LoadCallback<List<InfoBean>>) {
        // data!! throws a NullPointerException before any request is sent if the service is unset.
        // On success only the list inside pageData reaches the listener, so it receives null when
        // the response has no pageData; any error reaching subscribe is forwarded to onLoadFailed.
        data!!.listInfos(id, page, pageSize, options)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    override fun getVideos(id: String?, page: Int?, pageSize: Int?, options: Map<String, String>?, listener: LoadCallback<List<VideoListBean>>) {
        // The fourth argument is fixed at 1 on every call; the other arguments, null included,
        // pass through unchanged.
        data!!.listVideos(id, page, pageSize, 1, options)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    override fun getArticles(id: String?, page: Int?, listener: LoadCallback<List<ArticleBean>>) {
        // Unlike getInfos, no page size or options are sent, only id and page.
        data!!.listQuestionnaireArticles(id, page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * @param id ID
     * @param page 分页
     * @param pageSize 一页大小
     * @param  options options
     * @param listener 回调
     */
    override fun searchArticles(id: String?, page: Int?, pageSize: Int?, options: Map<String, String>?, listener: LoadCallback<List<ArticleBean>>) {
        // doOnError sits upstream of checkTemplateServerErrors, so it prints only errors raised by
        // the request itself, not those raised by the check. Printing does not consume the error,
        // which still travels on towards subscribe.
        data!!.listArticles(id, page, pageSize, options)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * @param id ID
     * @param page 分页
     * @param listener 回调
     */
    override fun getInfoList(id: String?, page: Int?, listener: LoadCallback<List<InfoBean>>) {
        // Same chain as getInfos, but backed by listFavoriteInfos with only id and page.
        data!!.listFavoriteInfos(id, page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    override fun getHotArticles(id: String?, page: Int?, listener: LoadCallback<List<ArticleBean>>) {
        // The list comes from listFavoriteArticleDetails; the listener still receives ArticleBean
        // items from pageData.
        data!!.listFavoriteArticleDetails(id, page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * 大病宝典-收藏视频
     */
    override fun getVideoList2(id: String?, page: Int?, listener: LoadCallback<List<VideoListBean>>) {
        // Backed by listFavoriteVideos; request errors are printed before the server-error check,
        // as in searchArticles.
        data!!.listFavoriteVideos(id, page)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * 媒体详情
     * @param id 视频id
     * @param listener 监听
     */
    fun loadMediaDetail(id: String?, listener: LoadCallback<VideoListBean>) {
        // A single-item response: the listener gets the response's data field directly rather than
        // a paged list.
        data!!.getArticle(id)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * 媒体推荐详情
     * @param id 视频id
     * @param listener 监听
     */
    fun loadMediaRecommendations(id: String?, listener: LoadCallback<List<VideoListBean>>) {
        // it?.data applies a safe call to the response itself, unlike the other methods, so a null
        // response passes null to the listener instead of throwing.
        data!!.listRelatedArticles(id)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * 大病宝典-查询收藏的病种
     */
    override fun getIllnessArticles(id: String?, page: Int?, listener: LoadCallback<List<ArticleIllnessBean>>) {
        // Backed by listFavoriteIllnessArticles; items are ArticleIllnessBean rather than
        // ArticleBean.
        data!!.listFavoriteIllnessArticles(id, page)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * 大病宝典-取消收藏 文章(视频/文章)
     * @param listener 回调
     */
    fun deleteCollection(category: IllnessCategory?, listener: LoadCallback<IllnessDetail>) {
        // The category is passed to removeArticleFavorite as given, null included, and the
        // IllnessDetail in the response's data is handed to the listener.
        data!!.removeArticleFavorite(category)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    override fun getRecommendArticles(id: String?, page: Int?, listener: LoadCallback<List<ArticleBean>>) {
        // The list comes from listFavoriteArticles with only id and page.
        data!!.listFavoriteArticles(id, page)
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * 媒体播放数
     */
    fun addMediaPlayNum2(detail: IllnessDetail?, listener: LoadCallback<IllnessDetail>) {
        // The error consumer is empty, so a failed count update never reaches onLoadFailed. The
        // only trace is the stack trace that doOnError prints for errors from the request itself.
        data!!.addPlayCount(detail)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.data) }, { })
                .addTo(subscriptions)
    }

    /**
     * @param listener 回调
     */
    fun loadMediaCollection(id: String?, page: Int?, type: String?, sort: String?, listener: LoadCallback<List<VideoListBean>>) {
        // type and sort are forwarded unchanged to listArticlesByType, and one page of
        // VideoListBean items is delivered per call.
        data!!.listArticlesByType(id, page, type, sort)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     * 大病宝典-收藏(视频/文章)
     * @param listener 回调
     */
    fun addCollection2(category: IllnessCategory?, listener: LoadCallback<IllnessDetail>) {
        // The counterpart of deleteCollection: the same category argument goes to
        // addArticleFavorite, and the response's IllnessDetail reaches the listener.
        data!!.addArticleFavorite(category)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }

    /**
     *  大病宝典-通过频道获取下一页播放视频
     * @param sort 排序条件
     * @param page 分页id
     */
    fun loadNextMediaInfo(id: String?, channel: String?, page: Int?, sort: String?, listener: LoadCallback<List<VideoListBean>>) {
        // Each call fetches a single page for the given channel and sort, and
        // listArticlesByChannel also receives id. The listener gets that page's list, or null when
        // pageData is absent.
        data!!.listArticlesByChannel(id, channel, page, sort)
                .doOnError { it.printStackTrace() }
                .checkTemplateServerErrors()
                .resumeOnErrorAndSchedule()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
                .addTo(subscriptions)
    }
}
