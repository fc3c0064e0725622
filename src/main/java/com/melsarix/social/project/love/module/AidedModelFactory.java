/*
 * Supplies a ProjectAlertContract by handing the ProjectAlertPresenter from the provider's get() to
 * ResultModule.toResultPresenter. Calls run from get() to create() to createFromProvider to
 * provideValue, and the static methods work without an instance.
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.presenter.ProjectAlertContract;
import com.melsarix.social.project.love.presenter.ProjectAlertPresenter;

public final class AidedModelFactory implements dagger.internal.Factory<ProjectAlertContract> {
    private ResultModule module;
    private javax.inject.Provider<ProjectAlertPresenter> provider;

    @Override
    public ProjectAlertContract get() {
        return create();
    }

    public ProjectAlertContract create() {
        return createFromProvider(this.module, this.provider);
    }

    public static ProjectAlertContract createFromProvider(ResultModule module, javax.inject.Provider<ProjectAlertPresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static ProjectAlertContract provideValue(ResultModule module, ProjectAlertPresenter presenter) {
        // The module's output and a null-return message go to Preconditions.checkNotNull, whose
        // result is returned.
        return dagger.internal.Preconditions.checkNotNull(module.toResultPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
