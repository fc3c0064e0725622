/*
 * Lazily created MVP fragment that carries a single type string from newInstance to its view. The
 * string is stored in the arguments under "type", read back in onCreate and passed to
 * mvpView.showError. Dependencies come from the serious-illness component, which is built with a
 * fresh CastModule.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.os.Bundle
import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.LazyMvpFragment
import com.melsarix.social.seriousIllness.factory.CastModule
import com.melsarix.social.seriousIllness.presenter.CommunityTabContract
import com.melsarix.social.seriousIllness.view.SeriousIllnessHomeView

class TypeFragment : LazyMvpFragment<SeriousIllnessHomeView, CommunityTabContract>() {
    private var type: String? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        fragmentComponent.createSeriousIllnessComponent(CastModule()).injectType(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or a missing key leaves type null, and that null is still passed on.
        arguments?.let {
            type = it.getString("type")
        }
        mvpView.showError(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(type: String?): TypeFragment {
            val fragment = TypeFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
