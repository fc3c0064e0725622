/*
 * Lists the articles of one community channel and opens an article's link when it is tapped.
 * showChannel stores the channel, and onPause asks the presenter for that channel's posts with the
 * NORMAL load type. onResume builds a fresh adapter each time and wires refresh and load-more to
 * the same presenter call. The presenter answers through showArticles, onLoadEmpty or
 * onLoadFinished.
 */
package com.melsarix.social.community.post

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsarix.social.R
import com.melsarix.social.community.presenter.ChannelPostsContract
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.PrecisionMedicineAdapter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

class PublicMedicalFragment : BaseView<ChannelPostsContract>(R.layout.fragment_public_medical), ArticleListView {
    /**
     * Despite the name, it shows a failure toast, ends the loading indicator and re-enables
     * load-more.
     */
    override fun onLoadFinished() {
        ToastUtils.showShort("加载文章失败了，请稍后重试")
        swapRecyclerView.finishLoading()
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    /**
     * Only stores the channel; the next requestData call sends it to the presenter.
     */
    override fun showChannel(channel: CommunityHome.Channel?) {
        this@PublicMedicalFragment.channel = channel

    }

    private var channel: CommunityHome.Channel? = null
    private var publicMedicalAdapter: PrecisionMedicineAdapter? = null

    private fun showLoading() {
        showAnimation(true, true)
    }

    override fun showArticles(posts: MutableList<ArticleBean>?) {
        swapRecyclerView.finishLoading()
        publicMedicalAdapter?.setNewData(posts)
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    /**
     * Turns load-more off when the presenter reports no more articles, until showArticles turns it
     * on again.
     */
    override fun onLoadEmpty() {
        ToastUtils.showShort("没有更多文章了")
        swapRecyclerView.finishLoading()
        swapRecyclerView.setLoadMoreEnabled(false)
    }

    /**
     * A new adapter replaces the previous one on each resume, so earlier articles are dropped
     * until the next fetch arrives.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        swapRecyclerView.setRefreshEnabled(true)
        swapRecyclerView.setLoadMoreEnabled(false)

        publicMedicalAdapter = PrecisionMedicineAdapter()
        swapRecyclerView.setAdapter(publicMedicalAdapter)
        swapRecyclerView.setPadding(0, 0, 0, 0)
        swapRecyclerView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                requestData(LoadType.REFRESH)
            }
        })
        swapRecyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                requestData(LoadType.LOAD_MORE)
            }
        })
        // Only a non-null, non-empty url is routed. context!! throws if the fragment is detached
        // when tapped.
        publicMedicalAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener
        { adapter, view, position ->
            val bean: ArticleBean? = publicMedicalAdapter?.getItem(position)
            val data = bean?.content?.url
            if (!StringUtils.isEmpty(data))
                com.lantanor.template.sdk.util.TemplateRouter.handleLink(context!!, data)
        })
    }

    /**
     * The fetch is run from onPause, with the NORMAL load type, on which the presenter hides the
     * loading animation, and the channel last set by showChannel, which may still be null.
     */
    override fun onPause() {
        super.onPause()
        requestData(LoadType.NORMAL)
    }

    /**
     * Every fetch, whether NORMAL, REFRESH or LOAD_MORE, goes to the same presenter method with
     * the stored channel.
     */
    private fun requestData(loadType: LoadType? = null) {
        presenter?.loadChannelPosts(channel, loadType)
    }

    /**
     * Looked up once and cached. rootView!! throws if it is used before the root view exists.
     */
    private val swapRecyclerView: QSCSwapRecyclerView by lazy {
        rootView!!.findViewById(R.id.qscSwapRecyclerView) as QSCSwapRecyclerView
    }

}
