/*
 * Copies the launching intent's "project" extra into ProjectResultActivity.project. A missing
 * extra leaves the field null, and passing null or any object that is not that activity makes the
 * cast throw.
 */
package com.melsarix.social.project.love.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProjectResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = `object` as ProjectResultActivity

        // Field autowired
        substitute.project = substitute.getIntent().getParcelableExtra("project")

    }
}
