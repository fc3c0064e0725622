/*
 * Pairs HomeView with TagListContract in an MVP activity whose only own step is injection: the
 * base injection first, then the community API component built with a new ComponentModule.
 */
package com.melsarix.social.seriousIllness.ui.activity

import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.community.post.HomeView
import com.melsarix.social.community.presenter.TagListContract
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

class InfoActivity : ToolbarMVPActivity<HomeView, TagListContract>() {
    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)
    }
}
