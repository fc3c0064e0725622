/*
 * Declares the calls a CommunityPostView presenter offers for posts in a community.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.CommunityPostView

interface TopPostListContract : PresenterContract<CommunityPostView> {

    fun loadTopPosts(communityId: String?)

    /**
     * Callers that omit map get a new empty HashMap on each call.
     */
    fun getTopPostList(communityId: String?, map: Map<String, String>? = hashMapOf())
}
