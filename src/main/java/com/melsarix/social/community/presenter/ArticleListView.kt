/*
 * Presenter contract for the article list view, with one method that takes an optional channel and
 * a nullable load type.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.ArticleListView2
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.seriousIllness.bean.CommunityHome

interface ArticleListView : Presenter<ArticleListView2> {
    /**
     * A null type counts as a reset with animation, not as LOAD_MORE.
     */
    fun loadArticles(channel: CommunityHome.Channel?, type: LoadType?)
}
