/*
 * Dagger module that binds each project interface (presenters, models and views) to the concrete
 * class Dagger supplies as the method's parameter. Each provider returns its argument unchanged,
 * so whatever scope the concrete class has is the scope the interface gets. It also exposes one
 * mutable Project, held on the module instance, to the graph.
 */
package com.melsarix.social.project.love.di

import com.melsarix.social.project.love.basic.PreReviewView
import com.melsarix.social.project.love.basic.ProjectBasicView
import com.melsarix.social.project.love.basic.ProjectVerifyPayeeFragment as ProjectBasicViewImpl
import com.melsarix.social.project.love.basic.ProjectLoveResultFragment
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.model.PreReviewModel
import com.melsarix.social.project.love.model.PreReviewModelImpl
import com.melsarix.social.project.love.model.ProjectBasicModel
import com.melsarix.social.project.love.model.ProjectBasicModelImpl
import com.melsarix.social.project.love.verify.ProjectAlertPresenter
import com.melsarix.social.project.love.verify.ProjectAlertPresenterImpl
import com.melsarix.social.project.love.verify.ProjectBasicPresenter
import com.melsarix.social.project.love.verify.ProjectBasicPresenterImpl
import dagger.Module
import dagger.Provides

@Module
class ProjectBasicModule {

    @Provides
    fun provideBasicPresenter(impl: ProjectBasicPresenterImpl): ProjectBasicPresenter {
        return impl
    }

    @Provides
    fun provideAlertPresenter(impl: ProjectAlertPresenterImpl): ProjectAlertPresenter {
        return impl
    }

    @Provides
    fun provideBasicService(impl: ProjectBasicModelImpl): ProjectBasicModel {
        return impl
    }

    @Provides
    fun provideAlertService(impl: PreReviewModelImpl): PreReviewModel {
        return impl
    }

    /**
     * ProjectBasicViewImpl is an import alias of ProjectVerifyPayeeFragment, so requests for
     * ProjectBasicView receive that fragment.
     */
    @Provides
    fun provideBasicView(impl: ProjectBasicViewImpl): ProjectBasicView {
        return impl
    }

    @Provides
    fun provideAlertView(impl: ProjectLoveResultFragment): PreReviewView {
        return impl
    }

    @get:Provides
    var project: ProjectAlertBean.Project? = null
}
