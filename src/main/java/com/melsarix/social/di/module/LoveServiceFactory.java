/*
 * Dagger factory supplying ProjectApi. get() goes through provideInstance to provideNonNull, which
 * asks ApiProvider for the love project API on every call and throws a NullPointerException with
 * the shown message if it is null. create() only wraps the provider and nothing is cached here, so
 * whether callers share one instance depends on ApiProvider.
 */
package com.melsarix.social.di.module;

import com.melsarix.social.project.love.api.ProjectApi;

public final class LoveServiceFactory implements dagger.internal.Factory<ProjectApi> {
    private final ApiProvider provider;

    public LoveServiceFactory(ApiProvider provider) {
        this.provider = provider;
    }

    public static LoveServiceFactory create(ApiProvider provider) {
        return new LoveServiceFactory(provider);
    }

    public static ProjectApi provideInstance(ApiProvider provider) {
        return provideNonNull(provider);
    }

    public static ProjectApi provideNonNull(ApiProvider provider) {
        ProjectApi api = provider.getLoveProjectApi();
        dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public ProjectApi get() {
        return provideInstance(provider);
    }
}
