/*
 * Lazily created MVP fragment whose injected dependencies depend on the integer type given to
 * newInstance. The value is read from the arguments and then set as the CastModule's position when
 * the serious-illness component is built.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.content.Context
import android.os.Bundle
import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.LazyMvpFragment
import com.melsarix.social.seriousIllness.factory.CastModule
import com.melsarix.social.seriousIllness.presenter.CommunityFeedContract
import com.melsarix.social.seriousIllness.view.CommentView

class CategoryFragment : LazyMvpFragment<CommentView, CommunityFeedContract>() {
    private var type: Int? = null

    /**
     * Reads the type before calling super.onAttach, so it is already set if injection runs during
     * that call.
     */
    override fun onAttach(context: Context?) {
        arguments?.let {
            // getInt returns 0 when the key is absent, so only a missing bundle leaves type null.
            type = it.getInt("type")
        }
        super.onAttach(context)
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        fragmentComponent.createSeriousIllnessComponent(CastModule().also { it.setPosition(type) }).injectCategory(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(type: Int): CategoryFragment {
            val fragment = CategoryFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
