/*
 * View contract for a post list: the presenter shows a page of posts, an empty state or a failed
 * load-more.
 */
package com.melsarix.social.community.post

import com.melsarix.social.mvp.view.MvpView
import com.melsarix.social.seriousIllness.bean.PostBean

/**
 *
 * des: 帖子列表
 */
interface PostListView3 : MvpView<com.melsarix.social.community.presenter.PostListView> {

    public fun showEmpty()

    public fun showPostList(data: MutableList<PostBean>?)

    public fun showLoadMoreFailed()

}
