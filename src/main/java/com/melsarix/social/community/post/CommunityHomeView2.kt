/*
 * Declares a view contract, parameterised on InfoHomeView, whose single callback receives a
 * possibly null CommunityHome to display.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.InfoHomeView
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome

interface CommunityHomeView2 : MvpView<InfoHomeView> {

    fun showCommunityHome(communityHome: CommunityHome?)

}
