/*
 * Fetches essence posts page by page and collects the filtered posts into one list, which goes to
 * PostView in full after each page. LOAD_MORE advances the page and appends, while any other type,
 * including null, resets to page 1 and clears the list.
 */
package com.melsarix.social.seriousIllness.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.seriousIllness.view.PostView

/**
 * 帖子列表
 */
class PostPresenter : ModelPresenter<PostView, PostCommentApi>(), CommunityTopicContract {
    /**
     * The page is incremented before the request on LOAD_MORE, so the first load-more asks for
     * page 2.
     */
    private var page = 1
    private val posts = ArrayList<PostBean>()

    override fun loadTopics(type: LoadType?) {
        if (type === LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            posts.clear()
        }
        model!!.getEssencePosts(page, object : LoadCallback<List<PostBean>>() {
            override fun onLoadSuccess(list: List<PostBean>?) {
                if (ObjectUtils.isEmpty(list)) {
                    view?.showEmpty()
                } else {
                    val feeds = ArrayList<PostBean>()
                    for (post in list!!) {
                        if (post.isUserSelf) {
                            // 用户自己的帖子：状态不是 203 时展示
                            if (post.status == null || post.status != 203)
                                feeds.add(post)
                        } else {
                            // 他人的帖子：仅展示状态在 IllnessIdGroups 列表中的
                            if (IllnessIdGroups.firstIds.contains(post.status)) {
                                feeds.add(post)
                            }
                        }
                    }
                    // Appends rather than replaces, so showPosts always gets every post kept since
                    // the last reset.
                    posts.addAll(feeds)
                    view?.showPosts(posts)
                }
                // Only a null type cancels the animation, here and on failure alike.
                if (type == null)
                    view?.cancelAnimation()
            }

            override fun onLoadFailed(e: Int) {
                super.onLoadFailed(e)
                view?.hideLoading()
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }
}
