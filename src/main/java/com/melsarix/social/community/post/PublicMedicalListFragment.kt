/*
 * Shows one channel's articles in a swipe-refresh grid and opens an article's link on tap.
 * onResume rebuilds the adapter and wires the refresh, load-more and click handlers; those
 * handlers and onPause all go through requestArticles, which asks the presenter for articles of
 * the channel given earlier through setChannel. The presenter answers through showArticles,
 * showEmpty or showLoadError, each of which ends the loading state and decides whether load-more
 * stays enabled.
 */
package com.melsarix.social.community.post

import com.melsarix.social.R
import com.melsarix.social.util.StringUtils
import com.melsarix.social.util.ToastUtil
import com.lantanor.template.sdk.util.TemplateRouter
import com.melsarix.social.community.presenter.ArticleListView
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.ArticleAdapter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.ui.view.GridSpaceDecoration
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView
import com.melsarix.social.util.DisplayUtils

class PublicMedicalListFragment : BaseView<ArticleListView>(R.layout.fragment_public_medical), ArticleListView2 {

    private val listView by lazy {
        rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView)
    }
    /**
     * Null until setChannel is called; requests made before that pass null to the presenter.
     */
    private var channel: CommunityHome.Channel? = null

    private var articleAdapter: ArticleAdapter? = null

    private var spacingAdded = false

    override fun onResume() {
        super.onResume()
        showLoading()
        listView.isRefreshEnabled = true
        // Load-more stays off until the first page arrives in showArticles.
        listView.isLoadMoreEnabled = false
        articleAdapter = ArticleAdapter()
        listView.adapter = articleAdapter
        // The spacing decoration is added once, so repeated resumes do not build up spacing.
        if (!spacingAdded) {
            listView.addItemDecoration(GridSpaceDecoration(DisplayUtils.dp2px(10)))
            spacingAdded = true
        }
        listView.setOnRefreshListener {
            requestArticles(LoadType.REFRESH)
        }
        listView.setOnLoadMoreListener {
            requestArticles(LoadType.LOAD_MORE)
        }
        articleAdapter?.setOnItemClickListener { _, _, position ->
            val item = articleAdapter?.getItem(position)
            val url = item?.content?.url
            if (!StringUtils.isEmpty(url)) {
                // Only non-empty urls are routed; context!! requires the fragment to be attached
                // when the item is tapped.
                TemplateRouter.handleLink(context!!, url)
            }
        }
    }

    override fun setChannel(channel: CommunityHome.Channel?) {
        this.channel = channel
    }

    override fun showArticles(articles: List<ArticleBean>) {
        listView.finishLoading()
        articleAdapter?.setNewData(articles)
        listView.isLoadMoreEnabled = true
    }

    override fun onPause() {
        super.onPause()
        // Passes no load type, unlike the refresh and load-more handlers.
        requestArticles()
    }

    override fun showEmpty() {
        ToastUtil.showShort("\u6ca1\u6709\u66f4\u591a\u6587\u7ae0\u4e86")
        listView.finishLoading()
        // Turning load-more off stops further page requests once the presenter reports nothing
        // more.
        listView.isLoadMoreEnabled = false
    }

    override fun showLoadError() {
        ToastUtil.showShort("\u52a0\u8f7d\u6587\u7ae0\u5931\u8d25\u4e86\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        listView.finishLoading()
        // Load-more is re-enabled so the user can retry after a failure.
        listView.isLoadMoreEnabled = true
    }

    private fun showLoading() {
        showAnimation(true, true)
    }

    private fun requestArticles(loadListType: LoadType? = null) {
        presenter?.loadArticles(channel, loadListType)
    }
}
