/*
 * Lists the user's comments in a swipe-to-refresh recycler, with commentType choosing between two
 * adapters and two presenter calls. onResume rebuilds the adapter and both swipe listeners each
 * time, with refresh on and load-more off. The presenter answers through showComments, showEmpty
 * or hideLoading, each of which ends the refresh or load indicator. Tapping a row opens either a
 * sub-comment screen via ARouter or the post detail screen, chosen by the comment's jump type.
 * setCommentType must be called before onResume for the adapter choice to follow it.
 */
package com.melsarix.social.community.post

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.community.presenter.CommentListContract
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.MyCommentReceiveAdapter
import com.melsarix.social.seriousIllness.adapter.MyCommentSendAdapter
import com.melsarix.social.seriousIllness.adapter.base.MyBaseQuickAdapter
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView
import com.melsarix.social.util.StringUtils
import com.melsarix.social.util.ToastUtil

class MyCommentListFragment : BaseView<CommentListContract>(R.layout.fragment_my_comment_list), CommentListView {
  /**
   * Compared only against 0: every other value, including null, takes the receive adapter in
   * onResume and the refresh call in requestComments.
   */
  private var commentType: Int? = null
  private var adapter: MyBaseQuickAdapter<CommentBean, BaseViewHolder>? = null
  private val recyclerViewLazy: QSCSwapRecyclerView by lazy { rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView) }

  private val recyclerView: QSCSwapRecyclerView
    get() = recyclerViewLazy

  override fun onResume() {
    super.onResume()
    showLoading()
    recyclerView.setRefreshEnabled(true)
    recyclerView.setLoadMoreEnabled(false)
    adapter = if (commentType != 0)
      MyCommentReceiveAdapter()
    else
      MyCommentSendAdapter()
    recyclerView.setAdapter(adapter)

    recyclerView.setOnRefreshListener(object : OnRefreshListener {
      override fun onRefresh() {
        requestComments(LoadType.REFRESH)
      }
    })
    recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
      override fun onLoadMore() {
        requestComments(LoadType.LOAD_MORE)
      }
    })
    adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
      override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val commentBean = this@MyCommentListFragment.adapter?.getItem(position)
        // A missing bean or jump type counts as 0, so it falls to the topic branch.
        val jumpType = commentBean?.commentJumpType ?: 0
        if (jumpType == 2) { // 去 评论 详情
          // commentBean cannot be null here, because a null bean yields jump type 0. The whole
          // bean is passed on as the "comment" parcelable.
          if (!StringUtils.isEmpty(commentBean!!.id)) {
            val postcard = ARouter.getInstance()
              .build("/qschou/post_sub_comment")
            postcard.withParcelable("comment", commentBean)
            postcard.navigation()
          }
        } else { //去 话题 详情
          val fId = commentBean?.fid1
          // Rows without fid1 do nothing on tap.
          if (!StringUtils.isEmpty(fId))
            PostDetailActivity.launcher.launch(context, fId)
        }
      }

    }
  }

  private fun showLoading() {
    showAnimation(true, true)
  }

  fun setCommentType(type: Int?) {
    this.commentType = type
  }

  override fun showComments(coms: List<CommentBean>?) {
    recyclerView.finishLoading()
    // setNewData replaces the whole list, so refresh and load-more results alike are shown in
    // place of earlier rows, not after them.
    adapter?.setNewData(coms)
  }

  override fun hideLoading() {
    recyclerView.finishLoading()
    ToastUtil.showShort("加载数据失败了，请稍后重试")
  }

  override fun onDetach() {
    super.onDetach()
    // Goes through the same commentType switch as the swipe listeners, but with a null load type.
    requestComments(null)
  }

  private fun requestComments(type: LoadType?) {
    // Type 0 sends every request, refresh or load-more, to loadMore, and any other type sends it
    // to refresh. The LoadType passed along is what tells the two gestures apart.
    if (commentType != 0)
      presenter?.refresh(type)
    else
      presenter?.loadMore(type)
  }


  override fun showEmpty() {
    recyclerView.finishLoading()
    ToastUtil.showShort("没有更多评论了")
  }
}
