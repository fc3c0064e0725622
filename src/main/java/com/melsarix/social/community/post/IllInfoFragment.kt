/*
 * Shows one channel's videos in a swipe-to-load recycler view, and opens a video's detail screen
 * on tap. onResume builds a fresh adapter and sets the refresh, load-more and idle-scroll
 * listeners. onPause asks the presenter for the first page, and every load passes the stored
 * channel. The presenter answers through showVideoList, showNoMore or showLoadError; each ends the
 * spinner and overlay and turns load-more on or off.
 */
package com.melsarix.social.community.post

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.melsarix.social.util.ToastUtil
import app.notify.scroll.ScrollListenerRegistry
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.bean.card.video.VideoStreamlineCard
import com.melsarix.social.community.presenter.CourseListView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.VideoListAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.seriousIllness.ui.activity.VideoListActivity
import com.melsarix.social.ui.activity.video.VideoDetailActivity
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

class IllInfoFragment : BaseView<CourseListView>(R.layout.fragment_ill_info), VideoListView {


    private val swapRecyclerView: QSCSwapRecyclerView by lazy {
        rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView)
    }

    /**
     * Set through setChannel and passed on every load; it stays null until then.
     */
    private var channel: CommunityHome.Channel? = null

    private var adapter: VideoListAdapter? = null

    /**
     * Kept so the next onResume can remove the previous scroll listener before adding a new one,
     * so only one stays attached.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null


    private fun showLoadingState() {
        showAnimation(true, true)
    }


    /**
     * A null loadType marks the load started from onPause; REFRESH and LOAD_MORE come from the
     * swipe listeners.
     */
    private fun loadData(loadType: LoadType? = null) {
        presenter?.loadCourses(channel, loadType)
    }


    override fun onResume() {
        super.onResume()
        showLoadingState()
        swapRecyclerView.setRefreshEnabled(true)
        // Load-more stays off until the presenter answers; showVideoList and showLoadError turn it
        // on.
        swapRecyclerView.setLoadMoreEnabled(false)
        // A new adapter is created and bound on each resume, so earlier items no longer show.
        adapter = VideoListAdapter(VideoListActivity.className)
        adapter?.bindToRecyclerView(swapRecyclerView.customRecyclerView)

        swapRecyclerView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                loadData(LoadType.REFRESH)
            }
        })
        swapRecyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadData(LoadType.LOAD_MORE)
            }
        })
        scrollListener?.let { swapRecyclerView.customRecyclerView.removeOnScrollListener(it) }
        swapRecyclerView.customRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var firstVisibleItemPosition = 0;
                    var itemCount = 0
                    var visibleItemCount = 0
                    val layoutManager = recyclerView?.layoutManager
                    val adapter = swapRecyclerView.customRecyclerView.adapter
                    itemCount = adapter.itemCount
                    if (layoutManager is LinearLayoutManager) {
                        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        // Counts both ends, so first 3 and last 7 give 5 visible items. With any
                        // other layout manager both values stay 0.
                        visibleItemCount = layoutManager.findLastVisibleItemPosition() - firstVisibleItemPosition + 1
                    }
                    // Reported under the video-list class name, the same key the adapter was built
                    // with.
                    ScrollListenerRegistry.getInstance().dispatchScroll(VideoListActivity.className,
                            null,
                            firstVisibleItemPosition, visibleItemCount, itemCount)
                }

            }
        }.also { scrollListener = it })
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Reads the fragment's adapter field, because the callback parameter shadows that
                // name.
                val item = this@IllInfoFragment.adapter?.getItem(position)
                if (item != null && item.content != null) {
                    val videoStreamlineCard = VideoStreamlineCard(item.content)
                    // A null read count stays null rather than becoming the text "null".
                    videoStreamlineCard.read_num = item.readNum17?.toString()
                    videoStreamlineCard.id = item.id
                    // statusSelfFavorite and collectionIndex must be non-null here, or the tap
                    // throws a NullPointerException.
                    videoStreamlineCard.status_self_favorite = item.statusSelfFavorite!!
                    videoStreamlineCard.eid_1 = item.eid1
                    videoStreamlineCard.channel_1 = item.channel1
                    videoStreamlineCard.collection_index = item.collectionIndex!!
                    val intent = Intent(context, VideoDetailActivity::class.java)
                    intent.putExtra("video", videoStreamlineCard)
                    context.startActivity(intent)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        loadData()
    }

    override fun showLoadError() {
        ToastUtil.showShort("加载资讯失败了，请稍后重试")
        swapRecyclerView.finishLoading()
        hideAnimation()
        // Load-more is turned back on after a failure, so pulling up can retry.
        swapRecyclerView.setLoadMoreEnabled(true)

    }

    override fun setChannel(channel: CommunityHome.Channel?) {
        this.channel = channel
    }

    override fun showVideoList(list: List<VideoListBean>?) {
        swapRecyclerView.finishLoading()
        hideAnimation()
        // setNewData replaces the adapter's data with this list rather than appending to it.
        adapter?.setNewData(list)
        swapRecyclerView.setLoadMoreEnabled(true)

    }

    override fun showNoMore() {
        ToastUtil.showShort("没有更多资讯了")
        swapRecyclerView.finishLoading()
        hideAnimation()
        // Load-more stays off until a later success or error turns it back on.
        swapRecyclerView.setLoadMoreEnabled(false)

    }


}
