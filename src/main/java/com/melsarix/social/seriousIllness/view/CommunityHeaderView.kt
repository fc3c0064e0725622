/*
 * View contract through which a CommunityHomeSubContract presenter hands loaded CommunityHome data
 * to a header screen.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.CommunityHomeSubContract

interface CommunityHeaderView : MvpView<CommunityHomeSubContract> {
    fun showCommunityHome(communityHome: CommunityHome?)
}
