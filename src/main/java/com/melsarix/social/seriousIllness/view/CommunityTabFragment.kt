/*
 * Shows one collection tab of a community screen, with the content kind picked by the
 * communityType string. showError stores that string. onViewReady then builds the one matching
 * adapter and wires refresh, load-more and item clicks, and onResumed starts a load through the
 * CommunityTabContract model. The model answers through the overridden show callbacks, which fill
 * the adapter and turn load-more on, while hideLoading and showEmpty end a load. Only the adapter
 * for the current type is non-null, so the ?. calls on the other adapters do nothing.
 */
package com.melsarix.social.seriousIllness.view

import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.business.modulation.sdk.notify.listview.ScrollListenerRegistry
import com.melsarix.social.R
import com.melsarix.social.bean.card.video.VideoStreamlineCard
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.core.paging.LoadType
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
import com.melsarix.social.seriousIllness.presenter.CommunityTabContract
import com.melsarix.social.seriousIllness.ui.activity.MyCollectionActivity
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.activity.video.VideoDetailActivity
import com.melsarix.social.ui.view.SpacingItemDecoration
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView
import com.melsarix.social.util.DisplayUtils
import com.lantanor.template.sdk.util.TemplateRouter

class CommunityTabFragment : BaseView<CommunityTabContract>(R.layout.fragment_my_collection_community_tab),
        SeriousIllnessHomeView {

    /**
     * Tab kind, set only through showError and read by onViewReady and loadData, so it must be set
     * before the view is ready for the right adapter to be built. Null or an unlisted value falls
     * through to the article tab.
     */
    private var communityType: String? = null

    /**
     * Adapters, one per content kind. onViewReady creates exactly one of them and leaves the
     * others null.
     */
    private var favoritePostAdapter: FavoritePostAdapter? = null

    private var articleAdapter: ArticleAdapter? = null

    private var infoAdapter: InfoAdapter? = null

    private var precisionMedicineAdapter: PrecisionMedicineAdapter? = null

    private var illnessAdapter: IllnessAdapter? = null

    private var videoListAdapter: VideoListAdapter? = null

    /**
     * Looked up on first use, so that first use must come after rootView is set.
     */
    private val qscSwapRecyclerView by lazy {
        rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView)
    }

    /**
     * True until the first onResumed, which skips showLoading because onViewReady has already
     * called it.
     */
    private var firstShown = true

    override fun onViewReady() {
        super.onViewReady()
        showLoading()

        // Load-more stays off until the first page arrives, and each show callback then turns it
        // on.
        qscSwapRecyclerView.isRefreshEnabled = true
        qscSwapRecyclerView.isLoadMoreEnabled = false
        if (communityType == "community_illness") {
            favoritePostAdapter = FavoritePostAdapter()
            qscSwapRecyclerView.adapter = favoritePostAdapter
        } else if (communityType == "community_news") {
            infoAdapter = InfoAdapter()
            qscSwapRecyclerView.adapter = infoAdapter
        } else if (communityType == "community_experiment") {
            precisionMedicineAdapter = PrecisionMedicineAdapter()
            qscSwapRecyclerView.adapter = precisionMedicineAdapter
        } else if (communityType == "community_experiment2") {
            precisionMedicineAdapter = PrecisionMedicineAdapter(true)
            qscSwapRecyclerView.adapter = precisionMedicineAdapter
        } else if (communityType == "community_knowledge") {
            illnessAdapter = IllnessAdapter()
            qscSwapRecyclerView.adapter = illnessAdapter
        } else if (communityType == "community_course") {
            videoListAdapter = VideoListAdapter(MyCollectionActivity.tag)
            // The video adapter binds itself to the inner customRecyclerView instead of being
            // assigned to qscSwapRecyclerView.adapter.
            videoListAdapter?.bindToRecyclerView(qscSwapRecyclerView.customRecyclerView)
            // Reports the visible item range once scrolling stops
            qscSwapRecyclerView.customRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView?.layoutManager
                        val itemCount = qscSwapRecyclerView.customRecyclerView.adapter.itemCount
                        var firstVisibleItem = 0
                        var visibleItemCount = 0
                        // With a LinearLayoutManager showing positions 3 to 7, firstVisibleItem is
                        // 3 and visibleItemCount is 7 - 3 + 1 = 5. Any other layout manager
                        // reports 0 and 0, together with the full item count.
                        if (layoutManager is LinearLayoutManager) {
                            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                            visibleItemCount = layoutManager.findLastVisibleItemPosition() - firstVisibleItem + 1
                        }
                        ScrollListenerRegistry.getInstance().dispatchScroll(MyCollectionActivity.tag,
                                null,
                                firstVisibleItem,
                                visibleItemCount,
                                itemCount)
                    }
                }
            })
        } else {
            // Only the article tabs get the 10dp spacing decoration. community_public2 replaces
            // the default adapter with ArticleAdapter(true), and every other value keeps
            // ArticleAdapter().
            qscSwapRecyclerView.addItemDecoration(SpacingItemDecoration(DisplayUtils.dp2px(10)))
            articleAdapter = ArticleAdapter()
            if (communityType == "community_public2")
                articleAdapter = ArticleAdapter(true)
            qscSwapRecyclerView.adapter = articleAdapter
        }

        // Pull-to-refresh and load-more pass their LoadType to loadData, while onResumed passes
        // none.
        qscSwapRecyclerView.setOnRefreshListener {
            loadData(LoadType.REFRESH)
        }

        qscSwapRecyclerView.setOnLoadMoreListener {
            loadData(LoadType.LOAD_MORE)
        }

        // Opens the post only when StringUtils.isEmpty returns false for its id, and the same check
        // guards the URL in each web-page click handler below.
        favoritePostAdapter?.setOnItemClickListener { _, _, position ->
            val id = favoritePostAdapter?.getItem(position)?.id
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(id)) {
                PostDetailActivity.launcher.launch(context, id!!)
            }
        }
        articleAdapter?.setOnItemClickListener { _, _, position ->
            val url = articleAdapter?.getItem(position)?.content?.url
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(url)) {
                TemplateRouter.openWebPage(context, url)
            }
        }

        infoAdapter?.setOnItemClickListener { _, _, position ->
            val url = infoAdapter?.getItem(position)?.content?.url
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(url)) {
                TemplateRouter.openWebPage(context, url)
            }
        }

        precisionMedicineAdapter?.setOnItemClickListener { _, _, position ->
            val url = precisionMedicineAdapter?.getItem(position)?.content?.url
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(url)) {
                TemplateRouter.openWebPage(context, url)
            }
        }

        illnessAdapter?.setOnItemClickListener { _, _, position ->
            val url = illnessAdapter?.getItem(position)?.content?.url
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(url)) {
                TemplateRouter.openWebPage(context, url)
            }
        }

        // Copies the list bean into a VideoStreamlineCard for VideoDetailActivity and ignores
        // items without content. statusSelfFavorite and collectionIndex must be non-null here, or
        // the !! throws.
        videoListAdapter?.setOnItemClickListener { _, _, position ->
            val item = videoListAdapter?.getItem(position)
            if (item?.content != null) {
                val card = VideoStreamlineCard(item.content)
                card.read_num = item.readNum17?.toString()
                card.id = item.id
                card.status_self_favorite = item.statusSelfFavorite!!
                card.eid_1 = item.eid1
                card.channel_1 = item.channel1
                card.collection_index = item.collectionIndex!!
                val intent = Intent(context, VideoDetailActivity::class.java)
                // The cast makes Kotlin pick the Parcelable overload of putExtra.
                intent.putExtra("video", card as Parcelable)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Records the tab type used by onViewReady and loadData and shows nothing itself.
     */
    override fun showError(communityType: String?) {
        this.communityType = communityType
    }

    /**
     * Every resume reloads with a null LoadType. After the first resume, the loading animation is
     * shown again before the reload.
     */
    override fun onResumed() {
        super.onResumed()
        if (!firstShown) {
            showLoading()
        }
        firstShown = false
        loadData()
    }

    private fun showLoading() {
        showAnimation(true, true)
    }

    /**
     * Maps the tab type to the model's load call. community_public2 goes to loadFourthTab, while
     * null and any unlisted type go to loadSecondTab, matching the article adapter that
     * onViewReady built for them. Nothing happens if model is null.
     */
    private fun loadData(type: LoadType? = null) {
        if (communityType == "community_illness") {
            model?.loadFirstTab(type)
        } else if (communityType == "community_news") {
            model?.loadThirdTab(type)
        } else if (communityType == "community_public2") {
            model?.loadFourthTab(type)
        } else if (communityType == "community_experiment") {
            model?.loadFifthTab(type)
        } else if (communityType == "community_experiment2") {
            model?.loadSixthTab(type)
        } else if (communityType == "community_knowledge") {
            model?.loadSeventhTab(type)
        } else if (communityType == "community_course") {
            model?.loadEighthTab(type)
        } else {
            model?.loadSecondTab(type)
        }
    }

    /**
     * Each show callback replaces the whole adapter list with the given page, then re-enables
     * load-more for the next page.
     */
    override fun showPosts(posts: List<PostBean>?) {
        qscSwapRecyclerView.finishLoading()
        favoritePostAdapter?.setNewData(posts)
        qscSwapRecyclerView.isLoadMoreEnabled = true
    }

    override fun showHotArticles(articles: List<ArticleBean>?) {
        qscSwapRecyclerView.finishLoading()
        articleAdapter?.setNewData(articles)
        qscSwapRecyclerView.isLoadMoreEnabled = true
    }

    override fun showInfos(articles: List<InfoBean>?) {
        qscSwapRecyclerView.finishLoading()
        // Tabs other than the video tab clear the padding, so their rows run edge to edge.
        qscSwapRecyclerView.setPadding(0, 0, 0, 0)
        infoAdapter?.setNewData(articles)
        qscSwapRecyclerView.isLoadMoreEnabled = true
    }

    override fun showLatestArticles(articles: List<ArticleBean>?) {
        qscSwapRecyclerView.finishLoading()
        qscSwapRecyclerView.setPadding(0, 0, 0, 0)
        precisionMedicineAdapter?.setNewData(articles)
        qscSwapRecyclerView.isLoadMoreEnabled = true
    }

    override fun showIllnessArticles(articles: List<ArticleIllnessBean>?) {
        qscSwapRecyclerView.finishLoading()
        qscSwapRecyclerView.setPadding(0, 0, 0, 0)
        illnessAdapter?.setNewData(articles)
        qscSwapRecyclerView.isLoadMoreEnabled = true
    }

    override fun showVideos(list: List<VideoListBean>?) {
        qscSwapRecyclerView.finishLoading()
        // The video list alone gets 18dp of padding on the left and right.
        qscSwapRecyclerView.setPadding(DisplayUtils.dp2px(18), 0, DisplayUtils.dp2px(18), 0)
        videoListAdapter?.setNewData(list)
        qscSwapRecyclerView.isLoadMoreEnabled = true
    }

    /**
     * Ends a load that has no more data. It passes a no-more-data message to ToastUtils.showShort, stops
     * the spinner and turns load-more off until the next show callback.
     */
    override fun hideLoading() {
        com.blankj.utilcode.util.ToastUtils.showShort("没有更多数据了")
        qscSwapRecyclerView.finishLoading()
        qscSwapRecyclerView.isLoadMoreEnabled = false
    }

    /**
     * Ends a failed load with a retry message. Unlike hideLoading, it leaves load-more enabled.
     */
    override fun showEmpty() {
        com.blankj.utilcode.util.ToastUtils.showShort("加载数据失败了，请稍后重试")
        qscSwapRecyclerView.finishLoading()
        qscSwapRecyclerView.isLoadMoreEnabled = true
    }
}
