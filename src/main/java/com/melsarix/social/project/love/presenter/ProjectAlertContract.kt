/*
 * Declares the pre-review alert presenter's operations: loading pre-review info for a project uuid
 * and reacting to a tapped project.
 */
package com.melsarix.social.project.love.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.project.love.alert.PreReviewView
import com.melsarix.social.project.love.bean.ProjectAlertBean

interface ProjectAlertContract : PresenterContract<PreReviewView> {

    fun loadPreReviewInfo(uuid: String?)

    fun handleProjectClick(project: ProjectAlertBean.Project?)

}
