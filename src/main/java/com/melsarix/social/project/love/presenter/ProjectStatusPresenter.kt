/*
 * Presenter for the project status alert: it closes the view's loading indicator, then opens the
 * project page for the held project, passing its uuid and preReviewStatus to ProjectRouter (both
 * null when project is unset).
 */
package com.melsarix.social.project.love.presenter

import com.melsarix.social.core.presenter.BasePresenter
import com.melsarix.social.project.love.ProjectRouter
import com.melsarix.social.project.love.alert.ProjectAlertView
import com.melsarix.social.project.love.bean.ProjectAlertBean

class ProjectStatusPresenter : BasePresenter<ProjectAlertView>(), ProjectStatusContract {

    @JvmField
    protected var project: ProjectAlertBean.Project? = null

    override fun dismissLoading() {
        view?.dismissLoading()
    }

    override fun openProjectDetail() {
        dismissLoading()
        ProjectRouter.openProjectWithStatus(view?.context, project?.uuid, project?.preReviewStatus)
    }


}
