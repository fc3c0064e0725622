/*
 * Lists the user's posts in a swipe-to-refresh recycler and opens the post detail screen for a
 * tapped row that has an id. onResume recreates the adapter and listeners with refresh on and
 * load-more off. Every swipe, as well as the onPause call, goes through requestPosts to the
 * presenter's loadDetails. The presenter's answers decide whether load-more stays available:
 * showPosts and hideLoading turn it on, and showEmpty turns it off.
 */
package com.melsarix.social.community.post

import android.view.View
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsarix.social.R
import com.melsarix.social.community.presenter.PostDetailContract
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.MyPostAdapter
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView
import com.melsarix.social.util.StringUtils
import com.melsarix.social.util.ToastUtil

class MyPostListFragment : BaseView<PostDetailContract>(R.layout.activity_my_post_list), PostListView2 {
  private var adapter: MyPostAdapter? = null
  /**
   * Found lazily, so first use must come after the view is inflated.
   */
  private val recyclerViewLazy: QSCSwapRecyclerView by lazy {
    rootView!!.findViewById<QSCSwapRecyclerView>(
      R.id.qscSwapRecyclerView
    )
  }

  private val recyclerView: QSCSwapRecyclerView
    get() = recyclerViewLazy

  override fun onResume() {
    super.onResume()
    showAnimation(true, true)
    recyclerView.setRefreshEnabled(true)
    recyclerView.setLoadMoreEnabled(false)
    adapter = MyPostAdapter()
    recyclerView.setAdapter(adapter)

    recyclerView.setOnRefreshListener(object : OnRefreshListener {
      override fun onRefresh() {
        requestPosts(LoadType.REFRESH)
      }
    })
    recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
      override fun onLoadMore() {
        requestPosts(LoadType.LOAD_MORE)
      }
    })
    adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
      override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val postBean = this@MyPostListFragment.adapter?.getItem(position)
        val id = postBean?.id
        // Rows whose id is empty are ignored on tap.
        if (!StringUtils.isEmpty(id))
          PostDetailActivity.launcher.launch(context, id!!)
      }

    }
  }

  override fun onPause() {
    super.onPause()
    // The pause request carries a null load type, unlike the swipe listeners.
    requestPosts(null)
  }

  override fun hideLoading() {
    ToastUtil.showShort("加载帖子失败了，请稍后重试")
    recyclerView.finishLoading()
    // Load-more is re-enabled after a failure as well, so a further swipe-up can ask again.
    recyclerView.setLoadMoreEnabled(true)
  }

  override fun showPosts(coms: List<PostBean>?) {
    recyclerView.finishLoading()
    // setNewData replaces the list, so a load-more result is shown in place of earlier pages, not
    // appended to them.
    adapter?.setNewData(coms)
    recyclerView.setLoadMoreEnabled(true)
  }

  private fun requestPosts(type: LoadType?) {
    presenter?.loadDetails(type)
  }

  override fun showEmpty() {
    ToastUtil.showShort("没有更多帖子了")
    recyclerView.finishLoading()
    // This stops further LOAD_MORE requests until showPosts or hideLoading enables load-more
    // again.
    recyclerView.setLoadMoreEnabled(false)
  }
}
