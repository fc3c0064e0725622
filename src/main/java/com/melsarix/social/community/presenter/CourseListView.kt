/*
 * Presenter contract for the course video list. loadCourses takes an optional channel and a
 * nullable load type.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.VideoListView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.seriousIllness.bean.CommunityHome

interface CourseListView : Presenter<VideoListView> {
    fun loadCourses(channel: CommunityHome.Channel?, type: LoadType?)
}
