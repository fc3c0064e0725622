/*
 * Presenter contract for the community home page: one call loads the home data for an id.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.CommunityHomeView as CommunityHomePageView
import com.melsarix.social.mvp.binding.Presenter

interface CommunityHomeView : Presenter<CommunityHomePageView> {
    fun loadHome(communityId: String?)
}
