/*
 * View contract for the illness content screen, driven by a PostListContract presenter. It takes
 * nullable mutable lists of illness articles, posts, videos, infos and ArticleBean items, the
 * latter through separate append and show calls, plus signals for no more data, a nullable message
 * and ending the loading.
 */
package com.melsarix.social.community.post

import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.community.presenter.PostListContract
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.VideoListBean

interface IllnessContentView : MvpView<PostListContract> {
    fun showIllnessArticles(articles: MutableList<ArticleIllnessBean>?)
    fun showPosts(posts: MutableList<PostBean>?)
    fun showVideos(videos: MutableList<VideoListBean>?)
    fun showInfos(infos: MutableList<InfoBean>?)
    fun showNoMore()
    fun showMessage(message: String?)

    fun hideLoading()

    fun appendArticles(articles: MutableList<ArticleBean>?)
    fun showArticles(articles: MutableList<ArticleBean>?)

}
