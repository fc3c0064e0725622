/*
 * View contract under ChannelVideoContract for one channel's articles: the screen takes its
 * channel, then shows articles or an empty state and ends loading.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.ChannelVideoContract

interface ArticleChannelView : MvpView<ChannelVideoContract> {
    fun showEmpty()

    fun hideLoading()
    fun setChannel(channel: CommunityHome.Channel?)
    fun showArticles(articles: List<ArticleBean>?)
}
