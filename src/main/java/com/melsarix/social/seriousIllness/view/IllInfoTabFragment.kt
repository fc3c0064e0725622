/*
 * Builds the channel tabs of the course section as a SlidingTabLayout over a ViewPager of channel
 * pages. Community data is cached on Application. On first resume the cache is used if present;
 * otherwise the presenter is asked with "community_course", and showCommunityHome stores its
 * answer in the cache and builds the tabs. The tabs are the channel list with a leading "全部"
 * entry, and the host activity's "channel" extra picks the first tab shown. Every page change
 * pauses and then resumes the VIDEO_LIST cards.
 */
package com.melsarix.social.seriousIllness.view

import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.business.modulation.sdk.util.EmojiHelper
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.seriousIllness.adapter.ChannelPageAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.CommunityHomeSubContract
import com.melsarix.social.seriousIllness.ui.activity.VideoListActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.lantanor.template.sdk.lifecycle.LifecycleRegistry

class IllInfoTabFragment : BaseView<CommunityHomeSubContract>(R.layout.activity_ill_info), CommunityHeaderView {
    private val tabLayout by lazy {
        rootView!!.findViewById<SlidingTabLayout>(R.id.tabLayout)
    }
    private val viewPager by lazy {
        rootView!!.findViewById<ViewPager>(R.id.viewPager)
    }
    private var community: CommunityHome? = null

    private var channelList: MutableList<CommunityHome.Channel>? = null

    private var fragmentManager: FragmentManager? = null
    /**
     * Must be set before populateTabs runs, because the page adapter is built with this manager.
     */
    protected fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    override fun onViewReady() {
        super.onViewReady()
        setToolbarTitle("视频课程")
    }

    override fun onFirstResume() {
        // The cache is shared across instances, so the network load runs only when nothing is
        // cached yet.
        community = Application.getContext().communityHomeFifth
        if (community == null) {
            showAnimation(true, true)
            model?.loadCommunityHome("community_course")
        } else populateTabs()
    }

    override fun showCommunityHome(communityHome: CommunityHome?) {
        Application.getContext().setCommunityHomeFifth(communityHome)
        community = communityHome
        cancelAnimation()
        populateTabs()
    }

    private fun populateTabs() {
        // toMutableList makes a copy, so the insert below never alters the cached channel list.
        channelList = community?.content?.channelList?.toMutableList()
        // Putting this entry at index 0 shifts every server channel by one, so tab index and list
        // index stay aligned.
        channelList?.add(0, CommunityHome.Channel(null, null, "全部"))
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(channelList)) return
        viewPager.adapter = ChannelPageAdapter(fragmentManager!!, channelList)
        EmojiHelper.bindViewPager(tabLayout, viewPager)
        viewPager.addOnPageChangeListener(PageChangeListener())
        // Without an extra, "全部" is used, which matches index 0 and selects the first tab.
        selectChannel(mvpActivity?.intent?.extras?.getString("channel") ?: "全部")
    }

    private fun selectChannel(channel: String?) {
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(channelList) || channel == null) return
        // The match is by substring and the first hit wins. An extra of "全部" therefore selects
        // index 0, and only the matched tab's title is made bold.
        channelList?.forEachIndexed { index, c ->
            if (c.channelName!!.contains(channel)) {
                tabLayout.currentTab = index
                tabLayout.getTitleView(index)?.paint?.isFakeBoldText = true
                return
            }
        }
    }

    private fun setToolbarTitle(title: String) {
        (context as? ToolbarMVPActivity<*, *>)?.setTitle(title)
    }

    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit

        /**
         * Pause followed by resume on the same key makes the VIDEO_LIST cards go through a pause
         * and a resume on every tab switch.
         */
        override fun onPageSelected(position: Int) {
            LifecycleRegistry.getInstance().cardPause(VideoListActivity.className)
            LifecycleRegistry.getInstance().cardResume(VideoListActivity.className)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

    }
}
