/*
 * Supplies a CommunityHomeContract by passing the CommunityHomePresenter2 from the provider to the
 * module's provideCommunityHomeContract. Requests flow through get(), create(), createFromProvider
 * and provideValue, and no result is kept between calls.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.presenter.CommunityHomeContract;
import com.melsarix.social.seriousIllness.presenter.CommunityHomePresenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCommunityHomeContractFactory implements Factory<CommunityHomeContract> {
    private CastModule module;
    private Provider<CommunityHomePresenter2> provider;

    public ProvideCommunityHomeContractFactory(CastModule module, Provider<CommunityHomePresenter2> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CommunityHomeContract get() {
        return create();
    }

    public CommunityHomeContract create() {
        return createFromProvider(module, provider);
    }

    /**
     * Static, so a caller holding its own module and provider can get the contract without an
     * instance of this factory.
     */
    public static CommunityHomeContract createFromProvider(CastModule module, Provider<CommunityHomePresenter2> provider) {
        return provideValue(module, provider.get());
    }

    public static CommunityHomeContract provideValue(CastModule instance, CommunityHomePresenter2 communityHomePresenter2) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNull(instance.provideCommunityHomeContract(communityHomePresenter2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
