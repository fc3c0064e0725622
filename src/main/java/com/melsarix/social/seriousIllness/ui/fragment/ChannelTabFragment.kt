/*
 * Hosts one channel tab. newInstance stores the channel and sub-channel strings in the argument
 * bundle. onAttach copies them into fields, and inject hands them to the dependency graph through
 * a CastModule. The fragment also exposes its inner recycler view to the ScrollableHelper
 * container so the enclosing scrollable layout can follow the list's scrolling.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import com.cpoopc.scrollablelayoutlib.ScrollableHelper
import com.melsarix.social.R
import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.LazyMvpFragment
import com.melsarix.social.seriousIllness.factory.CastModule
import com.melsarix.social.seriousIllness.presenter.CommentReplyContract
import com.melsarix.social.seriousIllness.view.SubjectPostView
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView

class ChannelTabFragment : LazyMvpFragment<SubjectPostView, CommentReplyContract>(), ScrollableHelper.ScrollableContainer {

    private var channel: String? = null
    private var subChannel: String? = null

    /**
     * The arguments are read before super.onAttach, so both fields are already filled for anything
     * the base class does during attach, including a later inject call.
     */
    override fun onAttach(context: Context?) {
        arguments?.apply {
            channel = getString("channel")
            subChannel = getString("subChannel")
        }
        super.onAttach(context)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        // channel becomes the module's tag and subChannel its text. Either may be null when the
        // fragment was built without arguments.
        fragmentComponent.createSeriousIllnessComponent(CastModule().apply {
            setCategory(channel)
            setKeyword(subChannel)
        }).injectChannelTab(this)
    }

    /**
     * Needs rootView to exist: calling this before the view is created throws through the !!. It
     * returns the recycler nested inside the swap view rather than the wrapper itself.
     */
    override fun getScrollableView(): View {
        val swapRecyclerView = rootView!!.findViewById<QSCSwapRecyclerView>(R.id.qscSwapRecyclerView)
        return swapRecyclerView.customRecyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys "channel" and "subChannel" must match the ones onAttach reads.
         */
        fun newInstance(channel: String?, subChannel: String?): ChannelTabFragment {
            return ChannelTabFragment().apply {
                val bundle = Bundle()
                bundle.putString("channel", channel)
                bundle.putString("subChannel", subChannel)
                arguments = bundle
            }
        }
    }
}
