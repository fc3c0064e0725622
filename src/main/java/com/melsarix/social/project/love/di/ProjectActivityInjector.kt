/*
 * Declares the Dagger injection entry points for the two project activities, with one inject
 * overload per activity class.
 */
package com.melsarix.social.project.love.di

import com.melsarix.social.project.love.ui.ProjectBasicActivity
import com.melsarix.social.project.love.ui.ProjectResultActivity

/**
 * 注入 project 相关模块的Activity
 */
interface ProjectActivityInjector {
    fun inject(activity: ProjectBasicActivity)
    fun inject(activity: ProjectResultActivity)
}
