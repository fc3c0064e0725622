/*
 * View contract for a channel's info list under ChannelVideoListContract: the screen takes its
 * channel, shows infos or an empty state, and ends its loading state.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.presenter.ChannelVideoListContract

interface InfoListView : MvpView<ChannelVideoListContract> {
    fun showEmpty()

    fun hideLoading()
    fun setChannel(channel: CommunityHome.Channel?)
    fun showInfos(infos: List<InfoBean>?)
}
