/*
 * Loads a channel's videos for a VideoListView. A refresh sends two ArticleApi requests, one for
 * pinned entries and one for a page of regular entries. Both callbacks share two local state
 * flags, and the one that finishes second merges the results into videos: pinned entries first,
 * then regular entries not already pinned. A load-more skips the pinned request and appends the
 * next regular page to the videos already held.
 */
package com.melsarix.social.seriousIllness.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.seriousIllness.community.ArticleApi
import com.melsarix.social.seriousIllness.view.VideoListView

class VideoListPresenter : ModelPresenter<VideoListView, ArticleApi>(), VideoListContract {
    /**
     * A refresh resets this to 1, and each load-more adds 1 before its request, so pages go 1, 2,
     * 3.
     */
    private var page = 1
    private var topCount = 3

    /**
     * Holds whether the latest regular page was empty by ObjectUtils.isEmpty. renderVideos then drops a
     * load-more render.
     */
    private var noMoreData = false
    private val videos = ArrayList<VideoListBean>()

    /**
     * A load-more never clears this, so later pages are still filtered against the last refresh's
     * pinned entries.
     */
    private val topVideos = ArrayList<VideoListBean>()
    private val courseVideos = ArrayList<VideoListBean>()

    override fun loadVideos(channel: CommunityHome.Channel?, type: LoadType?) {
        if (type == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            videos.clear()
        }
        val filter = HashMap<String, String>()
        // The filter is filled only when the channel has an id. Otherwise both requests carry an
        // empty map.
        if (channel?.channelId != null) {
            filter.putAll(CommunityHome.channelToMap(channel))
        }

        // 0 = pending, 1 = loaded, 2 = failed or skipped
        var topLoadState = 0
        var courseLoadState = 0

        if (type != LoadType.LOAD_MORE) {
            topVideos.clear()
            model!!.getVideos("community_course", 1, 1, filter, object : LoadCallback<Any?>() {
                override fun onLoadSuccess(t: Any?) {
                    handleTopVideos(t as List<VideoListBean>?)
                }

                private fun handleTopVideos(list: List<VideoListBean>?) {
                    topLoadState = 1
                    if (!ObjectUtils.isEmpty(list)) {
                        if (list!!.size <= 3) {
                            topVideos.addAll(list)
                        } else {
                            // A list of 5 keeps entries 0 to 2. A list of 3 or fewer is kept
                            // whole.
                            topVideos.addAll(list!!.subList(0, topCount))
                        }
                    }

                    if (topLoadState != 0 && courseLoadState != 0) {
                        renderVideos(type)
                    }
                }

                override fun onLoadFailed(errorCode: Int) {
                    super.onLoadFailed(errorCode)
                    topLoadState = 2
                    if (topLoadState == 2 && courseLoadState == 2) {
                        showLoadError(type)
                    } else if (courseLoadState != 0) {
                        renderVideos(type)
                    }
                }
            })
        } else {
            // Marking the pinned request as done lets the regular callback render by itself on a
            // load-more.
            topLoadState = 2
        }
        courseVideos.clear()
        model!!.getVideos("community_course", 0, page, filter, object : LoadCallback<Any?>() {
            override fun onLoadSuccess(t: Any?) {
                handleCourseVideos(t as List<VideoListBean>?)
            }

            private fun handleCourseVideos(list: List<VideoListBean>?) {
                courseLoadState = 1
                if (ObjectUtils.isEmpty(list)) {
                    noMoreData = true
                } else {
                    noMoreData = false
                    courseVideos.addAll(list!!)
                }

                if (topLoadState != 0 && courseLoadState != 0) {
                    renderVideos(type)
                }
            }

            override fun onLoadFailed(errorCode: Int) {
                super.onLoadFailed(errorCode)
                courseLoadState = 2
                if (type == LoadType.LOAD_MORE) page--
                if (topLoadState == 2 && courseLoadState == 2) {
                    showLoadError(type)
                } else if (topLoadState != 0) {
                    renderVideos(type)
                }
            }
        })
    }

    /**
     * On a refresh, pinned [A,B] and regular [B,C] give videos [A,B,C]. B is skipped because
     * contains uses equals, and C gets statusTop 0.
     */
    private fun renderVideos(type: LoadType?) {
        if (noMoreData && type == LoadType.LOAD_MORE) {
            view?.hideLoading()
        } else {
            if (type != LoadType.LOAD_MORE) {
                videos.addAll(topVideos)
            }
            for (courseVideo in courseVideos) {
                if (!topVideos.contains(courseVideo)) {
                    courseVideo.statusTop = 0
                    videos.add(courseVideo)
                }
            }

            view?.showVideos(videos)
        }
        // A null type is the only case that calls stopRefreshing.
        if (type == null) {
            view?.cancelAnimation()
        }
    }

    private fun showLoadError(type: LoadType?) {
        view?.showEmpty()
        if (type == null) {
            view?.cancelAnimation()
        }
    }

}
