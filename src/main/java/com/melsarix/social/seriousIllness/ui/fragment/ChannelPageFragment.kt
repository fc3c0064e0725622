/*
 * Lazily created MVP fragment that shows an article list for one channel. newInstance stores the
 * channel as a Parcelable under "channel", and onCreate reads it back and pushes it to the view
 * through setChannel. Dependencies come from the serious-illness component, which is built with a
 * fresh CastModule.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.os.Bundle
import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.LazyMvpFragment
import com.melsarix.social.seriousIllness.bean.CommunityHome
import com.melsarix.social.seriousIllness.factory.CastModule
import com.melsarix.social.seriousIllness.presenter.ArticleListContract
import com.melsarix.social.seriousIllness.view.ArticleListView

/**
 * A simple [Fragment] subclass.
 * Use the [ChannelPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ChannelPageFragment : LazyMvpFragment<ArticleListView, ArticleListContract>() {

    private var mChannel: CommunityHome.Channel? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        fragmentComponent.createSeriousIllnessComponent(CastModule()).injectChannelPage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments mChannel stays null, and null is still passed to the view.
        arguments?.let {
            mChannel = it.getParcelable("channel")
        }
        mvpView.setChannel(mChannel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A null channel is accepted and is stored in the Bundle as a null Parcelable.
         */
        fun newInstance(channel: CommunityHome.Channel?): ChannelPageFragment {
            val fragment = ChannelPageFragment()
            val bundle = Bundle()
            bundle.putParcelable("channel", channel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
