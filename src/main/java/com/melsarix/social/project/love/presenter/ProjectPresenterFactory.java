/*
 * Dagger Factory that creates a ProjectAlertPresenter and binds it, through PresenterBinder, to
 * the PreReviewModel taken from presenterProvider. get, createPresenter and the static
 * providePresenter all follow the same path: construct, bind, return.
 */
package com.melsarix.social.project.love.presenter;

import com.melsarix.social.core.presenter.PresenterBinder;
import com.melsarix.social.project.love.api.PreReviewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectPresenterFactory implements Factory<ProjectAlertPresenter> {

    /**
     * get and createPresenter call presenterProvider.get(), so this must be set before either is
     * used.
     */
    private final Provider<PreReviewModel> presenterProvider;

    public ProjectPresenterFactory(Provider<PreReviewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProjectAlertPresenter get() {
        return createPresenter();
    }

    public ProjectAlertPresenter createPresenter() {
        return providePresenter(presenterProvider);
    }

    public static ProjectAlertPresenter providePresenter(Provider<PreReviewModel> presenterProvider) {
        ProjectAlertPresenter presenter = newPresenter();
        PresenterBinder.bindPresenter(presenter, presenterProvider.get());
        return presenter;
    }

    public static ProjectAlertPresenter newPresenter() {
        return new ProjectAlertPresenter();
    }
}
