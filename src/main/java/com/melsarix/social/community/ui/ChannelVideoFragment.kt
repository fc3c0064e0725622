/*
 * Shows one community channel through a CommunityChannelView bound to ChannelListContract. The
 * channel travels in arguments from newInstance to onCreate, and the fragment is injected through
 * the community component.
 */
package com.melsarix.social.community.ui

import android.os.Bundle
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.community.post.CommunityChannelView
import com.melsarix.social.community.presenter.ChannelListContract
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.core.ui.BaseMVPFragment
import com.melsarix.social.seriousIllness.bean.CommunityHome

class ChannelVideoFragment : BaseMVPFragment<CommunityChannelView, ChannelListContract>() {

  private var channel: CommunityHome.Channel? = null

  companion object Factory {
    fun newInstance(channel: CommunityHome.Channel?): ChannelVideoFragment {
      val fragment = ChannelVideoFragment()
      val bundle = Bundle()
      // The key must equal the one read in onCreate, or the channel would come back null.
      bundle.putParcelable("channel", channel)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun injectComponent(fragmentComponent: ProjectComponentFactory) {
    super.injectComponent(fragmentComponent)
    fragmentComponent.provideCommunityApi(ComponentModule()).inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      this.channel = it.getParcelable("channel")
    }
    // Called after super.onCreate, and with a null channel when arguments are absent.
    viewMVP.showChannel(channel)
  }
}
