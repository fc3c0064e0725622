/*
 * View contract for a list of articles in one channel; its caller sets the channel and reports the
 * articles, an empty list or a load failure.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.ArticleListView
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome

/**
 *
 * des: 资讯列表View
 */
interface ArticleListView2 : MvpView<ArticleListView> {
    public fun showEmpty()
    fun setChannel(channel: CommunityHome.Channel?)
    public fun showArticles(articles:List<ArticleBean>)
    fun showLoadError()
}
