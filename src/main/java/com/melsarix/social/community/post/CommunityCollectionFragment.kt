/*
 * Shows one tab of a user's collected community content, where a type string received through
 * showMessage decides both the list adapter and the presenter query. onResume shows the loading
 * animation and enables pull-to-refresh. It keeps load-more off, builds a fresh adapter for the
 * current type, and wires refresh, load-more and item-click listeners to requestData and the
 * detail screens. Presenter callbacks such as showPosts or showVideos end the loading state,
 * replace the adapter's data and turn load-more back on, and showNoMore turns it off. The type
 * must be set before onResume and requestData run, otherwise the null type falls to the article
 * adapter and refreshFollowPosts.
 */
package com.melsarix.social.community.post

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsarix.social.R
import com.melsarix.social.bean.card.video.VideoStreamlineCard
import com.melsarix.social.community.presenter.PostListContract
import com.melsarix.social.loadmode.LoadType
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.ArticleAdapter
import com.melsarix.social.seriousIllness.adapter.FavoritePostAdapter
import com.melsarix.social.seriousIllness.adapter.IllnessAdapter
import com.melsarix.social.seriousIllness.adapter.InfoAdapter
import com.melsarix.social.seriousIllness.adapter.PrecisionMedicineAdapter
import com.melsarix.social.seriousIllness.adapter.VideoListAdapter
import com.melsarix.social.seriousIllness.bean.ArticleBean
import com.melsarix.social.seriousIllness.bean.ArticleIllnessBean
import com.melsarix.social.seriousIllness.bean.InfoBean
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.bean.VideoListBean
import com.melsarix.social.seriousIllness.ui.activity.MyCollectionActivity
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.activity.video.VideoDetailActivity
import com.melsarix.social.ui.view.GridSpaceDecoration
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView
import com.melsarix.social.util.DisplayUtils

class CommunityCollectionFragment : BaseView<PostListContract>(R.layout.fragment_my_collection_community_tab), IllnessContentView {

    /**
     * Replaces the article adapter's whole data set with the given list through setNewData, then
     * re-enables load-more so the user can page again.
     */
    override fun appendArticles(bean: MutableList<ArticleBean>?) {
        swapRecyclerView.finishLoading()
        articleAdapter?.setNewData(bean)
        swapRecyclerView.setLoadMoreEnabled(true)

    }

    /**
     * Fills the precision medicine adapter and resets padding to zero, undoing the 18dp side
     * padding showVideos may have applied to the same view.
     */
    override fun showArticles(bean: MutableList<ArticleBean>?) {
        swapRecyclerView.finishLoading()
        swapRecyclerView.setPadding(0, 0, 0, 0)
        precisionMedicineAdapter?.setNewData(bean)
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    /**
     * True until the first onDetach pass, so that pass fetches without showing the loading
     * animation.
     */
    private var firstLoad = true

    /**
     * The first pass skips the loading animation and later passes show it. Each pass clears
     * firstLoad and fetches with the NORMAL load type, on which the presenter hides the animation.
     */
    override fun onDetach() {
        super.onDetach()
        if (!firstLoad) {
            showLoading()
        }
        firstLoad = false
        requestData(LoadType.NORMAL)
    }


    /**
     * Only stores the type; the adapter choice in onResume and the query in requestData read it
     * later, so it has to arrive before them to take effect.
     */
    override fun showMessage(type: String?) {
        communityType = type

    }


    override fun showIllnessArticles(bean: MutableList<ArticleIllnessBean>?) {
        swapRecyclerView.finishLoading()
        //不要padding
        swapRecyclerView.setPadding(0, 0, 0, 0)
        illnessAdapter?.setNewData(bean)
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun showPosts(bean: MutableList<PostBean>?) {
        swapRecyclerView.finishLoading()
        favoritePostAdapter?.setNewData(bean)
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    /**
     * The course video list gets 18dp of horizontal padding, which the article, illness and info
     * callbacks reset to zero.
     */
    override fun showVideos(bean: MutableList<VideoListBean>?) {
        swapRecyclerView.finishLoading()
        swapRecyclerView.setPadding(DisplayUtils.dp2px(18), 0, DisplayUtils.dp2px(18), 0)
        videoListAdapter?.setNewData(bean)
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    override fun showInfos(bean: MutableList<InfoBean>?) {

        swapRecyclerView.finishLoading()
        swapRecyclerView.setPadding(0, 0, 0, 0)
        infoAdapter?.setNewData(bean)
        swapRecyclerView.setLoadMoreEnabled(true)
    }

    /**
     * Shows a load-failure toast, ends the refresh or load-more indicator and re-enables
     * load-more. Any exception thrown inside, such as from resolving the view, is caught and
     * ignored.
     */
    override fun hideLoading() {
        try {

            ToastUtils.showShort("加载数据失败了，请稍后重试")
            swapRecyclerView.finishLoading()
            swapRecyclerView.setLoadMoreEnabled(true)
        } catch (e: Exception) {

        }
    }

    /**
     * Compared against fixed strings in onResume and requestData; null or an unknown value takes
     * the else branch of both.
     */
    private var communityType: String? = null

    /**
     * Load-more stays disabled until a later show callback re-enables it.
     */
    override fun showNoMore() {
        ToastUtils.showShort("没有更多数据了")
        swapRecyclerView.finishLoading()
        swapRecyclerView.setLoadMoreEnabled(false)
    }


    /**
     * Adapters the current type does not create stay null, so their setNewData and click-listener
     * calls through ?. do nothing.
     */
    private var favoritePostAdapter: FavoritePostAdapter? = null
    private var articleAdapter: ArticleAdapter? = null
    private var infoAdapter: InfoAdapter? = null
    private var precisionMedicineAdapter: PrecisionMedicineAdapter? = null
    private var illnessAdapter: IllnessAdapter? = null
    private var videoListAdapter: VideoListAdapter? = null
    /**
     * Kept so a repeat onResume can remove the previous listener before adding a new one, keeping
     * one listener on the recycler view.
     */
    private var courseScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The recycler view outlives resumes, so without this flag each resume would stack another
     * spacing decoration.
     */
    private var gridSpaceAdded = false

    override fun onResume() {
        super.onResume()
        showLoading()
        swapRecyclerView.setRefreshEnabled(true)
        swapRecyclerView.setLoadMoreEnabled(false)

        if (communityType == "community_illness") {
            favoritePostAdapter = FavoritePostAdapter()
            swapRecyclerView.setAdapter(favoritePostAdapter)
        }
        else if (communityType == "community_news") {
            infoAdapter = InfoAdapter()
            swapRecyclerView.setAdapter(infoAdapter)
        }
        else if (communityType == "community_experiment") {
            precisionMedicineAdapter = PrecisionMedicineAdapter()
            swapRecyclerView.setAdapter(precisionMedicineAdapter)
        }
        else if (communityType == "community_experiment2") {
            precisionMedicineAdapter = PrecisionMedicineAdapter(true)
            swapRecyclerView.setAdapter(precisionMedicineAdapter)
        }
        else if (communityType == "community_knowledge") {
            illnessAdapter = IllnessAdapter()
            swapRecyclerView.setAdapter(illnessAdapter)
        }
        else if (communityType == "community_course") {
            videoListAdapter = VideoListAdapter(MyCollectionActivity.tag)
            videoListAdapter!!.bindToRecyclerView(swapRecyclerView.getCustomRecyclerView())
            // Only the course tab reports scroll ranges. The listener from the previous resume is
            // removed before a new one is added.
            courseScrollListener?.let { swapRecyclerView.getCustomRecyclerView().removeOnScrollListener(it) }
            courseScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        var firstVisibleItemPosition = 0
                        var visibleItemCount = 0
                        val layoutManager = recyclerView?.layoutManager
                        val v_recycler = swapRecyclerView.customRecyclerView.getAdapter()
                        // The total comes from the adapter's item count, while the visible range
                        // comes from the layout manager.
                        val totalItemCount = v_recycler.itemCount
                        if (layoutManager is LinearLayoutManager) {
                            val linearLayoutManager = layoutManager
                            //获取第一个可见view的位置
                            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                            //获取最后一个可见view的位置
                            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                            // Both ends are inclusive: first 3 and last 7 give 7 + 1 - 3 = 5
                            // items. Without a LinearLayoutManager, first and count stay 0, but
                            // the total is still dispatched.
                            visibleItemCount = lastVisibleItemPosition + 1 - firstVisibleItemPosition
                        }
                        // report the visible range once scrolling has stopped
                        app.notify.scroll.ScrollListenerRegistry.getInstance().dispatchScroll(
                                MyCollectionActivity.tag, null,
                                firstVisibleItemPosition, visibleItemCount, totalItemCount)
                    }
                }
            }
            swapRecyclerView.getCustomRecyclerView().addOnScrollListener(courseScrollListener!!)
        }
        else {
            // The grid spacing is added only for the article tab. It is added on the first resume only.
            if (!gridSpaceAdded) {
                swapRecyclerView.addItemDecoration(GridSpaceDecoration(DisplayUtils.dp2px(10)))
                gridSpaceAdded = true
            }
            // Every type not matched above, including null, gets an ArticleAdapter, and
            // "community_public2" swaps in ArticleAdapter(true).
            articleAdapter = ArticleAdapter()
            if (communityType == "community_public2") {
                articleAdapter = ArticleAdapter(true)
            }
            swapRecyclerView.setAdapter(articleAdapter)
        }
        // Pull-to-refresh and load-more both go through requestData, so they hit the same
        // presenter query as the onDetach fetch.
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
        // A post opens its detail screen by id only when the id is neither null nor empty.
        favoritePostAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener
        { adapter, view, position ->
            val bean: PostBean? = favoritePostAdapter?.getItem(position)
            val data = bean?.id
            // The detail screen opens only when StringUtils.isEmpty rejects the id. The !! depends on that check
            // having ruled out null.
            if (!StringUtils.isEmpty(data))
                PostDetailActivity.launcher.launch(context, data!!)
        })
        articleAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener
        { adapter, view, position ->
            val bean: ArticleBean? = articleAdapter?.getItem(position)
            val data = bean?.content?.url
            // Article links go through TemplateRouter. context!! throws if the fragment is no
            // longer attached when the item is tapped.
            if (!StringUtils.isEmpty(data))
                com.lantanor.template.sdk.util.TemplateRouter.handleLink(context!!, data)
        })
        infoAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener
        { adapter, view, position ->
            val bean: InfoBean? = infoAdapter?.getItem(position)
            val data = bean?.content?.url
            if (!StringUtils.isEmpty(data))
                com.lantanor.template.sdk.util.TemplateRouter.handleLink(context!!, data)
        })
        precisionMedicineAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener
        { adapter, view, position ->
            val bean: ArticleBean? = precisionMedicineAdapter?.getItem(position)
            val data = bean?.content?.url
            if (!StringUtils.isEmpty(data))
                com.lantanor.template.sdk.util.TemplateRouter.handleLink(context!!, data)
        })
        illnessAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener
        { adapter, view, position ->
            val bean: ArticleIllnessBean? = illnessAdapter?.getItem(position)
            val data = bean?.content?.url
            if (!StringUtils.isEmpty(data))
                com.lantanor.template.sdk.util.TemplateRouter.handleLink(context!!, data)
        })
        videoListAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener
        { adapter, view, position ->
            val bean = videoListAdapter?.getItem(position)
            // An item without content does nothing when tapped. Otherwise a VideoStreamlineCard
            // built from it is passed to VideoDetailActivity under the "video" extra.
            if (bean != null && bean.content != null) {
                val videoStreamlineCard = VideoStreamlineCard(bean.content)
                // A null read count stays null. Any other value is passed on as its string form.
                videoStreamlineCard.read_num = if (bean.readNum17 == null) null else bean.readNum17.toString()
                videoStreamlineCard.id = bean.id
                // The !! here and on collectionIndex throw a NullPointerException when the bean
                // leaves those fields null.
                videoStreamlineCard.status_self_favorite = bean.statusSelfFavorite!!
                videoStreamlineCard.eid_1 = bean.eid1
                videoStreamlineCard.channel_1 = bean.channel1
                videoStreamlineCard.collection_index = bean.collectionIndex!!
                val intent = Intent(context, VideoDetailActivity::class.java)
                intent.putExtra("video", videoStreamlineCard)
                context.startActivity(intent)
            }
        })
    }


    private fun showLoading() {
        showAnimation(true, true)
    }

    /**
     * NORMAL comes from the onDetach path. Refresh and load-more pass their own type.
     */
    private fun requestData(loadType: LoadType? = null) {
        // "community_public2" has no adapter branch of its own in onResume but does have its own
        // query here, refreshCityPosts.
        when (communityType) {
            "community_illness" -> presenter?.refreshChannelPosts(loadType)
            "community_news" -> presenter?.refreshLatestPosts(loadType)
            "community_public2" -> presenter?.refreshCityPosts(loadType)
            "community_experiment" -> presenter?.refreshHotPosts(loadType)
            "community_experiment2" -> presenter?.refreshNewPosts(loadType)
            "community_knowledge" -> presenter?.refreshRecommendPosts(loadType)
            "community_course" -> presenter?.refreshTopPosts(loadType)
            else -> presenter?.refreshFollowPosts(loadType)
        }
    }

    /**
     * Resolved once on first use and cached. rootView!! throws if it is touched before the root
     * view exists.
     */
    private val swapRecyclerView: QSCSwapRecyclerView by lazy {
        rootView!!.findViewById(R.id.qscSwapRecyclerView) as QSCSwapRecyclerView
    }

}
