/*
 * Lets a CommunityHeadContract presenter deliver community home data to a tabbed screen, and lets
 * the host name the tab to select.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.CommunityHeadContract

interface CommunityTabView : MvpView<CommunityHeadContract> {
    fun showCommunityHome(communityHome: CommunityHome?)
    fun setChannelName(channelName: String)

}
