/*
 * Loads pages of posts into a SubjectPostView. loadReplies resets or advances page and builds
 * request parameters from the application's cached channel list. It then fetches posts, filters
 * them by author and status, and shows the accumulated list. A null loadType marks the first load,
 * and only that load cancels the view's animation.
 */
package com.melsarix.social.seriousIllness.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.seriousIllness.view.SubjectPostView
import com.melsarix.social.ui.Application

class PostPresenter2 : ModelPresenter<SubjectPostView, PostCommentApi>(), CommentReplyContract {
    /**
     * 1-based page; reset to 1 with posts cleared on any load type other than LOAD_MORE.
     */
    private var page: Int = 1
    /**
     * Posts kept from every page so far, passed whole to showPosts.
     */
    private val posts: ArrayList<PostBean> = ArrayList()

    override fun loadReplies(parentChannelId: String?, channelId: String?, loadType: LoadType?) {
        if (loadType == LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            posts.clear()
        }
        val params = HashMap<String, String>()
        // Parameters come from the matching channel in communityHomeFirst. When ObjectUtils.isEmpty is true for
        // the matches, the method returns without sending a request.
        if (parentChannelId != null) {
            val application = Application.getContext()
            val channels = application.communityHomeFirst?.content?.channelList?.filter { parentChannelId == it?.channelId }
            if (ObjectUtils.isEmpty(channels)) {
                return
            }
            // Only the first match is used, and a null entry also ends the call. Sub-channel
            // parameters are added after the parent's, so putAll gives any shared key the
            // sub-channel value.
            val parentChannel = channels!![0] ?: return
            params.putAll(CommunityHome.channelToMap(parentChannel))
            if (channelId != null) {
                val filter = parentChannel.subChannelList?.filter { channelId == it?.channelId }
                if (!ObjectUtils.isEmpty(filter)) {
                    filter!![0]?.let { channel ->
                        params.putAll(CommunityHome.channelToMap(channel))
                    }
                }
            }
        }

        // A null parentChannelId sends an empty parameter map.
        model!!.getPosts("community_illness", 0, page, params, object : LoadCallback<List<PostBean>>() {
            // Own posts are kept unless their status is in IllnessIdGroups.thirdIds; other users'
            // posts are kept only if their status is in firstIds.
            override fun onLoadSuccess(data: List<PostBean>?) {
                if (ObjectUtils.isEmpty(data)) {
                    view?.hideLoading()
                } else {
                    //筛选需要显示的帖子
                    val result = data!!.filter { post ->
                        (post.isUserSelf && !IllnessIdGroups.thirdIds.contains(post.status))
                            ||(!post.isUserSelf && IllnessIdGroups.firstIds.contains(post.status))
                    }

                    //添加到本地集合
                    posts.addAll(result)
                    //显示到展示列表
                    view?.showPosts(posts)
                }
                // Runs on both success and failure, only for the first load.
                if (loadType == null) {
                    view?.cancelAnimation()
                }
            }

            override fun onLoadFailed(errorCode: Int) {
                super.onLoadFailed(errorCode)
                if (loadType == LoadType.LOAD_MORE) page--
                view?.showEmpty()
                if (loadType == null) {
                    view?.cancelAnimation()
                }
            }
        })
    }
}
