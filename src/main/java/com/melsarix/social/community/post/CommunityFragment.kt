/*
 * Shows a community screen whose scrollable header holds a banner and a list of top posts above a
 * tabbed pager for one channel. The community home comes from a cached copy or from the presenter,
 * after which loadChannels picks a channel from an injected id or the saved preference.
 * selectChannel then rebuilds the pager, tabs, toolbar title and banner and asks the presenter for
 * top posts. Channel position 0 stands for the all-channels view and position n for channelList[n
 * - 1], while pager page n maps to subChannelList[n - 1]. The showPosts and hideLoading callbacks
 * each set one flag, and these flags together with a preselected sub channel trigger a one-time
 * header scroll.
 */
package com.melsarix.social.community.post

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cpoopc.scrollablelayoutlib.ScrollableHelper
import com.cpoopc.scrollablelayoutlib.ScrollableLayout
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.community.presenter.TopPostContract
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.router.ApiUrls
import com.melsarix.social.seriousIllness.adapter.ChannelPagerAdapter2
import com.melsarix.social.seriousIllness.adapter.TopPostAdapter
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.melsarix.social.ui.view.GridSpaceDecoration
import com.melsarix.social.util.DialogHelper
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.PageRouter
import com.melsarix.social.util.PreferenceHelper
import com.lantanor.template.sdk.exportui.EmbedView
import app.bundle.ResponseCallback
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import com.lantanor.template.sdk.util.TemplateRouter
import app.util2.TabLayoutBinder

class CommunityFragment : BaseView<TopPostContract>(R.layout.activity_community), PostListView {

    /**
     * Must be set through setFragmentManager before any channel is selected, because selectChannel
     * dereferences it with !! to build the pager adapter.
     */
    private var fragmentManager: FragmentManager? = null
    private var diseaseDialog: Dialog? = null
    private var pagerAdapter: BaseFragmentPagerAdapter? = null
    private var loadingDialog: Dialog? = null
    private var communityHome: CommunityHome? = null
    /**
     * Channels of the current home, indexed by channel position minus one, since position 0 is the
     * all-channels entry.
     */
    private var channelList: MutableList<CommunityHome.Channel>? = null
    /**
     * Set only for positions above 0 and left unchanged when the all-channels view is chosen.
     */
    private var selectedChannel: CommunityHome.Channel? = null
    private var selectedChannelId: String? = null
    /**
     * Ids injected through showDialog; a non-empty initChannelId overrides the saved preference in
     * loadChannels.
     */
    private var initChannelId: String? = null
    private var initSubChannelId: String? = null
    /**
     * Set when an initial sub channel was requested, so that the header scroll in
     * tryScrollToTopPosts runs only for such a preselection.
     */
    private var pendingSubChannel: Boolean = false
    private var topPostsLoaded: Boolean = false
    private var bannerLoaded: Boolean = false
    private var topPosts: MutableList<PostBean>? = null

    private val topPostAdapter = TopPostAdapter()
    private val scrollLayoutView by lazy { rootView!!.findViewById<ScrollableLayout>(R.id.scrollableLayout) }
    private val topPostsView by lazy { rootView!!.findViewById<RecyclerView>(R.id.rvTopPosts) }
    private val bannerView by lazy { rootView!!.findViewById<EmbedView>(R.id.evBanner) }
    private val viewPager by lazy { rootView!!.findViewById<ViewPager>(R.id.viewPager) }
    private val tabLayout by lazy { rootView!!.findViewById<SlidingTabLayout>(R.id.tabLayout) }

    /**
     * Each page change makes the new page drive nested scrolling and stores that page's sub
     * channel id in Application.deviceToken, which is null for page 0.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            updateScrollHelper(position)
            val subChannel = getSubChannel(position)
            Application.deviceToken = subChannel?.channelId
        }
    }

    // Once top posts, banner and a preselected sub channel are all ready, scroll the header out of view.
    private fun tryScrollToTopPosts() {
        if (topPostsLoaded && bannerLoaded && pendingSubChannel) {
            // The 200 ms delay gives the layout time to measure before the first child's height is
            // used as the scroll offset; clearing all three flags afterwards makes the scroll
            // happen once per preselection.
            Handler().postDelayed({
                val container = scrollLayoutView.getChildAt(0)
                val offset = container.height
                scrollLayoutView.scrollTo(0, offset)
                topPostsLoaded = false
                bannerLoaded = false
                pendingSubChannel = false
            }, 200)
        }
    }

    private fun loadChannels() {
        channelList = communityHome?.content?.channelList
        // An empty or missing channel list leaves the previous pager and selection untouched.
        val isEmpty = CollectionUtils.isEmpty(channelList)
        if (isEmpty) {
            return
        }
        selectedChannelId = PreferenceHelper.init(context).getString("key_community_channel")
        if (!StringUtils.isEmpty(initChannelId)) {
            selectedChannelId = initChannelId
        }
        if (StringUtils.isEmpty(selectedChannelId)) {
            selectChannel(0)
        } else {
            // The stored all-channels marker selects position 0, just as an empty id does.
            if ("channel_all_id_2802" == selectedChannelId) {
                selectChannel(0)
            } else {
                // indexOfFirst returns -1 when the saved id is not among the channels, so pos + 1
                // becomes 0 and the all-channels view is shown; a match at index 2 selects
                // position 3.
                val pos = channelList!!.indexOfFirst { selectedChannelId.equals(it?.channelId) }
                selectChannel(pos + 1)
                if (!StringUtils.isEmpty(initSubChannelId)) {
                    // The sub channel is located by the list's own equals against a Channel built
                    // from the id; -1 means not found, so no tab changes.
                    val filtered = selectedChannel?.subChannelList?.indexOf(CommunityHome.Channel(initSubChannelId)) ?: -1
                    if (filtered >= 0) {
                        // Tab 0 carries no sub channel, so sub channel index k is shown on tab k +
                        // 1.
                        tabLayout.currentTab = filtered + 1
                    }
                    // This is set even when the sub channel was not found, so the header still
                    // scrolls once everything has loaded.
                    pendingSubChannel = true
                }
            }
        }
    }

    private fun showTopPosts() {
        topPostsView.visibility = when {
            CollectionUtils.isEmpty(topPosts) -> View.GONE
            else -> View.VISIBLE
        }
        topPostAdapter.setNewData(topPosts)
    }

    private fun selectChannel(position: Int) {
        // The loading dialog stays up until showPosts dismisses it.
        loadingDialog = DialogHelper.instance.showDialog(context)
        val params = Bundle()
        if (position == 0) {
            setToolbarTitle("全部")
            presenter?.getTopPostList("community_illness")
            // The choice is saved so the next loadChannels restores it unless an injected id
            // overrides it.
            PreferenceHelper.init(context).putStringSync("key_community_channel", "channel_all_id_2802")
            pagerAdapter = ChannelPagerAdapter2(fragmentManager!!, null)
            viewPager.adapter = pagerAdapter
            tabLayout.visibility = View.GONE
            Application.appVersion = null
            Application.deviceToken = null
            // Banner scene values come from the home content for the all view and from the channel
            // otherwise, with 0 used when they are absent.
            params.putInt("extra_key_scene", communityHome?.content?.templateScene ?: 0)
            params.putInt("extra_key_subscene", communityHome?.content?.templateSubscene ?: 0)
        } else {
            selectedChannel = channelList!![position - 1]
            setToolbarTitle(selectedChannel?.channelName)
            presenter?.getTopPostList("community_illness", CommunityHome.channelToMap(selectedChannel))
            PreferenceHelper.init(context).putStringSync("key_community_channel", selectedChannel?.channelId)
            pagerAdapter = ChannelPagerAdapter2(fragmentManager!!, selectedChannel)
            tabLayout.visibility = View.VISIBLE
            viewPager.adapter = pagerAdapter
            // The tabs are bound only in the channel branch; the all view hides them.
            TabLayoutBinder.bindViewPager(tabLayout, viewPager)
            Application.appVersion = selectedChannel?.channelId
            Application.deviceToken = getSubChannel(0)?.channelId
            params.putInt("extra_key_scene", selectedChannel?.templateScene ?: 0)
            params.putInt("extra_key_subscene", selectedChannel?.templateSubscene ?: 0)
        }
        bannerView.manualStart(params)
        // Page 0 of the new adapter becomes the nested-scrolling target even before any page
        // change is reported.
        updateScrollHelper(0)
    }

    /**
     * Only records the ids; they take effect on the next loadChannels call.
     */
    override fun showDialog(channelId: String?, subChannelId: String?) {
        initChannelId = channelId
        initSubChannelId = subChannelId
    }

    private fun getSubChannel(position: Int): CommunityHome.Channel? {
        val subChannel =
                if (selectedChannel == null || position == 0)
                    null
                else {
                    val subChannelList = selectedChannel?.subChannelList
                    if (CollectionUtils.isEmpty(subChannelList)) {
                        null
                    } else {
                        // A position beyond the sub channel list is not checked here and goes
                        // straight to get.
                        selectedChannel?.subChannelList?.get(position - 1)
                    }
                }
        return subChannel
    }

    override fun showCommunityHome(home: CommunityHome?) {
        // Caching the home lets onPause skip the network load next time.
        Application.getContext().communityHomeFirst = home
        communityHome = home
        hideAnimation()
        loadChannels()
    }

    override fun onLoadComplete() {
        // Menu entry indexes follow selectChannel's convention: entry 0 is the all-channels marker
        // and entry n is channelList[n - 1], which is marked selected when its id matches
        // selectedChannelId.
        val dataList = mutableListOf(MenuItemBean("channel_all_id_2802", "全部"))
        if (!CollectionUtils.isEmpty(channelList)) {
            dataList.addAll(channelList!!.map {
                MenuItemBean(it?.channelId, it?.channelName).also { menuItem ->
                    if (it?.channelId == selectedChannelId) {
                        menuItem.setSelected(true)
                    }
                }
            })
        }
        // The dialog is rebuilt on every call so its entries and mark follow the current channel.
        diseaseDialog?.dismiss()
        diseaseDialog = DialogHelper.instance.showBottomMenu(context, R.string.tv_disease_sel, dataList, 2) { item ->
            selectedChannelId = if (item == 0) "channel_all_id_2802" else channelList?.getOrNull(item - 1)?.channelId
            selectChannel(item)
        }
        diseaseDialog!!.show()
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle("社区")
        // All list, tab, pager and banner wiring is redone on every resume, so each call installs
        // fresh listeners and adds another item decoration.
        topPostsView.layoutManager = LinearLayoutManager(context)
        topPostsView.addItemDecoration(GridSpaceDecoration(DisplayUtils.dp2px(10), 11))
        topPostsView.isNestedScrollingEnabled = false
        topPostsView.adapter = topPostAdapter
        topPostAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val post: PostBean? = topPostAdapter.getItem(position)
            if (post != null) {
                // A tapped post opens its detail screen by id, and items that are null are
                // ignored.
                PostDetailActivity.launcher.launch(context, post.id)
            }
        }
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                updateScrollHelper(position)
            }
        })
        viewPager.addOnPageChangeListener(pageChangeListener)

        val addPostView = rootView!!.findViewById<ImageView>(R.id.ivAddPost)
        addPostView.setOnClickListener {
            PageRouter.openUriString(context, ApiUrls.Web.POST_WRITE)
        }

        bannerView.setOnDataLoadListener(object : ResponseCallback() {
            override fun onComplete() {
                super.onComplete()
                // The banner is reported visible each time its data finishes loading.
                TemplateRouter.reportEmbedVisible(bannerView)
            }

        })
    }

    override fun onPause() {
        super.onPause()
        // A cached home of this community skips the network load; otherwise the loading animation
        // is shown until showCommunityHome arrives.
        communityHome = Application.getContext().communityHomeFirst?.takeIf { it.id == "community_illness" }
        if (communityHome == null) {
            showAnimation()
            presenter?.loadPostsByChannel("community_illness")
        } else {
            loadChannels()
        }
    }

    /**
     * This is one of the two completions awaited by tryScrollToTopPosts; an empty or null list
     * hides the top-post list.
     */
    override fun showPosts(posts: MutableList<PostBean>?) {
        topPosts = posts
        showTopPosts()
        loadingDialog?.dismiss()
        topPostsLoaded = true
        tryScrollToTopPosts()
    }

    override fun hideLoading() {
        // This is the second completion awaited by tryScrollToTopPosts.
        bannerLoaded = true
        tryScrollToTopPosts()
    }

    override fun clearRootView() {
        // The listener is removed before the base class clears the views, since the lazy view
        // lookups need rootView.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        super.clearRootView()
    }

    // Lets the scrollable header know which page's list currently drives nested scrolling.
    private fun updateScrollHelper(position: Int) = try {
        // If the page is not a ScrollableContainer, or the adapter or view is missing, the
        // exception is swallowed and the previous scroll target stays in place.
        rootView!!.findViewById<ScrollableLayout>(R.id.scrollableLayout).helper.setCurrentScrollableContainer(pagerAdapter?.getItem(position) as ScrollableHelper.ScrollableContainer)
    } catch (e: Exception) {
    }

    protected fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    private fun setToolbarTitle(title: String?) {
        val activity = context
        // The title is set only when the hosting context is a ToolbarMVPActivity; in any other
        // host the call does nothing.
        if (activity is ToolbarMVPActivity<*, *>) {
            activity.setToolbarTitle(title)
        }
    }
}
