/*
 * Lists content for one CommunityHome.Channel. The channel travels from newInstance through a
 * parcelable argument into onCreate, which forwards it to the VideoListView. Dependencies come
 * from a default CastModule during inject.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.os.Bundle

import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.LazyMvpFragment
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.factory.CastModule
import com.melsarix.social.seriousIllness.presenter.VideoListContract
import com.melsarix.social.seriousIllness.view.VideoListView

class ChannelListFragment : LazyMvpFragment<VideoListView, VideoListContract>() {

    private var channel: CommunityHome.Channel? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        fragmentComponent.createSeriousIllnessComponent(CastModule()).injectChannelList(this)
    }

    /**
     * The view receives the channel right after super.onCreate, so mvpView must be ready by then.
     * A fragment created without arguments passes null.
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
        fun newInstance(channel: CommunityHome.Channel?): ChannelListFragment {
            val fragment = ChannelListFragment()
            val bundle = Bundle()
            // The key "channel" must match the one onCreate uses to read it back.
            bundle.putParcelable("channel", channel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
