/*
 * Supplies a ProjectBasicContract. create() passes the stored ResultModule and the presenter from
 * the provider's get() into module.toAlertPresenter, and get() simply delegates to create().
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.presenter.ProjectBasicContract;
import com.melsarix.social.project.love.presenter.ProjectBasicPresenter;

public final class AidedInfoFactory implements dagger.internal.Factory<ProjectBasicContract> {
    private ResultModule module;
    private javax.inject.Provider<ProjectBasicPresenter> provider;

    @Override
    public ProjectBasicContract get() {
        return create();
    }

    public ProjectBasicContract create() {
        return createFromProvider(this.module, this.provider);
    }

    /**
     * Being static, this can build the value without a factory instance; it calls provider.get()
     * each time and keeps nothing between calls.
     */
    public static ProjectBasicContract createFromProvider(ResultModule module, javax.inject.Provider<ProjectBasicPresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static ProjectBasicContract provideValue(ResultModule module, ProjectBasicPresenter presenter) {
        // The module's result goes to Preconditions.checkNotNull with a null-return message, and
        // that call's return value is what every path here returns.
        return dagger.internal.Preconditions.checkNotNull(module.toAlertPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
