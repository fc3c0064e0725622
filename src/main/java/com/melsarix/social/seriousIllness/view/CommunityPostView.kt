/*
 * Declares what a post-list screen driven by TopPostListContract must show: posts, the end of
 * paging, load errors, a post's detail link and community home data.
 */
package com.melsarix.social.seriousIllness.view

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.presenter.TopPostListContract

interface CommunityPostView : MvpView<TopPostListContract> {
    fun showPosts(posts: List<PostBean>?)
    /**
     * Receives the article's source and link as two separate strings.
     */
    fun showPostDetail(articleSource: String, articleLink: String)
    fun showNoMore()
    fun showLoadError()
    fun showCommunityHome(communityHome: CommunityHome?)

}
