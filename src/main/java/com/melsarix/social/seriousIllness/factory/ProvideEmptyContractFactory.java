/*
 * Supplies an EmptyContract built by the module's provideEmptyContract from the EmptyPresenter
 * that the provider returns. The static methods let callers skip the instance fields:
 * createFromProvider takes any module and provider, and provideValue takes a presenter already in
 * hand.
 */
package com.melsarix.social.seriousIllness.factory;

import com.melsarix.social.seriousIllness.presenter.EmptyContract;
import com.melsarix.social.seriousIllness.presenter.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEmptyContractFactory implements Factory<EmptyContract> {
    private CastModule module;
    private Provider<EmptyPresenter> provider;

    public ProvideEmptyContractFactory(CastModule module, Provider<EmptyPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public EmptyContract get() {
        return create();
    }

    public EmptyContract create() {
        return createFromProvider(module, provider);
    }


    public static EmptyContract createFromProvider(CastModule module, Provider<EmptyPresenter> provider) {
        return provideValue(module, provider.get());
    }

    public static EmptyContract provideValue(CastModule instance, EmptyPresenter emptyPresenter) {
        // A null result from the module is rejected with a NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNull(instance.provideEmptyContract(emptyPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
