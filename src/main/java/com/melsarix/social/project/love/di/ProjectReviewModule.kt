/*
 * Dagger module that binds the result presenter and its alert view to concrete classes. Like
 * ProjectBasicModule, it exposes a mutable Project held on the module instance.
 */
package com.melsarix.social.project.love.di

import com.melsarix.social.project.love.basic.ProjectAlertView
import com.melsarix.social.project.love.basic.ProjectStateDialog
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.verify.ProjectResultPresenter
import com.melsarix.social.project.love.verify.ProjectResultPresenterImpl
import dagger.Module
import dagger.Provides

@Module
class ProjectReviewModule {
    @Provides
    fun provideResultPresenter(impl: ProjectResultPresenterImpl): ProjectResultPresenter {
        return impl
    }

    @Provides
    fun provideResultView(impl: ProjectStateDialog): ProjectAlertView {
        return impl
    }

    /**
     * The getter is the provider, so the value is null until something assigns it on this module
     * instance.
     */
    @get:Provides
    var project: ProjectAlertBean.Project? = null
}
