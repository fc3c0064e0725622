/*
 * Screen with no logic of its own: it binds the community home view and presenter types to the
 * toolbar MVP base and only injects its dependencies through the community API component with a
 * new ComponentModule.
 */
package com.melsarix.social.seriousIllness.ui.activity

import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.community.post.CommunityHomeView
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

class PublicMedicalActivity : ToolbarMVPActivity<CommunityHomeView, com.melsarix.social.community.presenter.CommunityHomeView>() {

    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

}
