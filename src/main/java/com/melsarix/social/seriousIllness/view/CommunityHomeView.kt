/*
 * Single-callback view contract through which a CommunityBodyContract presenter hands over loaded
 * CommunityHome data.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.CommunityBodyContract

interface CommunityHomeView : MvpView<CommunityBodyContract> {
    fun showCommunityHome(communityHome: CommunityHome?)
}
