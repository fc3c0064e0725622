/*
 * Declares the community home load for a CommunityHeaderView, keyed by community id.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.CommunityHeaderView

interface CommunityHomeSubContract : PresenterContract<CommunityHeaderView> {

    fun loadCommunityHome(communityId: String)
}
