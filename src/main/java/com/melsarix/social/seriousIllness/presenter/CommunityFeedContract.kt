/*
 * Declares the community feed calls for a CommentView. Both take a nullable LoadType, so an
 * implementation decides what the load type changes.
 */
package com.melsarix.social.seriousIllness.presenter

import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.seriousIllness.view.CommentView

interface CommunityFeedContract : PresenterContract<CommentView> {
    /**
     * 社区动态feed流
     */
    fun loadFeed(type: LoadType?)
    /**
     * 更多社区动态feed流
     */
    fun loadMoreFeed(type: LoadType?)
}
