/*
 * Shows a channel's list of InfoBean items as an MVP view. The owning fragment hands in the
 * channel through setChannel, onViewReady sets up a swipe list with refresh on and load-more off,
 * and onFirstResume triggers the first load. Every request goes through the injected model with
 * the stored channel and a LoadType. The model answers through showInfos, hideLoading or
 * showEmpty, and each of these stops the refresh spinner and decides whether load-more stays
 * switched on. Tapping a row opens that item's content url as a web page.
 */
package com.melsarix.social.seriousIllness.view

import android.view.View
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.adapter.InfoAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.presenter.ChannelVideoListContract
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView
import com.lantanor.template.sdk.util.TemplateRouter

class IllInfoFragment :
    BaseView<ChannelVideoListContract>(R.layout.fragment_ill_info),
    InfoListView {

    private var adapter: InfoAdapter? = null

    /**
     * Looked up once on first access and then cached, so rootView must already be set at that
     * point or the !! throws.
     */
    private val swapRecyclerViewLazy by lazy {
        rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView)
    }

    private var channel: CommunityHome.Channel? = null

    override fun setChannel(channel: CommunityHome.Channel?) {
        this.channel = channel
    }

    override fun onViewReady() {
        super.onViewReady()
        showLoading()
        swapRecyclerView.apply {
            setRefreshEnabled(true)
            // Load-more stays off until a first page arrives in showInfos, so paging cannot start
            // before there is any data.
            setLoadMoreEnabled(false)
            // Kept on the fragment as well as the list, because the click listener and showInfos
            // read it back later.
            this@IllInfoFragment.adapter = InfoAdapter(true)
            setAdapter(this@IllInfoFragment.adapter)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    requestData(LoadType.REFRESH)
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    requestData(LoadType.LOAD_MORE)
                }

            })
        }

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val url = this@IllInfoFragment.adapter?.getItem(i)?.content?.url
                // Rows whose content or url is null reach this check with a null url, and a page
                // is opened only when g.a returns false.
                if (!StringUtils.isEmpty(url)) {
                    TemplateRouter.openWebPage(context, url)
                }
            }
        })
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The first load sends a null LoadType, unlike the REFRESH and LOAD_MORE values that the
        // swipe listeners send.
        requestData()
    }

    override fun showInfos(list: List<InfoBean>?) {
        swapRecyclerView.finishLoading()
        // setNewData replaces the adapter's whole data set with this list rather than appending to
        // it.
        adapter?.setNewData(list)
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun hideLoading() {
        ToastUtils.showShort("没有更多资讯了")
        swapRecyclerView.finishLoading()
        // Load-more is switched off here, and only a later showInfos, for example after a
        // pull-to-refresh, switches it back on.
        swapRecyclerView.setLoadMoreEnabled(false)
    }

    override fun showEmpty() {
        ToastUtils.showShort("加载资讯失败了，请稍后重试")
        swapRecyclerView.finishLoading()
        // Load-more is left on after this outcome, so the user can try paging again.
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    private fun requestData(loadType: LoadType? = null) {
        // Does nothing while no model is attached.
        model?.loadChannelVideos(channel, loadType)
    }

    private fun showLoading() {
        showAnimation(true, true)
    }

    private val swapRecyclerView get() = swapRecyclerViewLazy
}
