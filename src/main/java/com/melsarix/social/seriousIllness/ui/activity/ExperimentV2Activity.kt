/*
 * Pairs CommunityHeaderView with ChannelHomeContract in an MVP activity and, right after
 * injection, passes the "channel" intent extra to the view's showMessage.
 */
package com.melsarix.social.seriousIllness.ui.activity

import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.community.post.CommunityHeaderView
import com.melsarix.social.community.presenter.ChannelHomeContract
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

class ExperimentV2Activity : ToolbarMVPActivity<CommunityHeaderView, ChannelHomeContract>() {
    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)

        // This runs after inject, so the view is read only once injection has completed;
        // getStringExtra yields null when the intent has no "channel" extra.
        if (view is CommunityHeaderView) {
            view.showMessage(intent.getStringExtra("channel"))
        }
    }
}
