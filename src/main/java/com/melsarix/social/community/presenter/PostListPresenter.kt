/*
 * Loads followed posts page by page for a PostListView2 through getFollowedPosts, adding each
 * successful page to one list that the view receives whole. Any load type other than LOAD_MORE,
 * null included, resets the page to 1 and clears the list; only a null load type ends the view's
 * animation.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.PostListView2
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.PostBean

class PostListPresenter : BaseModelPresenter<PostListView2, CommentApi>(), PostDetailContract {
    private var pageNum = 1
    /**
     * This same instance is handed to showPosts after every non-empty page, so the view gets all
     * pages kept so far.
     */
    private val posts = ArrayList<PostBean>()

    override fun loadDetails(loadType: LoadType?) {
        when (loadType) {
            // Incremented before the request and stepped back on failure, so a failed page is retried.
            LoadType.LOAD_MORE -> pageNum++
            else -> {
                pageNum = 1
                posts.clear()
            }
        }
        model!!.getFollowedPosts(pageNum, object : LoadCallback<List<PostBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                // The loading indicator is hidden only here; the success path does not call
                // hideLoading.
                view?.hideLoading()
                if (loadType == LoadType.LOAD_MORE) pageNum--
                if (loadType == null) view?.hideAnimation()
            }
            override fun onLoadSuccess(data: List<PostBean>?) {
                if (CollectionUtils.isEmpty(data)) {
                    view?.showEmpty()
                } else {
                    val temp = ArrayList<PostBean>()
                    for (item in data!!) {
                        // 自己的帖子除状态 203 外都保留，他人的只保留指定状态
                        val isNotDelete = if (item.isUserSelf) {
                            // Example: the user's own post with a null status is kept and one with
                            // 203 is dropped; another user's post needs a status listed in
                            // draftCodes.
                            item.status == null || item.status != 203
                        } else StatusCodes.draftCodes.contains(item.status)
                        if (isNotDelete) temp.add(item)
                    }
                    posts.addAll(temp)
                    view?.showPosts(posts)
                }
                if (loadType == null) view?.hideAnimation()
            }
        })
    }
}
