/*
 * View contract of the project status card that ProjectInfoFragment shows; its presenter is
 * ProjectStatusContract.
 */
package com.melsarix.social.project.love.alert

import com.melsarix.social.core.mvp.MvpView
import com.melsarix.social.project.love.presenter.ProjectStatusContract

interface ProjectAlertView : MvpView<ProjectStatusContract> {
    /**
     * Closes the dialog that hosts this card.
     */
    fun dismissLoading()
}
