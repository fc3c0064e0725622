/*
 * Loads a paged list of posts for a channel and an optional sub-channel, and pushes the
 * accumulated list to a PostListView3. The channel filters come from the community home data held
 * by the Application context. They are turned into key/value pairs with CommunityHome.channelToMap
 * and sent with the page number to searchPosts. pageIndex and posts persist across calls:
 * LOAD_MORE advances and appends, any other type restarts at page 1 with an empty list, and a
 * failed LOAD_MORE steps back one page.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.PostListView3
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.ui.Application

class CommunityPostPresenter2 : BaseModelPresenter<PostListView3, CommentApi>(), PostListView {

    private var pageIndex: Int = 1
    private val posts: ArrayList<PostBean> = ArrayList()

    override fun getPostList(channelId: String?, subChannelId: String?, loadType: LoadType?) {

        if (loadType == LoadType.LOAD_MORE) {
            pageIndex++

        } else {
            pageIndex = 1
            posts.clear()
        }

        val keyValues: HashMap<String, String> = HashMap()
        // When a channelId is given but no matching channel is found in the home data, the method
        // returns without any request or view callback.
        channelId?.let {
            val categories = Application.getContext()
                    .getCommunityHomeFirst()
                    ?.content
                    ?.channelList
                    ?.filter { it?.channelId == channelId }
            if (CollectionUtils.isEmpty(categories)) {
                return
            }

            val channel = categories!![0]
            if (channel == null) {
                return
            }
            // The sub-channel's pairs are added after the channel's, so a key present in both
            // takes the sub-channel's value.
            keyValues.putAll(CommunityHome.channelToMap(channel))

            // 获取二级频道的ID
            subChannelId?.let {
                val safeCategories = channel.subChannelList?.filter { it?.channelId == subChannelId }
                if (CollectionUtils.isEmpty(safeCategories)) {
                    // An unknown sub-channel only skips its own pairs; the request still goes out
                    // with the channel's filters.
                    return@let
                }

                val category = safeCategories!![0]
                if (null != category) {
                    keyValues.putAll(CommunityHome.channelToMap(category))
                }
            }
        }

        // 获取帖子列表
        model!!.searchPosts("community_illness", 0, pageIndex, keyValues, object : LoadCallback<List<PostBean>?>() {
            override fun onLoadSuccess(list: List<PostBean>?) {

                // 数据为空（暂无更多数据）
                if (CollectionUtils.isEmpty(list)) {
                    // A null or empty page shows the empty state and leaves posts untouched, even
                    // on LOAD_MORE.
                    view?.showEmpty()

                } else {

                    // The user's own posts are kept unless their status is in approvedCodes; other
                    // users' posts are kept only when their status is in draftCodes, so the view
                    // may get fewer posts than the page held.
                    val postBeans = list!!
                            .filter {
                                (it.isUserSelf && !StatusCodes.approvedCodes.contains(it.status)) || (!it.isUserSelf && StatusCodes.draftCodes.contains(it.status))
                            }
                    posts.addAll(postBeans)
                    view?.showPostList(posts)
                }

                // 隐藏加载动画
                if (loadType == null) {
                    // Only a null load type hides the animation, on success and on failure alike.
                    view?.hideAnimation()
                }
            }

            override fun onLoadFailed(i: Int) {
                super.onLoadFailed(i)

                // On failure a LOAD_MORE steps the page number back, so a retry asks for the same page.
                if (loadType == LoadType.LOAD_MORE) {
                    pageIndex--
                }
                // showLoadMoreFailed is called for every load type, not only LOAD_MORE.
                view?.showLoadMoreFailed()

                // 隐藏加载动画
                if (loadType == null) {
                    view?.hideAnimation()
                }
            }
        })
    }
}
