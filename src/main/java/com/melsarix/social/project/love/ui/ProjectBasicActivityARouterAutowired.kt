/*
 * Copies the "project" parcelable extra from the intent into ProjectBasicActivity.project.
 */
package com.melsarix.social.project.love.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
* Injects the "project" extra into ProjectBasicActivity.
*/
open class `ProjectBasicActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as ProjectBasicActivity
    // Sets project to null when the extra is absent.
    target.project = target.intent.getParcelableExtra("project")
  }
}
