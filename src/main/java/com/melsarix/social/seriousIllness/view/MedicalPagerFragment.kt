/*
 * Builds a tabbed pager with one page per channel of a CommunityHome. On first resume it reuses
 * the CommunityHome cached on the Application, or shows a loading view and asks the presenter to
 * load it. showCommunityHome writes the result back to that cache and then builds the tabs.
 * setFragmentManager and setChannelName must be called before the tabs are built, because
 * setupTabs reads both to create the pager adapter and to pick the starting tab.
 */
package com.melsarix.social.seriousIllness.view

import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.view.View
import com.melsarix.social.util.CollectionUtils
import com.business.modulation.sdk.util.EmojiHelper
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.seriousIllness.adapter.ChannelPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.CommunityHeadContract
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

class MedicalPagerFragment : BaseView<CommunityHeadContract>(R.layout.activity_public_medical), CommunityTabView {

    private val tabLayout: SlidingTabLayout by lazy {
        rootView!!.findViewById<View>(R.id.tabLayout) as SlidingTabLayout
    }

    private val viewPager: ViewPager by lazy {
        rootView!!.findViewById<View>(R.id.viewPager) as ViewPager
    }

    /**
     * Supplied by the host through setFragmentManager and passed to ChannelPagerAdapter in
     * setupTabs.
     */
    private var fragmentManager: FragmentManager? = null

    private var communityHome: CommunityHome? = null
    private var channels: List<CommunityHome.Channel>? = null

    /**
     * The tab name the host wants to open on; while it is null or matches no channel, the pager
     * keeps its default page.
     */
    private var channelName: String? = null

    override fun onViewReady() {
        super.onViewReady()
        setTitle("精准医疗")
        tabLayout.setTabSpaceEqual(true)
    }

    protected fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * Cached data skips the request entirely, so a later instance shows the same channels without
     * loading them again.
     */
    override fun onFirstResume() {
        communityHome = Application.getInstance().communityHomeFourth
        if (communityHome == null) {
            showAnimation(true, true)
            model?.loadCommunityHead("community_experiment")
        } else {
            setupTabs()
        }
    }

    override fun showCommunityHome(communityHome: CommunityHome?) {
        // The cache is filled before the tabs are built, so any later onFirstResume finds it and
        // does not load again.
        Application.getInstance().communityHomeFourth = communityHome
        this.communityHome = communityHome
        cancelAnimation()
        setupTabs()
    }

    /**
     * When the channel list is null or empty, this returns before an adapter is set, and the pager
     * stays blank.
     */
    private fun setupTabs() {
        channels = communityHome?.content?.channelList
        if (CollectionUtils.isEmpty(channels)) {
            return
        }
        viewPager.adapter = ChannelPagerAdapter(fragmentManager, channels)
        EmojiHelper.bindViewPager(tabLayout, viewPager)
        // Every match sets currentItem, so with repeated names the last match wins; for example,
        // names [A, B, A] with channelName A select index 2.
        for (i in 0 until channels?.size!!) {
            val channelName = channels?.get(i)?.channelName
            // Select the tab whose channel name matches the requested one
            if (channelName.equals(this.channelName)) {
                viewPager.currentItem = i
            }
        }
    }

    /**
     * The title is set only when the host is a ToolbarMVPActivity; any other host leaves it
     * unchanged.
     */
    private fun setTitle(title: String) {
        val mvpActivity = context
        if (mvpActivity is ToolbarMVPActivity<*, *>) {
            mvpActivity.setTitle(title)
        }
    }

    override fun setChannelName(channelName: String) {
        this.channelName = channelName
    }

}
