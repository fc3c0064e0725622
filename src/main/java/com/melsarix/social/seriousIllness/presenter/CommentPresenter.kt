/*
 * Loads pages of comments from the PostCommentApi model into the CommentView and keeps one growing
 * list across pages. Both load methods share the page counter and the comments list. A LOAD_MORE
 * call moves to the next page and appends to the list. Any other type, including null, starts
 * again at page 1 and clears the list first. Each response is filtered by status, and the whole
 * accumulated list, not just the new page, goes to showComments.
 */
package com.melsarix.social.seriousIllness.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.core.presenter.ModelPresenter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.community.PostCommentApi
import com.melsarix.social.seriousIllness.status.IllnessIdGroups
import com.melsarix.social.seriousIllness.view.CommentView

class CommentPresenter : ModelPresenter<CommentView, PostCommentApi>(), CommunityFeedContract {
    /**
     * Page to request next, shared by loadFeed and loadMoreFeed, so calling both on one instance
     * continues the same counter.
     */
    private var page = 1
    /**
     * Filtered comments from every page loaded since the last reset, handed to the view as a
     * whole.
     */
    private val comments = ArrayList<CommentBean>()

    override fun loadFeed(type: LoadType?) {
        if (type === LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            comments.clear()
        }
        // model is forced non-null, so the presenter needs its model attached before any load.
        model!!.getTopComments(page, object : LoadCallback<List<CommentBean>>() {
            override fun onLoadSuccess(list: List<CommentBean>?) {
                if (ObjectUtils.isEmpty(list)) {
                    view?.showEmpty()
                } else {
                    val feeds = ArrayList<CommentBean>()
                    for (comment in list!!) {
                        if (comment.isUserSelf) {
                            // 用户自己的评论：状态不是 203 时展示
                            if (comment.status == null || comment.status != 203)
                                feeds.add(comment)
                        } else {
                            // 他人的评论：仅展示状态在 IllnessIdGroups 列表中的
                            if (IllnessIdGroups.firstIds.contains(comment.status)) {
                                feeds.add(comment)
                            }
                        }
                    }
                    // Example: with ten comments already kept and four of a new page passing the
                    // filter, showComments receives all fourteen.
                    comments.addAll(feeds)
                    view?.showComments(comments)
                }
                // cancelAnimation runs only when type is null, both here and in onLoadFailed.
                if (type == null)
                    view?.cancelAnimation()
            }

            override fun onLoadFailed(e: Int) {
                super.onLoadFailed(e)
                if (type === LoadType.LOAD_MORE)
                    page--
                view?.hideLoading()
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }

    override fun loadMoreFeed(type: LoadType?) {
        if (type === LoadType.LOAD_MORE) {
            page++
        } else {
            page = 1
            comments.clear()
        }
        // Uses the same paging and reset rules as loadFeed but fetches getFollowComments. It
        // filters every comment by IllnessIdGroups.firstIds regardless of isUserSelf, so the
        // user's own comments appear only when their status is in that group.
        model!!.getFollowComments(page, object : LoadCallback<List<CommentBean>>() {
            override fun onLoadSuccess(list: List<CommentBean>?) {
                if (ObjectUtils.isEmpty(list)) {
                    view?.showEmpty()
                } else {
                    val feeds = ArrayList<CommentBean>()
                    for (comment in list!!) {
                        if (IllnessIdGroups.firstIds.contains(comment.status)) {
                            feeds.add(comment)
                        }
                    }
                    comments.addAll(feeds)
                    view?.showComments(comments)
                }
                if (type == null)
                    view?.cancelAnimation()
            }

            override fun onLoadFailed(e: Int) {
                super.onLoadFailed(e)
                if (type === LoadType.LOAD_MORE)
                    page--
                view?.hideLoading()
                if (type == null)
                    view?.cancelAnimation()
            }
        })
    }
}
