/*
 * Shows a post list with pull-to-refresh and load-more, asking the presenter for posts by
 * channelId and keyword. Tapping a row stores its index and its post in companion state and opens
 * the detail screen. When the fragment detaches, the companion action decides whether it reloads
 * the list, removes that row, or copies two counters from the stored post into the row. It then
 * resets the companion state. A list request is also sent on every pause.
 */
package com.melsarix.social.community.post

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.R
import com.melsarix.social.community.presenter.PostListContract
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.PostAdapter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.ui.activity.CommunityActivity
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

/**
 * showPostList, showEmpty and showLoadMoreFailed each end the swipe loading state and set whether
 * load-more is allowed.
 */
class PostTabFragment : BaseView<com.melsarix.social.community.presenter.PostListView>(R.layout.fragment_post_tab), PostListView3 {

    /**
     * Set from outside, these two values are sent unchanged with every list request.
     */
    var channelId: String? = null

    var keyword: String? = null

    private var postAdapter: PostAdapter? = null

    private val swapRecyclerView : QSCSwapRecyclerView by lazy { rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView) }

    override fun onResume() {
        super.onResume()

        playAnimation()

        swapRecyclerView.setRefreshEnabled(true)
        // Load-more stays off until the first list arrives in showPostList.
        swapRecyclerView.setLoadMoreEnabled(false)

        // A new adapter is created on each resume, so its rows stay empty until the next
        // showPostList.
        postAdapter = PostAdapter()

        swapRecyclerView.setAdapter(postAdapter)

        swapRecyclerView.setOnRefreshListener {
            loadData(LoadType.REFRESH)
        }
        swapRecyclerView.setOnLoadMoreListener {
            loadData(LoadType.LOAD_MORE)
        }

        // Saves the tapped row index and its post so that onDetach can update that row; the detail
        // screen opens only when the post id is non-empty.
        postAdapter?.setOnItemClickListener { adapter, view, position ->

            PostTabCompanion.position = position
            PostTabCompanion.selectedPost = postAdapter?.getItem(position)
            val postId = PostTabCompanion.selectedPost?.id
            if (!ObjectUtils.isEmpty(postId)) PostDetailActivity.launcher.launch(context, postId!!)
        }
    }


    override fun onPause() {
        super.onPause()
        // Requests the list with a null load type every time the fragment pauses.
        loadData()
    }

    private fun playAnimation() {
        this.showAnimation(true, true)
    }

    private fun loadData(type: LoadType? = null) {
        presenter?.getPostList(channelId, keyword, type)
    }


    override fun showPostList(postList: MutableList<PostBean>?) {
        swapRecyclerView.finishLoading()
        postAdapter?.setNewData(postList)
        swapRecyclerView.setLoadMoreEnabled(true)
        (context as? CommunityActivity)?.reload()
    }

    override fun showEmpty() {
        ToastUtils.showShort("没有更多帖子了")
        swapRecyclerView.finishLoading()
        // With no more posts, load-more is turned off.
        swapRecyclerView.setLoadMoreEnabled(false)
    }

    override fun showLoadMoreFailed() {
        ToastUtils.showShort("加载帖子失败了，请稍后重试")
        swapRecyclerView.finishLoading()
        // Load-more stays on so that another scroll can retry.
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun onDetach() {
        super.onDetach()

        when (PostTabCompanion.action) {
            // 0 删除条目, 1 重新加载
            1 -> {
                playAnimation()
                loadData()
            }
            0 -> {
                if (PostTabCompanion.position != -1) {
                    postAdapter?.remove(PostTabCompanion.position)
                }
            }
            else -> {
                // Default action 2 copies countNum8 and countNum12 from the stored post into the
                // row at the stored index, then redraws that row.
                if (PostTabCompanion.position != -1) {

                    val item = postAdapter?.getItem(PostTabCompanion.position)
                    val selected = PostTabCompanion.selectedPost

                    item?.countNum8 = selected?.countNum8
                    item?.countNum12 = selected?.countNum12

                    postAdapter?.notifyItemChanged(PostTabCompanion.position)
                }
            }

        }

        // Resets the state so that a later detach with no new tap changes nothing: index -1 skips
        // both removal and update.
        PostTabCompanion.position = -1
        PostTabCompanion.action = 2

    }

    /**
     * Static state shared by all instances: the tapped post, its row index (-1 for none) and the
     * action applied on detach, which defaults to 2.
     */
    companion object PostTabCompanion {

        var selectedPost: PostBean? = null

        var position = -1

        var action = 2
    }
}
