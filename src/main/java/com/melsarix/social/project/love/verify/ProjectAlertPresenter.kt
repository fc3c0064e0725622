/*
 * Presenter contract for the pre-review screen: load the pre-review info for a uuid, then route
 * the user for a chosen project.
 */
package com.melsarix.social.project.love.verify

import com.melsarix.social.mvp.binding.Presenter
import com.melsarix.social.project.love.basic.PreReviewView
import com.melsarix.social.project.love.bean.ProjectAlertBean

interface ProjectAlertPresenter : Presenter<PreReviewView> {
    fun loadPreReviewInfo(uuid: String?)
    fun handleProject(project: ProjectAlertBean.Project?)
}
