/*
 * Loads comments page by page and gives the view one list that grows with each successful page.
 * loadMore (through getMyComments) and refresh (through getComments) share the page counter and
 * that list, so a load-more continues from whichever of them last reset it. The two differ in the
 * model call and in which items pass the status filter. Only a null load type ends the view's
 * animation, on success or on failure.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.community.api2.CommentApi
import com.melsarix.social.community.post.CommentListView
import com.melsarix.social.community.status.StatusCodes
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.binding.BaseModelPresenter
import com.melsarix.social.seriousIllness.bean.CommentBean

class CommentListPresenter : BaseModelPresenter<CommentListView, CommentApi>(), CommentListContract {

    /**
     * One-based page index; any load type other than LOAD_MORE, null included, sets it back to 1.
     */
    private var pageNum = 1
    /**
     * Results gathered across pages; cleared on every reset, and this same instance is passed to
     * showComments each time.
     */
    private val comments = ArrayList<CommentBean>()


    override fun loadMore(loadType: LoadType?) {
        when (loadType) {
            LoadType.LOAD_MORE -> pageNum++
            else -> {
                pageNum = 1
                comments.clear()
            }
        }
        // The page number is advanced before the request and rolled back if a load-more fails, so
        // the next try fetches the same page again.
        model!!.getMyComments(pageNum, object : LoadCallback<List<CommentBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                view?.hideLoading()
                if (loadType == LoadType.LOAD_MORE) pageNum--
                if (loadType == null) view?.hideAnimation()
            }
            override fun onLoadSuccess(data: List<CommentBean>?) {
                // An empty page shows the empty state and leaves the gathered list as it is, so
                // earlier pages stay in it.
                if (CollectionUtils.isEmpty(data)) {
                    view?.showEmpty()
                } else {
                    val temp = ArrayList<CommentBean>()
                    for (item in data!!) {
                        // 自己的评论除状态 203 外都保留，他人的只保留指定状态
                        val isNotDelete = if (item.isUserSelf) {
                            item.status == null || item.status != 203
                        } else StatusCodes.draftCodes.contains(item.status)
                        if (isNotDelete) temp.add(item)
                    }
                    comments.addAll(temp)
                    view?.showComments(comments)
                }
                if (loadType == null) view?.hideAnimation()
            }
        })
    }

    override fun refresh(loadType: LoadType?) {
        when (loadType) {
            LoadType.LOAD_MORE -> pageNum++
            else -> {
                pageNum = 1
                comments.clear()
            }
        }
        model!!.getComments(pageNum, object : LoadCallback<List<CommentBean>>() {
            override fun onLoadFailed(code: Int) {
                super.onLoadFailed(code)
                view?.hideLoading()
                if (loadType == LoadType.LOAD_MORE) pageNum--
                if (loadType == null) view?.hideAnimation()
            }
            override fun onLoadSuccess(data: List<CommentBean>?) {
                if (CollectionUtils.isEmpty(data)) {
                    view?.showEmpty()
                } else {
                    val temp = ArrayList<CommentBean>()
                    for (item in data!!) {
                        // Unlike loadMore, ownership is ignored here: every item, the user's own
                        // included, needs a status in draftCodes to be kept.
                        if (StatusCodes.draftCodes.contains(item.status)) temp.add(item)
                    }
                    comments.addAll(temp)
                    view?.showComments(comments)
                }
                if (loadType == null) view?.hideAnimation()
            }
        })
    }
}
