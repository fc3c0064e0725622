/*
 * Hosts a post list through an MVP pair of PostListView and TopPostContract, with the community
 * API component injecting the activity after the base injection. On creation it reads the "tag_id"
 * extra as a comma-separated list and hands its first entry, plus its second when there is one, to
 * the view's showDialog. A title click forwards to the view's onLoadComplete.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.os.Bundle
import android.view.View
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.community.post.PostListView
import com.melsarix.social.community.presenter.TopPostContract
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity

class CommunityActivity : ToolbarMVPActivity<PostListView, TopPostContract>() {
    override fun getTitleClickListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                this@CommunityActivity.view.onLoadComplete()
            }
        }
    }

    fun reload() {
        view.hideLoading()
    }

    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        activityComponent.provideCommunityApi(ComponentModule()).inject(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        var secondTag : String?
        val tag = intent?.getStringExtra("tag_id")

        secondTag = null
        var tags = tag?.split(",")

        // For "a,b,c" firstTag is "a", secondTag is "b" and "c" is ignored; for "a" secondTag
        // stays null.
        if (!CollectionUtils.isEmpty(tags)) {
            val firstTag = tags?.get(0)
            if (tags!!.size > 1) {
                secondTag = tags[1]
            }
            view.showDialog(firstTag, secondTag)
        }
    }
}
