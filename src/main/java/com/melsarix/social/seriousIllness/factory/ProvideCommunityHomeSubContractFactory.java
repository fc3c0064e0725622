/*
 * Supplies a CommunityHomeSubContract: the CommunityHomeSubPresenter from the provider goes to the
 * module's provideCommunityHomeSubContract, and the result is checked for null. get(), create(),
 * createFromProvider and provideValue run in that order on every request, with nothing stored
 * between them.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.presenter.CommunityHomeSubContract;
import com.melsarix.social.seriousIllness.presenter.CommunityHomeSubPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCommunityHomeSubContractFactory implements Factory<CommunityHomeSubContract> {
    private CastModule module;
    private Provider<CommunityHomeSubPresenter> provider;

    public ProvideCommunityHomeSubContractFactory(CastModule module,
                                                  Provider<CommunityHomeSubPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CommunityHomeSubContract get() {
        return create();
    }

    public CommunityHomeSubContract create() {
        return createFromProvider(module, provider);
    }

    /**
     * Static entry point for a caller that holds its own module and provider; the presenter is
     * pulled from the provider here.
     */
    public static CommunityHomeSubContract createFromProvider(CastModule module,
                                                              Provider<CommunityHomeSubPresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static CommunityHomeSubContract provideValue(CastModule instance,
                                                        CommunityHomeSubPresenter communityHomeSubPresenter) {
        // Throws NullPointerException rather than return a null contract.
        return Preconditions.checkNotNull(instance.provideCommunityHomeSubContract(communityHomeSubPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
