/*
 * Lazily created MVP fragment for one channel's info list, with an InfoListView as the view and a
 * ChannelVideoListContract behind it. The channel travels in the arguments as a Parcelable under
 * "channel". onCreate reads the channel back and hands it to the view through setChannel.
 * Dependencies are injected from the serious-illness component, which is built with a fresh
 * CastModule.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.os.Bundle
import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.LazyMvpFragment
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.factory.CastModule
import com.melsarix.social.seriousIllness.presenter.ChannelVideoListContract
import com.melsarix.social.seriousIllness.view.InfoListView

/**
 * A simple [Fragment] subclass.
 * Use the [ChannelInfoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ChannelInfoFragment : LazyMvpFragment<InfoListView, ChannelVideoListContract>() {

    private var channel: CommunityHome.Channel? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        fragmentComponent.createSeriousIllnessComponent(CastModule()).injectChannelInfo(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the channel stays null, and null is passed to the view.
        arguments?.let {
            channel = it.getParcelable("channel")
        }
        mvpView.setChannel(channel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(channel: CommunityHome.Channel?): ChannelInfoFragment {
            val fragment = ChannelInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("channel", channel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
