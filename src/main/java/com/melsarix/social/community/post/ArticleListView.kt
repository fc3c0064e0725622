/*
 * Declares the view bound to ChannelPostsContract. It receives one nullable channel, a nullable
 * list of articles, and separate signals for a finished load and an empty load.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.ChannelPostsContract
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome

interface ArticleListView : MvpView<ChannelPostsContract> {

    fun showChannel(channel: CommunityHome.Channel?)

    fun showArticles(items: MutableList<ArticleBean>?)

    fun onLoadFinished()

    fun onLoadEmpty()

}
