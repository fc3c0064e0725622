/*
 * Shows one channel's videos in a refreshable RecyclerView and opens the detail screen when an
 * item is tapped. Requests go through model.loadVideos with the channel given by setChannel, so
 * setChannel must run before the first resume. The presenter answers through showVideos,
 * hideLoading or showEmpty. Each of these ends the spinner and switches load-more on or off. When
 * scrolling goes idle, the visible range is dispatched to ScrollListenerRegistry under the
 * VIDEO_LIST key.
 */
package com.melsarix.social.seriousIllness.view

import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.business.modulation.sdk.notify.listview.ScrollListenerRegistry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsarix.social.R
import com.melsarix.social.bean.card.video.VideoStreamlineCard
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.adapter.VideoListAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.seriousIllness.presenter.VideoListContract
import com.melsarix.social.seriousIllness.ui.activity.VideoListActivity
import com.melsarix.social.ui.activity.video.VideoDetailActivity
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

class VideoListFragment : BaseView<VideoListContract>(R.layout.fragment_ill_info), VideoListView {

    private val qscSwapRecyclerView by lazy {
        rootView!!.findViewById(R.id.qscSwapRecyclerView) as QSCSwapRecyclerView
    }
    private var adapter: VideoListAdapter? = null
    private var channel: CommunityHome.Channel? = null

    override fun onViewReady() {
        super.onViewReady()
        showLoadingState()

        qscSwapRecyclerView.setRefreshEnabled(true)
        // Load-more stays off until the first showVideos turns it on.
        qscSwapRecyclerView.setLoadMoreEnabled(false)

        // VIDEO_LIST is the same key used by the scroll dispatch below and by the lifecycle calls
        // in IllInfoTabFragment.
        adapter = VideoListAdapter(VideoListActivity.className).apply {
            bindToRecyclerView(qscSwapRecyclerView.customRecyclerView)
        }

        qscSwapRecyclerView.setOnRefreshListener {
            requestLoad(LoadType.REFRESH)
        }
        qscSwapRecyclerView.setOnLoadMoreListener {
            requestLoad(LoadType.LOAD_MORE)
        }

        qscSwapRecyclerView.customRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView?.layoutManager
                    // This is the adapter's total item count, not the size of one page.
                    val pageSize = qscSwapRecyclerView.customRecyclerView.adapter.itemCount
                    var firstVisibleItem = 0
                    var visibleItemCount = 0
                    if (lm is LinearLayoutManager) {
                        firstVisibleItem = lm.findFirstVisibleItemPosition()
                        // The range is inclusive, so first visible 3 and last visible 7 gives 7 -
                        // 3 + 1 = 5. With any other layout manager, zeros are dispatched.
                        visibleItemCount = lm.findLastVisibleItemPosition() - firstVisibleItem + 1
                    }
                    ScrollListenerRegistry.getInstance().dispatchScroll(
                            VideoListActivity.className, null, firstVisibleItem, visibleItemCount, pageSize)

                }
            }
        })

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = this@VideoListFragment.adapter?.getItem(position)
                if (item?.content != null) {
                    // Copies the list item's fields onto a card built from its content. A null
                    // readNum17 stays null instead of becoming the text "null".
                    VideoStreamlineCard(item.content).let {
                        it.read_num = item.readNum17?.toString()
                        it.id = item.id
                        it.status_self_favorite = item.statusSelfFavorite!!
                        it.eid_1 = item.eid1
                        it.channel_1 = item.channel1
                        it.collection_index = item.collectionIndex!!
                        // The detail screen receives the card as a Parcelable under the "video"
                        // extra.
                        context.startActivity(Intent(context, VideoDetailActivity::class.java).putExtra("video", it as Parcelable))
                    }
                }
            }
        })
    }

    override fun setChannel(channel: CommunityHome.Channel?) {
        this.channel = channel
    }

    override fun onFirstResume() {
        super.onFirstResume()
        requestLoad()
    }

    override fun showVideos(list: List<VideoListBean>?) {
        qscSwapRecyclerView.finishLoading()
        cancelAnimation()
        // setNewData replaces the whole adapter list with the one given, rather than appending to
        // it.
        adapter?.setNewData(list)
        qscSwapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun hideLoading() {
        com.blankj.utilcode.util.ToastUtils.showShort("没有更多资讯了")
        qscSwapRecyclerView.finishLoading()
        cancelAnimation()
        qscSwapRecyclerView.setLoadMoreEnabled(false)
    }

    override fun showEmpty() {
        com.blankj.utilcode.util.ToastUtils.showShort("加载资讯失败了，请稍后重试")
        qscSwapRecyclerView.finishLoading()
        cancelAnimation()
        qscSwapRecyclerView.setLoadMoreEnabled(true)
    }

    /**
     * The first load passes a null type, which is distinct from REFRESH and LOAD_MORE. If model is
     * null, no request is made and the spinner is not stopped.
     */
    private fun requestLoad(loadType: LoadType? = null) {
        model?.loadVideos(channel, loadType)
    }

    private fun showLoadingState() {
        showAnimation(true, true)
    }
}
