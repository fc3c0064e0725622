/*
 * View contract through which a CommunityHomeContract presenter delivers loaded CommunityHome data
 * to the screen.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.CommunityHomeContract

interface HomeInfoView : MvpView<CommunityHomeContract> {
    fun showCommunityHome(communityHome: CommunityHome?)
}
