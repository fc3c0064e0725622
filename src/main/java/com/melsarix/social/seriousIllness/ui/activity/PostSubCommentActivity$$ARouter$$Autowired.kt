/*
 * Fills PostSubCommentActivity's comment field from the Intent extra named comment when inject
 * receives that activity; the target is cast without a check, so any other type throws
 * ClassCastException.
 */
package com.melsarix.social.seriousIllness.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PostSubCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as PostSubCommentActivity
        substitute.comment = substitute.intent.getParcelableExtra("comment")
    }
}
