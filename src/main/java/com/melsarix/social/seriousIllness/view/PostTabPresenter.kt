/*
 * Shows a refreshable list of posts filtered by category and keyword. It loads through
 * model.loadReplies and gets results back through showPosts, hideLoading and showEmpty. Tapping a
 * post stores its position and bean in companion state before the detail screen opens. Other code
 * sets pendingAction through the companion, and onResumed applies it by reloading, removing the
 * row, or copying two counters into it. Because this state is static, every instance shares it,
 * and it is reset after each resume.
 */
package com.melsarix.social.seriousIllness.view

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.adapter.PostAdapter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.presenter.CommentReplyContract
import com.melsarix.social.seriousIllness.ui.activity.CommunityActivity
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

class PostTabPresenter : BaseView<CommentReplyContract>(R.layout.fragment_post_tab), SubjectPostView {

    private val qscSwapRecyclerView by lazy { rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView) }

    private var postAdapter: PostAdapter? = null
    /**
     * Set before loading and passed unchanged to every loadReplies call.
     */
    private var category: String? = null
    private var keyword: String? = null

    fun setCategory(category: String?) {
        this.category = category
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun onViewReady() {
        super.onViewReady()
        showLoading()
        qscSwapRecyclerView.setRefreshEnabled(true)
        // Load more stays off until the first page arrives, and showPosts turns it on.
        qscSwapRecyclerView.setLoadMoreEnabled(false)
        postAdapter = PostAdapter()
        qscSwapRecyclerView.setAdapter(postAdapter)
        qscSwapRecyclerView.setOnRefreshListener {
            loadPosts(LoadType.REFRESH)
        }
        qscSwapRecyclerView.setOnLoadMoreListener {
            loadPosts(LoadType.LOAD_MORE)
        }
        postAdapter?.setOnItemClickListener { _, _, position -> 
            pendingPosition = position
            pendingPost = postAdapter?.getItem(position)
            val id = pendingPost?.id
            // The detail screen opens only when ObjectUtils.isEmpty returns false for the id.
            if (!ObjectUtils.isEmpty(id)) {
                PostDetailActivity.launcher.launch(context, id!!)
            }
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The first load passes a null LoadType.
        loadPosts()
    }

    override fun onResumed() {
        super.onResumed()
        // Example: pendingAction 1 shows the spinner and reloads the whole list, and
        // pendingPosition is ignored.
        if (pendingAction == 1) {
            showLoading()
            loadPosts()
        } else if (pendingAction == 0) {
            // -1 means no post was opened, so nothing is removed or updated.
            if (pendingPosition != -1) {
                postAdapter?.remove(pendingPosition)
            }
        } else {
            if (pendingPosition != -1) {
                // Example: with the default action 2 and pendingPosition 3, row 3 takes countNum8
                // and countNum12 from pendingPost and is redrawn.
                val item = postAdapter?.getItem(pendingPosition)
                item?.countNum8 = pendingPost?.countNum8
                item?.countNum12 = pendingPost?.countNum12
                postAdapter?.notifyItemChanged(pendingPosition)
            }
        }
        //1.clear
        pendingPosition = -1
        // Resetting to 2 and -1 means a later resume with no new tap changes nothing. pendingPost
        // is left in place.
        pendingAction = 2
    }

    private fun showLoading() {
        showAnimation(animated = true, attach = true)
    }

    private fun loadPosts(type: LoadType? = null) {
        model?.loadReplies(category, keyword, type)
    }

    override fun showPosts(list: List<PostBean>) {
        // Each successful load stops the spinners, turns load more back on, and calls
        // handleNavigationClick when the host is a CommunityActivity.
        qscSwapRecyclerView.finishLoading()
        postAdapter?.setNewData(list)
        qscSwapRecyclerView.setLoadMoreEnabled(true)
        val activity = context as? CommunityActivity
        activity?.reload()
    }

    override fun hideLoading() {
        // Ends loading and turns load more off, so no further pages are requested.
        ToastUtils.showShort("没有更多帖子了")
        qscSwapRecyclerView.finishLoading()
        qscSwapRecyclerView.setLoadMoreEnabled(false)
    }

    override fun showEmpty() {
        // Load more stays enabled after this failure so scrolling can retry.
        ToastUtils.showShort("加载帖子失败了，请稍后重试")
        qscSwapRecyclerView.finishLoading()
        qscSwapRecyclerView.setLoadMoreEnabled(true)
    }

    companion object {

        /**
         * Static, so it outlives any one view and is shared by all of them. Set through the
         * companion setters.
         */
        private var pendingPosition = -1
        // 1: reload the list, 0: remove the clicked post, otherwise refresh its counters
        private var pendingAction = 2
        private var pendingPost: PostBean? = null

        fun setPendingPosition(pendingPosition: Int) {
            PostTabPresenter.pendingPosition = pendingPosition
        }

        fun setPendingAction(pendingAction: Int) {
            PostTabPresenter.pendingAction = pendingAction
        }

        fun getPendingPost(): PostBean? {
            return pendingPost
        }

        fun setPendingPost(post: PostBean?) {
            PostTabPresenter.pendingPost = post
        }
    }
    
}
