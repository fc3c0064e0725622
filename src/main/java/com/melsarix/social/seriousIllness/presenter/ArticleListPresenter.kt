/*
 * Loads articles page by page from the ArticleApi model for an ArticleListView, filtered by
 * channel. A refresh restarts at page 1 and clears the held list. A load-more asks for the next
 * page and appends to it. The whole accumulated list is passed to the view on every non-empty
 * page.
 */
package com.melsarix.social.seriousIllness.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.community.ArticleApi
import com.melsarix.social.seriousIllness.view.ArticleListView

class ArticleListPresenter : ModelPresenter<ArticleListView, ArticleApi>(), ArticleListContract {
    /**
     * A refresh resets this to 1, and each load-more adds 1 before its request.
     */
    private var page = 1
    private val articles = ArrayList<ArticleBean>()

    override fun loadArticles(channel: CommunityHome.Channel?, type: LoadType?) {
        if (type == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            articles.clear()
        }
        val filter = HashMap<String, String>()
        // Unlike the video list, this fills the filter for any non-null channel, even one without
        // an id.
        if (channel != null) {
            filter.putAll(CommunityHome.channelToMap(channel))
        }
        model!!.getArticlesPage("community_experiment", 0, page, filter, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(t: Any?) {
                handleArticles(t as List<ArticleBean>?)
            }

            private fun handleArticles(list: List<ArticleBean>?) {
                // An empty page leaves articles unchanged and only reports that there is no more.
                if (ObjectUtils.isEmpty(list)) {
                    view?.showNoMore()
                } else {
                    articles.addAll(list!!)
                    view?.showArticles(articles)
                }
                // A null type is the only case that calls stopRefreshing, and it does so on
                // success as on failure.
                if (type == null) {
                    view?.cancelAnimation()
                }
            }

            override fun onLoadFailed(errorCode: Int) {
                super.onLoadFailed(errorCode)
                if (type == LoadType.LOAD_MORE) page--
                view?.showLoadError()
                if (type == null) {
                    view?.cancelAnimation()
                }
            }
        })
    }
}
