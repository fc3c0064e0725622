/*
 * Shows a post list for a channel and sub-channel inside a scrollable layout. newInstance stores
 * both names as string arguments. onAttach copies them into fields. injectComponent puts them into
 * the ComponentModule as title and subtitle. getScrollableView gives the layout the inner recycler
 * view to track.
 */
package com.melsarix.social.community.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cpoopc.scrollablelayoutlib.ScrollableHelper
import com.melsarix.social.R
import com.melsarix.social.community.post.PostListView3
import com.melsarix.social.community.presenter.PostListView
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.core.ui.BaseMVPFragment
import com.melsarix.social.di.component.ProjectComponentFactory
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

class ChannelSwapFragment : BaseMVPFragment<PostListView3, PostListView>(), ScrollableHelper.ScrollableContainer {

    companion object {
        fun newInstance(channel: String?, subChannel: String?) = ChannelSwapFragment().apply {
            arguments = Bundle().apply {
                putString("channel", channel)
                putString("subChannel", subChannel)
            }
        }
    }

    private var channel: String? = null
    private var subChannel: String? = null

    override fun injectComponent(fragmentComponent: ProjectComponentFactory) {
        super.injectComponent(fragmentComponent)
        // title and subtitle are read from the fields, so they are null unless onAttach has
        // already filled them in.
        fragmentComponent.provideCommunityApi(ComponentModule().apply {
            title = channel
            subtitle = subChannel
        }).inject(this)
    }

    /**
     * The arguments are read before super.onAttach, so the fields are set before any work the base
     * attach step does.
     */
    override fun onAttach(context: Context?) {
        arguments?.apply {
            channel = getString("channel")
            subChannel = getString("subChannel")
        }
        super.onAttach(context)
    }

    // The view that scrolls inside the scrollable layout
    override fun getScrollableView(): View {
        // rootView!! throws if this is called before the view exists or after it is destroyed.
        return rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView).customRecyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
