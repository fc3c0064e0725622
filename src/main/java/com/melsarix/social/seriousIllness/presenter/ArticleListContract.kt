/*
 * Declares the paged article load for an ArticleListView. The channel and the load type may both
 * be null.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.view.ArticleListView

interface ArticleListContract : PresenterContract<ArticleListView> {

    /**
     * ArticleListPresenter treats a null type as a refresh that also stops the refresh indicator.
     */
    fun loadArticles(channel: CommunityHome.Channel?, type: LoadType?)
}
