/*
 * Shows community news as a tab strip over a channel pager. onPause reuses the app-wide cached
 * CommunityHome only when its id is "community_news". Otherwise it shows the loading animation and
 * asks the presenter for that tag, and showHome caches the reply before building the pages.
 * loadChannels installs the pager adapter, binds the tabs to it and preselects the tab named by
 * the host activity's "channel" extra.
 */
package com.melsarix.social.community.post

import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.melsarix.social.util.CollectionUtils
import app.util2.TabLayoutBinder
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.melsarix.social.community.presenter.TagListContract
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.AllChannelPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

class CommunityHomePresenter : BaseView<TagListContract>(R.layout.activity_ill_info), HomeView {

    protected var fragmentManager: FragmentManager? = null
    private var communityHome: CommunityHome? = null
    private var channels: List<CommunityHome.Channel>? = null
    /**
     * lazy runs the lookup once, on first use, and needs rootView already set or the !! throws.
     */
    private val tabLayout: SlidingTabLayout by lazy { rootView!!.findViewById<SlidingTabLayout>(R.id.tabLayout) }
    private val viewPager: ViewPager by lazy { rootView!!.findViewById<ViewPager>(R.id.viewPager) }

    private fun loadChannels() {
        channels = communityHome?.content?.channelList
        // A null or empty list returns early and leaves the pager without an adapter and the tabs
        // unbound.
        if (CollectionUtils.isEmpty(channels)) {
            return
        }
        viewPager.adapter = AllChannelPagerAdapter(fragmentManager, channels)
        TabLayoutBinder.bindViewPager(tabLayout, viewPager)
        // If the activity or its extras are missing, channel is null and selectChannel does
        // nothing.
        val bundle = mvpActivity?.intent?.extras
        val channel = bundle?.getString("channel")
        selectChannel(channel)
    }

    private fun selectChannel(channel: String?) {
        if (CollectionUtils.isEmpty(channels) || channel == null) {
            return
        }
        channels?.apply {
            for ((i, c) in withIndex()) {
                // The String? equals gives false for a null channelName, so null entries never
                // match; with channels [A, B] and channel "B", i is 1 and the tab becomes 2.
                if (c?.channelName.equals(channel)) {
                    // The tab index is one more than the channel index
                    tabLayout.currentTab = i + 1
                    // Stops at the first match, so with duplicate names the earliest one wins.
                    break
                }
            }
        }
    }

    private fun showToolbarTitle(title: String) {
        (context as? ToolbarMVPActivity<*, *>)?.setToolbarTitle(title)
    }

    override fun onResume() {
        super.onResume()
        showToolbarTitle("资讯")
    }

    override fun onPause() {
        // takeIf drops a cached home whose id differs, so a different cached tag counts as missing
        // and is fetched again.
        communityHome = Application.getContext().getCommunityHomeFirst()?.takeIf { it.id == "community_news" }
        if (communityHome == null) {
            showAnimation()
            presenter?.showTagMessage("community_news")
        } else {
            loadChannels()
        }
    }

    override fun showHome(communityHome: CommunityHome?) {
        // Caching here lets the next onPause build the tabs without a new request.
        Application.getContext().setCommunityHomeFirst(communityHome)
        this.communityHome = communityHome
        hideAnimation()
        loadChannels()
    }

}
