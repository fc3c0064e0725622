/*
 * Declares the view bound to ChannelHomeContract, which renders a nullable community home header
 * and shows a nullable text message.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.ChannelHomeContract
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome

interface CommunityHeaderView : MvpView<ChannelHomeContract> {

    fun showCommunityHeader(communityHome: CommunityHome?)

    fun showMessage(message: String?)

}
