/*
 * Routed screen for the replies under one comment. The comment arrives in a field filled by the
 * Autowired injector and is handed to the community component through ComponentModule. It must
 * therefore be set before injectComponent runs, or the module receives null.
 */
package com.melsarix.social.seriousIllness.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle

import com.melsarix.social.community.post.CommentView
import com.melsarix.social.di.providers.ComponentModule
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.seriousIllness.bean.CommentBean
import com.melsarix.social.ui.activity.base.ToolbarMVPActivity
import com.melsarix.social.util.SoftKeyboardResizer

@Route(path = "/qschou/post_sub_comment")
class PostSubCommentActivity : ToolbarMVPActivity<CommentView, com.melsarix.social.community.presenter.CommentView>() {
    @JvmField
    var comment: CommentBean? = null

    override fun injectComponent(activityComponent: ComponentProvider) {
        super.injectComponent(activityComponent)
        // The module gets the current comment before inject is called, so the injected objects see
        // it.
        activityComponent.provideCommunityApi(ComponentModule().apply { comment = this@PostSubCommentActivity.comment }).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyboardResizer.assist(this)
    }

}
