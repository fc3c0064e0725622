/*
 * Dagger factory supplying ArticleApi. get() goes through provideInstance to provideNonNull, which
 * calls ApiProvider.getPublicMedicalApi on every call and throws a NullPointerException with the
 * shown message if it returns null. create() only wraps the provider and nothing is cached here,
 * so whether callers share one instance depends on ApiProvider.
 */
package com.melsarix.social.di.module;

import com.melsarix.social.community.api.ArticleApi;

public final class RepositoryFactory implements dagger.internal.Factory<ArticleApi> {
    private final ApiProvider provider;

    public RepositoryFactory(ApiProvider provider) {
        this.provider = provider;
    }

    public static RepositoryFactory create(ApiProvider provider) {
        return new RepositoryFactory(provider);
    }

    public static ArticleApi provideInstance(ApiProvider provider) {
        return provideNonNull(provider);
    }

    public static ArticleApi provideNonNull(ApiProvider provider) {
        ArticleApi api = provider.getPublicMedicalApi();
        dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public ArticleApi get() {
        return provideInstance(provider);
    }
}
