/*
 * Dagger Factory producing a ProjectStatusPresenter whose project field is filled by
 * ProjectAlertInjector from the Provider's value. Every entry point goes through provideAlert: new
 * instance, inject project, return.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.project.love.bean.ProjectAlertBean;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectAlertFactory implements Factory<ProjectStatusPresenter> {

    /**
     * get and createAlert call projectProvider.get(), so this must be set before either is used.
     */
    private Provider<ProjectAlertBean.Project> projectProvider;

    public ProjectAlertFactory(Provider<ProjectAlertBean.Project> projectProvider) {
        this.projectProvider = projectProvider;
    }

    @Override
    public ProjectStatusPresenter get() {
        return createAlert();
    }

    public ProjectStatusPresenter createAlert() {
        return provideAlert(projectProvider);
    }

    public static ProjectStatusPresenter provideAlert(Provider<ProjectAlertBean.Project> projectProvider) {
        ProjectStatusPresenter alert = newAlert();
        ProjectAlertInjector.injectProject(alert, projectProvider.get());
        return alert;
    }

    public static ProjectStatusPresenter newAlert() {
        return new ProjectStatusPresenter();
    }

}
