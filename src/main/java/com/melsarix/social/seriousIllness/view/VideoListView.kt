/*
 * View contract under VideoListContract for one channel's videos: the screen takes its channel,
 * then shows videos or an empty state and ends loading.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.seriousIllness.presenter.VideoListContract

interface VideoListView : MvpView<VideoListContract> {
    fun showEmpty()

    fun hideLoading()

    fun setChannel(channel: CommunityHome.Channel?)
    fun showVideos(videos: List<VideoListBean>?)
}
