/*
 * Shows one channel's articles in a pull-to-refresh list and opens an article's url as a web page
 * when it is tapped. The host calls setChannel before the first resume, so that the initial load
 * in onFirstResume and every later refresh or load-more request carry that channel to the
 * presenter held in model. The presenter answers through showArticles, showNoMore or
 * showLoadError; each stops the spinner and switches load-more on or off. Load-more starts
 * disabled and only becomes active once a result or an error has arrived.
 */
package com.melsarix.social.seriousIllness.view

import android.view.View
import com.melsarix.social.util.StringUtils
import com.melsarix.social.util.ToastUtil
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
import com.melsarix.social.seriousIllness.adapter.PrecisionMedicineAdapter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.ArticleListContract
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView
import com.lantanor.template.sdk.util.TemplateRouter

class PrecisionMedicineFragment : BaseView<ArticleListContract>(R.layout.fragment_public_medical), ArticleListView {


    /**
     * Resolved lazily from rootView, so it must not be read before the layout is inflated;
     * onViewReady is its first use.
     */
    private val qscSwapRecyclerView: QSCSwapRecyclerView by lazy {
        rootView!!.findViewById<View>(R.id.qscSwapRecyclerView) as QSCSwapRecyclerView
    }

    private var adapter: PrecisionMedicineAdapter? = null
    private var channel: CommunityHome.Channel? = null

    override fun onViewReady() {
        super.onViewReady()
        showLoading()
        qscSwapRecyclerView.setRefreshEnabled(true)
        qscSwapRecyclerView.setLoadMoreEnabled(false)
        adapter = PrecisionMedicineAdapter()
        qscSwapRecyclerView.setAdapter(adapter)
        qscSwapRecyclerView.setPadding(0, 0, 0, 0)
        qscSwapRecyclerView.setOnRefreshListener { loadArticles(LoadType.REFRESH) }
        qscSwapRecyclerView.setOnLoadMoreListener { loadArticles(LoadType.LOAD_MORE) }
        // A tap whose item has a missing or empty url does nothing; only a non-empty url is opened
        // through TemplateRouter.
        adapter?.setOnItemClickListener { _, _, position ->
            val url = this.adapter?.getItem(position)?.content?.url
            if (!StringUtils.isEmpty(url)) {
                TemplateRouter.openWebPage(context, url)
            }
        }
    }

    override fun setChannel(channel: CommunityHome.Channel?) {
        this.channel = channel
    }

    /**
     * The first load passes no LoadType (null), which differs from the REFRESH and LOAD_MORE
     * values sent by the list listeners.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        loadArticles()
    }

    override fun showArticles(articles: List<ArticleBean>?) {
        qscSwapRecyclerView.stopLoading()
        adapter?.setNewData(articles)
        // Load-more becomes active only after the first page has been delivered, so the list
        // cannot request another page before one has arrived.
        qscSwapRecyclerView.setLoadMoreEnabled(true)
    }


    /**
     * Disables load-more so that no further pages are requested until a later showArticles enables
     * it again.
     */
    override fun showNoMore() {
        ToastUtil.showShort("没有更多文章了")
        qscSwapRecyclerView.stopLoading()
        qscSwapRecyclerView.setLoadMoreEnabled(false)
    }


    /**
     * Unlike showNoMore, this leaves load-more enabled so the user can try paging again.
     */
    override fun showLoadError() {
        ToastUtil.showShort("加载文章失败了，请稍后重试")
        qscSwapRecyclerView.stopLoading()
        qscSwapRecyclerView.setLoadMoreEnabled(true)
    }

    /**
     * If model is null, no request is made; channel is still null if setChannel was never called.
     */
    private fun loadArticles(loadType: LoadType? = null) {
        model?.loadArticles(channel, loadType)
    }

    private fun showLoading() {
        showAnimation(true, true)
    }

}
