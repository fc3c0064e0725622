/*
 * View contract for one channel's video list: its caller sets the channel and reports a page of
 * videos, the end of the list or a load failure.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.CourseListView
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.VideoListBean

/**
 *
 * des: 视频列表View
 */
interface VideoListView : MvpView<CourseListView> {

    fun showNoMore()

    fun setChannel(channel: CommunityHome.Channel?)

    fun showVideoList(list: List<VideoListBean>?)

    fun showLoadError()

}
