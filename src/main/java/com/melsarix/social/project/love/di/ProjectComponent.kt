/*
 * Declares the Dagger injection entry point for ProjectAlertFragment.
 */
package com.melsarix.social.project.love.di

import com.melsarix.social.project.love.ui.alert.ProjectAlertFragment

/**
 * 注入 project 相关模块的Fragment
 */
interface ProjectComponent {
    fun inject(fragment: ProjectAlertFragment)
}
