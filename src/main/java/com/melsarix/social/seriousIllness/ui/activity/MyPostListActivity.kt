/*
 * Hosts a post list screen on the MVP base activity, with the view and presenter types taken from
 * the generic arguments. It injects dependencies through the community API component and gives the
 * toolbar a fixed title.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.support.v7.widget.Toolbar
import android.view.View

import com.melsarix.social.R
import com.melsarix.social.community.post.PostListView2
import com.melsarix.social.community.presenter.PostDetailContract
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.core.ui.BaseMVPActivity
import com.melsarix.social.di.component.ComponentProvider

class MyPostListActivity: BaseMVPActivity<PostListView2, PostDetailContract>() {
    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        // The base class runs its own injection first, and then this activity is injected through
        // the community API component.
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

    /**
     * Same nested lookup as elsewhere: the inner findViewById also matches the outer view when
     * that view is itself the Toolbar.
     */
    override fun getToolbar(): Toolbar = findViewById<View>(R.id.toolbar).findViewById<Toolbar>(R.id.toolbar).apply {
        title = "我的帖子"
    }
}
