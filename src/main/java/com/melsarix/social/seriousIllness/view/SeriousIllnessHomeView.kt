/*
 * View contract for a home screen under CommunityTabContract that fills separate sections from
 * separate lists: posts, latest and hot articles, illness articles, videos and infos. It also
 * covers an empty state, the end of loading and errors.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.seriousIllness.presenter.CommunityTabContract

interface SeriousIllnessHomeView : MvpView<CommunityTabContract> {
    fun showEmpty()

    fun hideLoading()

    fun showPosts(postList: List<PostBean>?)
    fun showLatestArticles(articles: List<ArticleBean>?)
    fun showHotArticles(articles: List<ArticleBean>?)
    fun showIllnessArticles(illnessArticles: List<ArticleIllnessBean>?)
    fun showVideos(videos: List<VideoListBean>?)
    fun showInfos(infos: List<InfoBean>?)
    /**
     * Reports a failure as a ready-made message string rather than as an error object.
     */
    fun showError(s: String?)
}
