/*
 * Declares the single community-head load for a CommunityTabView, keyed by community id.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.CommunityTabView

interface CommunityHeadContract : PresenterContract<CommunityTabView> {

    fun loadCommunityHead(communityId: String)
}
