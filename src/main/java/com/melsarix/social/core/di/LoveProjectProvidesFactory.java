/*
 * Supplies a ProjectApi taken from an ApiProvider. get() goes through provideInstance to
 * proxyProvideLoveApi. That method calls getLoveProjectApi on the module each time and passes its
 * result to Preconditions.checkNotNull with a non-null message. The static methods can also be
 * called directly with any ApiProvider, with no factory instance.
 */
package com.melsarix.social.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melsarix.social.project.love.net.ProjectApi;

public final class LoveProjectProvidesFactory implements Factory<ProjectApi> {
    private final ApiProvider module;

    public LoveProjectProvidesFactory(ApiProvider module) {
        this.module = module;
    }

    public ProjectApi get() {
        return provideInstance(module);
    }

    public static ProjectApi provideInstance(ApiProvider module) {
        return proxyProvideLoveApi(module);
    }

    public static LoveProjectProvidesFactory create(ApiProvider module) {
        return new LoveProjectProvidesFactory(module);
    }

    public static ProjectApi proxyProvideLoveApi(ApiProvider instance) {
        return Preconditions.checkNotNull(instance.getLoveProjectApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
