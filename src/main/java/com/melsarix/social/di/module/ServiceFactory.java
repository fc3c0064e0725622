/*
 * Dagger factory supplying CommunityApi. get() goes through provideInstance to provideNonNull,
 * which calls ApiProvider.getCommunityApi on every call and throws a NullPointerException with the
 * shown message if it returns null. create() only wraps the provider and nothing is cached here,
 * so whether callers share one instance depends on ApiProvider.
 */
package com.melsarix.social.di.module;

import com.melsarix.social.community.api.CommunityApi;

public final class ServiceFactory implements dagger.internal.Factory<CommunityApi> {
    private final ApiProvider provider;

    public ServiceFactory(ApiProvider provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(ApiProvider provider) {
        return new ServiceFactory(provider);
    }

    public static CommunityApi provideInstance(ApiProvider provider) {
        return provideNonNull(provider);
    }

    public static CommunityApi provideNonNull(ApiProvider provider) {
        CommunityApi api = provider.getCommunityApi();
        dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    @Override
    public CommunityApi get() {
        return provideInstance(provider);
    }
}
