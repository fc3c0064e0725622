/*
 * Loads posts for a tag, or the community home for a channel, through the CommentApi model and
 * pushes each result to the attached PostListView. In the success callback the post list is
 * narrowed by status, using the code sets in StatusCodes, and copied into a mutable list for the
 * view. Both calls dereference model with !!, so a model must be bound first. Results that arrive
 * after the view is gone are dropped through view?.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.PostListView
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.community.status.StatusCodes

/**
 * 大病 话题列表
 */
class CommunityPostPresenter : BaseModelPresenter<PostListView, CommentApi>(), TopPostContract {

    override fun getTopPostList(tagId: String?, query: Map<String, String>?) {
        model!!.searchPosts(tagId, 1, 1, query, object : LoadCallback<List<PostBean>?>() {
            // For example, the user's own post whose status is in approvedCodes is dropped, and
            // another user's post is kept only if draftCodes contains its status. A null list
            // stays null, so the view receives null rather than an empty list.
            override fun onLoadSuccess(t: List<PostBean>?) {
                // own posts are shown unless their status is listed; others only with a listed status
                view?.showPosts(t?.filter {
                    (it.isUserSelf && !StatusCodes.approvedCodes.contains(it.status)) ||
                            (!it.isUserSelf && StatusCodes.draftCodes.contains(it.status))
                }?.toMutableList())
            }
        })
    }

    override fun loadPostsByChannel(channelId: String?) {
        model!!.getCommunityHome2(channelId, object : LoadCallback<CommunityHome>() {
            override fun onLoadSuccess(t: CommunityHome?) {
                view?.showCommunityHome(t)
            }
        })
    }
}
