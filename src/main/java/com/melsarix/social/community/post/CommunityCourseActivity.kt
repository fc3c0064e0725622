/*
 * Shows the channels of the "community_course" community as tabs over a pager. onPause takes the
 * community home from the application cache or asks the presenter to load it, and
 * showCommunityHome stores a loaded result back into that cache; both routes end in bindChannels.
 * bindChannels puts a "全部" tab first, builds the pager adapter with the injected fragment manager,
 * binds the tabs and selects the tab named by the activity's "channel" extra. Each page change
 * sends the video-list cards a pause and then a resume.
 */
package com.melsarix.social.community.post

import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.melsarix.social.util.CollectionUtils
import app.util2.TabLayoutBinder
import app.card.lifecycle.CardLifecycleManager
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.melsarix.social.community.presenter.InfoHomeView
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.ChannelSectionPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.ui.activity.VideoListActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

/**
 * 视频课程频道详情
 */
class CommunityCourseActivity : BaseView<InfoHomeView>(R.layout.activity_ill_info), CommunityHomeView2 {
    /**
     * Passed to the pager adapter. Set it through setFragmentManager before channels are bound, or
     * the adapter receives null.
     */
    private var fragmentManager: FragmentManager? = null
    private var communityHome: CommunityHome? = null
    private var channels: MutableList<CommunityHome.Channel>? = null
    private val tabLayout: SlidingTabLayout by lazy {
        rootView!!.findViewById<SlidingTabLayout>(R.id.tabLayout)
    }
    private val viewPager: ViewPager by lazy {
        rootView!!.findViewById<ViewPager>(R.id.viewPager)
    }

    private fun bindChannels() {
        // Copies the list so an extra tab can be inserted. It is null when the home data, its
        // content or its channel list is missing.
        channels = communityHome?.content?.channelList?.toMutableList()

        channels?.add(0, CommunityHome.Channel(null, null, "全部"))
        // After the insert above, a non-null list holds at least one entry, so this return happens
        // only when no channel list came.
        if (CollectionUtils.isEmpty(channels)) {
            return
        }
        viewPager.adapter = ChannelSectionPagerAdapter(fragmentManager, channels)
        TabLayoutBinder.bindViewPager(tabLayout, viewPager)
        viewPager.addOnPageChangeListener(CoursePageChangeListener())
        // A missing extra falls back to "全部", which matches the tab inserted at index 0.
        val intentChannel = mvpActivity?.intent?.extras?.getString("channel") ?: "全部"
        selectChannel(intentChannel)
    }

    private fun selectChannel(channel: String?) {
        if (CollectionUtils.isEmpty(channels) || channel == null) {
            return
        }
        // Selects the first tab whose name contains the text, not only an exact match; for
        // example, channel "A" selects a tab named "AB". The return stops at that first match.
        channels?.forEachIndexed { index, item ->
            if (item?.channelName?.contains(channel) == true) {
                tabLayout.currentTab = index
                val tabView = tabLayout.getTitleView(index)
                tabView?.paint?.isFakeBoldText = true
                return
            }

        }
    }

    private fun setTitle(title: String) {
        (context as? ToolbarMVPActivity<*, *>)?.setToolbarTitle(title)
    }


    override fun onResume() {
        super.onResume()
        setTitle("视频课程")
    }

    override fun onPause() {
        // Uses the cached home data of this community when present; otherwise loads it and binds
        // in showCommunityHome.
        communityHome = Application.getContext().getCommunityHomeFirst()?.takeIf { it.id == "community_course" }
        if (communityHome == null) {
            showAnimation()
            presenter?.loadInfoHome("community_course")
        } else {
            bindChannels()
        }
    }

    protected fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    class CoursePageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * Each switch sends the cards registered under the video-list class name a pause and then
         * a resume, in that order.
         */
        override fun onPageSelected(position: Int) {
            CardLifecycleManager.getInstance().notifyCardPause(VideoListActivity.className)
            CardLifecycleManager.getInstance().notifyCardResume(VideoListActivity.className)
        }

    }

    override fun showCommunityHome(communityHome: CommunityHome?) {
        // Caches the result even when it is null. The next onPause reuses it only if its id is
        // "community_course".
        Application.getContext().setCommunityHomeFirst(communityHome)
        this.communityHome = communityHome
        hideAnimation()
        bindChannels()
    }

}
