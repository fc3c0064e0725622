/*
 * Shows the illness community screen: a banner, a list of top posts and a pager of sub channel
 * pages under a collapsible header. On first resume it reuses the community home cached on the
 * application, or asks the presenter to load it. showCommunityHome then runs refreshChannels,
 * which picks the saved or requested channel and calls setupChannel to rebuild the pager, tabs,
 * banner and top post request. Channel position 0 always means the all channel and position n
 * means channels[n-1], both in setupChannel and in the menu built by showNoMore. Three flags set
 * by separate callbacks gate a one-time scroll that hides the header.
 */
package com.melsarix.social.seriousIllness.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import com.business.modulation.sdk.util.EmojiHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cpoopc.scrollablelayoutlib.ScrollableHelper
import com.cpoopc.scrollablelayoutlib.ScrollableLayout
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.router.Router
import com.melsarix.social.seriousIllness.adapter.SubChannelPagerAdapter
import com.melsarix.social.seriousIllness.adapter.TopPostAdapter
import com.melsarix.social.seriousIllness.adapter.base.BaseFragmentStatePagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.bean.CommunityHome.Channel
import com.melsarix.social.seriousIllness.bean.PostBean
import com.melsarix.social.seriousIllness.presenter.TopPostListContract
import com.melsarix.social.seriousIllness.ui.activity.PostDetailActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.melsarix.social.ui.view.SpacingItemDecoration
import com.melsarix.social.util.BottomSheetUtil
import com.melsarix.social.util.DisplayUtils
import com.melsarix.social.util.PreferenceHelper
import com.melsarix.social.util.UriRouter
import com.lantanor.template.sdk.args.ResponseCallback
import com.lantanor.template.sdk.exportui.EmbedView
import com.lantanor.template.sdk.util.TemplateRouter

class CommunityPage : BaseView<TopPostListContract>(R.layout.activity_community), CommunityPostView {
    private var communityHome: CommunityHome? = null
    private var pagerAdapter: BaseFragmentStatePagerAdapter? = null
    private var channelDialog: Dialog? = null
    private val topPostAdapter = TopPostAdapter()
    private var loadingDialog: Dialog? = null
    private var channels: List<Channel>? = null
    private var selectedChannel: Channel? = null
    /**
     * Channel requested through setPosts; when non-empty it overrides the channel saved in
     * preferences.
     */
    private var channelId: String? = null
    private var selectedChannelId: String? = null
    /**
     * Sub channel requested through setPosts; refreshChannels selects its tab only when a channel
     * other than the all channel is chosen.
     */
    private var subChannelId: String? = null
    /**
     * These three flags are set by refreshChannels, showPosts and showLoadError respectively;
     * tryScrollToTop needs all three true and then clears them.
     */
    private var subChannelSelected = false
    private var postsLoaded = false
    private var pageReady = false
    /**
     * Must be set through setFragmentManager before setupChannel runs, because setupChannel
     * dereferences it with !!.
     */
    private var fragmentManager: FragmentManager? = null
    private var posts: List<PostBean>? = null
    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Keeps the scroll container and Application.deviceToken in step with the shown page; page
        // 0 has no sub channel, so the token becomes null there.
        override fun onPageSelected(position: Int) {
            setScrollableContainer(position)
            val channel = getChannelAt(position)
            Application.deviceToken = channel?.channelId
        }
    }

    /**
     * These lazy lookups dereference rootView on first access, so they must not be touched before
     * the layout exists.
     */
    private val rvTopPosts: RecyclerView by lazy { rootView!!.findViewById<RecyclerView>(R.id.rvTopPosts) }
    private val scrollableLayout: ScrollableLayout by lazy { rootView!!.findViewById<ScrollableLayout>(R.id.scrollableLayout) }


    private val evBanner: EmbedView by lazy { rootView!!.findViewById<EmbedView>(R.id.evBanner) }
    private val viewPager: ViewPager by lazy { rootView!!.findViewById<ViewPager>(R.id.viewPager) }
    private val tabLayout: SlidingTabLayout by lazy { rootView!!.findViewById<SlidingTabLayout>(R.id.tabLayout) }


    override fun onViewReady() {
        super.onViewReady()
        setToolbarTitle("社区")

        rvTopPosts.layoutManager = LinearLayoutManager(context)
        rvTopPosts.addItemDecoration(SpacingItemDecoration(DisplayUtils.dp2px(10), 11))
        rvTopPosts.isNestedScrollingEnabled = false
        rvTopPosts.adapter = topPostAdapter
        topPostAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val post = topPostAdapter.getItem(position)
            if (post != null) {
                PostDetailActivity.launcher.launch(context, post.id)
            }
        }

        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            // Tab taps update the scroll container directly, in addition to the page change
            // listener.
            override fun onTabSelect(position: Int) {
                setScrollableContainer(position)
            }
        })
        viewPager.addOnPageChangeListener(pageChangeListener)
        rootView!!.findViewById<ImageView>(R.id.ivAddPost).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UriRouter.openUri(context, Router.RouterUris.addPostUri)
            }
        })

        // The banner is reported as visible only after its data load completes.
        evBanner.setOnDataLoadListener(object : ResponseCallback() {
            override fun onComplete() {
                super.onComplete()
                TemplateRouter.reportEmbedVisible(evBanner)
            }
        })
    }

    protected fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    override fun showPostDetail(channelId: String, subChannelId: String) {
        this.channelId = channelId
        this.subChannelId = subChannelId
    }

    override fun showCommunityHome(communityHome: CommunityHome?) {
        // Cached on the application so that a later onFirstResume can skip loading and go straight
        // to refreshChannels.
        Application.getContext().communityHomeFirst = communityHome
        this.communityHome = communityHome
        cancelAnimation()
        refreshChannels()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        communityHome = Application.getContext().communityHomeFirst
        // Without a cached home, the loading animation shows until showCommunityHome cancels it.
        if (communityHome == null) {
            showAnimation()
            model?.loadTopPosts("community_illness")
        } else {
            refreshChannels()
        }
    }

    private fun setScrollableContainer(position: Int) {
        try {
            val asr = rootView!!.findViewById<ScrollableLayout>(R.id.scrollableLayout)
            // Points the ScrollableLayout at the page fragment that drives its scrolling; a null
            // adapter, a missing page or a fragment that is not a ScrollableContainer throws on
            // the cast and is ignored.
            asr.getHelper().setCurrentScrollableContainer(pagerAdapter?.getItem(position) as ScrollableHelper.ScrollableContainer)
        } catch (e: Exception) {
            // the page may not be ready or not be a scrollable container
        }

    }

    private fun showTopPosts() {
        // Null or empty posts hide the list entirely.
        val visibility = if (CollectionUtils.isEmpty(posts)) View.GONE else View.VISIBLE
        rvTopPosts.visibility = visibility
        topPostAdapter.setNewData(posts?.toMutableList())
    }

    override fun showPosts(posts: List<PostBean>?) {
        this.posts = posts
        showTopPosts()
        // Closes the loading dialog opened by setupChannel.
        loadingDialog?.dismiss()
        postsLoaded = true
        tryScrollToTop()
    }

    private fun refreshChannels() {
        channels = communityHome?.content?.channelList
        if (!CollectionUtils.isEmpty(channels)) {
            // Priority goes to a non-empty channelId from setPosts, then to the saved preference;
            // with neither, the all channel is used.
            selectedChannelId = PreferenceHelper.init(context).getString("key_community_channel")
            if (!StringUtils.isEmpty(channelId)) {
                selectedChannelId = channelId
            }
            if (StringUtils.isEmpty(selectedChannelId)) {
                setupChannel(0)
            } else if (DEFAULT_CHANNEL != selectedChannelId) {
                // A missing id gives -1 and therefore position 0, the all channel; for example,
                // channels [A, B, C] with saved id B gives index 1, position 2, and so
                // channels[1].
                val selectedChannelPos = channels!!.indexOfFirst { selectedChannelId.equals(it?.channelId) }
                setupChannel(selectedChannelPos + 1)
                if (!StringUtils.isEmpty(subChannelId)) {
                    // indexOf compares through Channel equality against a Channel built from
                    // subChannelId; tab 0 is not a sub channel, so sub channel k sits on tab k+1.
                    val pos = selectedChannel?.let {
                        it.subChannelList?.indexOf(Channel(subChannelId))
                    } ?: -1

                    if (pos >= 0) {
                        tabLayout.setCurrentTab(pos + 1)
                    }
                    // The flag is set even when no matching tab was found.
                    subChannelSelected = true
                }
            } else {
                setupChannel(0)
            }
        }
    }

    private fun setupChannel(position: Int) {
        // Rebuilds the pager, title, top post request and banner for one channel position, and
        // saves the choice so refreshChannels restores it next time.
        loadingDialog = BottomSheetUtil.showLoadingDialog(context)
        val bs = Bundle()
        if (position == 0) {
            setToolbarTitle("全部")
            model?.getTopPostList("community_illness")
            // Saving DEFAULT_CHANNEL makes the next refreshChannels take its last branch and come
            // back to position 0.
            PreferenceHelper.init(context).putString("key_community_channel", DEFAULT_CHANNEL)
            pagerAdapter = SubChannelPagerAdapter(fragmentManager!!, null)
            viewPager.adapter = pagerAdapter
            // The all channel has no sub channel tabs, so the tab layout is hidden and the
            // application channel fields are cleared.
            tabLayout.visibility = View.GONE
            Application.appVersion = null
            Application.deviceToken = null
            // Missing template values default to 0 in both branches.
            bs.putInt("extra_key_scene", communityHome?.content?.templateScene ?: 0)
            bs.putInt("extra_key_subscene", communityHome?.content?.templateSubscene ?: 0)
        } else {
            // Positions from 1 to channels.size map to channels[position - 1].
            selectedChannel = channels!![position - 1]
            setToolbarTitle(selectedChannel?.channelName)
            model?.getTopPostList("community_illness", CommunityHome.channelToMap(selectedChannel))
            PreferenceHelper.init(context).putString("key_community_channel", selectedChannel?.channelId)
            pagerAdapter = SubChannelPagerAdapter(fragmentManager!!, selectedChannel)
            tabLayout.visibility = View.VISIBLE
            viewPager.adapter = pagerAdapter
            EmojiHelper.bindViewPager(tabLayout, viewPager)
            Application.appVersion = selectedChannel?.channelId
            Application.deviceToken = getChannelAt(0)?.channelId
            bs.putInt("extra_key_scene", selectedChannel?.templateScene ?: 0)
            bs.putInt("extra_key_subscene", selectedChannel?.templateSubscene ?: 0)
        }
        // The banner starts with the bundle holding the chosen channel's scene and subscene.
        evBanner.manualStart(bs)
        // Page 0 becomes the scroll container right after the adapter is replaced; if it is not
        // available yet, the call does nothing.
        setScrollableContainer(0)
    }

    private fun setToolbarTitle(title: String?) {
        (context as? ToolbarMVPActivity<*, *>)?.setToolbarTitle(title)
    }

    private fun getChannelAt(position: Int): Channel? {
        // Position 0 or no selected channel yields null; otherwise position n maps to
        // subChannelList[n - 1], so 2 gives the second sub channel, and a null or empty list also
        // yields null.
        if (selectedChannel != null && position != 0) {
            val list = selectedChannel!!.subChannelList
            return if (CollectionUtils.isEmpty(list)) null else list!![position - 1]
        }
        return null
    }

    override fun showNoMore() {
        val menuItems: MutableList<MenuItemBean> = ArrayList<MenuItemBean>()
        // The all entry comes first so the sheet's index matches setupChannel: 0 is all, and k is
        // channels[k - 1].
        menuItems.add(MenuItemBean(DEFAULT_CHANNEL, "全部"))
        if (!CollectionUtils.isEmpty(channels)) {
            val cms = channels!!.map { c ->
                val channelId = c?.channelId
                val item = MenuItemBean(c?.channelId, c?.channelName)
                // Marks the entry of the currently selected channel.
                if (channelId == selectedChannelId) {
                    item.isSelected = true
                }
                item
            }
            menuItems.addAll(cms)
        }

        // The dialog and its items are rebuilt on every call so the mark follows the current channel.
        channelDialog?.dismiss()
        channelDialog = BottomSheetUtil.showSheetMenu(context, R.string.tv_disease_sel, menuItems, 2) { index ->
            selectedChannelId = if (index == 0) DEFAULT_CHANNEL else channels?.getOrNull(index - 1)?.channelId
            setupChannel(index)
        }
        channelDialog!!.show()
    }

    override fun showLoadError() {
        pageReady = true
        tryScrollToTop()
    }

    // Scrolls the header out of view once posts, page and sub channel are all ready
    private fun tryScrollToTop() {
        if (postsLoaded && pageReady && subChannelSelected) {
            Handler().postDelayed({
                // The scroll distance is the height of the layout's first child; clearing the
                // flags means another round needs all three callbacks again.
                scrollableLayout.scrollTo(0, scrollableLayout.getChildAt(0).height)
                postsLoaded = false
                pageReady = false
                subChannelSelected = false
            }, 200)
        }
    }

    override fun clearRootView() {
        // The listener is removed before super.clearRootView because the lazy viewPager lookup
        // needs rootView to still be present.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        super.clearRootView()
    }

    companion object {

        /**
         * Id stored in preferences and used for the menu's all entry to mean no particular
         * channel.
         */
        private val DEFAULT_CHANNEL = "channel_all_id_2802"
    }
}
