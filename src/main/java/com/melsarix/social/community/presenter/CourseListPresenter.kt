/*
 * Builds a course video list from two requests that run at the same time. One asks for pinned
 * videos and keeps at most pageSize of them. The other asks for the current page. Two local state
 * flags record how each request ended, and whichever reply arrives second calls succeedLoad, which
 * puts pinned items first and then adds page items that are not pinned. LOAD_MORE skips the pinned
 * request and marks it failed, so the page reply alone decides the outcome. Pinned items stay
 * stored between calls and are still used to remove duplicates on later pages.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.ArticleApi
import com.melsarix.social.community.post.VideoListView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.VideoListBean

class CourseListPresenter : BaseModelPresenter<VideoListView, ArticleApi>(), CourseListView {

    private var page = 1
    private val items = ArrayList<VideoListBean>()
    /**
     * Caps the pinned items kept: a reply of 5 keeps the first 3.
     */
    private var pageSize = 3
    /**
     * Filled only by a non-LOAD_MORE call. It is kept through LOAD_MORE calls so later pages can
     * skip items that are already pinned.
     */
    private val cachedItems = ArrayList<VideoListBean>()
    private val newItems = ArrayList<VideoListBean>()
    /**
     * Set to true when the page reply was empty. On LOAD_MORE, that makes succeedLoad show
     * showNoMore.
     */
    private var hasMore = false

    override fun loadCourses(channel: CommunityHome.Channel?, type: LoadType?) {
        if (type == LoadType.LOAD_MORE) page++ else {
            page = 1
            items.clear()
        }
        val params = hashMapOf<String, String>()
        if (channel?.channelId != null) {
            params.putAll(CommunityHome.channelToMap(channel))
        }

        // request state: 0 = pending, 1 = loaded, 2 = failed
        var cachedState = 0
        var newState = 0

        // Runs only once both requests have failed. A failed LOAD_MORE also gets here, because its
        // pinned state is preset to failed.
        fun failLoad() {
            view?.showLoadError()
            if (null == type) {
                view?.hideAnimation()
            }
        }

        fun succeedLoad() {
            // An empty LOAD_MORE page leaves the list unchanged. After a reset, an empty page
            // still adds the pinned items.
            if (hasMore && type == LoadType.LOAD_MORE) {
                view?.showNoMore()
            } else {
                if (type != LoadType.LOAD_MORE)
                    items.addAll(cachedItems)
                // Items are matched by equals. For example, pinned [A,B,C] and page [B,D] give
                // [A,B,C,D], and D has statusTop set to 0.
                for (item in newItems) {
                    if (!cachedItems.contains(item)) {
                        item.statusTop = 0
                        items.add(item)
                    }
                }
                view?.showVideoList(items)
            }
            if (null == type) {
                view?.hideAnimation()
            }
        }

        if (type != LoadType.LOAD_MORE) {
            cachedItems.clear()
            this.model!!.getVideos("community_course", 1, 1, params, object : LoadCallback<List<VideoListBean>>() {
                override fun onLoadSuccess(data: List<VideoListBean>?) {
                    cachedState = 1
                    if (!CollectionUtils.isEmpty(data))
                        if (data!!.size <= pageSize) cachedItems.addAll(data) else {
                            val sub = data.subList(0, pageSize)
                            cachedItems.addAll(sub)
                        }
                    // The state flags are fresh locals for each call. Both callbacks check them,
                    // so only the second reply to arrive builds the list.
                    if (cachedState != 0 && newState != 0) {
                        succeedLoad()
                    }
                }

                override fun onLoadFailed(code: Int) {
                    super.onLoadFailed(code)
                    cachedState = 2
                    // If the page reply already succeeded, the list is built from page items
                    // alone.
                    if (cachedState == 2 && newState == 2) {
                        failLoad()
                    } else if (newState != 0) {
                        succeedLoad()
                    }
                }
            })
        } else {
            // Counts the skipped pinned request as failed, so the page callback never waits for
            // it.
            cachedState = 2
        }

        newItems.clear()
        this.model!!.getVideos("community_course", 0, page, params, object : LoadCallback<List<VideoListBean>>() {
            override fun onLoadSuccess(data: List<VideoListBean>?) {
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
                // Moves back to the failed page so the next LOAD_MORE asks for it again.
                if (type == LoadType.LOAD_MORE) page--
                if (cachedState == 2 && newState == 2) {
                    failLoad()
                } else if (cachedState != 0) {
                    succeedLoad()
                }
            }
        })
    }
}
