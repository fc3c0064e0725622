/*
 * Copies the "project" parcelable extra from the intent into ProjectResultActivity.project.
 */
package com.melsarix.social.project.love.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
* Injects the "project" extra into ProjectResultActivity.
*/
open class `ProjectResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    target as ProjectResultActivity
    // When the extra is absent, project becomes null and initProject builds one from the uuid.
    target.project = target.intent.getParcelableExtra("project")
  }
}
