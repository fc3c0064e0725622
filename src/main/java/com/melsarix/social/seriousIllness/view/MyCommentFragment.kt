/*
 * Shows one of two comment lists in a pull-to-refresh list, choosing both the adapter and the
 * model request from listType. setListType must run before onViewReady, which builds the list,
 * turns load-more off and wires refresh and load-more to requestComments. onUserVisible makes a
 * request each time the fragment becomes visible. The model answers through showComments,
 * showEmpty or hideLoading, and each first ends the list's loading state. Tapping a row opens
 * either a sub-comment screen or the post detail, depending on the comment's jump type.
 */
package com.melsarix.social.seriousIllness.view

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.adapter.MyCommentReceiveAdapter
import com.melsarix.social.seriousIllness.adapter.MyCommentSendAdapter
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.presenter.CommunityFeedContract
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

/**
 * desc: 我的评论列表Fragment
 */
class MyCommentFragment : BaseView<CommunityFeedContract>(R.layout.fragment_my_comment_list), CommentView {

    /**
     * Looked up lazily on first use, so it must not be read before the fragment's view exists;
     * view!! throws if it is.
     */
    private val qscSwapRecyclerView by lazy { rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView) }

    //当前的展示类型(0=我的评论，1=收到的评论)
    private var listType: Int? = null
    //列表适配器
    private var adapter: MyBaseQuickAdapter<CommentBean, BaseViewHolder>? = null

    /**
     * Must run before onViewReady, where the adapter is picked once; a null or any value other
     * than 0 selects MyCommentReceiveAdapter.
     */
    fun setListType(listType: Int?) {
        this.listType = listType
    }

    override fun onViewReady() {
        super.onViewReady()
        showLoading()
        qscSwapRecyclerView.setRefreshEnabled(true)
        qscSwapRecyclerView.setLoadMoreEnabled(false)
        adapter = when (listType) {
            //我的评论
            0 -> MyCommentSendAdapter()
            else -> MyCommentReceiveAdapter()
        }
        qscSwapRecyclerView.setAdapter(adapter)
        qscSwapRecyclerView.setOnRefreshListener { requestComments(LoadType.REFRESH) }
        qscSwapRecyclerView.setOnLoadMoreListener { requestComments(LoadType.LOAD_MORE) }
        adapter?.setOnItemClickListener { _, _, position ->
            //列表点击事件
            val commentBean = adapter?.getItem(position)
            // Jump type 2 navigates to the sub-comment route with the whole bean as a parcelable,
            // only when g.a returns false for its id; every other value, null included, falls to
            // the post branch using fid1.
            when (commentBean?.commentJumpType) {
                //二级评论
                2 -> {
                    if (!StringUtils.isEmpty(commentBean.id)) {
                        ARouter.getInstance()
                            .build("/qschou/post_sub_comment")
                            .withParcelable("comment", commentBean)
                            .navigation()
                    }
                }
                else -> {
                    val postId = commentBean?.fid1
                    if (!StringUtils.isEmpty(postId)) {
                        PostDetailActivity.launcher.launch(context, postId)
                    }
                }
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        // Runs on every visible transition and passes no load type, so the model receives null
        // rather than REFRESH.
        requestComments()
    }

    /**
     * A listType of 0 calls loadFeed; any other value, including null, calls loadMoreFeed, and
     * both forward loadType unchanged.
     */
    private fun requestComments(loadType: LoadType? = null) {
        when (listType) {
            0 -> model?.loadFeed(loadType)
            else -> model?.loadMoreFeed(loadType)
        }
    }

    private fun showLoading() {
        showAnimation(true, true)
    }

    override fun showComments(data: List<CommentBean>) {
        qscSwapRecyclerView.finishLoading()
        adapter?.setNewData(data)
    }

    override fun showEmpty() {
        qscSwapRecyclerView.finishLoading()
        ToastUtils.showShort("没有更多评论了")
    }

    override fun hideLoading() {
        qscSwapRecyclerView.finishLoading()
        ToastUtils.showShort("加载数据失败了，请稍后重试")
    }
}
