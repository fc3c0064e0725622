/*
 * View contract for a post list driven by CommunityTopicContract: show posts, show an empty state
 * and hide loading.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.presenter.CommunityTopicContract

interface PostView : MvpView<CommunityTopicContract> {
    fun showEmpty()

    fun hideLoading()

    fun showPosts(postList: List<PostBean>)
}
