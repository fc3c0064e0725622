package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.TopPostContract
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean

/**
 * View contract for a post list screen, driven by TopPostContract.
 */
interface PostListView : MvpView<TopPostContract> {

    fun showPosts(postList: MutableList<PostBean>?)

    /**
     * Receives a title and a message that describe an error.
     */
    fun showDialog(errorTitle: String?, errorMsg: String?)

    fun showCommunityHome(communityHome: CommunityHome?)

    fun hideLoading()

    fun onLoadComplete()
}
