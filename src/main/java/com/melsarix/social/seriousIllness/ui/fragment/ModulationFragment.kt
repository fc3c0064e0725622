/*
 * An MVP fragment with an empty view that also implements the modulation SDK's FragmentFactory, so
 * it can produce fragments on request. Its component is built from a default CastModule.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.support.v4.app.Fragment

import com.business.modulation.sdk.export.registry.FragmentFactory
import com.melsarix.social.core.component.FragmentComponent
import com.melsarix.social.core.ui.LazyMvpFragment
import com.melsarix.social.seriousIllness.factory.CastModule
import com.melsarix.social.seriousIllness.presenter.VideoPageContract
import com.melsarix.social.seriousIllness.view.EmptyView

class ModulationFragment : LazyMvpFragment<EmptyView, VideoPageContract>(), FragmentFactory {

    override fun inject(fragmentComponent: FragmentComponent) {
        super.inject(fragmentComponent)
        fragmentComponent.createSeriousIllnessComponent(CastModule()).injectModulation(this)
    }

    /**
     * Both flag and value are ignored. Every call returns a fresh ModulationFragment with no
     * arguments.
     */
    override fun createFragment(flag: Boolean, value: String?): Fragment {
        return ModulationFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
