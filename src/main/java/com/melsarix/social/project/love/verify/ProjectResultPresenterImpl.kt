/*
 * Presenter for the result dialog. It closes the view, and for detail it passes the held project's
 * uuid and pre-review status to ProjectNavigator.
 */
package com.melsarix.social.project.love.verify

import com.melsarix.social.mvp.binding.BasePresenter
import com.melsarix.social.project.love.ProjectNavigator
import com.melsarix.social.project.love.basic.ProjectAlertView
import com.melsarix.social.project.love.bean.ProjectAlertBean

class ProjectResultPresenterImpl : BasePresenter<ProjectAlertView>(), ProjectResultPresenter {

    protected var project: ProjectAlertBean.Project? = null

    override fun goToDetail() {
        // The dialog is closed before navigation starts. The view's context is read afterwards, so
        // it can be null if closing detached the view.
        close()
        // A null project passes null for both uuid and status.
        ProjectNavigator.openProjectByStatus(view?.context, project?.uuid, project?.preReviewStatus)
    }

    override fun close() {
        view?.close()
    }
}
