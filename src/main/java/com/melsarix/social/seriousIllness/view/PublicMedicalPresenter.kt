/*
 * Shows public medical channels as tabs over a ViewPager. On the first resume it reuses
 * communityHomeSecond, cached on the application, or else asks the model to load
 * "community_public". showCommunityHome writes the result back to that cache and builds the pager.
 * setFragmentManager has to be called before setupPager runs, because the adapter takes whatever
 * manager is held at that moment.
 */
package com.melsarix.social.seriousIllness.view

import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.blankj.utilcode.util.ObjectUtils
import com.business.modulation.sdk.util.EmojiHelper
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.melsarix.social.core.mvp.BaseView
import com.melsarix.social.seriousIllness.adapter.ChannelFragmentAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.presenter.CommunityHomeContract
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

class PublicMedicalPresenter : BaseView<CommunityHomeContract>(R.layout.activity_public_medical),
    HomeInfoView {
    private var communityHome: CommunityHome? = null
    private var fragmentManager: FragmentManager? = null
    private val tabLayout by lazy { rootView!!.findViewById<SlidingTabLayout>(R.id.tabLayout) }
    private val viewPager by lazy { rootView!!.findViewById<ViewPager>(R.id.viewPager) }
    private var channels: MutableList<CommunityHome.Channel>? = null

    protected fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    override fun onViewReady() {
        super.onViewReady()
        setToolbarTitle("公益医疗")
        tabLayout.setTabSpaceEqual(true)
    }

    override fun onFirstResume() {
        // The cache lives on the application, so later screens skip the load once it is filled.
        communityHome = Application.getContext().communityHomeSecond
        if (communityHome == null) {
            showAnimation(true, true)
            model?.loadCommunityHome("community_public")
        } else {
            setupPager()
        }
    }

    override fun showCommunityHome(communityHome: CommunityHome?) {
        // A null result is also stored, so the next first resume loads again.
        Application.getContext().communityHomeSecond = communityHome
        this.communityHome = communityHome
        // Stops the progress that showProgress started before the load.
        cancelAnimation()
        setupPager()
    }

    private fun setupPager() {
        channels = communityHome?.content?.channelList
        // With no channels the pager gets no adapter and the tabs stay empty.
        if (ObjectUtils.isEmpty(channels)) {
            return
        }
        viewPager.adapter = ChannelFragmentAdapter(fragmentManager!!, channels)
        // The tab layout is bound only after the adapter is set, so tabs can be built from its
        // pages.
        EmojiHelper.bindViewPager(tabLayout, viewPager)
    }

    private fun setToolbarTitle(title: String) {
        // The title is set only when the context is a ToolbarMVPActivity; otherwise nothing
        // happens.
        val activity = context as? ToolbarMVPActivity<*, *>
        activity?.setTitle(title)
    }
}
