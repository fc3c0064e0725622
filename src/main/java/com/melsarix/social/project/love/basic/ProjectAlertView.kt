/*
 * View contract for a ProjectAlertBean.Project model driven by ProjectResultPresenter, adding only
 * a request to close itself.
 */
package com.melsarix.social.project.love.basic

import com.melsarix.social.mvp.view.VMView
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.verify.ProjectResultPresenter

interface ProjectAlertView : VMView<ProjectAlertBean.Project, ProjectResultPresenter> {
    fun close()
}
