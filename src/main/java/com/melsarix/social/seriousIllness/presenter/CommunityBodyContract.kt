/*
 * Declares the single community-body load for a CommunityHomeView, keyed by community id.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.CommunityHomeView

interface CommunityBodyContract : PresenterContract<CommunityHomeView> {

    fun loadCommunityBody(communityId: String?)
}
