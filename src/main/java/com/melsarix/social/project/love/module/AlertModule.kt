/*
 * Dagger module for the project state dialog. It binds ProjectStateDialogFragment as the
 * ProjectAlertView and ProjectStatusPresenter as the ProjectStatusContract, so code that asks for
 * those interfaces gets the concrete instances.
 */
package com.melsarix.social.project.love.module

import com.melsarix.social.project.love.alert.ProjectAlertView
import com.melsarix.social.project.love.alert.ProjectStateDialogFragment
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.presenter.ProjectStatusContract
import com.melsarix.social.project.love.presenter.ProjectStatusPresenter
import dagger.Module
import dagger.Provides

@Module
class AlertModule {
    var project: ProjectAlertBean.Project? = null

    @Provides
    fun toBasicView(view: ProjectStateDialogFragment): ProjectAlertView {
        return view
    }

    @Provides
    fun toBasicPresenter(presenter: ProjectStatusPresenter): ProjectStatusContract {
        return presenter
    }
}
