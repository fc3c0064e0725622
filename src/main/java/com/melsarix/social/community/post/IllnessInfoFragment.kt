/*
 * Shows a pull-to-refresh list of InfoBean items for one channel. It asks the presenter for data
 * through loadChannelList and gets the results back through the CommunityChannelView callbacks.
 * Each resume rebuilds the adapter and its listeners. The channel stays null until showChannel
 * stores one, and every result callback stops the refresh indicator and sets whether load more is
 * allowed.
 */
package com.melsarix.social.community.post

import com.melsarix.social.R
import com.melsarix.social.community.presenter.ChannelListContract
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.InfoAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

class IllnessInfoFragment : BaseView<ChannelListContract>(R.layout.fragment_ill_info) , CommunityChannelView {

    /**
     * Looked up on first use; rootView!! throws if the layout has not been inflated yet.
     */
    private val swapRecyclerView : QSCSwapRecyclerView by lazy {
        rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView)
    }

    /**
     * Set only by showChannel, so any request made before that passes a null channel to the
     * presenter.
     */
    private var channel : CommunityHome.Channel ?= null

    private var adapter : InfoAdapter ?= null

    private fun showLoading() {
        showAnimation(true , true)
    }

    private fun requestData(loadType : LoadType ?) {
        presenter?.loadChannelList(channel , loadType)
    }

    override fun onResume() {
        super.onResume()
        showLoading()
        swapRecyclerView.setRefreshEnabled(true)
        // Load more stays off until showInfos or showError switches it on after a first answer.
        swapRecyclerView.setLoadMoreEnabled(false)
        adapter = InfoAdapter(true)
        swapRecyclerView.adapter = adapter
        swapRecyclerView.setOnRefreshListener { requestData(LoadType.REFRESH) }
        swapRecyclerView.setOnLoadMoreListener { requestData(LoadType.LOAD_MORE) }
        // A tapped item opens its content url through TemplateRouter, while items with a null or
        // empty url do nothing.
        adapter?.setOnItemClickListener { _ , _ , position ->
            val model = adapter?.getItem(position)
            val url = model?.content?.url
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(url)) {
                com.lantanor.template.sdk.util.TemplateRouter.handleLink(context!!, url)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        requestData(null)
    }

    override fun showInfos(list: MutableList<InfoBean>?) {
        swapRecyclerView.stopRefreshing()
        // Results of both refresh and load more go through setNewData here.
        adapter?.setNewData(list)
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun showChannel(channel: CommunityHome.Channel ?) {
        this.channel = channel
    }

    override fun showError() {
        com.blankj.utilcode.util.ToastUtils.showShort("加载资讯失败了，请稍后重试")
        swapRecyclerView.stopRefreshing()
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun showEmpty() {
        com.blankj.utilcode.util.ToastUtils.showShort("没有更多资讯了")
        swapRecyclerView.stopRefreshing()
        // After an empty result only refresh stays enabled, until the next showInfos or showError
        // turns load more back on.
        swapRecyclerView.setLoadMoreEnabled(false)
    }

}
