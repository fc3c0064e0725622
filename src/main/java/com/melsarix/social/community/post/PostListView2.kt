/*
 * View contract for a post list driven by a PostDetailContract presenter: a nullable post list, an
 * empty state and hiding the loading.
 */
package com.melsarix.social.community.post

import com.melsarix.social.community.presenter.PostDetailContract
import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.PostBean

open interface PostListView2 : MvpView<PostDetailContract> {

    fun hideLoading()
    fun showPosts(posts: List<PostBean>?)
    fun showEmpty()
}
