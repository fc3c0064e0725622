/*
 * Declares one injection method per activity, so ProjectBasicActivity and ProjectResultActivity
 * each receive their dependencies in a single call.
 */
package com.melsarix.social.project.love.module

import com.melsarix.social.project.love.ui.ProjectBasicActivity
import com.melsarix.social.project.love.ui.ProjectResultActivity

interface ActivityInjector {
    fun injectBasic(activity : ProjectBasicActivity)
    fun injectResult(activity: ProjectResultActivity)
}
