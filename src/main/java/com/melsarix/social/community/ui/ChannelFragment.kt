/*
 * Shows a list of articles for one community channel. newInstance stores the channel as a
 * Parcelable argument. onCreate reads it back and passes it to the view with setChannel.
 * Dependencies come from the community API component.
 */
package com.melsarix.social.community.ui

import android.os.Bundle
import com.melsarix.social.community.post.ArticleListView2
import com.melsarix.social.community.presenter.ArticleListView
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.core.ui.BaseMVPFragment
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.seriousIllness.bean.CommunityHome

class ChannelFragment : BaseMVPFragment<ArticleListView2, ArticleListView>() {

    companion object {
        fun newInstance(channel: CommunityHome.Channel?) = ChannelFragment().apply {
            arguments = Bundle().apply {
                putParcelable("channel", channel)
            }
        }
    }

    private var channel: CommunityHome.Channel? = null

    override fun injectComponent(fragmentComponent: ProjectComponentFactory) {
        super.injectComponent(fragmentComponent)
        fragmentComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            channel = getParcelable("channel")
        }
        // If arguments are absent, the channel stays null and is passed on as null.
        viewMVP.setChannel(channel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
