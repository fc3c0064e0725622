/*
 * Declares the status alert presenter's two operations, hiding the loading view and opening the
 * project detail page, bound to a ProjectAlertView.
 */
package com.melsarix.social.project.love.presenter

import com.melsarix.social.core.presenter.PresenterContract
import com.melsarix.social.project.love.alert.ProjectAlertView

interface ProjectStatusContract : PresenterContract<ProjectAlertView> {

    /**
     * dismiss loading view
     */
    fun dismissLoading()

    /**
     * 打开项目详情页面
     */
    fun openProjectDetail()

}
