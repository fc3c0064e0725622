/*
 * Declares the channel video load for an InfoListView. The channel and the load type may both be
 * null.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.view.InfoListView

interface ChannelVideoListContract : PresenterContract<InfoListView> {

    fun loadChannelVideos(channel: CommunityHome.Channel?, type: LoadType?)
}
