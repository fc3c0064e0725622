/*
 * Supplies a ProjectBasicModel by passing the ProjectBasicModelImpl from the provider's get()
 * through ResultModule.toAlertService. Both get() and create() end in the static provideValue,
 * which holds the only real step.
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.api.ProjectBasicModel;
import com.melsarix.social.project.love.api.ProjectBasicModelImpl;

public final class HospitalFactory implements dagger.internal.Factory<ProjectBasicModel> {
    private ResultModule module;
    private javax.inject.Provider<ProjectBasicModelImpl> provider;

    @Override
    public ProjectBasicModel get() {
        return create();
    }

    public ProjectBasicModel create() {
        return createFromProvider(this.module, this.provider);
    }

    public static ProjectBasicModel createFromProvider(ResultModule module, javax.inject.Provider<ProjectBasicModelImpl> provider) {
        return provideValue(module, provider.get());
    }

    public static ProjectBasicModel provideValue(ResultModule module, ProjectBasicModelImpl model) {
        // Whatever toAlertService returns is passed to Preconditions.checkNotNull with a
        // null-return message, and that call's result is returned unchanged.
        return dagger.internal.Preconditions.checkNotNull(module.toAlertService(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
