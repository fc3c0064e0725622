/*
 * Shows the public medical community as a tab strip over a pager, one page per channel in the
 * community home content. The home data comes from the application's second cached community home
 * when present, otherwise from the presenter's loadHome call, whose answer arrives in
 * showCommunityHome and is cached for later. Both paths end in setupPages, which needs
 * fragmentManager set beforehand through setFragmentManager.
 */
package com.melsarix.social.community.post

import android.support.v4.app.FragmentManager
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.business.modulation.sdk.util.EmojiHelper
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.community.presenter.CommunityHomeView as PublicMedicalPresenter
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.ChannelFragmentPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import android.support.v4.view.ViewPager

class PublicMedicalActivity2 : BaseView<PublicMedicalPresenter>(R.layout.activity_public_medical), CommunityHomeView {

    /**
     * Stays null until setFragmentManager is called; setupPages passes it to the pager adapter as
     * is.
     */
    private var fragmentManager: FragmentManager? = null

    private var communityHome: CommunityHome? = null

    private val tabLayout by lazy {
        rootView!!.findViewById<SlidingTabLayout>(R.id.tabLayout)
    }

    private val viewPager by lazy {
        rootView!!.findViewById<ViewPager>(R.id.viewPager)
    }

    private var channels: List<CommunityHome.Channel>? = null

    override fun onResume() {
        super.onResume()
        setTitle("\u516c\u76ca\u533b\u7597")
        tabLayout.setTabSpaceEqual(true)
    }

    override fun onPause() {
        // A cached home skips the request and the loading animation.
        communityHome = Application.getContext().getCommunityHomeSecond()
        if (communityHome != null) {
            setupPages()
        } else {
            showAnimation(true, true)
            presenter?.loadHome("community_public")
        }
    }

    override fun showCommunityHome(result: CommunityHome?) {
        // The result is cached before pages are built so a later onPause can build them without a
        // new request.
        Application.getContext().setCommunityHomeSecond(result)
        communityHome = result
        hideAnimation()
        setupPages()
    }

    private fun setupPages() {
        channels = communityHome?.content?.channelList
        // A null or empty channel list leaves the pager without an adapter and the tabs unbound.
        if (CollectionUtils.isEmpty(channels)) {
            return
        }
        viewPager.adapter = ChannelFragmentPagerAdapter(fragmentManager, channels)
        EmojiHelper.bindViewPager(tabLayout, viewPager)
    }

    protected fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    private fun setTitle(title: String?) {
        (context as? ToolbarMVPActivity<*, *>)?.setToolbarTitle(title)
    }
}
