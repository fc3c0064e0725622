/*
 * Shows a news screen whose tabs are the channels of a CommunityHome. On first resume it reuses
 * the CommunityHome cached on the Application. If there is none, it starts a loading animation and
 * asks the model for "community_news", and the result arrives in showCommunityHome. Both paths end
 * in setupChannels, which fills the pager, links the tab strip and preselects the channel named in
 * the launching intent. setFragmentManager must run before that.
 */
package com.melsarix.social.seriousIllness.view

import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.melsarix.social.util.CollectionUtils
import com.business.modulation.sdk.util.EmojiHelper
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.seriousIllness.adapter.AllChannelPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.CommunityBodyContract
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

class IllInfoActivity : BaseView<CommunityBodyContract>(R.layout.activity_ill_info), CommunityHomeView {

    /**
     * Handed to the pager adapter; it stays null unless setFragmentManager was called earlier.
     */
    private var fragmentManager: FragmentManager? = null

    private val tabLayout: SlidingTabLayout by lazy { rootView!!.findViewById(R.id.tabLayout) as SlidingTabLayout }
    private val viewPager: ViewPager by lazy { rootView!!.findViewById(R.id.viewPager) as ViewPager }
    private var communityHome: CommunityHome? = null
    private var channels: List<CommunityHome.Channel>? = null

    protected fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    override fun onViewReady() {
        super.onViewReady()
        setToolbarTitle("资讯")

    }

    override fun onFirstResume() {
        val application = Application.getContext()
        // A non-null cached value skips the request, so data loaded once is reused by later
        // instances of this screen.
        communityHome = application.communityHomeThird
        if (communityHome == null) {
            showAnimation()
            model?.loadCommunityBody("community_news")            //资讯页拉取接口
        } else {
            setupChannels()
        }
    }

    override fun showCommunityHome(communityHome: CommunityHome?) {
        val application = Application.getContext()
        // A null result is cached as well, so the next first resume requests the data again.
        application.communityHomeThird = communityHome
        this.communityHome = communityHome
        cancelAnimation()
        setupChannels()
    }

    private fun setupChannels() {
        channels = communityHome?.content?.channelList
        // With no channels, no adapter is set and no tab is preselected.
        if (CollectionUtils.isEmpty(channels)) return
        viewPager.adapter = AllChannelPagerAdapter(fragmentManager, channels)
        EmojiHelper.bindViewPager(tabLayout, viewPager)

        val intent = mvpActivity?.intent
        val bundle = intent?.extras
        // When this optional extra is absent, selectChannel returns at once and the default tab
        // stays selected.
        val channel = bundle?.getString("channel")
        selectChannel(channel)
    }

    private fun selectChannel(channel: String?) {
        if (CollectionUtils.isEmpty(channels) || channel == null) return
        for ((int, value) in channels!!.withIndex()) {
            if (value?.channelName.equals(channel)) {
                // Tab indices run one ahead of the list, so a match at list index 2 selects tab 3.
                // Only the first exact, case-sensitive name match is used.
                tabLayout.setCurrentTab(int + 1)
                break
            }
        }
    }

    private fun setToolbarTitle(title: String) {
        (context as? ToolbarMVPActivity<*, *>)?.setTitle(title)
    }
}
