/*
 * View contract for a community channel page: a ChannelListContract presenter passes a nullable
 * channel and a nullable mutable list of info items, or signals an empty or failed load.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.ChannelListContract
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.InfoBean

interface CommunityChannelView : MvpView<ChannelListContract> {

    fun showChannel(channel: CommunityHome.Channel ?)

    fun showInfos(infos: MutableList<InfoBean>?)

    fun showEmpty()

    fun showError()
}
