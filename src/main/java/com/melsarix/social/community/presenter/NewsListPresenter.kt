/*
 * Builds a news list for a channel from two requests that run at the same time. One asks for
 * pinned news and keeps the first pageSize items. The other asks for the current page. Local flags
 * track each reply, and the second reply to arrive either calls succeedLoad, which merges pinned
 * items first and then page items that are not pinned, or calls failLoad when both requests
 * failed. LOAD_MORE skips the pinned request and reuses the pinned items stored from the last
 * reset to remove duplicates. On LOAD_MORE, a failed page request moves the page counter back.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.ArticleApi
import com.melsarix.social.community.post.CommunityChannelView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.InfoBean

class NewsListPresenter : BaseModelPresenter<CommunityChannelView, ArticleApi>(), ChannelListContract {

    private var page = 1
    private val items = ArrayList<InfoBean>()
    /**
     * Most pinned items kept. Extra items past this count are dropped with subList.
     */
    private var pageSize = 3
    private val cachedItems = ArrayList<InfoBean>()
    private val newItems = ArrayList<InfoBean>()
    /**
     * True after the page request returns an empty or null list.
     */
    private var hasMore = false

    override fun loadChannelList(channel: CommunityHome.Channel?, type: LoadType?) {
        if (type == LoadType.LOAD_MORE) page++ else {
            page = 1
            items.clear()
        }
        val params = hashMapOf<String, String>()
        // The channel's parameters are added only when it has a channelId. Otherwise the requests
        // go out with no channel filter.
        if (channel?.channelId != null) {
            params.putAll(CommunityHome.channelToMap(channel))
        }

        // request state: 0 = pending, 1 = loaded, 2 = failed
        var cachedState = 0
        var newState = 0

        fun failLoad() {
            view?.showError()
            if (null == type) {
                view?.hideAnimation()
            }
        }

        fun succeedLoad() {
            if (hasMore && type == LoadType.LOAD_MORE) {
                // An empty LOAD_MORE page calls showEmpty without changing the items already
                // shown.
                view?.showEmpty()
            } else {
                if (type != LoadType.LOAD_MORE)
                    items.addAll(cachedItems)
                for (item in newItems) {
                    // Page items equal to a pinned one are skipped, and the rest get statusTop 0.
                    // For example, pinned [X,Y] and page [Y,Z] give [X,Y,Z].
                    if (!cachedItems.contains(item)) {
                        item.statusTop = 0
                        items.add(item)
                    }
                }
                view?.showInfos(items)
            }
            if (null == type) {
                view?.hideAnimation()
            }
        }

        // Only a reset fetches pinned news again. cachedItems is cleared before the request so old
        // pinned items are not merged twice.
        if (type != LoadType.LOAD_MORE) {
            cachedItems.clear()
            this.model!!.getInfos("community_news", 1, 1, params, object : LoadCallback<List<InfoBean>>() {
                override fun onLoadSuccess(data: List<InfoBean>?) {
                    cachedState = 1
                    if (!CollectionUtils.isEmpty(data))
                        if (data!!.size <= pageSize) cachedItems.addAll(data) else {
                            val sub = data.subList(0, pageSize)
                            cachedItems.addAll(sub)
                        }
                    if (cachedState != 0 && newState != 0) {
                        succeedLoad()
                    }
                }

                override fun onLoadFailed(code: Int) {
                    super.onLoadFailed(code)
                    cachedState = 2
                    if (cachedState == 2 && newState == 2) {
                        failLoad()
                    } else if (newState == 1) {
                        succeedLoad()
                    }
                }
            })
        } else {
            // Preset to failed so the page reply alone decides between failLoad and succeedLoad.
            cachedState = 2
        }

        // Cleared before each page request, so a failed page request merges no old items.
        newItems.clear()
        this.model!!.getInfos("community_news", 0, page, params, object : LoadCallback<List<InfoBean>>() {
            override fun onLoadSuccess(data: List<InfoBean>?) {
                newState = 1
                if (CollectionUtils.isEmpty(data)) {
                    hasMore = true
                } else {
                    hasMore = false
                    newItems.addAll(data!!)
                }
                if (cachedState != 0 && newState != 0) {
                    succeedLoad()
                }
            }

            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                newState = 2
                // Gives back the page number on a failed LOAD_MORE so the same page is asked for
                // on the next try.
                if (type == LoadType.LOAD_MORE) page--
                if (cachedState == 2 && newState == 2) {
                    failLoad()
                } else if (cachedState == 1) {
                    succeedLoad()
                }
            }
        })
    }
}
