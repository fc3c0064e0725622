/*
 * Shows one channel's articles in a pull-to-refresh list and opens an article's url when it is
 * tapped. The channel stored by setChannel goes to the model's loadChannelVideos on every load.
 * The results come back through showArticles, hideLoading or showEmpty. Each of these stops
 * refreshing and switches load-more on or off. setChannel has to run before the first resume,
 * because that is when the first load reads the channel.
 */
package com.melsarix.social.seriousIllness.view

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.adapter.ArticleAdapter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.ChannelVideoContract
import com.melsarix.social.ui.view.SpacingItemDecoration
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView
import com.melsarix.social.util.DisplayUtils

class ArticleListPresenter : BaseView<ChannelVideoContract>(R.layout.fragment_public_medical),
    ArticleChannelView {
    private var channel: CommunityHome.Channel? = null
    private val swapRecyclerView by lazy { rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView) }
    private var articleAdapter: ArticleAdapter? = null

    override fun onViewReady() {
        super.onViewReady()
        showLoading()
        swapRecyclerView.setRefreshEnabled(true)
        // Load-more stays off until showArticles delivers a page.
        swapRecyclerView.setLoadMoreEnabled(false)

        articleAdapter = ArticleAdapter()
        swapRecyclerView.setAdapter(articleAdapter)
        swapRecyclerView.addItemDecoration(SpacingItemDecoration(DisplayUtils.dp2px(10)))
        swapRecyclerView.setOnRefreshListener { loadArticles(LoadType.REFRESH) }
        swapRecyclerView.setOnLoadMoreListener { loadArticles(LoadType.LOAD_MORE) }
        articleAdapter?.setOnItemClickListener { _, _, position ->
            val article = articleAdapter?.getItem(position)
            val url = article?.content?.url
            if (!StringUtils.isEmpty(url)) {
                com.lantanor.template.sdk.util.TemplateRouter.openWebPage(context!!, url)
            }
        }
    }

    override fun setChannel(channel: CommunityHome.Channel?) {
        this.channel = channel
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The first load passes no LoadType, so null goes to the model.
        loadArticles()
    }

    override fun showArticles(list: List<ArticleBean>?) {
        swapRecyclerView.stopRefreshing()
        articleAdapter?.setNewData(list)
        // Load-more is turned back on after every delivered page.
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun hideLoading() {
        ToastUtils.showShort("没有更多文章了")
        swapRecyclerView.stopRefreshing()
        // Called when no further articles exist; turning load-more off stops further requests.
        swapRecyclerView.setLoadMoreEnabled(false)
    }

    override fun showEmpty() {
        ToastUtils.showShort("加载文章失败了，请稍后重试")
        swapRecyclerView.stopRefreshing()
        // Load-more stays on after a failure, so scrolling can trigger another attempt.
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    private fun loadArticles(loadType: LoadType? = null) {
        model?.loadChannelVideos(channel, loadType)
    }

    private fun showLoading() {
        showAnimation(true, true)
    }
}
