/*
 * Declares one paged topic load for a PostView, driven only by a nullable LoadType.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.PostView

interface CommunityTopicContract : PresenterContract<PostView> {

    fun loadTopics(type: LoadType?)
}
