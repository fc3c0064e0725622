/*
 * Wraps each request the model makes for articles, infos and videos in one Rx pipeline and reports
 * the outcome to a LoadCallback. Every method takes the same path: it calls the model, moves the
 * work onto the schedulers chosen by applySchedulers, and checks the response envelope with
 * checkTemplateResponse. It then passes the unwrapped payload to onLoadSuccess or the throwable to
 * onLoadFailed. All subscriptions go into the inherited compositeDisposable, the only state the
 * methods share, so clearing it cancels requests still in flight. The model must be attached
 * before any call, because each method dereferences it with !!.
 */
package com.melsarix.social.seriousIllness.community

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.lifecycle.SingleModelPresenter
import com.melsarix.social.seriousIllness.api.ArticleApi as SeriousIllnessApi
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.FidBean
import com.melsarix.social.seriousIllness.bean.IdBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.util.resumeOnErrorAndSchedule
import com.melsarix.social.util.checkTemplateServerErrors
import io.reactivex.rxkotlin.addTo

/**
 * presenter  重症知道
 */

class SeriousIllnessPresenter: SingleModelPresenter<SeriousIllnessApi>(), com.melsarix.social.seriousIllness.community.ArticleApi {
    /**
     * Loads a page of articles and passes pageData?.data to the listener, so the listener gets
     * null rather than an empty list when the page or its data is missing. doOnError sits before
     * applySchedulers and checkTemplateResponse, so it prints only failures of the request itself,
     * not rejections raised by the template check further down.
     */
    override fun getArticlesPage(id: String?, page: Int?, size: Int?, extras: Map<String, String>?, listener: LoadCallback<List<ArticleBean>>) {
        val disposable = model!!.getArticleList(id, page, size, extras)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        // Registering in compositeDisposable ties the request to the presenter's lifetime; without
        // it, clearing the container would not stop the callback reaching a listener whose screen
        // is gone.
        disposable.addTo(compositeDisposable)
    }


    /**
     * Follows the same paging flow as getArticlesPage, for InfoBean items. It has no doOnError, so
     * a failure reaches onLoadFailed without being printed first.
     */
    override fun getInfosPage(id: String?, page: Int?, size: Int?, extras: Map<String, String>?, listener: LoadCallback<List<InfoBean>>) {
        val disposable = model!!.getInfoList(id, page, size, extras)
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Passes the article id together with a fixed 1 as the fourth argument of getArticleVideoList,
     * so callers cannot vary that value.
     */
    override fun getVideos(articleId: String?, page: Int?, size: Int?, extras: Map<String, String>?, listener: LoadCallback<List<VideoListBean>>) {
        val disposable = model!!.getArticleVideoList(articleId, page, size, 1, extras)
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Takes only an id and a page, with no size or extras, and unwraps pageData?.data exactly as
     * the paged methods do.
     */
    override fun getArticles(id: String?, page: Int?, listener: LoadCallback<List<ArticleBean>>) {
        val disposable = model!!.getFavoriteArticles(id, page)
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    override fun getInfos(id: String?, page: Int?, listener: LoadCallback<List<InfoBean>>) {
        val disposable = model!!.getFavoriteInfos(id, page)
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * The feed comes from getQuestionnaireArticles, not from a call that matches the method name;
     * go by the call when tracing the data source.
     */
    override fun getArticleFeed(id: String?, page: Int?, listener: LoadCallback<List<ArticleBean>>) {
        val disposable = model!!.getQuestionnaireArticles(id, page)
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Here too the name and the call differ: hot articles are read from getUserArticleFavorites.
     */
    override fun getHotArticles(id: String?, page: Int?, listener: LoadCallback<List<ArticleBean>>) {
        val disposable = model!!.getUserArticleFavorites(id, page)
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Yields ArticleIllnessBean items and prints upstream errors before the template check, as
     * getArticlesPage does.
     */
    override fun getIllnessArticles(id: String?, page: Int?, listener: LoadCallback<List<ArticleIllnessBean>>) {
        val disposable = model!!.getUserArticleIllnessFavorites(id, page)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Returns video items from getUserArticleVideoFavorites through the same logging and paging
     * path.
     */
    override fun getVideoList2(id: String?, page: Int?, listener: LoadCallback<List<VideoListBean>>) {
        val disposable = model!!.getUserArticleVideoFavorites(id, page)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }



     /**
     * 获取文章详情
     *
     * @param listener 操作监听
     */
    fun getMediaDetail2(id: String?, listener: LoadCallback<VideoListBean>) {
        // Unlike the list methods, this response carries a single object in data with no page
        // wrapper, so onLoadSuccess gets one VideoListBean or null.
        val disposable = model!!.getArticle(id)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    /**
     * 可能喜欢的
     */
    fun getMediaRecommendations(id: String?, listener: LoadCallback<List<VideoListBean>>) {
        // The safe call it?.data passes a null emission on as null, and the listener receives a
        // plain List rather than a MutableList.
        val disposable = model!!.getRelatedArticles(id)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }
    /**
     * 获取类型列表
     */
    fun getMediaCollection(articleId: String?, page: Int?, id: String?, type: String?, listener: LoadCallback<List<VideoListBean>>) {
        // Named arguments keep the ids apart: articleId and id are both String?, so swapping them
        // by position would compile yet send the wrong values.
        val disposable = model!!.getArticleVideosByType(parentId = articleId, page = page, articleType = type, has_order = id)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }

    fun getNextMediaInfo2(articleId: String?, id: String?, page: Int?, type: String?, listener: LoadCallback<List<VideoListBean>>) {
        // Arguments go by position in the same order as the parameters, so articleId and id, both
        // String?, must stay in that order when this is edited.
        val disposable = model!!.getChannelVideos(articleId, id, page, type)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.pageData?.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }
    /**
     * 增加播放次数
     *
     * @param listener 操作监听
     */
    fun addMediaPlayNum2(idBean: IdBean?, listener: LoadCallback<IdBean>) {
        // The error consumer is empty, so on failure the listener is never called, and only
        // doOnError's stack trace records the failure.
        val disposable = model!!.addArticlePlayCount(idBean)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.data) }, { })
        disposable.addTo(compositeDisposable)
    }
    /**
     * 添加收藏
     *
     * @param listener 操作监听
     */
    fun addCollection2(fidBean: FidBean?, listener: LoadCallback<IdBean>) {
        // On success the listener gets the IdBean from data, which can be null; any error,
        // including a template rejection, goes to onLoadFailed.
        val disposable = model!!.addArticleFavorite(fidBean)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }
    /**
     * 删除收藏
     */
    fun delCollection2(fidBean: FidBean?, listener: LoadCallback<IdBean>) {
        // Works like addCollection2 but calls deleteArticleFavorite, with the same null-capable
        // IdBean on success and onLoadFailed on error.
        val disposable = model!!.deleteArticleFavorite(fidBean)
                .doOnError { it.printStackTrace() }
                .resumeOnErrorAndSchedule()
                .checkTemplateServerErrors()
                .subscribe({ listener.onLoadSuccess(it.data) }, { listener.onLoadFailed(it) })
        disposable.addTo(compositeDisposable)
    }
}
