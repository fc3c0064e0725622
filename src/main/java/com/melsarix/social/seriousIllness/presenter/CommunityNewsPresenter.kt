/*
 * Builds a channel's news feed from two getInfosPage calls. A fresh load fetches a short recommend
 * list (page 1, context 1) and a pinned page (page 0, context pageIndex); a load-more fetches only
 * the next pinned page. The two callbacks share the local flags recommendLoaded and pinnedLoaded:
 * the list is rendered only once neither is 0, and the error view is shown only when both are 2.
 * renderList appends recommend items and then pinned items to displayList, which grows across
 * pages until the next fresh load clears it.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.community.ArticleApi
import com.melsarix.social.seriousIllness.view.InfoListView

import java.util.ArrayList
import java.util.HashMap

class CommunityNewsPresenter : ModelPresenter<InfoListView, ArticleApi>(), ChannelVideoListContract {

    /**
     * Caps the recommend list: a response of 5 items keeps the first 3, while 3 or fewer are kept
     * whole.
     */
    private var pageSize = 3
    /**
     * Set by each pinned response; an empty page makes it true, so a later load-more only hides
     * the loading indicator.
     */
    private var hasNoMore = false
    private var pageIndex = 1
    private val displayList = ArrayList<InfoBean>() // 可展示的数据
    /**
     * Kept across load-more calls so that renderList can still skip pinned items already shown in
     * the recommend section.
     */
    private val recommendList = ArrayList<InfoBean>()
    private val pinnedList = ArrayList<InfoBean>()

    override fun loadChannelVideos(channel: CommunityHome.Channel?, loadType: LoadType?) {
        // Any other loadType, including null, counts as a fresh load: paging restarts at 1 and the
        // shown items are dropped.
        if (loadType == LoadType.LOAD_MORE) {
            pageIndex++
        } else {
            pageIndex = 1
            displayList.clear()
        }

        val apiChannelParams = HashMap<String, String>().apply {

            // With no channelId the map stays empty and both requests go out without channel
            // parameters.
            channel?.channelId?.let {
                putAll(CommunityHome.channelToMap(channel))
            }
        }
        // 请求状态：0 未返回，1 成功，2 失败或未请求
        var recommendLoaded = 0
        // Captured by both anonymous callbacks, so whichever response arrives second sees the
        // other's state and decides whether to render.
        var pinnedLoaded = 0
        if (loadType != LoadType.LOAD_MORE) {
            recommendList.clear()
            model!!.getInfosPage("community_news", 1, 1, apiChannelParams, object : LoadCallback<List<InfoBean>>() {
                override fun onLoadSuccess(o: List<InfoBean>?) {
                    handleRecommendList(o)
                }

                fun handleRecommendList(list: List<InfoBean>?) {
                    recommendLoaded = 1
                    if (!CollectionUtils.isEmpty(list)) {
                        if (list!!.size <= 3) {
                            recommendList.addAll(list)
                        } else {
                            recommendList.addAll(list.subList(0, pageSize))
                        }
                    }
                    if (recommendLoaded != 0 && pinnedLoaded != 0) {
                        renderList(loadType)
                    }
                }

                override fun onLoadFailed(errorCode: Int) {
                    super.onLoadFailed(errorCode)
                    recommendLoaded = 2
                    if (recommendLoaded == 2 && pinnedLoaded == 2) {
                        onLoadError(loadType)
                    }
                }
            })
        } else {
            // On load-more no recommend request is made, so marking it as 2 makes the join depend
            // on the pinned result alone; a pinned failure then reaches onLoadError.
            recommendLoaded = 2
        }
        // Only the current pinned page is kept here; earlier pages already live in displayList.
        pinnedList.clear()
        model!!.getInfosPage("community_news", 0, pageIndex, apiChannelParams, object : LoadCallback<List<InfoBean>>() {
            override fun onLoadSuccess(o: List<InfoBean>?) {
                handlePinnedList(o)
            }

            fun handlePinnedList(list: List<InfoBean>?) {
                pinnedLoaded = 1
                if (CollectionUtils.isEmpty(list)) {
                    hasNoMore = true
                } else {
                    hasNoMore = false
                    pinnedList.addAll(list!!)
                }
                if (recommendLoaded != 0 && pinnedLoaded != 0) {
                    renderList(loadType)
                }
            }

            override fun onLoadFailed(errorCode: Int) {
                super.onLoadFailed(errorCode)
                pinnedLoaded = 2
                if (recommendLoaded == 2 && pinnedLoaded == 2) {
                    onLoadError(loadType)
                }
            }
        })
    }

    private fun renderList(loadType: LoadType?) {
        // On load-more with an empty page, displayList is left as it was.
        if (hasNoMore && loadType == LoadType.LOAD_MORE) {
            view?.hideLoading()
        } else {
            if (loadType != LoadType.LOAD_MORE) {
                displayList.addAll(recommendList)
            }
            // contains uses InfoBean equality, so a pinned item equal to a recommend item is shown
            // only once, in the recommend section.
            for (item in pinnedList) {
                if (!recommendList.contains(item)) {
                    // Resets statusTop on the shared bean before it joins the display list.
                    item.statusTop = 0
                    displayList.add(item)
                }
            }
            // The view always gets the whole accumulated list, not just the new page.
            view?.showInfos(displayList)
        }
        // A null loadType is the only case that stops the animation, both here and on error.
        if (loadType == null) {
            view?.cancelAnimation()
        }
    }

    private fun onLoadError(loadType: LoadType?) {
        view?.showEmpty()
        if (loadType == null) {
            view?.cancelAnimation()
        }
    }
}
