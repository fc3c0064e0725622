/*
 * Declares a callback-based contract for fetching article, info and video lists. Each method
 * returns nothing and delivers its result through the LoadCallback, which is typed to the list it
 * yields. Calls come in two shapes: an album id plus tag id filter, or a keyword search with a tag
 * id, a from value and an optional string map.
 */
package com.melsarix.social.community.api2

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.model.Destroyable
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.VideoListBean

interface ArticleApi : Destroyable {
  fun getArticles(albumId: String?, tagId: Int?, callback: LoadCallback<List<ArticleBean>>)

  fun getInfoList(albumId: String?, tagId: Int?, callback: LoadCallback<List<InfoBean>>)

  fun getVideoList2(albumId: String?, tagId: Int?, callback: LoadCallback<List<VideoListBean>>)

  fun getIllnessArticles(albumId: String?, tagId: Int?, callback: LoadCallback<List<ArticleIllnessBean>>)

  fun getHotArticles(albumId: String?, tagId: Int?, callback: LoadCallback<List<ArticleBean>>)

  fun getRecommendArticles(albumId: String?, tagId: Int?, callback: LoadCallback<List<ArticleBean>>)

  /**
   * Every argument except the callback is nullable, so callers can omit any filter.
   */
  fun searchArticles(keyword: String?, tagId: Int?, from: Int?, params: Map<String, String>?, callback: LoadCallback<List<ArticleBean>>)

  fun getInfos(keyword: String?, tagId: Int?, from: Int?, params: Map<String, String>?, callback: LoadCallback<List<InfoBean>>)

  fun getVideos(keyword: String?, tagId: Int?, from: Int?, params: Map<String, String>?, callback: LoadCallback<List<VideoListBean>>)
}
