/*
 * Video list screen that reports its lifecycle to CardLifecycleManager and lets BackPressManager
 * intercept Back, both keyed by this class's fully qualified name. Pause, resume and destroy are
 * announced before the superclass handles them. Back reaches the default behaviour only when no
 * handler took it.
 */
package com.melsarix.social.seriousIllness.ui.activity

import com.business.modulation.sdk.view.back.BackPressManager
import app.card.lifecycle.CardLifecycleManager
import com.melsarix.social.community.post.CommunityHomeView2
import com.melsarix.social.community.presenter.InfoHomeView
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

/**
 * 视频列表
 */

class VideoListActivity : ToolbarMVPActivity<CommunityHomeView2, InfoHomeView>() {

    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

    /**
     * Instance wrapper over the companion's className, reached as
     * VideoListActivity.companion.className.
     */
    class ClassNameHolder {
        val className: String
            get() = VideoListActivity.className
    }

    override fun onPause() {
        CardLifecycleManager.getInstance().notifyPause(VideoListActivity.className)
        super.onPause()
    }

    override fun onResume() {
        CardLifecycleManager.getInstance().notifyResume(VideoListActivity.className)
        super.onResume()
    }

    override fun onDestroy() {
        CardLifecycleManager.getInstance().notifyDestroy(VideoListActivity.className)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A true result means a registered handler consumed Back, so the activity stays open.
        var finish = BackPressManager.getInstance().dispatchBack(VideoListActivity.className)
        if (finish) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        val companion = ClassNameHolder()
        /**
         * The fully qualified name,
         * com.melsarix.social.seriousIllness.ui.activity.VideoListActivity, is the key shared by
         * the three lifecycle calls and the Back dispatch.
         */
        val className : String = VideoListActivity::class.java.name
    }
}
