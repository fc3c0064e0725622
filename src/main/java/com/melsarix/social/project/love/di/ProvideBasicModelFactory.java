/*
 * Hands the ProjectBasicModelImpl to ProjectBasicModule.provideBasicService, ignores whatever that
 * returns, then null-checks the same model instance and returns it as the ProjectBasicModel.
 */
package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.model.ProjectBasicModel;
import com.melsarix.social.project.love.model.ProjectBasicModelImpl;

public final class ProvideBasicModelFactory {

    public static ProjectBasicModel provide(ProjectBasicModule instance, ProjectBasicModelImpl model) {
        instance.provideBasicService(model);
        dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

}
