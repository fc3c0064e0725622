/*
 * Shows one community channel through an article list view. newInstance packs the channel into
 * arguments, injectComponent wires the fragment through the community component, and onCreate
 * reads the channel back and hands it to the view.
 */
package com.melsarix.social.community.ui

import android.os.Bundle
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.community.post.ArticleListView
import com.melsarix.social.community.presenter.ChannelPostsContract
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.core.ui.BaseMVPFragment
import com.melsarix.social.seriousIllness.bean.CommunityHome

class ChannelArticleFragment : BaseMVPFragment<ArticleListView, ChannelPostsContract>() {
  private var channel: CommunityHome.Channel? = null

  companion object Factory {
    fun newInstance(channel: CommunityHome.Channel?): ChannelArticleFragment {
      val fragment = ChannelArticleFragment()
      val bundle = Bundle()
      // Stored under "channel", the key onCreate reads; a null channel is allowed.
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
    // Runs even with no arguments, passing null to showChannel.
    viewMVP.showChannel(channel)
  }
}
