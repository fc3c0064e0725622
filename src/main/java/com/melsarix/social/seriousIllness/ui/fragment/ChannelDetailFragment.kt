/*
 * Shows detail for a single CommunityHome.Channel. newInstance parcels the channel into the
 * arguments, and onCreate unpacks it and hands it to the MVP view. Injection uses a default
 * CastModule with no tag or text.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.os.Bundle

import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.LazyMvpFragment
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.factory.CastModule
import com.melsarix.social.seriousIllness.presenter.ChannelVideoContract
import com.melsarix.social.seriousIllness.view.ArticleChannelView

class ChannelDetailFragment : LazyMvpFragment<ArticleChannelView, ChannelVideoContract>() {

    private var channel: CommunityHome.Channel? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        fragmentComponent.createSeriousIllnessComponent(CastModule()).injectChannelDetail(this)
    }

    /**
     * The channel is read only after super.onCreate, and mvpView must already be available here.
     * Without a bundle, channel stays null and the view receives null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            channel = getParcelable("channel")
        }
        mvpView.setChannel(channel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(channel: CommunityHome.Channel?): ChannelDetailFragment {
            val fragment = ChannelDetailFragment()
            val bundle = Bundle()
            // Stored under "channel", the same key onCreate passes to getParcelable.
            bundle.putParcelable("channel", channel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
