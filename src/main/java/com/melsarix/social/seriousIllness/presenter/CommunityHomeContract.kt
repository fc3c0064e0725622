/*
 * Declares the community home load for a HomeInfoView, keyed by community id.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.HomeInfoView

interface CommunityHomeContract : PresenterContract<HomeInfoView> {

    fun loadCommunityHome(communityId: String)
}
