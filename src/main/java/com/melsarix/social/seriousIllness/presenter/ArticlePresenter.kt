/*
 * Loads pages of articles into an ArticleChannelView, keeping all pages in one list. An optional
 * channel supplies the request parameters. A null loadType marks the first load, whose animation
 * is cancelled after either outcome.
 */
package com.melsarix.social.seriousIllness.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.community.ArticleApi
import com.melsarix.social.seriousIllness.view.ArticleChannelView

class ArticlePresenter : ModelPresenter<ArticleChannelView, ArticleApi>(), ChannelVideoContract {
  /**
   * 1-based page; reset to 1 with articles cleared on any load type other than LOAD_MORE.
   */
  private var page: Int = 1
  private val articles: ArrayList<ArticleBean> = ArrayList()


  override fun loadChannelVideos(channel: CommunityHome.Channel?, loadType: LoadType?) {
    if (loadType == LoadType.LOAD_MORE) {
      page++
    } else {
      page = 1
      articles.clear()
    }
    val params = HashMap<String, String>()
    // A null channel sends an empty parameter map.
    if (channel != null) {
      params.putAll(CommunityHome.channelToMap(channel))
    }
    model!!.getArticlesPage("community_public", 0, page, params, object : LoadCallback<List<ArticleBean>>() {
      override fun onLoadSuccess(data: List<ArticleBean>?) {
        // Articles are added unfiltered; when ObjectUtils.isEmpty is true for data, the view only hides loading.
        if (ObjectUtils.isEmpty(data)) {
          view?.hideLoading()
        } else {
          articles.addAll(data!!)
          view?.showArticles(articles)
        }
        if (loadType == null) {
          view?.cancelAnimation()
        }
      }

      // Failure calls showEmpty for every load type, even after earlier pages were shown.
      override fun onLoadFailed(errorCode: Int) {
        super.onLoadFailed(errorCode)
        if (loadType == LoadType.LOAD_MORE) {
          page--
        }
        view?.showEmpty()
        if (loadType == null) {
          view?.cancelAnimation()
        }
      }
    })
  }
}
