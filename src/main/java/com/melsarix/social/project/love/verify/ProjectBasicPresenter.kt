/*
 * Presenter contract for the basic-info page: load data, submit the form, and open the project or
 * service pages.
 */
package com.melsarix.social.project.love.verify

import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.project.love.basic.ProjectBasicView

interface ProjectBasicPresenter : Presenter<ProjectBasicView> {
    fun loadData()
    fun openProject()
    fun openService()
    fun submit()
}
