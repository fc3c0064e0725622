/*
 * Declares the callbacks an article-list screen offers its ArticleListContract presenter: taking
 * its channel, showing articles, marking the end of paging and reporting a failed load.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.ArticleListContract

interface ArticleListView : MvpView<ArticleListContract> {
    fun setChannel(channel: CommunityHome.Channel?)
    fun showArticles(articles: List<ArticleBean>?)
    fun showNoMore()
    fun showLoadError()
}
