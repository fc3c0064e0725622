/*
 * Dagger module that binds concrete types to the interfaces used by the basic-info and result
 * screens. Each @Provides method takes the fragment, presenter or model that Dagger supplies and
 * returns it as its interface. An injection point that asks for ProjectBasicView,
 * ProjectBasicContract, ProjectBasicModel, PreReviewView, ProjectAlertContract or PreReviewModel
 * therefore gets those instances.
 */
package com.melsarix.social.project.love.module

import com.melsarix.social.project.love.alert.PreReviewView
import com.melsarix.social.project.love.alert.ProjectBasicFragment
import com.melsarix.social.project.love.alert.ProjectBasicView
import com.melsarix.social.project.love.alert.ProjectLoveResultFragment
import com.melsarix.social.project.love.api.PreReviewModel
import com.melsarix.social.project.love.api.PreReviewModelImpl
import com.melsarix.social.project.love.api.ProjectBasicModel
import com.melsarix.social.project.love.api.ProjectBasicModelImpl
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.presenter.ProjectAlertContract
import com.melsarix.social.project.love.presenter.ProjectAlertPresenter
import com.melsarix.social.project.love.presenter.ProjectBasicContract
import com.melsarix.social.project.love.presenter.ProjectBasicPresenter
import dagger.Module
import dagger.Provides

@Module
class ResultModule {

    var project: ProjectAlertBean.Project? = null

    @Provides
    fun toAlertView(view: ProjectBasicFragment): ProjectBasicView {
        return view
    }

    @Provides
    fun toAlertPresenter(presenter: ProjectBasicPresenter): ProjectBasicContract {
        return presenter
    }

    @Provides
    fun toAlertService(service: ProjectBasicModelImpl): ProjectBasicModel {
        return service
    }

    @Provides
    fun toResultView(view: ProjectLoveResultFragment) : PreReviewView{
        return view
    }

    @Provides
    fun toResultPresenter(presenter: ProjectAlertPresenter): ProjectAlertContract {
        return presenter
    }

    /**
     * Whatever the method name says, this supplies the pre-review model, the PreReviewModelImpl
     * type that ProjectRouter also constructs on its own.
     */
    @Provides
    fun toBasicService(service: PreReviewModelImpl): PreReviewModel {
        return service
    }

}
