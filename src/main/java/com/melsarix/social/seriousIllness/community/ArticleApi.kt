/*
 * Declares the asynchronous fetches of article, info and video lists, each delivered through a
 * LoadCallback. The Page variants take a page and a context number plus a parameter map;
 * CommunityNewsPresenter calls getInfosPage with the type "community_news" and channel parameters.
 */
package com.melsarix.social.seriousIllness.community

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.lifecycle.Unsubscribable
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.VideoListBean

interface ArticleApi : Unsubscribable {

    fun getIllnessArticles(illnessId: String?, page: Int?, callback: LoadCallback<List<ArticleIllnessBean>>)

    fun getArticleFeed(postId: String?, page: Int?, callback: LoadCallback<List<ArticleBean>>)

    fun getInfos(type: String?, page: Int?, callback: LoadCallback<List<InfoBean>>)

    fun getVideos(type: String?, page: Int?, context: Int?, params: Map<String, String>?,
                  callback: LoadCallback<List<VideoListBean>>)

    fun getArticlesPage(id: String?, page: Int?, context: Int?, params: Map<String, String>?,
                        callback: LoadCallback<List<ArticleBean>>)

    fun getHotArticles(type: String?, page: Int?, callback: LoadCallback<List<ArticleBean>>)

    /**
     * Argument order is page, then context; CommunityNewsPresenter puts its running page index in
     * the context slot.
     */
    fun getInfosPage(type: String?, page: Int?, context: Int?, params: Map<String, String>?,
                     callback: LoadCallback<List<InfoBean>>)

    fun getVideoList2(type: String?, page: Int?, callback: LoadCallback<List<VideoListBean>>)

    fun getArticles(infoId: String?, page: Int?, callback: LoadCallback<List<ArticleBean>>)

}
