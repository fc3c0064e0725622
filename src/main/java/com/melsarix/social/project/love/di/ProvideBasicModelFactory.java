package com.melsarix.social.project.love.di;

import com.melsarix.social.project.love.model.ProjectBasicModel;
import com.melsarix.social.project.love.model.ProjectBasicModelImpl;

public final class ProvideBasicModelFactory implements c.a.b_2<ProjectBasicModel> {

    /**
     * Returns the given model instance unchanged after the module call; a null model throws.
     */
    public static ProjectBasicModel provide(ProjectBasicModule instance, ProjectBasicModelImpl model) {
        instance.provideBasicModel(model);
        c.a.c_2.a(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

}
