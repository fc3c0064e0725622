/*
 * Shows the user's posts in a pull-to-refresh list backed by MyPostAdapter and a
 * CommunityTopicContract model. onViewReady builds the list with load-more off and wires both
 * gestures to requestPosts, and onFirstResume makes the first request with no load type. The model
 * answers through showPosts, showEmpty or hideLoading. Each ends the loading state and switches
 * load-more: on after data or a failure, off after an empty result. Tapping a row opens the post
 * detail for that post's id.
 */
package com.melsarix.social.seriousIllness.view

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.adapter.MyPostAdapter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.presenter.CommunityTopicContract
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

/**
 * desc: 我的帖子列表Fragment
 */
class MyPostFragment : BaseView<CommunityTopicContract>(R.layout.activity_my_post_list), PostView {

    private val qscSwapRecyclerView by lazy { rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView) }

    //列表适配器
    private var adapter: MyPostAdapter? = null

    override fun onViewReady() {
        super.onViewReady()
        showAnimation(true, true)
        qscSwapRecyclerView.setRefreshEnabled(true)
        // Load-more stays off until the first showPosts, so a swipe up cannot request a next page
        // before any page has arrived.
        qscSwapRecyclerView.setLoadMoreEnabled(false)
        adapter = MyPostAdapter()
        qscSwapRecyclerView.setAdapter(adapter)
        qscSwapRecyclerView.setOnRefreshListener { requestPosts(LoadType.REFRESH) }
        qscSwapRecyclerView.setOnLoadMoreListener {
            requestPosts(LoadType.LOAD_MORE)
        }
        adapter?.setOnItemClickListener { _, _, position ->
            //帖子列表点击事件
            val postBean = adapter?.getItem(position)
            val topicId = postBean?.id
            // The detail screen opens only when ObjectUtils.isEmpty returns false for the id, and the !! below
            // relies on that case excluding null.
            if (!ObjectUtils.isEmpty(topicId)) {
                PostDetailActivity.launcher.launch(context, topicId!!)
            }
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        requestPosts()
    }

    private fun requestPosts(loadType: LoadType? = null) {
        model?.loadTopics(loadType)
    }

    override fun showPosts(data: List<PostBean>) {
        qscSwapRecyclerView.finishLoading()
        adapter?.setNewData(data)
        qscSwapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun showEmpty() {
        ToastUtils.showShort("没有更多帖子了")
        qscSwapRecyclerView.finishLoading()
        qscSwapRecyclerView.setLoadMoreEnabled(false)
    }

    override fun hideLoading() {
        ToastUtils.showShort("加载帖子失败了，请稍后重试")
        qscSwapRecyclerView.finishLoading()
        qscSwapRecyclerView.setLoadMoreEnabled(true)
    }
}
