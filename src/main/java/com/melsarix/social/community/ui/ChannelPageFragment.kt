/*
 * A channel page fragment that gets its view and logic from the community API component. It also
 * acts as a template factory that creates more instances of itself.
 */
package com.melsarix.social.community.ui

import android.support.v4.app.Fragment
import app.template.router.TemplateFragmentFactory
import com.melsarix.social.community.post.IllTabView
import com.melsarix.social.community.presenter.CourseHomeView
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.core.ui.BaseMVPFragment
import com.melsarix.social.di.component.ProjectComponentFactory

class ChannelPageFragment : BaseMVPFragment<IllTabView, CourseHomeView>(), TemplateFragmentFactory {

    override fun injectComponent(fragmentComponent: ProjectComponentFactory) {
        super.injectComponent(fragmentComponent)
        fragmentComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * isRefresh and tag are ignored, so each call returns a fresh, argument-less instance.
     */
    override fun createFragment(isRefresh: Boolean, tag: String?): Fragment = ChannelPageFragment()
}
