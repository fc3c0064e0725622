/*
 * Loads pages of channel articles and keeps them in one growing list for the view. A load-more
 * raises the page counter and appends, while any other load type resets to page 1 and empties the
 * list first. When a channel is given, CommunityHome.channelToMap turns it into request options,
 * which are sent with the page to the model's search call.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.ArticleApi
import com.melsarix.social.community.post.ArticleListView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome

class ChannelPresenter : BaseModelPresenter<ArticleListView, ArticleApi>(), ChannelPostsContract {

    private var page = 1
    private val articles = mutableListOf<ArticleBean>()

    /**
     * A null loadType falls into the reset branch, yet neither callback calls hideAnimation for
     * it, because only NORMAL triggers that.
     */
    override fun loadChannelPosts(channel: CommunityHome.Channel?, loadType: LoadType?) {
        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            articles.clear()
        }
        val options = HashMap<String, String>()
        if (null != channel) {
            val optionMap = CommunityHome.channelToMap(channel)
            options.putAll(optionMap)
        }
        // Throws if the model has not been set. On failure a load-more page counter is stepped back
        // and the cached articles are kept.
        model!!.searchArticles("community_experiment", 0, page, options, object : LoadCallback<List<ArticleBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                if (loadType == LoadType.LOAD_MORE) {
                    page--
                }
                view?.onLoadFinished()
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }

            override fun onLoadSuccess(postBeanList: List<ArticleBean>?) {
                // An empty or null result calls onLoadEmpty and leaves the counter advanced, so
                // the next load-more asks for the page after it.
                if (CollectionUtils.isEmpty(postBeanList)) {
                    view?.onLoadEmpty()
                } else {
                    articles.addAll(postBeanList!!)
                    view?.showArticles(articles)
                }
                if (loadType == LoadType.NORMAL) {
                    view?.hideAnimation()
                }
            }
        })
    }
}
