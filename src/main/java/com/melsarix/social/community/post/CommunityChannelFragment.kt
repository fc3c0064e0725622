/*
 * Shows a community's channels as tabs over a ViewPager, one page per entry in the home's content
 * channel list, and selects the tab whose name matches a stored target channel. The home comes
 * either from the application-wide cache, checked in onPause, or from the presenter, which answers
 * through showCommunityHeader. Both paths end in setupChannels. showMessage only records the
 * target, so it must run before setupChannels for the selection to apply. The pager adapter gets
 * whatever fragment manager setFragmentManager last set, or null.
 */
package com.melsarix.social.community.post

import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R
import com.melsarix.social.community.presenter.ChannelHomeContract
import com.melsarix.social.mvp.view.BaseView
import com.melsarix.social.seriousIllness.adapter.ChannelPagerAdapter
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import app.util2.TabLayoutBinder
import com.melsarix.social.util.CollectionUtils

class CommunityChannelFragment : BaseView<ChannelHomeContract>(R.layout.activity_public_medical),
  CommunityHeaderView {

  private var fragmentManager: FragmentManager? = null
  private var communityHome: CommunityHome? = null
  private var channelList: List<CommunityHome.Channel>? = null
  private var targetChannel: String? = null

  /**
   * Resolved on first access, so rootView must already be inflated, or the !! throws.
   */
  private val tabLayoutLazy: SlidingTabLayout by lazy {
    rootView!!.findViewById<SlidingTabLayout>(
      R.id.tabLayout
    )
  }
  private val viewPagerLazy: ViewPager by lazy { rootView!!.findViewById<ViewPager>(R.id.viewPager) }

  private val tabLayout: SlidingTabLayout
    get() = tabLayoutLazy

  private val viewPager: ViewPager
    get() = viewPagerLazy

  private fun setupChannels() {
    val home = this.communityHome
    this.channelList = home?.content?.channelList
    // With a null home, null content or an empty list, no adapter is set and the pager keeps
    // whatever it had.
    if (CollectionUtils.isEmpty(this.channelList)) return

    viewPager.adapter = ChannelPagerAdapter(fragmentManager, this.channelList)
    TabLayoutBinder.bindViewPager(tabLayout, viewPager)
    val size = channelList!!.size
    // The loop does not stop at the first match, so with duplicate names the last matching index
    // wins: names A, B, A with target A end on item 2.
    for (i in 0 until size) {
      val channelName = channelList?.get(i)?.channelName
      // String?.equals is null-safe, so a null name matches only a null target.
      if (channelName.equals(targetChannel)) {
        viewPager.currentItem=i
      }
    }
  }

  private fun setTitle(title: String) {
    // If the host is not a ToolbarMVPActivity, the title is left unchanged.
    val activity = context as? ToolbarMVPActivity<*, *>
    activity?.setToolbarTitle(title)
  }

  override fun onResume() {
    super.onResume()
    setTitle("精准医疗")
    tabLayout.setTabSpaceEqual(true)
  }

  override fun onPause() {
    val application = Application.getContext()
    // A home of this community cached on the application is reused; only when it is absent is the
    // presenter asked to load it.
    this.communityHome = application.communityHomeFirst?.takeIf { it.id == "community_experiment" }
    if (this.communityHome != null) {
      setupChannels()
    } else {
      // The animation stays up until showCommunityHeader hides it.
      showAnimation(true, true)
      presenter?.showMessage("community_experiment")
    }
  }

  protected fun setFragmentManager(fm: FragmentManager) {
    this.fragmentManager = fm
  }

  override fun showCommunityHeader(community: CommunityHome?) {
    // Caching the result lets the next onPause reuse it without asking the presenter again, as
    // long as its id matches there.
    Application.getContext().setCommunityHomeFirst(community)
    this.communityHome = community
    hideAnimation()
    setupChannels()
  }

  override fun showMessage(targetChannel: String?) {
    this.targetChannel=targetChannel
  }
}
